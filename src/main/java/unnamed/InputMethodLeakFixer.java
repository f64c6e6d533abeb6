/*
 * Reacts to the activity's destroy event by reaching into InputMethodManager through reflection.
 * The three private fields are resolved once per process and shared through static state. After
 * that, under the lock of the manager's handler object, it reads the served view. Only when that
 * view exists and is no longer attached to a window does it set the next-served-view field to
 * null. It then calls isActive on the manager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.arch.lifecycle.event.CompletionCallback;

import java.lang.reflect.Field;

/**
 * 修复InputMethodManager会内存泄漏的bug
 */
public final class InputMethodLeakFixer implements ResponseCallback2 {

    // 0: not resolved yet, 1: fields resolved, 2: resolving failed
    public static int reflectionState;
    public static Field handlerField;
    public static Field servedViewField;
    public static Field nextServedViewField;
    public Activity activity;

    public InputMethodLeakFixer(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseInterface source, CompletionCallback event) {
        // Every other lifecycle event is ignored.
        if(event != CompletionCallback.ON_DESTROY) {
            return;
        }
        if(reflectionState == 0) {
            try {
                // The state is set to failed before the lookups, so a missing field leaves it at 2
                // and resolution is never tried again.
                reflectionState = 2;
                servedViewField = InputMethodManager.class.getDeclaredField("mServedView");
                servedViewField.setAccessible(true);
                nextServedViewField = InputMethodManager.class.getDeclaredField("mNextServedView");
                nextServedViewField.setAccessible(true);
                handlerField = InputMethodManager.class.getDeclaredField("mH");
                handlerField.setAccessible(true);
                reflectionState = 1;
            } catch(NoSuchFieldException e) {
            }
        }

        if(reflectionState == 1) {
            // The manager comes from this listener's activity, while the resolved fields are
            // shared by all instances.
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

            Object h;
            try {
                h = handlerField.get(inputMethodManager);
                if(h == null) {
                    return;
                }
            } catch(IllegalAccessException e) {
                return;
            }

            // The lock is the handler object read from the manager; a null handler ends the method
            // early.
            synchronized(h) {
                View servedView;
                try {
                    servedView = (View) servedViewField.get(inputMethodManager);
                } catch(IllegalAccessException e) {
                    return;
                } catch(ClassCastException e) {
                    return;
                }

                if(servedView == null) {
                    return;
                }

                // A view that is still attached is left alone, and nothing is cleared.
                if(servedView.isAttachedToWindow()) {
                    return;
                }

                try {
                    nextServedViewField.set(inputMethodManager, null);
                } catch(IllegalAccessException e) {
                    return;
                }
            }

            // The result of isActive is discarded; it is reached only when the field was cleared.
            inputMethodManager.isActive();
        }

    }
}
