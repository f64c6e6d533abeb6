/*
 * Looks up the word at the captured position in hotWords, then its link in hotWordInfos keyed by
 * that word. Both go to the listener, if one is set.
 */
package unnamed;

import android.view.View;

import com.android.droi.searchbox.hotword.HotWordAdapter;

/**
 * A tap on a hot word of the search page's grid: the listener gets the word and its link.
 */
public class HotWordItemClickListener implements View.OnClickListener {
    public final HotWordAdapter adapter;
    public final int position;

    public HotWordItemClickListener(HotWordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String word = adapter.hotWords.get(position);
        if (adapter.listener != null) {
            adapter.listener.onItemClick(word, adapter.hotWordInfos.get(word).getLink());
        }
    }
}
