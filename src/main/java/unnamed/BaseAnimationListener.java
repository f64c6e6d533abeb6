/*
 * Gives empty start and end callbacks, so subclasses must still implement onAnimationCancel
 * themselves.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

public abstract class BaseAnimationListener implements ViewPropertyAnimatorListener {

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
    }
}
