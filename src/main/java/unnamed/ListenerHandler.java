/*
 * A Handler that runs messages on the given Looper. For each message it looks up a Listener in the
 * shared listener map using the message's "listenerKey" string. It passes that Listener the
 * message's what value and the text of its obj.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ListenerHandler extends Handler {
    public final ListenerRegistry registry;

    public ListenerHandler(final ListenerRegistry registry, final Looper looper) {
        super(looper);
        this.registry = registry;
    }

    @Override
    public void handleMessage(final Message msg) {
        if (DebugLog.enabled) {
            DebugLog.log("handleMessage !!");
        }
        // A message whose key has no listener in the map is ignored.
        String messageTag = msg.getData().getString("listenerKey");
        Listener listener = (Listener) ListenerRegistry.getListeners().get(messageTag);
        if (DebugLog.enabled) {
            DebugLog.log("handleMessage listener = " + listener);
        }
        if (listener != null) {
            listener.onMessage(msg.what, msg.obj.toString());
        }
    }
}
