/*
 * Fans edit-mode events out to a list of StateListener objects. Because the list is static, every
 * dispatcher instance shares it: a listener registered through one instance receives events fired
 * through any other.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the download list's edit-mode events (select all, edit label, selection count, delete) to
 * every registered screen, adapter and row; the listeners are shared by all instances.
 */
public class StateDispatcher implements StateListener {
    /**
     * Iterating a CopyOnWriteArrayList walks a snapshot, so a listener may unregister itself, or
     * register another, during a dispatch without breaking the loop.
     */
    public static final List<StateListener> listeners = new CopyOnWriteArrayList<>();

    public void register(StateListener listener) {
        // Null and already-present listeners (compared by equals) are ignored, so one listener
        // never receives an event twice.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(StateListener listener) {
        listeners.remove(listener);
    }

    /**
     * The selection is confirmed: listeners delete what is selected and leave edit mode.
     */
    public void clearSelection() {
        // Confirming the selection is delivered to listeners as a plain onRefresh.
        onRefresh();
    }

    public void onSelectionChanged(boolean checked, int key, int selectedCount) {
        // Forwards checked state, row key and selection count as the three onStateChanged
        // arguments, in that order.
        onStateChanged(checked, key, selectedCount);
    }

    @Override
    public void onRefresh() {
        for (StateListener listener : new ArrayList<>(listeners)) {
            listener.onRefresh();
        }
    }

    @Override
    public void onStateChanged(boolean state, int first, int second) {
        for (StateListener listener : listeners) {
            listener.onStateChanged(state, first, second);
        }
    }

    @Override
    public void onFlagChanged(int index, boolean flag) {
        for (StateListener listener : listeners) {
            listener.onFlagChanged(index, flag);
        }
    }

    @Override
    public void onMessage(int code, String msg) {
        for (StateListener listener : listeners) {
            listener.onMessage(code, msg);
        }
    }
}
