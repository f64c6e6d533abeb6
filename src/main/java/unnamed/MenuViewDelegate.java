/*
 * Implements MenuViewCallbacks by passing each query (container, shown, loading, enabled and
 * title) to the wrapped MenuPanel and returning its answer unchanged.
 */
package unnamed;

import android.widget.LinearLayout;

public class MenuViewDelegate implements MenuViewCallbacks {
    /**
     * All five methods read this panel, so it must be non-null before any of them is called.
     */
    public final MenuPanel delegate;

    public MenuViewDelegate(CompositeCallbacks compositeCallbacks, MenuPanel panel) {
        this.delegate = panel;
    }

    @Override
    public LinearLayout getContainer() {
        return this.delegate.getContainer();
    }

    @Override
    public boolean isShown() {
        return this.delegate.isShown();
    }

    @Override
    public boolean isLoading() {
        return this.delegate.isLoading();
    }

    @Override
    public boolean isEnabled() {
        return this.delegate.isEnabled();
    }

    @Override
    public String getTitle() {
        return this.delegate.getTitle();
    }
}
