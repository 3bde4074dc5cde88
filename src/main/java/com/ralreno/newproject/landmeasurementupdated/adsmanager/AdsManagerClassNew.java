/*
 * Loads and displays AdMob and Audience Network ads through one shared instance returned by
 * getInstance. Load methods request interstitial and native ads and keep them in fields. Show
 * methods later read those fields to show an interstitial, or to inflate a native layout into a
 * container the caller supplies, so each of these ad types needs its load call before its show
 * call. Banners are created, attached and loaded in a single call instead. Both interstitial kinds
 * request a new ad after one is closed.
 */
package com.ralreno.newproject.landmeasurementupdated.adsmanager;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralreno.newproject.landmeasurementupdated.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

public class AdsManagerClassNew {
    private static String TAG_Admob = "Admob Ad";
    private static String TAG_FACEBOOK = "Facebook Ad";
    /**
     * Set by loadAdmobNative. showAdmobNative treats null here as meaning that no native load has
     * been started yet.
     */
    public AdLoader admobNativeadLoader;
    /**
     * Most recently loaded AdMob native ad. Each new load destroys the previous one before
     * replacing it, so at most one is held.
     */
    public UnifiedNativeAd mAdmobNative;
    /**
     * Static, unlike the other ad fields, so it is shared at class level. Each loadFacebookNative
     * call replaces it with a new ad that has not yet loaded.
     */
    public static NativeAd nativeAd_facebook;
    /**
     * Facebook banner last built by showFacebookSmartBanner. destroyFbBanner destroys and clears
     * only this most recent one.
     */
    public AdView adView;
    private NativeBannerAd nativeBannerAd_facebook;

    /**
     * Fully qualified because the imported com.facebook.ads.InterstitialAd in the next field has
     * the same simple name.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private InterstitialAd interstitialAd;
    /**
     * Created eagerly when the class loads, so getInstance normally returns this object and every
     * caller shares the ad fields below.
     */
    private static AdsManagerClassNew ourInstance = new AdsManagerClassNew();

    public static AdsManagerClassNew getInstance() {
        if (ourInstance != null) {
            return ourInstance;
        } else {
            ourInstance = new AdsManagerClassNew();
            return ourInstance;
        }

    }

    /**
     * Initializes the Audience Network SDK, then the AdMob SDK with AdMobIds.APP_ID. None of the
     * load or show methods here initialize either SDK themselves.
     */
    public void initializationOfSdkForAdmobFacebook(Context context) {
        AudienceNetworkAds.initialize(context);
        MobileAds.initialize(context, AdMobIds.APP_ID);

    }


