/*
 * Shows an end-frame card over a video ad once playback completes. createView makes a hidden
 * container. On completion, handlePlayerEvent replaces the container's content with a small or
 * large end-frame view, fills it from the player's source info, the ad model and adInfo, reports
 * an exposure, and then shows the container. An info event hides it again. getEventTypes returns
 * type 4 only, and handleEvent does nothing.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.searchbox.novel.ad.video.vv.widget.large.NovelAdVvEndFrameLayerViewLarge;
import com.baidu.searchbox.novel.ad.video.vv.widget.small.NovelAdVvEndFrameLayerViewSmall;

public class NovelAdEndFrameLayer extends BaseAdView implements View.OnClickListener {


    public View layerView;
    public FeedCommentItem adInfo;
    public RelativeLayout container;

    @Override
    public void createView() {
        container = new RelativeLayout(context);
        container.setVisibility(View.GONE);
    }

    @Override
    public void handleEvent(PlayerEvent kn) {

    }

    @Override
    public void handlePlayerEvent(PlayerEvent kn) {
        super.handlePlayerEvent(kn);
        // The superclass still sees every event, but null events and empty actions stop here.
        if (kn == null || TextUtils.isEmpty(kn.getAction())) {
            return;
        }
        switch(kn.getAction()) {
            case "player_event_on_complete":
                if (container != null) {
                    // hasNext selects the small view. With adInfo present, it is true for a
                    // non-landscape ad or when the small-end-frame switch is on; otherwise a
                    // landscape ad follows its config's useSmallStyle. Without adInfo, the large
                    // view is used. For example, a landscape ad whose config has useSmallStyle
                    // true gets the small view.
                    boolean hasNext = false;
                    if (adInfo != null) {
                        if (!adInfo.landscape || NovelAdSwitch.useSmallEndFrame()) {
                            hasNext = true;
                        } else {
                            hasNext = adInfo.endFrameConfig != null && adInfo.endFrameConfig.useSmallStyle;
                        }
                    }
                    // Old content is removed first, so repeated completions leave only one
                    // end-frame view in the container.
                    container.removeAllViews();
                    layerView = hasNext ? new NovelAdVvEndFrameLayerViewSmall(context, null)
                            : new NovelAdVvEndFrameLayerViewLarge(context, null);
                    container.addView(layerView);
                }
                // Without source info, the method returns before any data is bound, before the
                // exposure report and before the container is made visible, even though the new
                // view is already attached.
                if (getVideoPlayer() == null || getVideoPlayer().getVideoData() == null
                        || getVideoPlayer().getVideoData().getSourceInfo() == null) {
                    return;
                }
                VideoSourceInfo detailsModel = getVideoPlayer()
                        .getVideoData().getSourceInfo();
                // Both view types get the same chained setup, using the ad model from the player's
                // extra data, followed by adInfo's user name, score and count text.
                if (layerView != null && detailsModel != null) {
                    if (layerView instanceof NovelAdVvEndFrameLayerViewLarge) {
                        NovelAdVvEndFrameLayerViewLarge layer =
                                (NovelAdVvEndFrameLayerViewLarge) layerView;
                        layer.c(detailsModel.getCoverUrl())
                                .d(detailsModel.getTitle())
                                .a(getAdModel())
                                .setVideoPlayer(getVideoPlayer())
                                .a(adInfo);
                        if (adInfo != null) {
                            layer.setDesc(adInfo.getUserName());
                            layer.a(adInfo.getScore());
                            layer.e(adInfo.getCountText());
                        }
                    } else if (layerView instanceof NovelAdVvEndFrameLayerViewSmall) {
                        NovelAdVvEndFrameLayerViewSmall layer =
                                (NovelAdVvEndFrameLayerViewSmall) layerView;
                        layer.c(detailsModel.getCoverUrl())
                                .d(detailsModel.getTitle())
                                .a(getAdModel())
                                .setVideoPlayer(getVideoPlayer())
                                .a(adInfo);
                        if (adInfo != null) {
                            layer.setDesc(adInfo.getUserName());
                            layer.a(adInfo.getScore());
                            layer.e(adInfo.getCountText());
                        }
                    }
                }
                // Exposure is reported on each completion that gets this far. The template style
                // and slide type come from the ad's orientation, and the last page is passed as a
                // parameter.
                if (adInfo != null) {
                    String tplstyle = AudioStateChecker.getTplStyle(adInfo.landscape);
                    String slideType = AudioStateChecker.getSlideType(adInfo.landscape, false);
                    String lastPage = adInfo.lastPage;
                    //视频信息流落版卡片曝光上报
                    UbcManager.reportAdStat(tplstyle, "show", "afd", slideType, "lastpage", lastPage,
                            AudioStateChecker.getPageParam(lastPage), "");
                    AdShowReporter.report(c.c.j.d0.t.a.c_2.FEEDPAGE_TAIL, adInfo.adExt);
                }
                if (container != null) {
                    container.setVisibility(View.VISIBLE);
                }
                break;
            case "player_event_on_info":
                // Hiding keeps the built content, which the next completion will replace.
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int[] getEventTypes() {
        return new int[]{4};
    }

    @Override
    public View getView() {
        return container;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Returns the player's extra model only when it is a DownloadItem2. A missing player, missing
     * video data or any other type gives null.
     */
    public final DownloadItem2 getAdModel() {
        if (getVideoPlayer() == null || getVideoPlayer().getVideoData() == null) {
            return null;
        }
        Object object = getVideoPlayer().getVideoData().getExtraModel();
        if (object != null && object instanceof DownloadItem2) {
            return (DownloadItem2) object;
        }
        return null;
    }
}
