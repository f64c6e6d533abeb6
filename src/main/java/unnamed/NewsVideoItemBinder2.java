/*
 * Binds a news card that has a video to its item layout. isSupport accepts only CardItem models
 * that have video, cover mode 1 and item type 0. bindItem fills in the formatted duration and a
 * rounded cover image.
 */
package unnamed;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPRoundImageView;

/**
 * <p>
 * 新闻视频
 */
public class NewsVideoItemBinder2 extends NewsItemView {

    public DPRoundImageView imageView;

    @Override
    public Object getLayout() {
        return R.layout.ttdp_item_news_video;
    }

    @Override
    public boolean isSupport(Object model, int pos) {
        CardItem qib = null;
        if (model instanceof CardItem) {
            qib = (CardItem) model;
        }
        if (qib != null
                && qib.hasVideo() && qib.getCoverMode() == 1 && qib.getItemType() == 0) {
            return true;
        }
        return false;
    }

    @Override
    public void bindItem(PageConfig ojb, Object model, int pos) {
        super.bindItem(ojb, model, pos);
        if (ojb == null || !(model instanceof CardItem)) {
            return;
        }

        CardItem qib = (CardItem) model;
        // set duration
        ojb.setText(R.id.ttdp_news_tv_video_duration, DurationFormatter.format(qib.getVideoDuration()));

        // set cover image
        String coverSrc = null;
        if (qib.getCoverImage() != null) {
            coverSrc = qib.getCoverImage().getName();
        }
        // This falls back to the first image in the list when there is no cover image or its name
        // is null. If neither source gives a name, coverSrc stays null and is still passed to
        // setImage.
        if (coverSrc == null && qib.getImageList() != null && !qib.getImageList().isEmpty()) {
            coverSrc = ((NewsImageInfo) qib.getImageList().get(0)).getName();
        }

        imageView = (DPRoundImageView) ojb.getView(R.id.ttdp_news_video_image);
        imageView.setCornerRadius(AdSettings.getInstance().getNewsImageRadius());

        // The image is requested at half the screen width and half the big-image height dimension,
        // for example 540 px wide on a 1080 px screen.
        ojb.setImage(R.id.ttdp_news_video_image, coverSrc, AdUtils.getScreenWidth(SdkContext.getContext()) / 2,
                SdkContext.getContext().getResources().getDimensionPixelSize(R.dimen.ttdp_news_big_image_height)/2);
    }
}
