/*
 * On every global layout of the parent it measures how much of the root view lies below the
 * visible window frame. Anything over a fifth of the root height counts as a keyboard, and when
 * that height changes each callback is told the change in pixels. keyboardHeight keeps the last
 * height, so repeated layouts with no change stay silent.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the voice bar's parent for the soft keyboard: when the keyboard comes up the callbacks
 * hear onVoiceStart with how far it pushes the bottom up, when it goes they hear onVoiceStop with
 * the way back down.
 */
public class ParentTouchMonitor implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View parent;
    public final List<TouchMonitorCallback> callbacks = new ArrayList<>();
    public int keyboardHeight;

    public interface TouchMonitorCallback {
        void onVoiceStart(int offset);

        void onVoiceStop(int offset);
    }

    public ParentTouchMonitor(View parent) {
        this.parent = parent;
        parent.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void addCallback(TouchMonitorCallback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(TouchMonitorCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        parent.getWindowVisibleDisplayFrame(visible);
        int hidden = parent.getRootView().getHeight() - visible.bottom;
        // Less than 1/5 of the screen hidden is a navigation bar, not a keyboard.
        int height = hidden > parent.getRootView().getHeight() / 5 ? hidden : 0;
        if (height != keyboardHeight) {
            int offset = height - keyboardHeight;
            keyboardHeight = height;
            // A copy is walked so a callback may add or remove callbacks while being told.
            for (TouchMonitorCallback callback : new ArrayList<>(callbacks)) {
                if (height > 0) {
                    callback.onVoiceStart(offset);
                } else {
                    callback.onVoiceStop(offset);
                }
            }
        }
    }
}
