// Stand-in for the AdMob SDK, which is not served: there is no ad server here, so no load fills.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class AdLoader {
    private final AdListener.AdLoadState state = new AdListener.AdLoadState();

    /**
     * Unlike the AdMob SDK, which requests an ad from its server, this only ever posts a no-fill
     * failure.
     */
    public void loadAd(AdRequest request) {
        AdListener.answerNoFill(state);
    }

    public static final class Builder {
        private final AdLoader loader = new AdLoader();

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            loader.state.listener = listener;
            return this;
        }

        public AdLoader build() {
            return loader;
        }
    }
}
