package com.google.android.cameraview;

import android.graphics.Bitmap;

/**
 * Holds the camera photo until CroperView reads it.
 */
public class Util {
	public static Bitmap bit;
}
