// Stand-in for the Google Mobile Ads SDK (not served here, and an ad service is not rebuilt): a plain
// grey banner that keeps its size and unit id and loads without any network.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	private AdSize adSize;
	private String adUnitId;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public AdSize getAdSize() {
		return adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	/** Shows the banner's place, its height in dp, instead of an ad. */
	public void loadAd(AdRequest adRequest) {
		setBackgroundColor(Color.GRAY);
		setMinimumHeight(Math.round(adSize.getHeight() * getResources().getDisplayMetrics().density));
	}

	/** Releases the banner: its place no longer shows. */
	public void destroy() {
		setBackground(null);
		setMinimumHeight(0);
	}
}
