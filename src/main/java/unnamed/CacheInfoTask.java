/*
 * Adds up the internal cache folder and, when present, the external one, then emits the total once
 * as text from CacheUtils.formatSize.
 */
package unnamed;

import android.content.Context;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Emits the size of the app's cache folders as text, e.g. "1.25M".
 */
public final class CacheInfoTask implements ObservableOnSubscribe<String> {
    public final Context context;

    public CacheInfoTask(Context context) {
        this.context = context;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        long size = CacheUtils.getFolderSize(context.getCacheDir());
        // getExternalCacheDir returns null when shared storage is unavailable, so only the
        // internal size counts then.
        if (context.getExternalCacheDir() != null) {
            size += CacheUtils.getFolderSize(context.getExternalCacheDir());
        }
        emitter.onNext(CacheUtils.formatSize(size));
    }
}
