/*
 * Loads a bitmap from a source on whichever thread runs the task and posts it to a handler, whose
 * handleMessage passes it to onBitmapLoaded on the handler's looper thread. The handler field is
 * set after construction, so a null handler, a cancelled task or a null bitmap drops the result.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

public class BitmapLoadTask implements Runnable {

    public Context context;

    public BitmapSource source;

    public BitmapHandler handler;

    public boolean cancelled = false;

    @Override // java.lang.Runnable
    public void run() {
        BitmapSource source = this.source;
        if (source != null) {
            Bitmap bitmap = source.getBitmap(this.context);
            if (bitmap != null) {
                BitmapHandler handler = this.handler;
                if (handler != null && !this.cancelled) {
                    handler.sendMessage(handler.obtainMessage(0, bitmap));
                }
            }
            // The context reference is released after each attempt that had a source, whether or
            // not a bitmap came back.
            this.context = null;
        }
    }

    public BitmapLoadTask(Context context, BitmapSource source) {
        this.source = source;
        this.context = context;
    }

    public static abstract class BitmapHandler extends Handler {
        @Override // android.os.Handler
        public void handleMessage(Message msg) {
            onBitmapLoaded((Bitmap) msg.obj);
        }

        public abstract void onBitmapLoaded(Bitmap bitmap);
    }
}
