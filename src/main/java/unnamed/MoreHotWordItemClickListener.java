/*
 * A click handler bound to one adapter position when it is created. It reads the word at that
 * index and, when a listener is set, passes it along with the link that hotWordInfos holds for
 * that word.
 */
package unnamed;

import android.view.View;

import com.android.droi.searchbox.hotword.MoreHotWordAdapter;

/**
 * A tap on a row of the full hot word list: the listener gets the word and its link.
 */
public class MoreHotWordItemClickListener implements View.OnClickListener {
    public final MoreHotWordAdapter adapter;
    public final int position;

    public MoreHotWordItemClickListener(MoreHotWordAdapter adapter, int position) {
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
