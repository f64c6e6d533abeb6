/*
 * Callback for an ad list request made by NovelPlayerAdController. On success the list is handed
 * to ListResultRunnable and run on the main thread. On finish the controller issues its next
 * request and, when decrementPending was set, lowers its pendingRequests count.
 */
package unnamed;

import java.util.List;

public class ListLoadCallback implements Callback2 {

    public final boolean decrementPending;

    public final NovelPlayerAdController controller;

    public ListLoadCallback(NovelPlayerAdController novelPlayerAdController, boolean z) {
        this.controller = novelPlayerAdController;
        this.decrementPending = z;
    }

    @Override
    public void onFinished() {
        // requestAd runs before the decrement, so it still sees the old pendingRequests value.
        NovelPlayerAdController.requestAd(this.controller);
        if (this.decrementPending) {
            this.controller.pendingRequests--;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        List list = (List) obj;
        NovelUtils.runOnMainThread(new ListResultRunnable(this, list));
    }
}
