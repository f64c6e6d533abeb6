package unnamed;

import android.content.Context;
import android.os.Environment;

public final class CacheClearTask implements AsyncSource<Object> {

    public final Context context;

    public CacheClearTask(Context context) {
        this.context = context;
    }

    @Override
    public void subscribe(Emitter<Object> emitter) {
        CacheUtils.delete(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            CacheUtils.delete(context.getExternalCacheDir());
        }
        BookmarkManager.getInstance(context).delete(null, 0);
        BookmarkManager.getInstance(context).delete(null, 1);
        emitter.emit("success");
    }
}
