/*
 * Holds one ad slot in a vertical draw list. init finds the ad frame and common layout in the item
 * view; show registers the visibility listener, resets the layout offset and binds an ad; release
 * tears these down. bindAd reuses the ad already held or asks AdLoader for one, wires its
 * interaction listener and places its view in the frame. On recycle the ad's inner EmptyView is
 * pulled out of its parent and remembered, and on attach it is removed and re-added to that same
 * parent.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPDrawAdCommLayout;

import java.util.Map;

/***** /
 * 广告
 */
public class DrawAdViewHolder extends BaseListViewHolder<DrawItem> {
    /**
     * Passed in by the creator and combined with drawParams.mBottomOffset in show to compute the
     * common layout offset.
     */
    public int itemHeight;
    public FrameLayout adFrame;
    public DPDrawAdCommLayout commLayout;
    public DrawItem item;
    public int position;
    public AdRequest adRequest;
    public AdRequest2 ad;
    /**
     * Cleared at every bind and otherwise changed only through setRendered.
     */
    public boolean rendered;
    /**
     * The parent that held emptyView when it was detached; refreshAdView puts emptyView back into
     * it.
     */
    public ViewGroup parentGroup;
    public View adView;
    public View emptyView;
    public DPWidgetDrawParams drawParams;
    public com.bytedance.sdk.dp.proguard.u.e_2.a clickListener;
    /**
     * Registered on the shared DpEventBus in show and unregistered in release; each holder has its
     * own instance, so unregistering removes only this holder's listener.
     */
    public CardEventListener visibilityListener = new DrawAdEventListener(this);

    public DrawAdViewHolder(int height, AdRequest adRequest, com.bytedance.sdk.dp.proguard.u.e_2.a listener, DPWidgetDrawParams params) {
        this.itemHeight = height;
        this.adRequest = adRequest;
        this.clickListener = listener;
        this.drawParams = params;
    }

    public static int getPosition(DrawAdViewHolder holder) {
        return holder.position;
    }

    public static FrameLayout getAdFrame(DrawAdViewHolder holder) {
        return holder.adFrame;
    }

    public static com.bytedance.sdk.dp.proguard.u.e_2.a getClickListener(DrawAdViewHolder holder) {
        return holder.clickListener;
    }

    public static AdRequest getAdRequest(DrawAdViewHolder holder) {
        return holder.adRequest;
    }

    public static boolean isRendered(DrawAdViewHolder holder) {
        return holder.rendered;
    }

    /**
     * Returns the value it stores so callers can use it inline.
     */
    public static boolean setRendered(DrawAdViewHolder holder, boolean rendered) {
        holder.rendered = rendered;
        return rendered;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_item_draw_video_ad;
    }

    @Override
    public void show(boolean needReBind, DrawItem item, int pos, @NonNull View itemView) {
        this.position = pos;
        this.item = item;
        DpEventBus eventBus = DpEventBus.getInstance();
        eventBus.register(this.visibilityListener);
        commLayout.setClickDrawListener(clickListener);
        int offset = DrawFragment.computeOffset(itemHeight, drawParams.mBottomOffset);
        // 重置广告偏移量
        commLayout.a(offset);
        commLayout.a();
        adFrame.setVisibility(View.VISIBLE);
        bindAd(pos);
    }

    @Override
    public void init(DrawItem item, int pos, @NonNull View itemView) {
        this.position = pos;
        this.item = item;
        adFrame = itemView.findViewById(R.id.ttdp_draw_item_ad_frame);
        commLayout = itemView.findViewById(R.id.ttdp_draw_item_ad_comm_layout);
    }

    @Override
    public void release() {
        DpEventBus.getInstance().unregister(visibilityListener);
        if (adFrame != null) {
            adFrame.removeAllViews();
        }
        if (ad != null) {
            ad.destroy();
            // Clearing ad makes the next bindAd load a fresh ad instead of reusing the destroyed
            // one.
            ad = null;
        }
        if (commLayout != null) {
            commLayout.b();
        }
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        detachEmptyView();
    }

    /**
     * Empties the frame first so it holds at most one ad view; if no ad is held and the loader
     * returns null, the frame stays empty.
     */
    public final void bindAd(int pos) {
        adFrame.removeAllViews();
        rendered = false;
        AdRequest2 mAd = null;
        if (ad != null) {
            mAd = ad;
        } else {
            mAd = AdLoader.getInstance().loadAd(adRequest);
            if (null == mAd)
                return;
        }
        this.ad = mAd;
        bindAdInteraction(this.ad, pos);
        adView = this.ad.getView();
        if (adView != null) {
            adFrame.addView(adView);
        }
    }

    public final void bindAdInteraction(AdRequest2 ad, int pos) {
        if (ad == null) return;
        Map<String, Object> ext = ad.getMediaExtras();
        ad.setInteractionListener(
                new DrawAdInteractionListener(this, pos, ad, ext));
    }

    @Override
    public void onAttach() {
        super.onAttach();
        refreshAdView();
    }

    public void refreshAdView() {
        // addView throws for a child that still has a parent, so the view is removed first; the
        // net effect moves emptyView to the last child slot of parentGroup. Errors are swallowed.
        try{
            if (this.parentGroup != null) {
                View emptyView = this.emptyView;
                if (emptyView != null) {
                    this.parentGroup.removeView(emptyView);
                    this.parentGroup.addView(emptyView);
                }
            }
        }catch (Throwable e){

        }
    }


    public void detachEmptyView() {
        // Without an ad there is no adView to search, so nothing is detached.
        if (ad == null)
            return;
        try {
            emptyView = findEmptyView(adView);
            if (emptyView == null) {
                return;
            }
            // parentGroup keeps its previous value when the new parent is not a ViewGroup.
            if (emptyView.getParent() instanceof ViewGroup) {
                parentGroup = (ViewGroup) emptyView.getParent();
            }
            if (parentGroup != null && emptyView != null) {
                parentGroup.removeView(emptyView);
            }
        }catch (Throwable e){

        }
    }

    /**
     * Searches depth-first by simple class name. The first match in child order wins, and a
     * matching view's own children are not searched; returns null for a non-ViewGroup or when
     * nothing matches.
     */
    public final View findEmptyView(View parent) {
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);

                String name = childView.getClass().getSimpleName();
                if ("EmptyView".equals(name)) {
                    return childView;
                } else {
                    View found = findEmptyView(childView);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    public static int computeHeightOffset(int offset) {
        // Subtracts the clamped offset from the screen width converted by dpToPx.
        return AdUtils.dpToPx(AdUtils.getScreenWidth(AdManager.getContext())) - clampOffset(offset);
    }

    /**
     * Clamps to the range 0 to half the converted screen width: if that half is 540, then -20
     * becomes 0, 300 stays 300 and 800 becomes 540.
     */
    public static int clampOffset(int offset) {
        offset = offset < 0 ? 0 : offset;
        return Math.min(offset, AdUtils.dpToPx(AdUtils.getScreenWidth(AdManager.getContext()) / 2f));
    }
}