    /**
     * Converts the screen width from pixels to density-independent pixels and asks AdMob for an
     * anchored adaptive banner of that width in the current orientation. For example, 1080 px at
     * density 2.75 gives 392.7, which the int cast truncates to 392 dp.
     */
    private AdSize getAdSize(Context context) {
        // Determine the screen width to use for the ad width.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);

        // AdMob chooses the banner height for the given width, so only the width is computed here.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * Builds a new AdMob banner for Banner_ID, adds it to the placeholder and requests an ad in
     * one step. The placeholder is not cleared first, so each call adds another banner to it.
     */
    public void showAdmobBanner(Context context, FrameLayout adPlaceholder) {
        com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(context);
        mAdView.setAdSize(getAdSize(context));
        mAdView.setAdUnitId(AdMobIds.Banner_ID);
        adPlaceholder.addView(mAdView);
        mAdView.loadAd(new AdRequest.Builder().build());
        // The listener is attached after loadAd has been called, and it only logs a successful
        // load; failures are not reported here.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e(TAG_Admob, "onAdLoaded");
                super.onAdLoaded();
            }
        });
    }


    /**
     * Shows the interstitial stored by loadAdmobInterstitial only when it has finished loading. If
     * none is stored or it is still loading, nothing happens, and any exception from show is
     * swallowed.
     */
    public void showAdmobInterstitial(Context context) {
        try {
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Fills the small native layout with the stored AdMob native ad and puts it in the
     * placeholder. If no ad is stored, it returns at once without requesting one, so
     * loadAdmobNative must already have run and its ad must have arrived.
     */
    public void showAdmobNative(Context context, FrameLayout adPlaceholder) {
        if (mAdmobNative == null) {
            return;
        }
        // With no loader built yet, this starts a load and returns, leaving the placeholder
        // unchanged for this call.
        if (admobNativeadLoader == null) {
            loadAdmobNative(context);
            return;
        }
        // Inflated without a parent, so layout attributes on the layout's root are not applied,
        // and the placeholder gives the view default layout parameters when it is added at the
        // end.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(context)
                .inflate(R.layout.admob_native_small_view, null);
        // Set the media view. Media content will be automatically populated in the media view once
        // adView.setNativeAd() is called.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        // Registering each asset view tells the SDK which child shows which asset. The casts below
        // rely on these ids being a TextView, Button, ImageView or RatingBar in
        // admob_native_small_view.
        adView.setMediaView(mediaView);


        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // The headline and media content are guaranteed to be in every UnifiedNativeAd.
        if (mAdmobNative != null) {

            ((TextView) adView.getHeadlineView()).setText(mAdmobNative.getHeadline());

            // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
            // check before trying to display them.
            if (mAdmobNative.getBody() == null) {
                // INVISIBLE hides a missing optional asset but keeps its space, so the layout does
                // not shift between ads with and without it.
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(mAdmobNative.getBody());
            }

            if (mAdmobNative.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(mAdmobNative.getCallToAction());
            }

            if (mAdmobNative.getIcon() == null) {
                // Unlike the other optional assets, a missing icon uses GONE, which collapses its
                // space in the layout.
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        mAdmobNative.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (mAdmobNative.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(mAdmobNative.getPrice());
            }

            if (mAdmobNative.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(mAdmobNative.getStore());
            }

            if (mAdmobNative.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(mAdmobNative.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (mAdmobNative.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(mAdmobNative.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // This method tells the Google Mobile Ads SDK that you have finished populating your
            // native ad view with this native ad.
            adView.setNativeAd(mAdmobNative);

            // Get the video controller for the ad. One will always be provided, even if the ad doesn't
            // have a video asset.
            VideoController vc = mAdmobNative.getVideoController();

            // A lifecycle callback is attached only when the ad carries video, and its onVideoEnd
            // only forwards to the default.
            if (vc.hasVideoContent()) {
                // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
                // VideoController will call methods on this object when events occur in the video
                // lifecycle.
                vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoEnd() {
                        // Publishers should allow native ads to complete video playback before
                        // refreshing or replacing them with another ad in the same UI location.

                        super.onVideoEnd();
                    }
                });
            }

            // Clearing first means repeated calls replace the previous native view instead of
            // stacking another one on top of it.
            adPlaceholder.removeAllViews();
            adPlaceholder.addView(adView);
        }
    }

    /**
     * Each call replaces the stored AdMob interstitial with a new object for Interstitial_ID and
     * requests an ad for it; any exception during this setup is swallowed. After the ad is shown
     * and closed, the listener below reloads the same object, so showAdmobInterstitial can show
     * again later without another call here.
     */
    public void loadAdmobInterstitial(final Context context) {
        try {
            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
            mInterstitialAd.setAdUnitId(AdMobIds.Interstitial_ID);
            if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
            }
        } catch (Exception e) {
        }
        // The listener is set after loadAd. Every callback other than onAdClosed only logs.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(TAG_Admob, "AdmobInterstitialAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d(TAG_Admob, "AdmobInterstitialAdFailedToLoaded");

            }

            @Override
            public void onAdOpened() {
                Log.d(TAG_Admob, "AdmobInterstitialAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d(TAG_Admob, "AdmobInterstitialAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                Log.d(TAG_Admob, "AdmobInterstitialAdClosed");
                // Requests a fresh ad on the same object after the user closes one, unless a
                // request is already running or an ad is already loaded.
                if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mInterstitialAd.loadAd(adRequest);
                }
            }
        });
    }

    /**
     * Builds an AdLoader for Admob_Native_ID, stores it in admobNativeadLoader and starts one
     * request. The loaded ad arrives later in the callback and is only stored, so it is a later
     * showAdmobNative call that displays it.
     */
    public void loadAdmobNative(Context context) {
        AdLoader.Builder builder = new AdLoader.Builder(context, AdMobIds.Admob_Native_ID);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Destroys the previously held ad before the new one takes its place, so only one
                // native ad is kept at a time.
                if (mAdmobNative != null) {
                    mAdmobNative.destroy();
                }
                mAdmobNative = unifiedNativeAd;

            }
        });

        // Video in native ads starts muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build());
        // A failure only logs the error code, and mAdmobNative keeps whatever ad it held before.
        admobNativeadLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("AdmobNativeFailed", "onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onAdLoaded() {
                Log.e("AdmobNativeLoaded", "onAdLoaded: ");
                super.onAdLoaded();
            }
        }).build();
        admobNativeadLoader.loadAd(new AdRequest.Builder().build());

    }


    /**
     * Creates a 50 dp high Audience Network banner, adds it to the container and starts loading
     * it. The constraint layout is made visible only when an ad arrives, so it stays as the caller
     * left it until then and after an error.
     */
    public void showFacebookSmartBanner(Context context, FrameLayout mAdViewContainer, ConstraintLayout constraintLayout) {
        adView = new AdView(context, AdMobIds.FACEBOOK_SMART_BANNER_ID, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.d(TAG_FACEBOOK, "SmartABannerOnError: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {

                constraintLayout.setVisibility(View.VISIBLE);
                Log.d(TAG_FACEBOOK, "SmartABannerAdLoaded");
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG_FACEBOOK, "SmartABannerAdClicked");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG_FACEBOOK, "SmartABannerAdImpression");
            }
        };
        // Request an ad
        adView.setAdListener(adListener);
        // The container is not cleared first, so each call adds another banner to it.
        mAdViewContainer.addView(adView);
        adView.loadAd();
    }


    /**
     * Shows the Audience Network interstitial only once it has loaded; otherwise nothing happens,
     * and exceptions are swallowed. Dismissing it triggers a new load through the listener in
     * loadFacebookInterstitial.
     */
    public void showFacebookInterstitial(final Context context) {
        try {
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            }
        } catch (Exception e) {
        }
    }


    /**
     * Fills admob_native_banner with the ad from loadFacebookNativeBannerAd and appends it to the
     * layout without clearing the layout first. This method reads no load state, so
     * loadFacebookNativeBannerAd must have run before; if the field is still null, the first line
     * throws a NullPointerException.
     */
    public void showFacebookNativeBannerAd(final Context context, FrameLayout layout) {
        // Detaches the ad from any views registered by an earlier call before it is registered
        // again at the end.
        nativeBannerAd_facebook.unregisterView();
        final NativeAdLayout adView = new NativeAdLayout(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing the layout as parent with attachToRoot false applies the root's XML layout
        // parameters without attaching the view; addView then attaches it.
        LinearLayout adViewLayout = (LinearLayout) inflater.inflate(R.layout.admob_native_banner, layout, false);
        layout.addView(adViewLayout);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adViewLayout.findViewById(R.id.ad_choices_container);
        // The container is cleared before the ad choices control is added, so only one such
        // control is present.
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd_facebook, adView);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adViewLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adViewLayout.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adViewLayout.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adViewLayout.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adViewLayout.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd_facebook.getAdCallToAction());
        // When the ad has no call to action, the button is hidden but keeps its space.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd_facebook.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd_facebook.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd_facebook.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd_facebook.getSponsoredTranslation());


        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button are registered as clickable; the icon view
        // is passed separately so the ad icon is drawn into it.
        nativeBannerAd_facebook.registerViewForInteraction(adViewLayout, nativeAdIconView, clickableViews);
    }

    /**
     * Shows the Audience Network native ad in the layout, replacing the layout's children. If no
     * ad is stored or it has not finished loading, this starts a load and returns, so the ad
     * appears only on a later call. isList 0 selects the list layout, and any other value selects
     * the grid layout.
     */
    public void showFacebookNativeAd(final Context context, FrameLayout layout, int isList) {
        if (nativeAd_facebook != null && nativeAd_facebook.isAdLoaded()) {

        } else {
            loadFacebookNative(context);
            return;
        }
        // An ad that loaded but has since been invalidated is not shown, and no new load is
        // started here.
        if (nativeAd_facebook.isAdInvalidated()) {
            return;
        }

        // Detaches the ad from views registered by an earlier call so it can be registered with
        // the new layout below.
        nativeAd_facebook.unregisterView();
        final NativeAdLayout adView = new NativeAdLayout(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout adViewLayout;
        if (isList == 0) {
            adViewLayout = (LinearLayout) inflater.inflate(R.layout.facebook_native, layout, false);
        } else {
            adViewLayout = (LinearLayout) inflater.inflate(R.layout.facebook_native_grid, layout, false);
        }
        layout.removeAllViews();
        layout.addView(adViewLayout);
        // Add the AdOptionsView
        LinearLayout adChoicesContainer = adViewLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd_facebook, adView);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adViewLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adViewLayout.findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = adViewLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adViewLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adViewLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adViewLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adViewLayout.findViewById(R.id.native_ad_call_to_action);


        // Set the Text.
        nativeAdTitle.setText(nativeAd_facebook.getAdvertiserName());
        nativeAdBody.setText(nativeAd_facebook.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd_facebook.getAdSocialContext());
        nativeAdCallToAction.setVisibility(nativeAd_facebook.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd_facebook.getAdCallToAction());
        sponsoredLabel.setText(nativeAd_facebook.getSponsoredTranslation());


        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Registers the whole layout with the media and icon views; of these, only the title and
        // the call-to-action button respond to clicks.
        nativeAd_facebook.registerViewForInteraction(
                adViewLayout, nativeAdMedia, nativeAdIcon, clickableViews);

    }


    /**
     * Replaces the stored Audience Network interstitial with a new one for
     * FACEBOOK_INTERSTITIAL_ID and starts loading it. showFacebookInterstitial shows it once it
     * has loaded.
     */
    public void loadFacebookInterstitial(Context context) {
        interstitialAd = new InterstitialAd(context, AdMobIds.FACEBOOK_INTERSTITIAL_ID);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.d(TAG_FACEBOOK, "Facebook Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.d(TAG_FACEBOOK, "Facebook Interstitial ad dismissed.");
                // After each dismissal this method runs again with the same context, so a new
                // interstitial object takes the field's place and starts loading for the next show
                // call.
                loadFacebookInterstitial(context);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.d(TAG_FACEBOOK, "Facebook Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG_FACEBOOK, "Facebook Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG_FACEBOOK, "Facebook Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG_FACEBOOK, "Facebook Interstitial ad impression logged!");
            }
        };
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();
    }

    /**
     * Creates the native banner ad that showFacebookNativeBannerAd reads and starts loading it.
     * The listener only logs each event, so nothing here tells the caller when the ad is ready.
     */
    public void loadFacebookNativeBannerAd(Context context) {
        nativeBannerAd_facebook = new NativeBannerAd(context, AdMobIds.FACEBOOK_NATIVEBANNER_ID);
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.d(TAG_FACEBOOK, "Facebook NativeBanner ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.d(TAG_FACEBOOK, "Facebook NativeBanner ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d(TAG_FACEBOOK, "Facebook NativeBanner ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(TAG_FACEBOOK, "Facebook NativeBanner ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(TAG_FACEBOOK, "Facebook NativeBanner ad impression logged!");
            }
        };
        nativeBannerAd_facebook.setAdListener(nativeAdListener);

        // Request an ad
        nativeBannerAd_facebook.loadAd();
    }

    /**
     * Replaces the static native ad with a new one for FACEBOOK_NATIVE_ID and starts loading it.
     * showFacebookNativeAd checks isAdLoaded before using the ad and calls this method itself when
     * that check fails.
     */
    public void loadFacebookNative(Context context) {
        nativeAd_facebook = new NativeAd(context, AdMobIds.FACEBOOK_NATIVE_ID);
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.d(TAG_FACEBOOK, "Facebook Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.d(TAG_FACEBOOK, "Facebook Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d(TAG_FACEBOOK, "Facebook Native ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(TAG_FACEBOOK, "Facebook Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(TAG_FACEBOOK, "Facebook Native ad impression logged!");
            }
        };
        nativeAd_facebook.setAdListener(nativeAdListener);

        // Request an ad
        nativeAd_facebook.loadAd();
    }


    /**
     * Destroys the banner from showFacebookSmartBanner and clears the field, so a second call does
     * nothing.
     */
    public void destroyFbBanner() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }

    }

    /**
     * Destroys the stored interstitial but, unlike destroyFbBanner, leaves the field set.
     */
    public void destroyFbIntersitial() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    /**
     * Destroys the static native ad and leaves the field set.
     */
    public void destroyFbNative() {
        if (nativeAd_facebook != null) {
            nativeAd_facebook.destroy();
        }
    }

    /**
     * Destroys the stored AdMob native ad and leaves the field set.
     */
    public void destroyAdmobNative() {
        if (mAdmobNative != null) {
            mAdmobNative.destroy();
        }
    }
}
