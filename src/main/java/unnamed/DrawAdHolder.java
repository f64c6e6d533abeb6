/*
 * Binds a full-screen video ad card in a list. onInit finds the ad frame and the common layout.
 * onBind registers the visibility listener, configures the layout and loads the ad: it requests a
 * new ad when no ad view is held and shows the held one otherwise. A child whose class is named
 * EmptyView is taken out on recycle and put back on show, and release unregisters the listener and
 * destroys the ad.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPDrawAdCommLayout;

import java.util.Map;

public class DrawAdHolder extends BaseListViewHolder<CardItem> {

    public int mode;
    public AdRequest request;
    public com.bytedance.sdk.dp.proguard.u.e_2.a clickListener;
    public ViewGroup parentGroup;
    public View adContentView;
    public View emptyView;
    public DPWidgetDrawParams drawParams;
    public CardItem item;
    public int position;
    public boolean loading;
    public boolean released = false;
    public CardEventListener eventListener = new PlayerVisibilityListener(this);
    public AdRequest2 adView;
    public FrameLayout adFrame;
    public DPDrawAdCommLayout commLayout;

    public DrawAdHolder(int mode, AdRequest request,
                        com.bytedance.sdk.dp.proguard.u.e_2.a click,
                        DPWidgetDrawParams params
    ) {
        this.mode = mode;
        this.request = request;
        this.clickListener = click;
        this.drawParams = params;
    }

    /**
     * Puts the EmptyView removed in onRecycle back into the ad layout.
     */
    @Override
    public void onShow() {
        super.onShow();
        reattachEmptyView();
    }

    /**
     * Removes the EmptyView from the ad layout.
     */
    @Override
    public void onRecycle() {
        super.onRecycle();
        detachEmptyView();
    }

    /**
     * Removing the view before adding it again keeps addView from failing when the view is still a
     * child of parentGroup, and places it as the last child. Any error is swallowed.
     */
    public void reattachEmptyView() {
        try {
            if (parentGroup != null && emptyView != null) {
                parentGroup.removeView(emptyView);
                parentGroup.addView(emptyView);
            }
        } catch (Throwable e) {
        }
    }


    public void detachEmptyView() {
        // The search runs only while an ad is held. The EmptyView found and its parent are stored
        // in fields so that reattachEmptyView can restore the view later.
        if (adView == null) {
            return;
        }
        try {
            emptyView = findEmptyView(adContentView);
            if (emptyView == null) {
                return;
            }
            ViewParent p = emptyView.getParent();
            if (p instanceof ViewGroup) {
                this.parentGroup = (ViewGroup) p;
            }
            if (parentGroup != null && emptyView != null) {
                parentGroup.removeView(emptyView);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Searches depth-first by simple class name, checking each child before descending into it,
     * and returns the first match. It returns null for a view that is not a ViewGroup or when
     * nothing matches.
     */
    public final View findEmptyView(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                String cls = child.getClass().getSimpleName();
                if ("EmptyView".equals(cls)) {
                    return child;
                }
                View found = findEmptyView(child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public final void loadAd() {
        if (adView == null) {
            // Only the item text goes into the request params, and ItemListCallback receives the
            // result for this holder.
            TextHolder params = TextHolder.create();
            params.setText(item.getText());
            AdManager2.getInstance().loadAd(request, params, new ItemListCallback(this));
        } else {
            showAd();
        }
    }

    public final void showAd() {
        // Clearing the frame first also detaches a content view added by an earlier show, so
        // adding it again does not fail because it already has a parent.
        adFrame.removeAllViews();
        loading = false;
        renderAd(adView, position);
        this.adContentView =  adView.getView();
        if (adContentView != null) {
            adFrame.addView(adContentView);
        }
    }

    /**
     * A null ad is ignored. Otherwise the ad gets an interaction listener that carries this
     * holder, the position and the ad's extra info.
     */
    public final void renderAd(AdRequest2 ad, int position) {
        if (ad == null) {
            return;
        }
        Map info = ad.getExtraInfo();
        ad.setListener(new AdInteractionListener(this, position, ad, info));
    }

    @Override
    public void release() {
        released = true;
        DpEventBus.getInstance().unregister(eventListener);
        if (adFrame != null) {
            adFrame.removeAllViews();
        }
        if (this.adView != null) {
            adView.destroy();
            this.adView = null;
        }
        if (null != commLayout) {
            commLayout.b();
        }
    }

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_item_draw_video_ad;
    }

    @Override
    public void onInit(CardItem c, int p, @NonNull View itemView) {
        this.position = p;
        this.item = c;
        this.released = false;
        adFrame = itemView.findViewById(R.id.ttdp_draw_item_ad_frame);
        commLayout = itemView.findViewById(R.id.ttdp_draw_item_ad_comm_layout);
    }

    @Override
    public void onBind(boolean sv, CardItem c, int p, @NonNull View itemView) {
        this.position = p;
        this.item = c;
        this.released = false;
        DpEventBus.getInstance().register(eventListener);
        commLayout.setClickDrawListener(clickListener);
        commLayout.a(DrawFragment.calcBottomOffset(mode, drawParams.mBottomOffset));
        commLayout.a();
        adFrame.setVisibility(View.VISIBLE);
        loadAd();
    }

}
