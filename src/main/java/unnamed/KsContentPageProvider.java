/*
 * Lazily creates one shared provider under the class lock. getContentPage asks KsAdSDK's load
 * manager for a new content page on every call, built from a scene for POS_ID.
 */
package unnamed;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;

/**
 * Gives the Kuaishou full-screen video page (KsActivity, KsContentFragment).
 */
public final class KsContentPageProvider {
    /** 快手 content position id (placeholder). */
    public static final long POS_ID = 0L;
    private static KsContentPageProvider instance;

    public static synchronized KsContentPageProvider getInstance(Context context) {
        if (instance == null) {
            instance = new KsContentPageProvider();
        }
        return instance;
    }

    public KsContentPage getContentPage() {
        return KsAdSDK.getLoadManager().loadContentPage(new KsScene.Builder(POS_ID).build());
    }
}
