// Stand-in for the AdMob SDK, which is not served: there is no ad server here, so no load fills.
package com.google.android.gms.ads;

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

    /** As the real SDK does, the answer to a load comes later on the main thread. */
    static void answerNoFill(AdLoadState state) {
        state.loading = true;
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            state.loading = false;
            if (state.listener != null) state.listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        });
    }

    /** What a load answers to: the listener set by the time the answer comes. */
    static class AdLoadState {
        AdListener listener;
        boolean loading;
    }
}
