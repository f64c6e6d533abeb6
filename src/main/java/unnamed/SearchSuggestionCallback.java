/*
 * Turns suggestion strings for a query into autocomplete items in a BrowserSearchFragment's list,
 * then sends message 0 to the fragment's handler once the list is filled.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.android.droi.searchbox.data.AutocompleteListItem;
import com.beldetor.viewdemo.fragment.BrowserSearchFragment;

import java.util.List;

public class SearchSuggestionCallback extends SearchSuggestion.SuggestCallback {
    public final BrowserSearchFragment fragment;

    public SearchSuggestionCallback(BrowserSearchFragment browserSearchFragment) {
        this.fragment = browserSearchFragment;
    }

    @Override
    public void onSuggestions(List<String> list, String str) {
        // An empty query switches the fragment to web mode and leaves the old list as it was.
        if (TextUtils.isEmpty(str)) {
            BrowserSearchFragment.requestWebMode(this.fragment);
            return;
        }
        // The list is cleared before the checks below, so a null result or a detached fragment
        // leaves it empty and sends no message.
        BrowserSearchFragment.getSuggestions(this.fragment).clear();
        if (list != null && this.fragment.isAdded()) {
            Drawable drawable = this.fragment.getResources()
                    .getDrawable(2131624061);
            for (String str2 : list) {
                // Every item carries the query and shares one icon drawable.
                AutocompleteListItem autocompleteListItem = new AutocompleteListItem(str2, str, drawable);
                BrowserSearchFragment.getSuggestions(this.fragment).add(autocompleteListItem);
            }
            BrowserSearchFragment.getHandler(this.fragment).sendEmptyMessage(0);
        }
    }
}
