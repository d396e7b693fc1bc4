/*
 * Adapter over crown file names. getView builds a fresh ImageView on each call, ignoring
 * convertView, and fills it from crown, which MainFlowerEdt also calls to load a picked crown.
 */
package com.garmelio.dress.capphotoeditor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Shows each named image of the "crown" asset folder.
 */
public class FlowerAdpt extends ArrayAdapter<String> {

	public FlowerAdpt(Context context, ArrayList<String> names) {
		super(context, 0, names);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = new ImageView(getContext());
		image.setImageDrawable(crown(getContext(), getItem(position)));
		return image;
	}

	static Drawable crown(Context context, String name) {
		try (InputStream in = context.getAssets().open("crown/" + name)) {
			return Drawable.createFromStream(in, null);
		} catch (IOException e) {
			e.printStackTrace();
			// A missing or unreadable asset yields a null drawable, so the image stays empty.
			return null;
		}
	}
}
