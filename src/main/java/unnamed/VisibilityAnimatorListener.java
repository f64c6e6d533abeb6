package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

public class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final CaptionController owner;
    public final int index;
    public final TextView fromView;
    public final int mode;
    public final TextView toView;

    public VisibilityAnimatorListener(CaptionController owner, int index, TextView fromView,int mode, TextView toView) {
        this.owner = owner;
        this.index = index;
        this.fromView = fromView;
        this.mode = mode;
        this.toView = toView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Records the new index and clears the running animator before the outgoing view is
        // hidden.
        CaptionController.setShownIndex(owner,index);
        CaptionController.setAnimator(owner,null);
        if (fromView != null) {
            // INVISIBLE keeps the view's layout space. In mode 1 the caption text is also cleared
            // when a caption view exists.
            fromView.setVisibility(View.INVISIBLE);
            if (mode == 1 && CaptionController.getCaptionView(owner) != null) {
                CaptionController.getCaptionView(owner).setText(null);
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if(toView != null) {
            // Shown at the start so the incoming view is visible while it animates.
            toView.setVisibility(View.VISIBLE);
        }
    }
}
