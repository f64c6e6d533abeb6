/*
 * On each result, stores it in CacheStore under the key, then always drops the key from the
 * pending registry, even when the key is null and nothing was stored.
 */
package unnamed;

public final class CacheCallback implements ResultCallback3
{
    public final String key;
    
    @Override
    public void onResult(final Object o) {
        final CacheResult cacheResult = (CacheResult)o;
        final String key = this.key;
        if (key != null) {
            CacheStore.instance.put(key, cacheResult);
        }
        CacheRegistry.getPending().remove(this.key);
    }
    
    public CacheCallback(final String key) {
        this.key = key;
    }
}
