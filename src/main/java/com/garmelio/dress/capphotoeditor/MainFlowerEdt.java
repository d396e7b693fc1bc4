/*
 * Editor screen: shows the cropped bitmap left in Utility_ex.bits, which must be set before this
 * screen starts, and opens the crown picker for a result.
 */
package com.garmelio.dress.capphotoeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.tech.crop.view.Utility_ex;

/**
 * Shows the cropped photo and puts the crown picked in FlowerViewAct over it.
 */
public class MainFlowerEdt extends Activity {
	ImageView crown;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_flower_edt);

		((ImageView) findViewById(R.id.photo)).setImageBitmap(Utility_ex.bits);
		crown = findViewById(R.id.crown);
		findViewById(R.id.flowers).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(MainFlowerEdt.this, FlowerViewAct.class), 1);
			}
		});
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any OK result, whatever its request code, loads the crown whose name the picker left in
		// Utils.SelectedTattooName.
		if (resultCode == RESULT_OK) {
			crown.setImageDrawable(FlowerAdpt.crown(this, Utils.SelectedTattooName));
		}
	}
}
