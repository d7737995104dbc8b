// Stand-in for Google Mobile Ads, which cannot be had here: no ad ever loads, as with no network.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * Holds no size here; the real constant sizes a banner to the screen width.
     */
    public static final AdSize SMART_BANNER = new AdSize();
}
