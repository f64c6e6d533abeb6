/*
 * Handler that forwards each message to a listener held only through a weak reference, so the
 * handler does not keep the listener reachable. Once the listener has been collected, incoming
 * messages are dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakMessageHandler extends Handler {
    public final WeakReference<MessageListener> listenerRef;

    public interface MessageListener {
        void onMessage(Message message);
    }

    public WeakMessageHandler(MessageListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    /**
     * Runs on the given looper, while the other constructor uses the Handler default.
     */
    public WeakMessageHandler(Looper looper, MessageListener listener) {
        super(looper);
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageListener listener = this.listenerRef.get();
        // Null messages and a cleared reference are ignored without error.
        if (listener != null && msg != null) {
            listener.onMessage(msg);
        }

    }
}
