/*
 * Hands a loaded list to the controller's listener, when one is set, calling onReady before
 * onItems. A null or empty list then requests an ad, and a non-empty one is stored in
 * ReaderPlayerAdController's static cachedList.
 */
package unnamed;

import java.util.List;

public class ReaderListUpdater implements Runnable {
    public final ListLoadCallback callback;
    public final List items;

    public ReaderListUpdater(ListLoadCallback listLoadCallback, List list) {
        this.callback = listLoadCallback;
        this.items = list;
    }

    public void run() {
        if (this.callback.controller.listener != null) {
            this.callback.controller.listener.onReady();
            this.callback.controller.listener.onItems(this.items);
        }
        if (this.items == null || this.items.size() <= 0) {
            ReaderPlayerAdController.requestAd(this.callback.controller);
        } else {
            ReaderPlayerAdController.cachedList = this.items;
        }
    }
}
