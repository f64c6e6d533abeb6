package unnamed;

import android.annotation.SuppressLint;

import androidx.novel.fragment.app.FragmentManager;

import base.arch.lifecycle.ComponentLifecycle;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * Dispatches back presses to the most recently added enabled {@link BackPressedCallback}.
 * When no callback is enabled, the fallback {@link Runnable} is run.
 */
public final class BackPressedDispatcher {

    /**
     * Callbacks are kept in insertion order, and dispatch walks from the newest.
     */
    public final ArrayDeque<BackPressedCallback> callbacks = new ArrayDeque<>();

    public final Runnable fallbackCallback;

    public BackPressedDispatcher(Runnable fallbackOnBackPressed) {
        this.fallbackCallback = fallbackOnBackPressed;
    }

    /**
     * Adds a callback that is bound to the lifecycle of the given owner.
     *
     * @param owner                   the owner whose lifecycle the callback follows.
     * @param onBackPressedCallback   the callback to be added.
     */
    @SuppressLint("LambdaLast")
    public void addCallback(BaseInterface owner,
            BackPressedCallback onBackPressedCallback) {

        ComponentLifecycle lifecycle = owner.getLifecycle();

        // The lifecycle must be a LifecycleRegistry, or this cast throws. A callback added after
        // destruction is dropped and never registered.
        if (((LifecycleRegistry) lifecycle).state == ComponentLifecycle.State.DESTROYED) {
            // Already destroyed, nothing to do
            return;
        }

        // The callback is not added to callbacks here; the observer tied to this lifecycle is
        // stored in the callback's cancellables.
        onBackPressedCallback.cancellables.add(
                new LifecycleEventObserver(this, lifecycle, onBackPressedCallback));
    }

    /**
     * Dispatches to the newest enabled callback, or runs the fallback callback
     * if none is enabled.
     */
    public void onBackPressed() {
        Iterator<BackPressedCallback> iterator = callbacks.descendingIterator();
        while (iterator.hasNext()) {
            BackPressedCallback callback = iterator.next();
            // Only the newest enabled callback handles the press. Older callbacks are not asked,
            // even if they are also enabled.
            if (callback.enabled) {
                // The enabled callback hands the back press to its FragmentManager
                FragmentManager fragmentManager = callback.fragmentManager;
                fragmentManager.d(true);
                if (fragmentManager.h.enabled) {
                    fragmentManager.v();
                } else {
                    fragmentManager.g.onBackPressed();
                }
                return;
            }
        }
        // With no enabled callback and a null fallback, the press is dropped.
        if (fallbackCallback != null) {
            fallbackCallback.run();
        }
    }
}
