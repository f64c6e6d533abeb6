/*
 * Wraps an optional FileDownloadListener and forwards every callback to it by name through
 * reflection. Before forwarding, pending, progress, completed, paused and error post a
 * DownStatusChangeEvent. The event carries the id of the GameModel set as the task's tag. started
 * and warn are forwarded without an event.
 */
package com.pelnefen.sandbox.download.listener;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.mgc.leto.game.base.bean.GameModel;
import com.pelnefen.sandbox.download.events.DownStatusChangeEvent;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Passes each callback on to the wrapped listener (none when null) and posts a
 * DownStatusChangeEvent for the task's game, so buttons showing that game refresh.
 */
public class DownloadListenerAdapter extends FileDownloadListener {
    private final FileDownloadListener listener;

    public DownloadListenerAdapter(FileDownloadListener listener) {
        this.listener = listener;
    }

    /** The callbacks are protected in FileDownloadListener, so they are reached through reflection. */
    private void call(String name, Object... args) {
        // With no wrapped listener, only the events are posted.
        if (listener == null) return;
        // Invokes each FileDownloadListener method that has this name and argument count. The
        // count picks the overload; for example, progress takes three arguments. invoke dispatches
        // to the wrapped listener's override.
        for (Method m : FileDownloadListener.class.getDeclaredMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                try {
                    // setAccessible lets the protected method be invoked from outside its package.
                    m.setAccessible(true);
                    m.invoke(listener, args);
                } catch (IllegalAccessException e) {
                    // Access failures become unchecked. An exception thrown by the wrapped
                    // listener is rethrown inside a RuntimeException whose cause is that
                    // exception.
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
            }
        }
    }

    private void changed(BaseDownloadTask task) {
        // Tasks with no tag, or a tag that is not a GameModel, get no event.
        if (task.getTag() instanceof GameModel) {
            EventBus.getDefault().post(new DownStatusChangeEvent(((GameModel) task.getTag()).getId()));
        }
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // The event goes out before forwarding, so subscribers hear of the change even when the
        // wrapped listener throws.
        changed(task);
        call("pending", task, soFarBytes, totalBytes);
    }

    @Override
    protected void started(BaseDownloadTask task) {
        call("started", task);
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        changed(task);
        call("progress", task, soFarBytes, totalBytes);
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        changed(task);
        call("completed", task);
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        changed(task);
        call("paused", task, soFarBytes, totalBytes);
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        changed(task);
        call("error", task, e);
    }

    @Override
    protected void warn(BaseDownloadTask task) {
        call("warn", task);
    }
}
