/*
 * Reads clean and swappable memory totals from Debug.MemoryInfo, choosing once, when the class
 * loads, between an implementation using the API 19 getters and one that returns -1 for every
 * value.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Debug;

public class MemoryStats
{
    /**
     * Fixed by the static initializer; each static getter below delegates to it.
     */
    public static DefaultMemoryStats impl;

    static {
        // The total getters on Debug.MemoryInfo exist from API 19, so older devices get the
        // default implementation.
        if (Build.VERSION.SDK_INT >= 19) {
            impl = new Api19MemoryStats();
        }
        else {
            impl = new DefaultMemoryStats();
        }
    }

    public static int getPrivateClean(final Debug.MemoryInfo memoryInfo) {
        return impl.getPrivateClean(memoryInfo);
    }

    public static int getSharedClean(final Debug.MemoryInfo memoryInfo) {
        return impl.getSharedClean(memoryInfo);
    }

    public static int getSwappablePss(final Debug.MemoryInfo memoryInfo) {
        return impl.getSwappablePss(memoryInfo);
    }

    /**
     * Baseline returning -1 from every getter, a value callers can tell apart from a real size.
     */
    private static class DefaultMemoryStats
    {
        public int getPrivateClean(final Debug.MemoryInfo memoryInfo) {
            return -1;
        }
        
        public int getSharedClean(final Debug.MemoryInfo memoryInfo) {
            return -1;
        }
        
        public int getSwappablePss(final Debug.MemoryInfo memoryInfo) {
            return -1;
        }
    }
    
    /**
     * Overrides all three getters with the MemoryInfo totals; only reached when the device reports
     * API 19 or higher.
     */
    @TargetApi(19)
    private static class Api19MemoryStats extends DefaultMemoryStats
    {
        @Override
        public int getPrivateClean(final Debug.MemoryInfo memoryInfo) {
            return memoryInfo.getTotalPrivateClean();
        }
        
        @Override
        public int getSharedClean(final Debug.MemoryInfo memoryInfo) {
            return memoryInfo.getTotalSharedClean();
        }
        
        @Override
        public int getSwappablePss(final Debug.MemoryInfo memoryInfo) {
            return memoryInfo.getTotalSwappablePss();
        }
    }
}
