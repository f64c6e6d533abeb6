package unnamed;

import android.view.View;

import com.android.droi.searchbox.data.HotWordInfoBean;
import com.android.droi.searchbox.hotword.MoreHotWordActivity;

import java.util.List;
import java.util.Map;

/**
 * Shows loaded hot words: in the search page's grid (unless a search is showing its results) or
 * in the full list of MoreHotWordActivity.
 */
public class HotWordLoadCallback {
    public SearchFragment fragment;
    public MoreHotWordActivity activity;

    public HotWordLoadCallback(SearchFragment fragment) {
        this.fragment = fragment;
    }

    public HotWordLoadCallback(MoreHotWordActivity activity) {
        this.activity = activity;
    }

    public void onLoaded(List<String> words, Map<String, HotWordInfoBean> infos) {
        if (activity != null) {
            MoreHotWordActivity.getAdapter(activity).updateData(words, infos);
        } else if (fragment.isAdded() && !words.isEmpty()
                && fragment.searchWebView.getVisibility() != View.VISIBLE) {
            fragment.hotWordAdapter.updateData(words, infos);
            fragment.hotWordContainer.setVisibility(View.VISIBLE);
            fragment.hotWordRecyclerView.setVisibility(View.VISIBLE);
            SearchFragment.accessSetHotWordShowing(fragment, true);
        }
    }
}
