// Stand-in for Google Mobile Ads, which cannot be had here: no ad ever loads, as with no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A banner's place in a layout; it stays empty. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize adSize) {
    }

    /**
     * Does nothing here; the real AdView requests and then shows an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
