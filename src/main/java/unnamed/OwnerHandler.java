/*
 * Handler that runs cache work for its CacheCleaner on the handler's thread. Message 1 scans the
 * cache, message 2 clears it, and any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class OwnerHandler extends Handler {

    public final CacheCleaner owner;

    public OwnerHandler(CacheCleaner offlineNovelSDManager) {
        this.owner = offlineNovelSDManager;
    }

    @Override
    public void handleMessage(Message message) {
        int i = message.what;
        if (i == 1) {
            // Catching here stops one failed pass from throwing out of handleMessage on the
            // handler's thread.
            try {
                CacheCleaner.scanCache(this.owner);
            } catch (Exception e) {
                // failures are ignored
            }
        } else if (i == 2) {
            try {
                CacheCleaner.clearCache(this.owner);
            } catch (Exception e2) {
                // failures are ignored
            }
        }
    }
}
