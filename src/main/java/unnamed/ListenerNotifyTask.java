/*
 * Runnable that delivers one event and one code to every non-null listener registered on a
 * download item. It returns at once when the listener list is null or empty, and it skips null
 * entries.
 */
package unnamed;

import java.util.List;

public class ListenerNotifyTask implements Runnable {

    public final DownloadItem2 adInfo;
    public final c.c.j.d0.h.b.j.a.a_2 event;
    public final int code;

    @Override
    public void run() {
        List<c.c.j.d0.h.b.j.a> listeners = adInfo.listeners;
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        for (c.c.j.d0.h.b.j.a listener : adInfo.listeners) {
            if (listener != null) {
                listener.a(event, code);
            }
        }
    }

    public ListenerNotifyTask(DownloadItem2 adInfo, c.c.j.d0.h.b.j.a.a_2 event, int code) {
        this.adInfo = adInfo;
        this.event = event;
        this.code = code;
    }
}
