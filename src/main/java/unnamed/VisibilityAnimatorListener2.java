/*
 * Tracks a show or hide animation on its host. Start makes the view visible and records state 1
 * and the animator. End resets the state to 0 and clears the animator. Only an end that was not
 * cancelled applies the final visibility and runs the optional end action.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class VisibilityAnimatorListener2 extends AnimatorListenerAdapter {

  public final PreDrawTarget host;
  public final boolean show;
  public final PreDrawTarget.EndAction endAction;
  public boolean canceled;

  public VisibilityAnimatorListener2(PreDrawTarget host, boolean show,
      PreDrawTarget.EndAction endAction) {
    this.host = host;
    this.show = show;
    this.endAction = endAction;
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    canceled = true;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    host.state = 0;
    host.animator = null;
    // A cancelled run skips the final visibility and end action. onAnimationStart resets the flag,
    // so one listener can serve several runs.
    if (!canceled) {
      host.visibilityHost.setVisibility(show ? View.GONE : View.INVISIBLE, show);
      if (endAction != null) {
        endAction.onEnd();
      }
    }
  }

  @Override
  public void onAnimationStart(Animator animation) {
    host.visibilityHost.setVisibility(View.VISIBLE, show);
    host.state = 1;
    host.animator = animation;
    canceled = false;
  }
}
