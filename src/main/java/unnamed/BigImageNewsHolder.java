/*
 * Renders non-ad news cards in a big-image layout. isMatch accepts only cards with cell type 1 and
 * image mode 0. bindView lets the parent bind first, then loads the card's first image into the
 * rounded image view.
 */
package unnamed;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPRoundImageView;

public class BigImageNewsHolder extends NewsItemView {
    @Override
    public Object getLayout() {
        return R.layout.ttdp_item_news_big_image;
    }

    @Override
    public boolean isMatch(Object data, int position) {
        // Only a non-ad CardItem can match, so a card with cell type 1 and image mode 2 is
        // rejected.
        CardItem item = null;
        if (data instanceof CardItem)
            item = (CardItem)data;
        if (item == null)
            return false;
        if (item.isAd())
            return false;
        if (item.getCellType() == 1 && item.getImageMode() == 0)
            return true;
        return false;
    }

    @Override
    public void bindView(PageConfig holder, Object data, int position) {
        super.bindView(holder, data, position);
        if (holder == null)
            return;
        if (!(data instanceof CardItem))
            return;
        CardItem item = (CardItem)data;
        // The first image's name is the source, or null when the image list is null or empty.
        String image = (item.getImages() == null || item.getImages().isEmpty()) ? null : ((TagInfo)item.getImages().get(0)).getName();
        this.bigImage = (DPRoundImageView)holder.getView(R.id.ttdp_news_big_image);
        this.bigImage.setCornerRadius(AdSettings.getInstance().getCornerRadius());
        // The image is requested at half the screen width and half the big-image height dimension,
        // so a 1080 px wide screen gives a 540 px request width.
        holder.loadImage(R.id.ttdp_news_big_image, image, AdUtils.getScreenWidth(AdManager.getContext()) / 2, AdManager.getContext().getResources().getDimensionPixelSize(R.dimen.ttdp_news_big_image_height) / 2);
    }

    public DPRoundImageView bigImage;
}
