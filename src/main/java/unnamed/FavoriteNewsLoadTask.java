/*
 * Loads saved favorites on a background thread, then on the main thread shows or hides the
 * activity's edit button by whether any exist. It wires the list into the recycler view with an
 * adapter, a linear layout manager and a section header decoration.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.droi.searchbox.FavoriteNewsActivity;
import com.android.droi.searchbox.provider.DataBean;

import java.util.ArrayList;

public class FavoriteNewsLoadTask extends AsyncTask<Void, Void, ArrayList<DataBean>> {
    public final FavoriteNewsActivity activity;

    public FavoriteNewsLoadTask(FavoriteNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public ArrayList<DataBean> doInBackground(Void... params) {
        return BookmarkManager.getInstance(activity.getApplicationContext()).getFavorites();
    }

    @Override
    public void onPostExecute(ArrayList<DataBean> dataBeen) {
        // A null list counts as empty, hiding the edit button; the adapter is still created with
        // that list below.
        if (dataBeen == null || dataBeen.size() == 0) {
            FavoriteNewsActivity.getEditButton(activity).setVisibility(View.GONE);
        } else {
            FavoriteNewsActivity.getEditButton(activity).setVisibility(View.VISIBLE);
        }

        FavoriteNewsActivity.setAdapter(activity, activity.new FavoriteNewsAdapter(dataBeen));
        // Layout manager is set before the adapter is attached.
        FavoriteNewsActivity.getRecyclerView(activity).setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
        FavoriteNewsActivity.getRecyclerView(activity).addItemDecoration(new SectionHeaderDecoration2(activity.getApplicationContext(), new EmptyHeaderProvider(this)));
        FavoriteNewsActivity.getRecyclerView(activity).setAdapter(FavoriteNewsActivity.getAdapter(activity));
    }
}
