/*
 * An animation listener that hides the pay container's panel and tip view and restores the buy
 * button label once the animation ends. Start and repeat events are ignored.
 */
package unnamed;

import android.view.animation.Animation;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PayContainerView;

public class PayViewAnimationListener implements Animation.AnimationListener {
    public final PayContainerView payView;

    public PayViewAnimationListener(PayContainerView payContainerView) {
        this.payView = payContainerView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // 8 is View.GONE, so the panel and the tip stop taking layout space.
        this.payView.payPanel.setVisibility(8);
        this.payView.buyButton.setText("购买本章");
        this.payView.tipView.setVisibility(8);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
