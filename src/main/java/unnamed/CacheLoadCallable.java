/*
 * Callable that runs CacheRegistry.load for a fixed context and index, so the load happens on
 * whatever executor invokes call().
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class CacheLoadCallable implements Callable {

	public final Context context;
	public final int index;

	public CacheLoadCallable(Context context, int index) {
		this.context = context;
		this.index = index;
	}

	@Override
	public Object call() throws Exception {
		return CacheRegistry.load(this.context, this.index);
	}
}
