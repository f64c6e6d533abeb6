/*
 * Base resource holder for a non-null drawable. get gives out a new drawable built from the
 * constant state when there is one, so callers get separate instances that share backing state.
 * prepare readies the bitmap, or the first frame, for drawing.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public abstract class DrawableResource<T extends Drawable> implements ResourceHolder<T>, Preparable {
    public final T drawable;

    public DrawableResource(T t) {
        // Rejects null at construction, so get and prepare can use drawable without checks.
        NullChecks.checkNotNull(t);
        this.drawable = t;
    }

    @Override
    @NonNull
    public final T get() {
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        // When there is no constant state, every caller receives the same wrapped drawable object.
        return constantState == null ? this.drawable : (T) constantState.newDrawable();
    }

    @Override
    public void prepare() {
        T t = this.drawable;
        if (t instanceof BitmapDrawable) {
            ((BitmapDrawable) t).getBitmap().prepareToDraw();
        } else if (t instanceof FrameDrawable) {
            ((FrameDrawable) t).getFirstFrame().prepareToDraw();
        }
    }
}
