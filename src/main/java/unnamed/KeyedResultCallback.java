/*
 * Handles the result of a request identified by a key in TaskManager. The key is dropped from the
 * manager's request map, and the entry is cached unless its status is 2. The entry is then either
 * persisted and checked for playlist or extinf data, or delivered directly. On error, only the
 * key's removal from pendingKeys happens.
 */
package unnamed;

import android.text.TextUtils;

public class KeyedResultCallback implements Callback2 {
    public final boolean persistent;
    public final String key;
    public final TaskManager owner;

    public KeyedResultCallback(TaskManager owner, String key, boolean persistent) {
        this.owner = owner;
        this.key = key;
        this.persistent = persistent;
    }

    @Override
    public void onResult(Object result) {
        // The result must be a PageEntry; anything else throws ClassCastException.
        PageEntry entry = (PageEntry) result;
        TaskManager.getRequests(owner).remove(key);
        if (entry.status != 2) {
            owner.cache.put(key, entry);
        }

        if (persistent) {
            owner.persist(entry);
            String playlist = owner.getPlaylist(entry);
            String extinf = owner.getExtinf(entry);
            // A non-empty playlist takes precedence, and the extinf check runs only when the
            // playlist is empty.
            if (!TextUtils.isEmpty(playlist)) {
                AudioStateChecker.checkPlaylist(playlist);
            } else if (!TextUtils.isEmpty(extinf)) {
                String taskName = owner.getTaskName(entry);
                String transpodeLog = owner.getTranspodeLog(entry);
                String root = owner.getRoot(entry);
                AudioStateChecker.checkEntry(extinf, taskName, transpodeLog, root);
            }

        } else {
            owner.deliver(entry);
        }

    }

    @Override
    public void onError() {
        owner.pendingKeys.remove(key);
    }
}
