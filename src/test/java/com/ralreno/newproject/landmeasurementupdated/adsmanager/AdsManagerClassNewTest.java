/*
 * Calls the singleton ads manager on one activity in the order a caller uses it: SDK set-up, every
 * load, an idle so load callbacks run, every show, then every destroy. No ad fills here, so the
 * native shows leave the slot empty while the native banner show adds one LinearLayout, and the
 * two banner calls add one child each to the same frame.
 */
package com.ralreno.newproject.landmeasurementupdated.adsmanager;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Every call of the ads manager, in the order a caller makes them, runs to its end. */
@RunWith(RobolectricTestRunner.class)
public class AdsManagerClassNewTest {

    @Test
    public void eachLoadThenItsShowRunsAndUnfilledAdsShowNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdsManagerClassNew ads = AdsManagerClassNew.getInstance();
        FrameLayout slot = new FrameLayout(activity);
        ads.initializationOfSdkForAdmobFacebook(activity);

        ads.loadAdmobInterstitial(activity);
        ads.loadAdmobNative(activity);
        ads.loadFacebookInterstitial(activity);
        ads.loadFacebookNativeBannerAd(activity);
        ads.loadFacebookNative(activity);
        // The idle lets the load callbacks run before the shows ask for their ads.
        shadowOf(Looper.getMainLooper()).idle();

        ads.showAdmobInterstitial(activity);
        ads.showAdmobNative(activity, slot);
        ads.showFacebookInterstitial(activity);
        ads.showFacebookNativeAd(activity, slot, 0);
        // The unfilled native ads add nothing to the slot.
        assertEquals(0, slot.getChildCount());
        ads.showFacebookNativeBannerAd(activity, slot);
        assertTrue(slot.getChildAt(0) instanceof LinearLayout);

        FrameLayout banner = new FrameLayout(activity);
        ConstraintLayout bannerBox = new ConstraintLayout(activity);
        ads.showFacebookSmartBanner(activity, banner, bannerBox);
        ads.showAdmobBanner(activity, banner);
        // Each banner call adds one view to the frame, giving two.
        assertEquals(2, banner.getChildCount());

        // The destroy calls come last, after every show has returned.
        ads.destroyFbBanner();
        ads.destroyFbIntersitial();
        ads.destroyFbNative();
        ads.destroyAdmobNative();
    }
}
