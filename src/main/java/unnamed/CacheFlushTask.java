/*
 * Runnable that flushes the DanmuController instance obtained with the application context.
 */
package unnamed;

import core.common.media.player.local.data.cache.DanmuController;

public final class CacheFlushTask implements Runnable {
    @Override
    public void run() {
        DanmuController.getInstance(NovelAppHelper.getAppContext()).flush();
    }
}
