/*
 * Wraps an animation so that a child being removed from its parent is released with
 * endViewTransition only after the animation has ended. Every frame request marks the animation as
 * pending. A runnable posted to the parent re-posts itself while frames keep coming and ends the
 * transition if a run sees no frame since the last one. When the wrapped animation finishes, a
 * one-shot pre-draw listener runs the same runnable, which then ends the transition and sets
 * removed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

import androidx.core.view.OneShotPreDrawListener;

public class ViewTransitionAnimation extends AnimationSet implements Runnable {
    public final ViewGroup parent;
    public final View child;
    public boolean pending;
    public boolean animationEnded;
    public boolean removed;

    public ViewTransitionAnimation(Animation animation, ViewGroup parent, View child) {
        // Passing false lets the wrapped animation keep its own interpolator.
        super(false);
        this.pending = true;
        this.parent = parent;
        this.child = child;
        this.addAnimation(animation);
        // Posting here starts the check loop at once; if no frame asks for a transformation
        // between two runs, the transition ends even though the animation never finished.
        parent.post(this);
    }

    public boolean getTransformation(long currentTime, Transformation outTransformation) {
        this.pending = true;
        if (this.animationEnded) {
            // After the animation ends, it keeps reporting true until the transition has ended,
            // then false, so the framework stops asking.
            return !this.removed;
        } else {
            if(!super.getTransformation(currentTime, outTransformation)) {
                this.animationEnded = true;
                // Since animationEnded is now set, the pre-draw run takes the branch that ends the
                // transition.
                OneShotPreDrawListener.add(this.parent, this);
            }

            return true;
        }
    }

    /**
     * Same steps for the scaled overload, which the framework may call instead of the one above.
     */
    public boolean getTransformation(long currentTime, Transformation outTransformation, float scale) {
        this.pending = true;
        if (this.animationEnded) {
            return !this.removed;
        } else {
            if(!super.getTransformation(currentTime, outTransformation, scale)) {
                this.animationEnded = true;
                OneShotPreDrawListener.add(this.parent, this);
            }

            return true;
        }
    }

    public void run() {
        // Frames arrived since the last run, so the flag is cleared and the check is posted again.
        if (!this.animationEnded && this.pending) {
            this.pending = false;
            this.parent.post(this);
        } else {
            this.parent.endViewTransition(this.child);
            this.removed = true;
        }
    }
}
