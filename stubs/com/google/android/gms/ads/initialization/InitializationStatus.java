// Stand-in for the Google Mobile Ads SDK: the status handed to the listener once initialised.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
