/*
 * The click handler for one suggestion row: it keeps the row's adapter and item and, on a tap,
 * runs a search for the item's text through the adapter's fragment.
 */
package unnamed;

import android.view.View;

import com.android.droi.searchbox.data.AutocompleteListItem;
import com.beldetor.viewdemo.fragment.BrowserSearchFragment;

/**
 * A tap on a suggestion of the browser search page searches it.
 */
public class SuggestionClickListener implements View.OnClickListener {
    public final BrowserSearchFragment.SuggestionAdapter adapter;
    public final AutocompleteListItem item;

    public SuggestionClickListener(BrowserSearchFragment.SuggestionAdapter adapter, AutocompleteListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The null and 1 arguments are passed to search unchanged for every suggestion tap.
        adapter.fragment.search(item.getText(), null, 1);
    }
}
