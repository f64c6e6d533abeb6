/*
 * When run, starts the BMenuView's first, second and third animations, each on its matching view.
 */
package unnamed;

import com.baidu.searchbox.reader.view.BMenuView;

public class BMenuAnimationRunnable implements Runnable {
  public final BMenuView menuView;

  public BMenuAnimationRunnable(BMenuView menuView) {
    this.menuView = menuView;
  }

  @Override
  public void run() {
    BMenuView menuView = this.menuView;
    // A view is animated only when both it and its animation are set, so a missing pair is skipped
    // without stopping the other two.
    if (menuView.firstView != null && menuView.firstAnimation != null) {
      menuView.firstView.startAnimation(menuView.firstAnimation);
    }
    BMenuView menuView2 = this.menuView;
    if (menuView2.secondView != null && menuView2.secondAnimation != null) {
      menuView2.secondView.startAnimation(menuView2.secondAnimation);
    }
    BMenuView menuView3 = this.menuView;
    if (menuView3.thirdView != null && menuView3.thirdAnimation != null) {
      menuView3.thirdView.startAnimation(menuView3.thirdAnimation);
    }
  }
}
