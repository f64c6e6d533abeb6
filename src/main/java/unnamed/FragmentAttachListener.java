/*
 * When the fragment's view attaches to a window, refreshes the holder's state and then runs the
 * effects ViewEffects builds for that view's parent container, using the value from the manager's
 * q(). Detaching does nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.novel.fragment.app.Fragment;

public class FragmentAttachListener implements View.OnAttachStateChangeListener {
    public final FragmentViewFactory host;
    public final FragmentStateHolder fragment;

    @Override
    public void onViewAttachedToWindow(View v) {
        Fragment fragment = this.fragment.fragment;
        // State is updated before the container effects are built, so they run against the
        // refreshed state.
        this.fragment.updateState();
        // The parent of fragment.I must be a ViewGroup, or this cast throws.
        ViewGroup container = (ViewGroup) fragment.I.getParent();
        ViewEffects.forContainer(container, host.manager.q()).execute();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }

    public FragmentAttachListener(FragmentViewFactory host, FragmentStateHolder fragment) {
        super();
        this.host = host;
        this.fragment = fragment;
    }
}
