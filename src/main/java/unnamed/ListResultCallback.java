/*
 * Result callback that makes sure the bookshelf state has a pending item list, then posts the
 * result list to a runnable on the main thread. Completion does nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListResultCallback implements ResultCallback {
    public final BookShelfState owner;

    public ListResultCallback(BookShelfState owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        List entries = (List) result;
        if (owner.pendingItems == null) {
            owner.pendingItems = new ArrayList<>();
        }
        NovelUtils.runOnMainThread(new ListResultRunnable(this, entries));
    }

    @Override
    public void onComplete() {
    }
}
