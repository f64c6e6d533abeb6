/*
 * An item view for news cards of type 3 that have no images, shown with a rounded cover image.
 * isForViewType accepts only an unfiltered CardItem of that type whose image count is zero.
 * bindView takes the cover URL from the name of the first tag and loads the image at half the
 * small-image width and half the three-image height.
 */
package unnamed;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPRoundImageView;

public class NewsSmallImageHolder extends NewsItemView {

  public DPRoundImageView coverImage;

  @Override
  public Object getLayoutId() {
    return R.layout.ttdp_item_news_small_image;
  }

  @Override
  public boolean isForViewType(Object data, int position) {
    CardItem dpWidget = data instanceof CardItem ? (CardItem) data : null;
    if (dpWidget == null) {
      return false;
    }

    if (dpWidget.isFiltered()) {
      return false;
    }

    if (dpWidget.getType() != 3) {
      return false;
    }

    if (dpWidget.getImageCount() == 0) {
      return true;
    }

    return false;
  }

  @Override
  public void bindView(PageConfig pageConfig, Object data, int position) {
    super.bindView(pageConfig, data, position);
    // The base bindView has already run, so these early returns skip only the cover image setup.
    if (pageConfig == null || !(data instanceof CardItem)) {
      return;
    }

    CardItem newsItem = (CardItem) data;

    String coverUrl = null;
    // With no tags, the URL stays null and is still passed to loadImage.
    if (newsItem.getTags() != null && !newsItem.getTags().isEmpty()) {
      TagInfo tagString = (TagInfo) newsItem.getTags().get(0);
      coverUrl = tagString.getName();
    }

    coverImage = (DPRoundImageView) pageConfig.findViewById(R.id.ttdp_news_small_image);
    coverImage.setCornerRadius(AdSettings.getInstance().getCornerRadius());
    pageConfig.loadImage(R.id.ttdp_news_small_image, coverUrl,
      AdManager.getContext().getResources().getDimensionPixelSize(R.dimen.ttdp_news_small_image_width) / 2,
      AdManager.getContext().getResources().getDimensionPixelSize(R.dimen.ttdp_news_three_image_height) / 2);
  }
}
