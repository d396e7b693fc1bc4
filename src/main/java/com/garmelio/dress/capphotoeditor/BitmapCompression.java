/*
 * Prepares a photo file for display: decodeFile samples it down while decoding, and rotateBitmap
 * then turns the result by its EXIF orientation.
 */
package com.garmelio.dress.capphotoeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;

public class BitmapCompression {

	/** Halves the photo's size while both sides stay at least the required ones. */
	public static Bitmap decodeFile(File file, int requiredHeight, int requiredWidth) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This first pass reads only the image's dimensions into options and decodes no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getPath(), options);
		int scale = 1;
		// For example, 1600x1200 with 400x300 required: scale 2 gives 800x600 and scale 4 gives
		// 400x300, both still large enough, but scale 8 would give a width of 200, so the decode
		// uses 4.
		while (options.outWidth / (scale * 2) >= requiredWidth
				&& options.outHeight / (scale * 2) >= requiredHeight) {
			scale *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = scale;
		return BitmapFactory.decodeFile(file.getPath(), options);
	}

	/** Turns the bitmap upright by its EXIF orientation. */
	public static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
		int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
				: orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
				: orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
		if (degrees == 0) {
			// Any other orientation, flips included, returns the same bitmap object.
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
	}
}
