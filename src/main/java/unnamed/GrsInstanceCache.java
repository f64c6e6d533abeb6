/*
 * Process-wide cache of GrsManager objects per app package and GRS configuration. It reuses a
 * cached manager while its configuration still matches and replaces it when it does not.
 */
package unnamed;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GrsInstanceCache {
	/**
	 * Lock that makes the lookup, compare and put in getOrCreate a single step, so two threads
	 * cannot both create and store a manager for one key.
	 */
	public static final Object cacheLock = new Object();
	// Grs管理对象缓存。key为包名与GrsBaseInfo唯一码的拼接，value为相应的Grs管理对象
	public static Map<String,GrsManager> instanceCache = new ConcurrentHashMap<String,GrsManager>(16);

	public static GrsManager getOrCreate(GrsBaseInfo grsBaseInfo, Context context) {
		synchronized (cacheLock) {
			// The key is the package name followed by this code, so package "a.b" with uniqueCode
			// 42 gives the key "a.b42".
			int hashValue = grsBaseInfo.uniqueCode();
			GrsManager manager = instanceCache.get(context.getPackageName() + hashValue);
			if (manager != null) {
				// A temporary manager built from grsBaseInfo alone, with no context, is used only
				// for the config comparison. On a mismatch the cached entry is overwritten with a
				// new manager built with the context.
				if (!manager.isSameConfig(new GrsManager(grsBaseInfo))) {
					manager = new GrsManager(context, grsBaseInfo);
					instanceCache.put(context.getPackageName() + hashValue, manager);
				}
				return manager;
			} else {
				manager = new GrsManager(context, grsBaseInfo);
				instanceCache.put(context.getPackageName() + hashValue, manager);
				return manager;
			}
		}
	}
}
