/*
 * Runs once, just before the VIP charge view is drawn. It shows the charge layout and the
 * container, then sets the view's height from its laid-out width.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.baidu.searchbox.novel.reader.widget.NovelVipChargeView;

/**
 * 获取layout完成
 */
public class VipChargeLayoutListener implements ViewTreeObserver.OnPreDrawListener {
    public final ViewGroup container;
    public final NovelVipChargeView chargeView;


    public VipChargeLayoutListener(NovelVipChargeView chargeView, ViewGroup container) {
        this.chargeView = chargeView;
        this.container = container;
    }

    @Override
    public boolean onPreDraw() {
        // The listener removes itself first because setLayoutParams requests a new layout; staying
        // registered would repeat the resize on later frames.
        this.chargeView.getViewTreeObserver().removeOnPreDrawListener(this);
        this.chargeView.chargeLayout.setVisibility(View.VISIBLE);
        this.container.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams l = this.chargeView.getLayoutParams();
        Application.getInstance();
        // Height is 1.07 times the width plus 18 dp converted by DimensionUtils.dpToPx; for a
        // width of 1000 px, the scaled part is 1070 px.
        l.height = (int) (1.07f * ((float) this.chargeView.getWidth())) + DimensionUtils.dpToPx(18.0f);
        this.chargeView.setLayoutParams(l);
        // Returning true lets the current drawing pass go ahead.
        return true;
    }
}
