/*
 * Waits for the first global layout of a LightningView. It then unregisters itself, marks the view
 * as running, and starts the view's animator if it has one.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.android.droi.searchbox.view.LightningView;

public class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final LightningView view;

  public LayoutReadyListener(LightningView view) {
    this.view = view;
  }

  @Override public void onGlobalLayout() {
    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    LightningView.setRunning(view, true);
    if (LightningView.getAnimator(view) != null) LightningView.getAnimator(view).start();
  }
}
