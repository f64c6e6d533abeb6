/*
 * Holds the ad slot ids and two global switches that other classes read. Ids taken from AdConfig
 * are copied when this class initializes, so a later change to those AdConfig fields is not seen
 * here. The remaining ids are fixed literals. The two flags are plain non-final statics that any
 * class can flip at run time.
 */
package unnamed;

/**
 * Ad ids and switches of the browser shell, the short-video pages and the lottery (placeholders:
 * the real ids are not part of the sources).
 */
public class AppConstants {
    /**
     * Every AdConfig value is read once, at class initialization.
     */
    public static final String APP_ID = AdConfig.appId;
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String SLOT_ID = AdConfig.downloadSlotId;
    public static final String SPLASH_SLOT_ID = AdConfig.splashSlotId;
    public static final String NATIVE_AD_ID = AdConfig.nativeId;
    public static final String MAIN_NATIVE_AD_SLOT_ID = AdConfig.mainFloatSlotId;
    public static final String MAIN_INTERSITIAL_AD_ID = "YOUR_MAIN_INTERSTITIAL_AD_ID";
    public static final String MAIN_INTERSITIAL_FULLSCREEN_AD_ID = "YOUR_MAIN_FULLSCREEN_AD_ID";
    public static final String kdInterstitialAdId = "YOUR_KD_INTERSTITIAL_AD_ID";
    public static final String kdTimedAdId = "YOUR_KD_TIMED_AD_ID";
    /** The short-video page shows only the Kuaishou feed. */
    public static boolean ksOnly = false;
    /** The content SDKs are not started (they are started elsewhere). */
    public static boolean skipSdkInit = false;
}
