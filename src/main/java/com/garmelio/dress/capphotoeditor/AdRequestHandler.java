/*
 * Wraps the ads library for one screen: the banner is found in the held activity's layout, and the
 * interstitial uses the unit id passed to the constructor. requestIntrestial_handler must run
 * before showInterstitial can show anything, and until a load finishes showInterstitial does
 * nothing.
 */
package com.garmelio.dress.capphotoeditor;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads the screen's banner and an interstitial, and shows the interstitial once it has loaded.
 */
public class AdRequestHandler {
	Activity activity;
	InterstitialAd interstitial;

	public AdRequestHandler(String intrestialid, Context context, Activity activity) {
		this.activity = activity;
		interstitial = new InterstitialAd(context);
		interstitial.setAdUnitId(intrestialid);
	}

	public void requestIntrestial_handler(Activity activity) {
		interstitial.loadAd(new AdRequest.Builder().build());
	}

	public void show_banner() {
		// Throws a NullPointerException if the activity's layout has no R.id.adView.
		AdView adView = activity.findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
	}

	public void showInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
}
