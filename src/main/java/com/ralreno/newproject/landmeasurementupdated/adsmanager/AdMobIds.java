/*
 * Holds the ad unit and app identifiers that AdsManagerClassNew passes to AdMob and Audience
 * Network when it initializes the SDKs and builds ads. That class reads only the entries without a
 * Test or TESTING prefix.
 */
package com.ralreno.newproject.landmeasurementupdated.adsmanager;

public class AdMobIds {
    /**
     * These fields are public and not final, so any code may reassign an ID at runtime. The
     * manager uses the new value the next time it builds that kind of ad.
     */
    public static String Banner_ID = "ca-app-pub-0000000000000000/0000000000";
    public static String Interstitial_ID = "ca-app-pub-0000000000000000/1111111111";
    public static String Admob_Native_ID = "";
    public static String FACEBOOK_NATIVE_ID = "";
    public static String FACEBOOK_NATIVEBANNER_ID = "";
    public static String FACEBOOK_INTERSTITIAL_ID = "";
    public static String FACEBOOK_SMART_BANNER_ID = "";

    /**
     * Passed to MobileAds.initialize by initializationOfSdkForAdmobFacebook, once per call,
     * whereas each ad unit ID above is read when its own ad is built.
     */
    public static String APP_ID = "ca-app-pub-0000000000000000~0000000000";

    public static String Test_Banner_ID = "ca-app-pub-3940256099942544/6300978111";
    public static String Test_Interstitial_ID = "ca-app-pub-3940256099942544/1033173712";
    public static String Test_Admob_Native_ID = "ca-app-pub-3940256099942544/2247696110";

    public static String TESTING_FACEBOOK_NATIVE_ID = "VID_HD_16_9_46S_APP_INSTALL#";
    public static String TESTING_FACEBOOK_NATIVEBANNER_ID = "IMG_16_9_APP_INSTALL#";
    public static String TESTING_FACEBOOK_INTERSTITIAL_ID = "IMG_16_9_APP_INSTALL#";
    public static String TESTING_FACEBOOK_SMART_BANNER_ID = "IMG_16_9_APP_INSTALL#";

    public static String TEST_APP_ID = "ca-app-pub-3940256099942544~3347511713";

}
