/*
 * Handles message 100 on the main thread. When the text is non-empty it starts two lookups whose
 * answers return as messages carrying that text.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.android.droi.searchbox.data.BaseSearchGroup;
import com.android.droi.searchbox.provider.DataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The search page's lookups while the user types. Message 100 (the debounced text) starts the
 * local search (SearchManager2: files, messages, contacts, websites, apps) and the word
 * suggestions (SearchSuggestion) off the main thread; their answers come back as 101 and 102 and
 * fill the list, the suggested words as rows of group 6 that search the word when tapped. Answers
 * for older text, or while a search shows its results, are dropped. Empty text shows the history.
 */
public class SuggestionHandler extends Handler {
    public final SearchFragment fragment;
    /**
     * The latest typed text; each answer is kept only if it was made for this text.
     */
    public String key = "";
    /**
     * Both collections are replaced on every new text, so results from earlier text never mix into
     * the new list.
     */
    public SparseArray<BaseSearchGroup> localGroups = new SparseArray<>();
    public ArrayList<DataBean> words = new ArrayList<>();

    public SuggestionHandler(SearchFragment fragment) {
        // Bound to the main looper, so handleMessage may change views even when a worker thread
        // sends the message.
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 100) {
            key = (String) msg.obj;
            localGroups = new SparseArray<>();
            words = new ArrayList<>();
            if (TextUtils.isEmpty(key)) {
                fragment.showHistoryTips();
                return;
            }
            // Copied into a final local because key may change before the worker finishes; the
            // answer must carry the text it was made for.
            final String typed = key;
            final Context context = SearchFragment.getAppContext(fragment);
            ThreadPoolManager.getInstance().getExecutor().execute(() -> {
                SparseArray<BaseSearchGroup> groups = SearchManager2.getInstance(context).searchKeyword(context, typed);
                SearchManager2.getInstance(context).setGroups(groups);
                obtainMessage(101, new Object[]{typed, groups}).sendToTarget();
            });
            new SearchSuggestion(new SearchSuggestion.SuggestCallback() {
                @Override
                public void onSuggestions(List<String> list, String query) {
                    obtainMessage(102, new Object[]{query, list}).sendToTarget();
                }
            }).query(typed);
        } else if (msg.what == 101 || msg.what == 102) {
            Object[] answer = (Object[]) msg.obj;
            // For example, typing "ab" and then "abc" makes the "ab" answers arrive while key is
            // "abc", so they are dropped. A detached fragment or a search that is showing its
            // results also drops the answer.
            if (!key.equals(answer[0]) || SearchFragment.isSearchInProgress(fragment) || !fragment.isAdded()) {
                return;
            }
            if (msg.what == 101) {
                // Local results replace the stored groups, while suggested words are added to the
                // list. Whichever answer arrives second, the redraw shows both, because the other
                // half is still in the fields.
                localGroups = (SparseArray<BaseSearchGroup>) answer[1];
            } else if (answer[1] != null) {
                for (Object word : (List<?>) answer[1]) {
                    DataBean bean = new DataBean();
                    bean.setTitle((String) word);
                    words.add(bean);
                }
            }
            // Hidden once any answer for the current text arrives.
            fragment.historyTitle.setVisibility(View.GONE);
            fragment.suggestionAdapter.updateGroups(localGroups);
            if (!words.isEmpty()) {
                // Group 6 is drawn only when at least one word came back.
                fragment.suggestionAdapter.setGroupData(words, 6, false, null, false, false, false);
            }
            fragment.suggestionRecyclerView.setVisibility(View.VISIBLE);
        }
    }
}
