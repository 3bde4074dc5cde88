// Stand-in for the AdMob SDK, which is not served: there is no ad server here, so no load fills.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private final AdListener.AdLoadState state = new AdListener.AdLoadState();
    private String adUnitId;

    public InterstitialAd(Context context) {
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

    public boolean isLoading() {
        return state.loading;
    }

    /** Nothing ever fills. */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
