package com.tech.crop.view;

import android.graphics.Bitmap;

/**
 * Holds the cropped photo until MainFlowerEdt reads it.
 */
public class Utility_ex {
	public static Bitmap bits;
}
