/*
 * Wraps ResourceLoader.load for one context and key as a Callable, so loading can run on an
 * executor and any exception surfaces from call.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ConfigLoader implements Callable {
    public final Context context;
    public final String key;

    public ConfigLoader(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    @Override
    public Object call() throws Exception {
        return ResourceLoader.load(this.context, this.key);
    }
}
