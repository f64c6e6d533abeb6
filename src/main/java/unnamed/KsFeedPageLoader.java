/*
 * A lazily created singleton guarded by the class lock, whose getFeedPage loads a KsFeedPage for
 * POS_ID through KsAdSDK's load manager.
 */
package unnamed;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedPage;
import com.kwad.sdk.api.KsScene;

/**
 * Gives the Kuaishou two-column feed page of KsDoubleFeedActivity.
 */
public final class KsFeedPageLoader {
    /** 快手 double feed position id (placeholder). */
    public static final long POS_ID = 0L;
    private static KsFeedPageLoader instance;

    public static synchronized KsFeedPageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new KsFeedPageLoader();
        }
        return instance;
    }

    /**
     * Nothing is cached, so each call yields a separate page.
     */
    public KsFeedPage getFeedPage() {
        return KsAdSDK.getLoadManager().loadFeedPage(new KsScene.Builder(POS_ID).build());
    }
}
