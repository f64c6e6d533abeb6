/*
 * Every method reads or writes the same stored protocol flag in AdPrefs. The privacy and
 * initialized names are aliases of isAgreed and setAgreed, so setting any one of them changes what
 * all the getters return.
 */
package unnamed;

import android.content.Context;

/**
 * Whether the user has accepted the start-up consent (the protocol flag that the splash screen
 * stores) and so whether the app's start-up may run.
 */
public class AppStartHelper {

    public static boolean isAgreed(Context context) {
        return AdPrefs.isFirstProtocolOk(context);
    }

    /**
     * Writing false also makes isInitialized and isPrivacyAgreed false again.
     */
    public static void setAgreed(Context context, boolean agreed) {
        AdPrefs.saveFirstProtocolOk(context, agreed);
    }

    public static boolean isPrivacyAgreed(Context context) {
        return isAgreed(context);
    }

    public static void setPrivacyAgreed(Context context, boolean agreed) {
        setAgreed(context, agreed);
    }

    /** Start-up runs only after consent, so a screen opened before it goes through the splash. */
    public static boolean isInitialized(Context context) {
        return isAgreed(context);
    }
}
