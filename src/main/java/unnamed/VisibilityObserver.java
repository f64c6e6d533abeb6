/*
 * Observes a Boolean value: when it becomes true, it hides the holder's header view and clears the
 * layout's padding. False or null does nothing, so a later false does not bring back the header or
 * the padding.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

public class VisibilityObserver implements Observer {
    public final FeedDetailPage owner;
    public final FeedDetailHolder holder;
    public final FrameLayout layout;

    public void updateVisibility(@Nullable Boolean visible) {
        if (visible != null) {
            if (visible) {
                this.holder.getHeaderView().setVisibility(View.GONE);
                this.layout.setPadding(0, 0, 0, 0);
                return;
            }
        }
    }

    @Override
    public void onChanged(@Nullable Object visible) {
        // The observed value must be a Boolean or null; any other type makes this cast throw.
        this.updateVisibility((Boolean) visible);
    }

    public VisibilityObserver(FeedDetailPage owner, FeedDetailHolder holder, FrameLayout layout) {
        this.owner = owner;
        this.holder = holder;
        this.layout = layout;
    }
}
