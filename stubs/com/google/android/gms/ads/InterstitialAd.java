// Stand-in for Google Mobile Ads, which cannot be had here: no ad ever loads, as with no network.
package com.google.android.gms.ads;

import android.content.Context;

/** Never loaded, so the screens take their no-ad path. */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    public boolean isLoaded() {
        // Always false here; the real one is true once an ad has loaded.
        return false;
    }

    public void show() {
    }
}
