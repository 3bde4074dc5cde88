// Stand-in for the AdMob SDK, which is not served: there is no ad server here, so no load fills.
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size in dp. */
public final class AdSize {
    final int width, height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The tallest standard banner height that fits the width. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, width >= 728 ? 90 : width >= 468 ? 60 : 50);
    }
}
