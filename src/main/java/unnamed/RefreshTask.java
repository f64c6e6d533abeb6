/*
 * Redraws the owner's list view and tells its adapter that the data changed. It does nothing if
 * listView is null, and skips the adapter step if adapter is null.
 */
package unnamed;

import android.widget.BaseAdapter;
import android.widget.ListView;

public class RefreshTask implements Runnable {
    private final ShiftPageViewController owner;

    public RefreshTask(ShiftPageViewController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ListView listView = this.owner.listView;
        if (listView == null) {
            return;
        }
        listView.postInvalidate();
        BaseAdapter adapter = this.owner.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
