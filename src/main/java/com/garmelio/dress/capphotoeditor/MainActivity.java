/*
 * Start screen: both buttons launch the system gallery or camera for a result, and
 * onActivityResult stores the outcome in static fields before it opens CroperView. The gallery
 * path stores a file path and sets Utils.gallery, while the camera path stores the bitmap in
 * Util.bit and sets Utils.camera.
 */
package com.garmelio.dress.capphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.google.android.cameraview.Util;

/**
 * The start: takes a photo from the gallery or the camera and hands it on to CroperView.
 */
public class MainActivity extends Activity {
	static final int GALLERY = 1, CAMERA = 2;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		findViewById(R.id.gallery).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY);
			}
		});
		findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
			}
		});
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or capture opens nothing.
		if (resultCode != RESULT_OK) {
			return;
		}
		// Any request code other than GALLERY takes the camera branch.
		if (requestCode == GALLERY) {
			// CroperView reads the plain file path back with toString().
			Utils.selectedImageUri = Uri.parse(new CroperView().getRealPathFromURI(this, data.getData()));
			Utils.gallery = true;
		} else {
			// Without an output URI, the camera returns only a small bitmap in the "data" extra.
			Util.bit = (Bitmap) data.getExtras().get("data");
			Utils.camera = true;
		}
		startActivity(new Intent(this, CroperView.class));
	}
}
