/*
 * Handler callback that switches the search page between two layouts by message code. Code 0
 * builds a new suggestion adapter, shows the suggestion list and hides the history and hot word
 * areas. Code 1 refreshes the history, shows the history and hot word areas and hides that list.
 * Other codes change nothing here.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.beldetor.viewdemo.fragment.BrowserSearchFragment;

/**
 * 搜索页的消息处理，负责切换搜索建议列表与历史记录、热词区域的显示
 */
public class SearchMessageHandler implements Handler.Callback {

    public final BrowserSearchFragment fragment;

    public SearchMessageHandler(BrowserSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // A new adapter is built from the current suggestions and stored in the fragment
                // before the list is given it, so the list shows the suggestions held when this
                // message runs.
                BrowserSearchFragment.setSuggestionAdapter(fragment, fragment.new SuggestionAdapter(BrowserSearchFragment.getSuggestions(fragment)));
                BrowserSearchFragment.getHistoryListView(fragment).setAdapter(BrowserSearchFragment.getSuggestionAdapter(fragment));
                BrowserSearchFragment.getHistoryListView(fragment).setVisibility(View.VISIBLE);
                BrowserSearchFragment.getHistoryView(fragment).setVisibility(View.GONE);
                BrowserSearchFragment.getHotWordContainer(fragment).setVisibility(View.GONE);
                BrowserSearchFragment.getHotWordList(fragment).setVisibility(View.GONE);
                break;
            case 1:
                // The clear-history controls are shown only when history exists; with empty
                // history they keep whatever visibility they had.
                if (!BrowserSearchFragment.getHistoryItems(fragment).isEmpty()) {
                    BrowserSearchFragment.getHistoryClearLayout(fragment).setVisibility(View.VISIBLE);
                    BrowserSearchFragment.getClearHistoryView(fragment).setVisibility(View.VISIBLE);
                }
                BrowserSearchFragment.getHistoryAdapter(fragment).notifyDataSetChanged();
                BrowserSearchFragment.getHistoryView(fragment).setVisibility(View.VISIBLE);
                BrowserSearchFragment.getHotWordContainer(fragment).setVisibility(View.VISIBLE);
                BrowserSearchFragment.getHotWordList(fragment).setVisibility(View.VISIBLE);
                BrowserSearchFragment.getHistoryListView(fragment).setVisibility(View.GONE);
                break;
        }
        // Returning false means the Handler's own handleMessage also runs for every message.
        return false;
    }

}
