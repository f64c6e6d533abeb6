/*
 * Every instance shares the static listener list and the last scroll values, so any instance can
 * register a listener and any can report scrolling. onScrolled records scrollY and maxScrollY and
 * sends a type-0 event. A fold sends type 1 with maxScrollY and then calls scrollToTop; an unfold
 * sends type 0 with the last scrollY and then calls restoreToInitial.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries the home header's scrolling from refresh4/ParentView to the screens that registered:
 * the listeners are kept for every instance, so the view's registry reaches the fragment's. A fold
 * or unfold also gives the listeners the scrolled or the initial look.
 */
public class AdCallbackRegistry {
    public static final List<CpuAdListener> listeners = new ArrayList<>();
    public static int scrollY;
    public static int maxScrollY;

    public void register(CpuAdListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(CpuAdListener listener) {
        listeners.remove(listener);
    }

    public void onScrolled(int dy, int scrollY, int maxScrollY) {
        // The parameters shadow the static fields, hence the class-qualified assignments.
        AdCallbackRegistry.scrollY = scrollY;
        AdCallbackRegistry.maxScrollY = maxScrollY;
        dispatch(0, scrollY);
    }

    public void onHeadFolded() {
        dispatch(1, maxScrollY);
        // Iterates over a copy, so a listener may unregister during the call.
        for (CpuAdListener listener : new ArrayList<>(listeners)) {
            listener.scrollToTop();
        }
    }

    public void onHeadUnfolded() {
        dispatch(0, scrollY);
        for (CpuAdListener listener : new ArrayList<>(listeners)) {
            listener.restoreToInitial();
        }
    }

    public void dispatch(int type, int value) {
        // Nothing is sent until a positive maxScrollY has been reported, so listeners never get a
        // zero maximum; scrollToTop and restoreToInitial are still called in that case.
        if (maxScrollY > 0) {
            for (CpuAdListener listener : new ArrayList<>(listeners)) {
                listener.onScrolling(type, value, maxScrollY);
            }
        }
    }
}
