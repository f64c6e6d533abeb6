/*
 * Process-wide event bus for card events. post hands a QueueEntry to a background HandlerThread as
 * a tagged Message. dispatchEvent delivers an entry either on the main thread or on the calling
 * thread. Listeners sit in a LIFO view of a LinkedBlockingDeque, so the most recent registration
 * is iterated first.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.LinkedBlockingDeque;

public class DpEventBus {

    public static volatile DpEventBus instance;
    public Collection<CardEventListener> listeners;

    public HandlerThread busThread;
    public Handler busHandler; // 事件处理线程
    public Handler mainHandler; // 主线程


    public DpEventBus() {
        mainHandler = new Handler(Looper.getMainLooper());
        listeners = new LinkedBlockingDeque<>();
        listeners = Collections.asLifoQueue((LinkedBlockingDeque<CardEventListener>) listeners);
        ensureThread();
    }

    public synchronized void ensureThread() {
        // Being synchronized together with the null checks keeps a second caller from starting
        // another thread.
        if (busHandler == null || busThread == null) {
            busThread = new HandlerThread("DPBus", 5);
            busThread.start();
            busHandler = new BusHandler(this, busThread.getLooper());
        }
    }

    public void clearListeners() {
        try {
            if (!listeners.isEmpty()) {
                listeners.clear();
            }
        } catch (Throwable ignored) {
        }
    }

    public static DpEventBus getInstance() {
        // Double-checked locking; the volatile field makes a fully built instance visible to other
        // threads.
        if (instance == null) {
            synchronized (DpEventBus.class) {
                if (instance == null) {
                    instance = new DpEventBus();
                }
            }
        }
        return instance;
    }

    // 绑定是有序的,在分发事件时,后注册的会先收到通知
    public void register(CardEventListener listener) {
        // The contains check keeps a listener from being added twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(CardEventListener listener) {
        try {
            listeners.remove(listener);
        } catch (Throwable ignored) {
        }
    }

    public void post(QueueEntry folder) {
        Message msg = Message.obtain();
        // isEventMessage matches exactly this what code together with a QueueEntry payload, the
        // same shape post builds here.
        msg.what = 13145200;
        msg.obj = folder;
        busHandler.sendMessage(msg);
    }

    public final void dispatchEvent(final QueueEntry folder) {
        Runnable event = new DispatchRunnable(this, folder);

        // 按标识,在不同线程分发
        boolean inQueue = folder.isInQueue();
        // In-queue entries are posted to the main looper and run later; all others run at once on
        // the thread that called dispatchEvent.
        if (inQueue) {
            mainHandler.post(event);
        } else {
            event.run();
        }
    }

    public final boolean isEventMessage(Message message) {
        return message.what == 13145200 && message.obj instanceof QueueEntry;
    }
}
