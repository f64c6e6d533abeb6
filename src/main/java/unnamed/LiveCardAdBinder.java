/*
 * Binds an ad-type CardItem into a live card row. bindItem rounds the card frame's corners, wraps
 * the item's text and asks AdManager2 to load the liveCard request with an AdRequestCallback.
 * refreshAdView then clears the frame, lets loadAd attach an interaction listener and the host
 * Activity, and adds the provider's ad view. setCardParams must come before setLiveCard(null),
 * because the default request is built from params.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.dp.DPWidgetLiveCardParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.bulivecard.CornerFrameLayout;

import java.util.Map;

public class LiveCardAdBinder extends BaseItemDelegate {

    public DPWidgetLiveCardParams params;

    public AdRequest liveCard;

    public CornerFrameLayout cardFrame;
    public AdRequest2 adProvider;
    public View adView;

    public LiveCardAdapter.AdListener listener;

    // Static accessors used by the ad callbacks.
    public static AdRequest accessLiveCard(LiveCardAdBinder binder) {
        return binder.liveCard;
    }

    public static LiveCardAdapter.AdListener accessListener(LiveCardAdBinder binder) {
        return binder.listener;
    }

    /**
     * Stores the provider and returns it unchanged, so the call can be used inside an expression.
     */
    public static AdRequest2 accessSetAdProvider(LiveCardAdBinder binder, AdRequest2 adProvider) {
        binder.adProvider = adProvider;
        return adProvider;
    }

    public static void accessRefreshAdView(LiveCardAdBinder binder, PageConfig pageConfig, int position) {
        binder.refreshAdView(pageConfig, position);
    }

    @Override
    public Object getItemLayoutId() {
        return R.layout.ttdp_item_live_card_ad;
    }

    @Override
    public boolean isLiveCardData(Object feedItem, int position) {
        // Anything that is not a CardItem, and any CardItem that is not an ad, is rejected.
        return feedItem instanceof CardItem && ((CardItem) feedItem).isAd();
    }

    @Override
    public void bindItem(PageConfig pageConfig, Object feedItem, int position) {
        CardItem liveItemData = (CardItem) feedItem;

        cardFrame = (CornerFrameLayout) pageConfig.getView(R.id.ttdp_live_card_item_ad_card);
        cardFrame.setRadius(AdUtils.dpToPx(2.0F));

        TextHolder textHolder = TextHolder.obtain();
        textHolder.setText(liveItemData.getText());

        AdManager2.getInstance().loadAd(liveCard, textHolder, new AdRequestCallback(this, pageConfig, position));
    }

    public final void refreshAdView(PageConfig pageConfig, int position) {
        // Needs cardFrame from an earlier bindItem, and adProvider must be set before this runs,
        // since getAdView is called on it directly.
        cardFrame.removeAllViews();
        loadAd(adProvider, pageConfig, position);
        adView = adProvider.getAdView();
        // A null ad view leaves the frame empty after the clear above.
        if (adView != null) {
            cardFrame.addView(adView);
        }
    }

    public final void loadAd(AdRequest2 adProvider, PageConfig pageConfig, int position) {
        if (adProvider != null && pageConfig != null) {
            Map adParam = adProvider.getAdParams();
            adProvider.setInteractionListener(new AdPlayListener(this, adProvider, adParam));
            Activity activity = null;
            // The activity stays null when the item view is missing or its context is not an
            // Activity, and bindActivity then receives null.
            if (pageConfig.getItemView() != null && pageConfig.getItemView().getContext() instanceof Activity) {
                activity = (Activity) pageConfig.getItemView().getContext();
            }
            adProvider.bindActivity(activity, new AdPositionCallback(this, position));
        }
    }

    public void setCardParams(DPWidgetLiveCardParams params) {
        this.params = params;
    }

    public void setLiveCard(AdRequest request) {
        // A supplied request is used as is. With null, a default is built only when params exist;
        // otherwise liveCard becomes null.
        if (request == null && params != null) {
            AdRequest request1 = AdRequest.obtain(params.mScene);
            request1.setCodeId(params.mLiveCardCodeId);
            request1.setOwnerHash(params.hashCode());
            request1.setCategory("saas_live_square_sati");
            // Width in dp is the screen width less the padding on both sides: a 360 dp screen with
            // padding 16 gives 328.
            request1.setWidth(AdUtils.pxToDp(AdUtils.getScreenWidth(AdManager.getContext())) - params.mPadding * 2);
            request1.setHeight(0);
            this.liveCard = request1;
        } else {
            this.liveCard = request;
        }
    }

    public void setListener(LiveCardAdapter.AdListener listener) {
        this.listener = listener;
    }
}
