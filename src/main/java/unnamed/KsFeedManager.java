/*
 * An eagerly created singleton. createFragment returns a new KsDoubleFragment, and createFeedPage
 * loads a new feed page through KsAdSDK's load manager.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.android.droi.searchbox.kd.KsDoubleFragment;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedPage;
import com.kwad.sdk.api.KsScene;

/**
 * The Kuaishou feed: a new feed page each call, and the pull-to-refresh tab that shows it.
 */
public final class KsFeedManager {
    /** 快手 feed position id (placeholder). */
    public static final long POS_ID = 0L;
    private static final KsFeedManager instance = new KsFeedManager();

    public static KsFeedManager getInstance(Context context) {
        return instance;
    }

    public static Fragment createFragment() {
        return new KsDoubleFragment();
    }

    /**
     * Builds a new scene and page on every call; nothing is cached here.
     */
    public KsFeedPage createFeedPage() {
        return KsAdSDK.getLoadManager().loadFeedPage(new KsScene.Builder(POS_ID).build());
    }
}
