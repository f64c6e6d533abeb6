/*
 * Wraps platform WindowInsets on top of BaseInsetsImpl and adds a cached stable-insets value.
 * Consume calls return new InsetsCompat wrappers built from the platform's consumed copies, and
 * isConsumed passes through to the platform object.
 */
package unnamed;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public class StableInsetsImpl extends BaseInsetsImpl {
    public Insets stableInsets;

    public StableInsetsImpl(InsetsCompat bounds, WindowInsets windowInsets) {
        super(bounds, windowInsets);
        this.stableInsets = null;
    }

    public StableInsetsImpl(InsetsCompat bounds, StableInsetsImpl windowInsets) {
        super(bounds, windowInsets);
        this.stableInsets = null;
        // The copy constructor carries over a cached or explicitly set stable value, so an
        // override survives the copy.
        this.stableInsets = windowInsets.stableInsets;
    }

    @Override
    public InsetsCompat consumeStableInsets() {
        // Consuming returns a new wrapper; this object's cached stableInsets is left untouched.
        return InsetsCompat.wrap(this.insets.consumeStableInsets());
    }

    @Override
    public void setStableInsets(Insets bounds) {
        this.stableInsets = bounds;
    }

    @Override
    public InsetsCompat consumeSystemWindowInsets() {
        return InsetsCompat.wrap(this.insets.consumeSystemWindowInsets());
    }

    // Computed lazily from the platform insets and cached.
    @Override
    public final Insets getStableInsets() {
        // A value set through setStableInsets takes precedence over the platform's; setting null
        // brings back lazy computation on the next call.
        if (this.stableInsets == null) {
            this.stableInsets = Insets.of(this.insets.getStableInsetLeft(), this.insets.getStableInsetTop(), this.insets.getStableInsetRight(), this.insets.getStableInsetBottom());
        }

        return this.stableInsets;
    }

    @Override
    public boolean isConsumed() {
        return this.insets.isConsumed();
    }
}
