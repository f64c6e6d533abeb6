/*
 * Runs the adapter's fragment search with the captured word, a null second argument and 1.
 */
package unnamed;

import android.view.View;

import com.beldetor.viewdemo.fragment.BrowserSearchFragment;

/**
 * A tap on a word of the browser search page's history searches it again.
 */
public class HistoryClickListener implements View.OnClickListener {
    public final BrowserSearchFragment.HistoryAdapter adapter;
    public final String word;

    public HistoryClickListener(BrowserSearchFragment.HistoryAdapter adapter, String word) {
        this.adapter = adapter;
        this.word = word;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.search(word, null, 1);
    }
}
