/*
 * Shows the images in the "crown" asset folder as a grid and reports the tapped image's name back
 * to the caller. A tap stores the name in Utils.SelectedTattooName, sets RESULT_OK and finishes.
 * Items past position 38 need an active network connection and show an offline dialog instead when
 * none is active. Interstitial ads run through AdRequestHandler: one is shown on a tap when
 * Utils.is_first_sticker is set, and another once the shared Utils.counter exceeds 3.
 */
package com.garmelio.dress.capphotoeditor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class FlowerViewAct extends Activity {

	GridView tattooGrid;
	ImageView back;
	String[] tattooName;
	String intrestialid;
	AdRequestHandler adhandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_tattoo_grid);
		intrestialid = getResources().getString(R.string.interestial_adddd);

		adhandler = new AdRequestHandler(intrestialid, this, FlowerViewAct.this);
		adhandler.requestIntrestial_handler(FlowerViewAct.this);
		adhandler.show_banner();

		TextView txt = findViewById(R.id.textView142);

		Typeface custom_font = Typeface.createFromAsset(getAssets(),
				"AvenirLTStd-Medium.ttf");
		txt.setTypeface(custom_font);

		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		findViews();
		// If listing the folder throws, the error is only printed and tattooName stays null.
		try {
			tattooName = getImage("crown");
		} catch (IOException e) {

			e.printStackTrace();
		}
		FlowerAdpt adpt = new FlowerAdpt(getApplicationContext(),
				new ArrayList<String>(Arrays.asList(tattooName)));
		tattooGrid.setAdapter(adpt);
		tattooGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				if (Utils.is_first_sticker) {
					adhandler.showInterstitial();
				}
				// The counter is static and grows on every tap, offline taps included, so it keeps
				// counting across launches of this screen.
				Utils.counter++;

				// Positions are zero-based, so this check covers the 40th item onward.
				if ((position > 38) && (isNetworkAvailable() == false)) {

					showOfflineDialog();
				} else {
					Utils.SelectedTattooName = tattooName[position];

					// The result is set before finish() so the calling activity receives
					// RESULT_OK; the chosen name itself travels through Utils rather than through
					// result data.
					setResult(Activity.RESULT_OK);
					finish();
					if (Utils.counter > 3) {
						adhandler.showInterstitial();

					}
				}

			}
		});

	}

	private void findViews() {

		tattooGrid = findViewById(R.id.tattooGrid);

		back = findViewById(R.id.btnBack);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();

			}
		});
	}

	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Returns only the entry names inside the folder, without the folder prefix.
	 */
	private String[] getImage(String photoFolder) throws IOException {
		AssetManager assetManager = getAssets();
		return assetManager.list(photoFolder);
	}

	/**
	 * Opens a full-screen translucent dialog whose button3 only dismisses it, leaving the grid
	 * open.
	 */
	public void showOfflineDialog() {
		final Dialog dialog = new Dialog(FlowerViewAct.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.edt_custome_dilog,null); 
		dialog.setContentView(v);
		dialog.show();

		View closeButton = v.findViewById(R.id.button3);
		closeButton.setOnClickListener(new View.OnClickListener()
		                    {
		                        @Override
		                        public void onClick(View v) {
		                            dialog.dismiss();
		                        }
		                    });	

	}

}
