/*
 * Callback that tells NovelBaseLightBrowserActivity its page is ready, for the activity held by
 * the source marker; the parent argument is not stored.
 */
package unnamed;

import com.baidu.searchbox.novelcore.browser.NovelBaseLightBrowserActivity;

public class ReaderBrowserCallback implements LightBrowserLoader.Callback {
    public final MarkerInterface source;

    public ReaderBrowserCallback(CompositeCallbacks parent, MarkerInterface source) {
      this.source = source;
    }

    @Override
    public void onCallback() {
      // source must be an ActivityMarker; any other MarkerInterface makes this cast throw.
      NovelBaseLightBrowserActivity.onPageReady(((ActivityMarker) source).activity);
    }

}
