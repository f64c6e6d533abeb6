/*
 * Wraps another ActionMode callback for an AppCompatDelegateImpl. Create, prepare and item-click
 * calls go straight to the wrapped callback. Destroy notifies the wrapped callback first and then
 * tears down state held in the delegate's fields. Prepare and destroy both ask ViewCompat2 to
 * re-apply insets on the delegate's field v, so insets are requested again while the mode is shown
 * and again after it ends.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import androidx.novel.appcompat.app.AppCompatDelegateImpl;

public class ActionModeCallbackWrapper implements ActionMode.ActionModeCallback {
    public final AppCompatDelegateImpl appCompatDelegate;
    public ActionMode.ActionModeCallback delegate;
    public ActionModeCallbackWrapper(AppCompatDelegateImpl compatDelegate,
                              ActionMode.ActionModeCallback callback) {
        this.appCompatDelegate = compatDelegate;
        this.delegate = callback;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        // The wrapped callback hears of the destroy before any teardown, while field o still holds
        // the finishing mode.
        this.delegate.onDestroyActionMode(actionMode);
        // When q is non-null, any pending post of r is removed from f's decor view before the
        // fade-out starts.
        if (this.appCompatDelegate.q != null) {
            this.appCompatDelegate.f.getDecorView().removeCallbacks(this.appCompatDelegate.r);
        }
        if (this.appCompatDelegate.p != null) {
            // g() runs before the new animator is built and stored in s. The AnimationEndListener
            // receives this wrapper, so it can reach the delegate when the fade to alpha 0 ends.
            this.appCompatDelegate.g();
            ViewPropertyAnimator2 animator = ViewCompat2.animate(this.appCompatDelegate.p);
            animator.alpha(0.0f);
            this.appCompatDelegate.s = animator;
            this.appCompatDelegate.s.setListener(new AnimationEndListener(this));
        }
        if (this.appCompatDelegate.h_3 != null) {
            this.appCompatDelegate.h_3.onActionModeFinished(this.appCompatDelegate.o);
        }
        // o is cleared only after h_3 has been handed its old value.
        this.appCompatDelegate.o = null;
        ViewCompat2.requestApplyInsets(this.appCompatDelegate.v);
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        return this.delegate.onCreateActionMode(actionMode, menu);
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        return this.delegate.onActionItemClicked(actionMode, menuItem);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        ViewCompat2.requestApplyInsets(this.appCompatDelegate.v);
        return this.delegate.onPrepareActionMode(actionMode, menu);
    }
}
