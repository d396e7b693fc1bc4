// Stand-in for the Google Mobile Ads SDK's InterstitialAd: no ad ever loads, so none can be shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
		throw new IllegalStateException("No interstitial has loaded.");
	}
}
