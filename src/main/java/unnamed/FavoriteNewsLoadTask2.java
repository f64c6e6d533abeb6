/*
 * Reads the saved favorite news from BookmarkManager on AsyncTask's worker thread. Back on the
 * main thread, it shows or hides the activity's edit toggle and installs a new adapter, a linear
 * layout manager and a section header decoration on the activity's RecyclerView.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.droi.searchbox.provider.DataBean;
import com.beldetor.viewdemo.BrowserFavoriteNewsActivity;

import java.util.ArrayList;

public class FavoriteNewsLoadTask2 extends AsyncTask<Void, Void, ArrayList<DataBean>> {

    public final BrowserFavoriteNewsActivity activity;

    public FavoriteNewsLoadTask2(BrowserFavoriteNewsActivity browserFavoriteNewsActivity) {
        this.activity = browserFavoriteNewsActivity;
    }

    @Override
    public ArrayList<DataBean> doInBackground(Void... voidArr) {
        // The returned list is what onPostExecute receives.
        return BookmarkManager.getInstance(this.activity.getApplicationContext()).getFavorites();
    }

    @Override
    public void onPostExecute(ArrayList<DataBean> arrayList) {
        // A null or empty result hides the edit toggle. The adapter below is still built from that
        // same list, which may be null.
        if (arrayList == null || arrayList.size() == 0) {
            BrowserFavoriteNewsActivity.getEditToggle(this.activity).setVisibility(View.GONE);
        } else {
            BrowserFavoriteNewsActivity.getEditToggle(this.activity).setVisibility(View.VISIBLE);
        }
        BrowserFavoriteNewsActivity browserFavoriteNewsActivity = this.activity;
        BrowserFavoriteNewsActivity.setAdapter(browserFavoriteNewsActivity, browserFavoriteNewsActivity.new FavoriteNewsAdapter(arrayList));
        BrowserFavoriteNewsActivity.getRecyclerView(this.activity).setLayoutManager(new LinearLayoutManager(this.activity.getApplicationContext()));
        // addItemDecoration adds to the RecyclerView's existing decorations instead of replacing
        // them, so each run of this task on the same activity adds one more.
        BrowserFavoriteNewsActivity.getRecyclerView(this.activity).addItemDecoration(new SectionHeaderDecoration2(this.activity.getApplicationContext(), new DefaultTextProvider(this)));
        // The adapter is read back from the activity after setAdapter stored it, so the
        // RecyclerView receives the instance created just above.
        BrowserFavoriteNewsActivity.getRecyclerView(this.activity).setAdapter(BrowserFavoriteNewsActivity.getAdapter(this.activity));
    }
}
