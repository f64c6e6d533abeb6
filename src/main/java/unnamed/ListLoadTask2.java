/*
 * Queries browsing history in the background and shows one of the returned lists in a history
 * fragment: index 1 when secondTab is set, index 0 otherwise. The list is shown with an adapter, a
 * time header decoration and a linear layout.
 */
package unnamed;

import android.os.AsyncTask;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.droi.searchbox.provider.DataBean;

import java.util.ArrayList;

public class ListLoadTask2 extends AsyncTask<Void, Void, ArrayList<DataBean>[]> {
    public final HistoryFragment fragment;
    public final boolean secondTab;

    public ListLoadTask2(HistoryFragment fragment, boolean secondTab) {
        this.fragment = fragment;
        this.secondTab = secondTab;
    }

    @Override
    public ArrayList<DataBean>[] doInBackground(Void... params) {
        ArrayList<DataBean>[] lists;
        try {
            BookmarkManager instance = BookmarkManager.getInstance(fragment.getContext());
            lists = instance.queryHistory(-1, 0);
        } catch (Exception e) {
            e.printStackTrace();
            // Any query failure yields null, and onPostExecute then leaves the fragment untouched.
            return null;
        }
        return lists;
    }

    @Override
    public void onPostExecute(ArrayList<DataBean>[] dataBeen) {
        if (dataBeen == null) {
            return;
        }
        ArrayList<DataBean> dataList = secondTab ? dataBeen[1] : dataBeen[0];
        // Only sets the empty flag; a non-empty result does not clear it here, and the adapter is
        // built either way.
        if ((dataList == null || dataList.size() == 0)) {
            HistoryFragment.setEmpty(fragment, true);
        }
        HistoryFragment.setAdapter(fragment, fragment.new HistoryAdapter(dataList, secondTab));
        // The header provider gets the same list as the adapter, so headers track the items shown.
        HistoryFragment.getRecyclerView(fragment).addItemDecoration(new SectionHeaderDecoration2(
                HistoryFragment.getRecyclerView(fragment).getContext(), new TimeHeaderProvider(ListLoadTask2.this, dataList)));
        HistoryFragment.getRecyclerView(fragment).setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        HistoryFragment.getRecyclerView(fragment).setAdapter(HistoryFragment.getAdapter(fragment));
    }
}
