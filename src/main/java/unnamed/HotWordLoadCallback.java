/*
 * Each constructor sets one target and leaves the other two fields null, and onLoaded picks its
 * branch by which is set: the activity first, then the browser fragment, else the search fragment.
 * A grid refreshes only when its fragment is attached, the word list is non-empty and the results
 * web view is not visible. When it refreshes, its container and list are both made visible.
 */
package unnamed;

import android.view.View;

import com.android.droi.searchbox.data.HotWordInfoBean;
import com.android.droi.searchbox.hotword.MoreHotWordActivity;
import com.beldetor.viewdemo.fragment.BrowserSearchFragment;

import java.util.List;
import java.util.Map;

/**
 * Shows loaded hot words: in the search page's grid (unless a search is showing its results), in
 * the browser search tab's grid (the same rule) or in the full list of MoreHotWordActivity.
 */
public class HotWordLoadCallback {
    public SearchFragment fragment;
    public MoreHotWordActivity activity;
    public BrowserSearchFragment browserFragment;

    public HotWordLoadCallback(SearchFragment fragment) {
        this.fragment = fragment;
    }

    public HotWordLoadCallback(MoreHotWordActivity activity) {
        this.activity = activity;
    }

    public HotWordLoadCallback(BrowserSearchFragment browserFragment) {
        this.browserFragment = browserFragment;
    }

    /**
     * An empty word list never hides a grid; the grid keeps what it showed before. The activity
     * branch has no checks and passes even an empty list to its adapter.
     */
    public void onLoaded(List<String> words, Map<String, HotWordInfoBean> infos) {
        if (activity != null) {
            MoreHotWordActivity.getAdapter(activity).updateData(words, infos);
        } else if (browserFragment != null) {
            if (browserFragment.isAdded() && !words.isEmpty()
                    && BrowserSearchFragment.getWebView(browserFragment).getVisibility() != View.VISIBLE) {
                browserFragment.hotWordAdapter.updateData(words, infos);
                BrowserSearchFragment.getHotWordContainer(browserFragment).setVisibility(View.VISIBLE);
                BrowserSearchFragment.getHotWordList(browserFragment).setVisibility(View.VISIBLE);
            }
        } else if (fragment.isAdded() && !words.isEmpty()
                && fragment.searchWebView.getVisibility() != View.VISIBLE) {
            fragment.hotWordAdapter.updateData(words, infos);
            fragment.hotWordContainer.setVisibility(View.VISIBLE);
            fragment.hotWordRecyclerView.setVisibility(View.VISIBLE);
            // Only the search-fragment branch records that hot words are showing.
            SearchFragment.accessSetHotWordShowing(fragment, true);
        }
    }
}
