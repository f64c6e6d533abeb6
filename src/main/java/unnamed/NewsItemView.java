/*
 * Item delegate for a news list that binds a CardItem into a row and handles taps on it. Binding
 * sets the title, stick label, source and comment count, with their sizes and colors taken from
 * AdSettings; it greys the title for items already read and wires a dislike button. A tap opens
 * either the draw video page or the news detail page and reports the click to the widget listener.
 * It also marks the item read, both on the item and in LikeManager, so later binds keep the read
 * color.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class NewsItemView extends BaseItemDelegate {

  public NewsAdapter.OnItemClickListener listener;
  public DPWidgetNewsParams newsParams;
  public String category;

  @Override
  public void onItemClick(PageConfig bindHolder, Object item, int position) {
    // Null holders and items that are not CardItem are ignored, both here and in onBindItem.
    if (bindHolder == null || !(item instanceof CardItem)) {
      return;
    }

    CardItem newsItem = (CardItem) item;
    // type 49 opens the draw video page
    if (newsItem.getType() == 49) {
      openDrawVideo(newsItem);
    } else {
      openNewsDetail(newsItem);
    }

    if (newsParams != null && newsParams.mListener != null) {
      Map<String, Object> data = new HashMap<>();
      data.put("group_id", newsItem.getGroupId());
      data.put("category_name", category);
      data.put("enter_from", NewsLogger.enterFromOf(category));
      newsParams.mListener.onDPNewsItemClick(data);
    }

    // The item is marked read and its title recolored at once, so the row changes color without a
    // rebind.
    newsItem.setRead(true);
    bindHolder.setTextColor(R.id.ttdp_news_title,
        ActivityHolder.getContext().getResources().getColor(R.color.ttdp_news_source_text_color));
    LikeManager.getInstance().markRead(newsItem.getGroupId());
  }

  @Override
  public void onBindItem(PageConfig bindHolder, Object item, int position) {
    if (bindHolder == null || !(item instanceof CardItem)) {
      return;
    }

    CardItem newsItem = (CardItem) item;

    bindHolder.setTag(R.id.ttdp_news_item_view_layout, item);
    bindHolder.setText(R.id.ttdp_news_title, newsItem.getTitle());
    bindHolder.setTextSize(R.id.ttdp_news_title, (float) AdSettings.getInstance().getTitleTextSize());
    if (newsItem.isStick()) {
      bindHolder.setVisible(R.id.ttdp_news_stick, true);
      bindHolder.setTextColor(R.id.ttdp_news_stick, Color.parseColor(AdSettings.getInstance().getStickColor()));
    } else {
      bindHolder.setVisible(R.id.ttdp_news_stick, false);
    }
    String forum = StringUtil.truncate(newsItem.getSource(), 12);
    bindHolder.setText(R.id.ttdp_news_source, forum);
    bindHolder.setTextSize(R.id.ttdp_news_source, (float) AdSettings.getInstance().getSourceTextSize());
    bindHolder.setTextColor(R.id.ttdp_news_source, Color.parseColor(AdSettings.getInstance().getSourceColor()));
    bindHolder.setText(R.id.ttdp_news_comment_count, "" + newsItem.getCommentCount());
    bindHolder.setTextSize(R.id.ttdp_news_comment_count, (float) AdSettings.getInstance().getCommentTextSize());
    bindHolder.setTextColor(R.id.ttdp_news_comment_count, Color.parseColor(AdSettings.getInstance().getCommentColor()));
    bindHolder.setTextSize(R.id.ttdp_news_comment_text, (float) AdSettings.getInstance().getCommentTextSize());
    bindHolder.setTextColor(R.id.ttdp_news_comment_text, Color.parseColor(AdSettings.getInstance().getCommentColor()));
    // Either flag counts as read, so an item recorded in LikeManager keeps the grey title even
    // when its own read flag is false.
    if (newsItem.isRead() || LikeManager.getInstance().isRead(newsItem.getGroupId())) {
      bindHolder.setTextColor(R.id.ttdp_news_title,
          ActivityHolder.getContext().getResources().getColor(R.color.ttdp_news_source_text_color));
    } else {
      bindHolder.setTextColor(R.id.ttdp_news_title, Color.parseColor(AdSettings.getInstance().getTitleColor()));
    }

    // This runs on every bind, not only on a click: group_id, category_name and enter_from are
    // sent to the widget listener's onDPNewsOtherC.
    if (newsParams != null && newsParams.mListener != null) {
      Map<String, Object> data = new HashMap<>();
      data.put("group_id", newsItem.getGroupId());
      data.put("category_name", category);
      data.put("enter_from", NewsLogger.enterFromOf(category));
      newsParams.mListener.onDPNewsOtherC(data);
    }

    View closeView = bindHolder.getView(R.id.ttdp_news_item_dislike);
    // Rows without a dislike view stop binding here, and no click handler is set.
    if (closeView == null) {
      return;
    }

    // The dislike view's touch area is widened by 20 dp converted to pixels.
    int touchDelegateSize = AdUtils.dp2px(20.0f);
    AdUtils.expandTouchArea(closeView, touchDelegateSize);
    bindHolder.setOnClickListener(R.id.ttdp_news_item_dislike,
        new ItemViewClickListener(this, closeView, position));
  }

  /**
   * Builds the detail page parameters from the current category, the feed and the widget params,
   * with push info off, and starts DPNewsDetailActivity.
   */
  public final void openNewsDetail(CardItem newsItem) {
    AdLogger.debug("NewsItemView", "click news item, start news detail page");
    NewsDetailParams detailParams = NewsDetailParams.obtain();
    detailParams.setPushInfo(false, 0L);
    detailParams.setCategory(category);
    detailParams.setFeed(newsItem);
    detailParams.setWidgetParams(newsParams);
    DPNewsDetailActivity.a(detailParams);
  }

  public final void openDrawVideo(CardItem newsItem) {
    AdLogger.debug("NewsItemView", "click news draw video item, start draw video page");
    // Without widget params, the draw page is started with empty ad code ids and scene, no
    // listeners and a top padding of 64.
    if (newsParams == null) {
      DPDrawPlayActivity.c(newsItem, "", "", "", null, null,
          64.0F);
    } else {
      DPDrawPlayActivity.c(newsItem, newsParams.mNewsDrawAdCodeId,
          newsParams.mNewsDrawNativeAdCodeId,
          newsParams.mScene, newsParams.mListener, newsParams.mAdListener,
          newsParams.mReportTopPadding);
    }
  }

  public void setListener(NewsAdapter.OnItemClickListener listener) {
    this.listener = listener;
  }

  public void setNewsParams(DPWidgetNewsParams newsParams) {
    this.newsParams = newsParams;
  }

  public void setCategory(String category) {
    this.category = category;
  }

  /**
   * Static accessor returning the given delegate's listener field.
   */
  public static NewsAdapter.OnItemClickListener getListener(NewsItemView newsItemView) {
    return newsItemView.listener;
  }
}
