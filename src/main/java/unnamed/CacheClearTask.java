/*
 * Clears app storage when subscribed. It deletes the internal cache directory, and the external
 * one only while external storage is mounted. It then deletes both history kinds 0 and 1 from
 * BookmarkManager and finally emits "success". An exception thrown before the emit reaches the
 * subscriber through onError.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class CacheClearTask implements ObservableOnSubscribe<Object> {

    public final Context context;

    public CacheClearTask(Context context) {
        this.context = context;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        CacheUtils.delete(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            CacheUtils.delete(context.getExternalCacheDir());
        }
        BookmarkManager.getInstance(context).deleteHistory(null, 0);
        BookmarkManager.getInstance(context).deleteHistory(null, 1);
        emitter.onNext("success");
    }
}
