/*
 * Forwards show and hide notifications for a floating action button to the given listener, passing
 * the button along: onShown calls b and onHidden calls a.
 */
package unnamed;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabVisibilityCallback implements PreDrawTarget.VisibilityListener {
    public final FloatingActionButton fab;
    public final FloatingActionButton.a visibilityListener;

    public FabVisibilityCallback(FloatingActionButton floatingActionButton, FloatingActionButton.a listener) {
        this.fab = floatingActionButton;
        this.visibilityListener = listener;
    }

    @Override
    public void onShown() {
        this.visibilityListener.b(this.fab);
    }

    @Override
    public void onHidden() {
        this.visibilityListener.a(this.fab);
    }
}
