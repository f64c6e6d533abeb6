/*
 * Clears the holder's CacheManager cache, then runs CacheCleaner's clean.
 */
package unnamed;

public class CacheClearTask2 implements Runnable {
    public final CacheManager.CacheManagerHolder holder;

    public CacheClearTask2(CacheManager.CacheManagerHolder cacheManagerHolder) {
        this.holder = cacheManagerHolder;
    }

    @Override
    public void run() {
        // Any exception is swallowed, so the cleaner still runs after a failed clear.
        try {
            CacheManager.clearCache(this.holder.this$0);
        } catch (Exception ignored) {
        }
        CacheCleaner.getInstance().clean();
    }
}
