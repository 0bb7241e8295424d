// Stand-in for the Google Mobile Ads SDK: called back when MobileAds is initialised.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
	void onInitializationComplete(InitializationStatus initializationStatus);
}
