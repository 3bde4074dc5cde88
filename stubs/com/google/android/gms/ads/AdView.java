// Stand-in for the AdMob SDK, which is not served: there is no ad server here, so no load fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner slot that stays empty. */
public final class AdView extends FrameLayout {
    private final AdListener.AdLoadState state = new AdListener.AdLoadState();
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        state.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdListener.answerNoFill(state);
    }
}
