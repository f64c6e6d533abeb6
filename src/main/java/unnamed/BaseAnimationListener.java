package unnamed;

import android.view.View;

/**
 * No-op defaults, so subclasses override only the callbacks they need.
 */
public abstract class BaseAnimationListener implements ViewAnimationListener {

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
    }
}
