/*
 * The ad union's app id and its per-placement slot ids, as compile-time String constants; Java
 * inlines such constants into the classes that read them, so changing one means recompiling those
 * classes.
 */
package unnamed;

/**
 * The fenvezo ad union's app id and the search box's ad slots (placeholders: the real ids are
 * not part of the sources).
 */
public class AdConfig {
    public static final String appId = "YOUR_FENVEZO_APP_ID";
    public static final String splashSlotId = "YOUR_SPLASH_SLOT_ID";
    public static final String splashSlotIdV2 = "YOUR_SPLASH_SLOT_ID_V2";
    public static final String nativeSlotId = "YOUR_NATIVE_SLOT_ID";
    public static final String nativeId = "YOUR_NATIVE_ID";
    public static final String mainFloatSlotId = "YOUR_MAIN_FLOAT_SLOT_ID";
    public static final String downloadSlotId = "YOUR_DOWNLOAD_SLOT_ID";
    public static final String interstitialSlotId = "YOUR_INTERSTITIAL_SLOT_ID";
}
