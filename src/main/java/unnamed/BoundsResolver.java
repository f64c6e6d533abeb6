/*
 * Lets a subclass react to a set of insets by overriding empty callback methods. applyBounds reads
 * entries of the rects array at slots chosen by Flags.indexOf for the values 1, 2, 16, 32 and 64,
 * and routes each non-null entry to onRight, onLeft, onTop or onBottom. The entries for 1 and 2
 * are merged into a single onRight call. getRoot runs this dispatch before it returns the root
 * node. The shown code never calls onCenter.
 */
package unnamed;

import androidx.core.graphics.Insets;

public class BoundsResolver {
    /**
     * May stay null until assigned; applyBounds then does nothing. Slots that hold null are
     * skipped one by one.
     */
    public Insets[] rects;
    public final BoundsNode root;

    public final void applyBounds() {
        if (this.rects == null) {
            return;
        }
        Insets intersect;
        final Insets bounds = this.rects[Flags.indexOf(1)];
        final Insets bounds2 = this.rects[Flags.indexOf(2)];
        if (bounds != null && bounds2 != null) {
            // The merge takes the larger value on each edge. For example, (0,24,0,0) and
            // (0,10,0,48) give (0,24,0,48). When only one of the two entries is present, that
            // entry is passed on as it is.
            intersect = Insets.of(Math.max(bounds.left, bounds2.left), Math.max(bounds.top, bounds2.top), Math.max(bounds.right, bounds2.right), Math.max(bounds.bottom, bounds2.bottom));
            this.onRight(intersect);
        }
        else if (bounds == null) {
            if (bounds2 != null) {
                this.onRight(bounds2);
            }
        }
        else {
            this.onRight(bounds);
        }
        intersect = this.rects[Flags.indexOf(16)];
        if (intersect != null) {
            this.onLeft(intersect);
        }
        intersect = this.rects[Flags.indexOf(32)];
        if (intersect != null) {
            this.onTop(intersect);
        }
        intersect = this.rects[Flags.indexOf(64)];
        if (intersect != null) {
            this.onBottom(intersect);
        }
    }

    public BoundsResolver() {
        this(new BoundsNode((BoundsNode)null));
    }

    public BoundsResolver(final BoundsNode root) {
        this.root = root;
    }

    /**
     * Each call dispatches the current rects to the callbacks again, so overrides can run once for
     * every getRoot call.
     */
    public BoundsNode getRoot() {
        this.applyBounds();
        return this.root;
    }

    public void onTop(final Insets bounds) {
    }

    public void onRight(final Insets bounds) {
    }

    public void onCenter(final Insets bounds) {
    }

    public void onBottom(final Insets bounds) {
    }

    public void onLeft(final Insets bounds) {
    }
}
