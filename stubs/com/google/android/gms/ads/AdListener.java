// Stand-in for Google Mobile Ads, which cannot be had here: no ad ever loads, as with no network.
package com.google.android.gms.ads;

/** Its callbacks are never called, since no ad loads. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
