/*
 * Lets the user crop an image and passes the crop on to MainFlowerEdt. onCreate picks the source
 * through static flags in Utils: when Utils.gallery is set, the file named by
 * Utils.selectedImageUri is decoded against the screen size and turned by its EXIF orientation,
 * and when Utils.camera is set, Util.bit is used instead. Each flag is cleared once read. Save and
 * back both finish this screen.
 */
package com.garmelio.dress.capphotoeditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.edmodo.cropper.CropImageView;
import com.google.android.cameraview.Util;
import com.tech.crop.view.Utility_ex;

import java.io.File;

public class CroperView extends Activity {
	private CropImageView mImageView;
	public static final String IMAGE_PATH = null;
	public static final String ASPECT_X = null;
	public static final String ASPECT_Y = null;
	private File mFileTemp;
	int width, height;
	Context context;
	Uri selected;
	Bitmap bmp;
	ImageView back, save;
	int screenWidth, screenHeight, fl_height, fl_width;
	AdRequestHandler adhandler;
	String intrestialid;
	Boolean ismain = false;

	/**
	 * Both source branches run in turn, so if both flags are set the camera bitmap replaces the
	 * gallery one; if neither is set bmp stays null and the crop view is given null.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.crop_image);
		back = findViewById(R.id.btnback);
		save = findViewById(R.id.save);

		intrestialid = getResources().getString(R.string.interestial_adddd);
		adhandler = new AdRequestHandler(intrestialid, this, CroperView.this);
		adhandler.requestIntrestial_handler(CroperView.this);
		adhandler.show_banner();

		Typeface custom_font = Typeface.createFromAsset(getAssets(),
				"AvenirLTStd-Medium.ttf");
		TextView txt = findViewById(R.id.txt_top_crop);
		txt.setTypeface(custom_font);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		mImageView = findViewById(R.id.cropImageView);

		DisplayMetrics metrics = getApplicationContext().getResources()
				.getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;

		ismain = getIntent().getBooleanExtra("isFromMain", false);

		// Copies the "camera" extra into the shared Utils.cameraa, which becomes null when the
		// launching Intent lacks it.
		Utils.cameraa = getIntent().getStringExtra("camera");

		selected = Utils.selectedImageUri;
		if (Utils.gallery) {
			ExifInterface exif = null;
			String path = Utils.selectedImageUri.toString();
			try {
				exif = new ExifInterface(path);
			} catch (Exception ex) {
				// without EXIF data the image is used unrotated
			}

			// Falls back to ORIENTATION_UNDEFINED both when the tag is absent and when the EXIF
			// read threw.
			int orientation = exif != null
					? exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
							ExifInterface.ORIENTATION_UNDEFINED)
					: ExifInterface.ORIENTATION_UNDEFINED;
			bmp = BitmapCompression.decodeFile(new File(path), screenHeight,
					screenWidth);
			bmp = BitmapCompression.rotateBitmap(bmp, orientation);

			// Resetting the flag stops a later launch from reloading this gallery image unless the
			// flag is set again.
			Utils.gallery = false;
		}

		if (Utils.camera) {
			bmp = Util.bit;
			Utils.camera = false;
		}

		mImageView.setImageBitmap(bmp);
		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				adhandler.showInterstitial();

				// The crop goes through the static Utility_ex.bits rather than the Intent, and is
				// taken before finish() tears this screen down.
				Utility_ex.bits = mImageView.getCroppedImage();
				Intent in = new Intent(CroperView.this, MainFlowerEdt.class);

				startActivity(in);
				finish();
			}
		});

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent newIntent = new Intent(CroperView.this, MainActivity.class);
				startActivity(newIntent);
				finish();
			}
		});
	}

	/**
	 * Unlike the on-screen back button, which starts MainActivity with no flags, CLEAR_TOP here
	 * closes any activities above an existing MainActivity in the task.
	 */
	public void onBackPressed() {
		Intent newIntent = new Intent(this, MainActivity.class);
		newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(newIntent);
		finish();
	}

	/**
	 * Sets a free aspect ratio at once, then 500 ms later on the main thread locks it to the
	 * screen's width-to-height proportion, so the delayed call overrides the first.
	 */
	void findById() {
		mImageView = findViewById(R.id.cropImageView);

		mImageView.setFixedAspectRatio(false);
		save = findViewById(R.id.save);
		Typeface custom_font = Typeface.createFromAsset(getAssets(),
				"fonts/AvenirLTStd-Medium.ttf");
		TextView txt = findViewById(R.id.txt_top_crop);
		txt.setTypeface(custom_font);

		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				mImageView.setAspectRatio(screenWidth, screenHeight);
			}
		}, 500);

	}

	/**
	 * Scales so the longer side becomes maxSize and keeps the ratio. For example, 4000x3000 with
	 * maxSize 1000 gives ratio 1.33, so the result is 1000x750, and 3000x4000 gives ratio 0.75, so
	 * the result is 750x1000. A square takes the else branch and becomes maxSize by maxSize.
	 */
	public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
		int width = image.getWidth();
		int height = image.getHeight();
		float bitmapRatio = (float) width / (float) height;
		if (bitmapRatio > 1) {
			width = maxSize;
			height = (int) (width / bitmapRatio);
		} else {
			height = maxSize;
			width = (int) (height * bitmapRatio);
		}
		return Bitmap.createScaledBitmap(image, width, height, true);
	}

	protected void onDestroy() {
		// Undoes the keep-screen-on flag added in onCreate.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onDestroy();
	}

	/**
	 * Queries the MediaStore DATA column for the content Uri and returns that column from the
	 * first row; the finally block closes the cursor whether the lookup returns or throws.
	 */
	public String getRealPathFromURI(Context context, Uri contentUri) {
		Cursor cursor = null;
		try {
			String[] proj = { MediaStore.Images.Media.DATA };
			cursor = context.getContentResolver().query(contentUri, proj, null,
					null, null);
			int column_index = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			return cursor.getString(column_index);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
}
