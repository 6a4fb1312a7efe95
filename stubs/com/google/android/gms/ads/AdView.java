// Plain stand-in for the ad service's banner: loadAd loads a blank ad at once and tells the
// listener; the banner is a plain bar with the word «Реклама» / "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Locale;

public class AdView extends TextView {

	private AdListener adListener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.LTGRAY);
		setTextColor(Color.BLACK);
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		setText(Locale.getDefault().getLanguage().equals("ru") ? "Реклама" : "Ad");
		if (adListener != null)
			adListener.onAdLoaded();
	}
}
