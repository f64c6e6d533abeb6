/*
 * The running flag and the synchronized method together handle re-entry. If a release calls back
 * into runSerially on the same thread, it finds running set. That wrapper is queued as message 1
 * for the main looper instead of being released in a nested call.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 依次释放 {@link ResourceWrapper}：未在执行时直接在调用线程上释放，正在执行时（重入）则投递到主线程稍后释放。
 */
public class SerialRunner {

    public final Handler handler =
            new Handler(Looper.getMainLooper(), new RunnableMessageCallback());
    public boolean running;

    public synchronized void runSerially(ResourceWrapper<?> wrapper) {
        if (running) {
            handler.obtainMessage(1, wrapper).sendToTarget();
        } else {
            running = true;
            wrapper.release();
            running = false;
        }
    }

    private static final class RunnableMessageCallback implements Handler.Callback {
        public RunnableMessageCallback() {
        }

        @Override
        public boolean handleMessage(Message message) {
            // Messages with any other what value are not handled, which the callback reports by
            // returning false.
            if (message.what == 1) {
                ((ResourceWrapper<?>) message.obj).release();
                return true;
            } else {
                return false;
            }
        }
    }
}
