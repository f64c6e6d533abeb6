/*
 * Binds feed cards of cell type 49 to a small-video news row. After calling the base bindItem, it
 * sets a fallback title, a source line, the video duration and a cover image. The cover name comes
 * from the card's cover image, or else from its first image-list entry. It is loaded with an
 * RGB_565 request, cropped or centred inside according to AdSettings.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPRoundImageView;

public class NewsVideoItemBinder extends NewsItemView {

    @Override
    public boolean isItemOfType(Object item, int position) {
        // Only CardItem instances with this cell type are bound by this row.
        if (item instanceof CardItem && ((CardItem) item).getCellType() == 49) {
            return true;
        }
        return false;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_item_news_video;
    }

    @Override
    public void bindItem(PageConfig pageConfig, Object data, int position) {
        super.bindItem(pageConfig, data, position);
        // The base bindItem runs even when pageConfig is null; nothing more is bound in that case.
        if (pageConfig == null) {
            return;
        }
        if (data instanceof CardItem) {
            CardItem feed = (CardItem) data;
            // Only an empty title is written here, using a fixed string resource.
            if (TextUtils.isEmpty(feed.getTitle())) {
                pageConfig.setText(R.id.ttdp_news_title, AdManager.getContext()
                        .getString(R.string.ttdp_news_draw_video_text));
            }

            // The source line is a fixed label and two spaces, then the source name shortened by
            // TextFormatUtils.ellipsize with 12, when a name exists.
            StringBuilder textBuilder = new StringBuilder("小视频").append("  ");
            if(feed.getSource() != null && !TextUtils.isEmpty(feed.getSource().getName())){
                textBuilder.append(TextFormatUtils.ellipsize(feed.getSource().getName(),12));
            }
            pageConfig.setText(R.id.ttdp_news_source,textBuilder.toString());

            pageConfig.setText(R.id.ttdp_news_tv_video_duration, TextFormatUtils.formatDuration(feed.getVideoDuration()));
            String coverSrc = null;
            if (feed.getCoverImage() != null) {
                coverSrc = feed.getCoverImage().getName();
            }
            // The cover image name wins. Otherwise the first image list entry is used; coverSrc may
            // stay null.
            if (coverSrc == null) {
                if (feed.getImageList() != null && !feed.getImageList().isEmpty()) {
                    NewsImageInfo image = (NewsImageInfo) feed.getImageList().get(0);
                    coverSrc = image.getName();
                }
            }
            DPRoundImageView imageView =
                    (DPRoundImageView) pageConfig.getView(R.id.ttdp_news_video_image);
            imageView.setCornerRadius(AdSettings.getInstance().getImageRadius());
            // coverSrc can still be null at this point and is passed to the loader unchanged.
            ImageRequest request = com.bytedance.sdk.dp.proguard.ax.s.a(AdManager.getContext()).a(coverSrc);
            request.tag("draw_video");
            // RGB_565 uses two bytes per pixel and no alpha, half the memory of ARGB_8888.
            request.config(Bitmap.Config.RGB_565);
            request.fit();
            // Center-crop keeps the configured corner radius. Center-inside sets the radius to 0
            // and fills the view background with the configured colour, which must be a string
            // Color.parseColor accepts.
            if (!AdSettings.getInstance().isCenterInside()) {
                request.centerCrop();
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                request.centerInside();
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageView.setCornerRadius(0);
                imageView.setBackgroundColor(
                        Color.parseColor(AdSettings.getInstance().getImageBgColor()));
            }
            request.into(imageView);
        }
    }
}
