/*
 * Static fields that the screens write and read to pass values; each keeps its value until it is
 * overwritten.
 */
package com.garmelio.dress.capphotoeditor;

import android.net.Uri;

/**
 * Values handed between the screens.
 */
public class Utils {
	public static String cameraa;
	public static Uri selectedImageUri;
	public static boolean gallery, camera, is_first_sticker;
	public static int counter;
	public static String SelectedTattooName;
}
