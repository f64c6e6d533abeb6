/*
 * Dims a view while it is pressed and restores full opacity afterwards; when target is set, the
 * target is dimmed instead of the touched view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * touch 监听
 */
public class TouchAlphaListener implements View.OnTouchListener {
    public View target;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float alpha = 0.0F;
        switch(event.getAction()) {
            // Action 0 sets alpha 0.2, or 0.5 when night mode is on.
            case 0:
                if (this.target == null) {
                    if (!NightMode.isEnabled()) {
                        alpha = 0.2F;
                    } else {
                        alpha = 0.5F;
                    }

                    view.setAlpha(alpha);
                } else {
                    if (!NightMode.isEnabled()) {
                        alpha = 0.2F;
                    } else {
                        alpha = 0.5F;
                    }

                    this.target.setAlpha(alpha);
                }
                break;
            // Action 2 leaves the current alpha unchanged.
            case 2:
                break;
            // Every other action restores alpha 1.
            default:
                if (this.target == null) {
                    view.setAlpha(1.0F);
                } else {
                    this.target.setAlpha(1.0F);
                }
        }

        // Returns false so the view's own touch and click handling still receives the event.
        return false;
    }
}
