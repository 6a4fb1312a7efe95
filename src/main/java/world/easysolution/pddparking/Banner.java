/*
 * Keeps one shared interstitial ad: loadBanner creates it and starts loading it, and show displays
 * it once loading has finished.
 */
package world.easysolution.pddparking;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Межстраничная реклама.
 */
public class Banner {

	private static InterstitialAd interstitialAd;

	public static void loadBanner(Context context, String adUnitId) {
		interstitialAd = new InterstitialAd(context);
		interstitialAd.setAdUnitId(adUnitId);
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	public static void show() {
		// Calling show before loadBanner, or while the ad is still loading, does nothing.
		if (interstitialAd != null && interstitialAd.isLoaded())
			interstitialAd.show();
	}
}
