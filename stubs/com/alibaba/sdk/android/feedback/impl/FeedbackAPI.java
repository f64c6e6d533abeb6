// Stand-in for the Alibaba feedback SDK (com.alibaba.sdk.android.feedback), which no registry
// serves: the members the app calls. Opening the feedback page records that it was asked for.
package com.alibaba.sdk.android.feedback.impl;

public final class FeedbackAPI {
    /** How often the feedback page was asked for. */
    public static int opened;
    public static int backIcon;
    public static boolean translucent;

    /**
     * Only counts calls; the real SDK opens its feedback page.
     */
    public static void openFeedbackActivity() {
        opened++;
    }

    public static void setBackIcon(int resId) {
        backIcon = resId;
    }

    public static void setTranslucent(boolean value) {
        translucent = value;
    }
}
