/*
 * Click and touch handler for a news item's like control, working through the static accessors of
 * the NewsLikeHolder it wraps. A click flips the like state, updates the icon and label, records
 * the change in LikeManager, sends a LikeEvent and may notify the host's listener. A touch is
 * handed to the holder's digg view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.dp.R;

public class DiggClickHandler extends DiggBaseListener {

  public final NewsLikeHolder holder;

  public DiggClickHandler(NewsLikeHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    // Does nothing when the bound item has no feed. An item counts as liked if its feed flag is
    // set or LikeManager holds its group id, so both are cleared or set together below.
    if (NewsLikeHolder.getData(this.holder).feed != null) {
      long groupId = NewsLikeHolder.getData(this.holder).feed.getGroupId();
      boolean liked = NewsLikeHolder.getData(this.holder).feed.isLiked() || LikeManager.getInstance().isLiked(groupId);
      if (liked) {
        NewsLikeHolder likeHolder = this.holder;
        TextView
            likeView =
            NewsLikeHolder.getLikeView(likeHolder);
        NewsLikeHolder.updateLikeView(likeHolder, likeView, R.drawable.ttdp_news_unlike, R.string.ttdp_news_like_text,
            NewsLikeHolder.getLikeTextColor(this.holder), NewsLikeHolder.getLikeTextSize(this.holder));
        NewsLikeHolder.getData(this.holder).feed.setLiked(false);
        LikeManager.getInstance().removeLike(groupId);
      } else {
        NewsLikeHolder likeHolder = this.holder;
        TextView likeView = NewsLikeHolder.getLikeView(likeHolder);
        NewsLikeHolder.updateLikeView(likeHolder, likeView, R.drawable.ttdp_news_like, R.string.ttdp_news_has_like_text,
            NewsLikeHolder.getLikeTextColor(this.holder), NewsLikeHolder.getLikeTextSize(this.holder));
        NewsLikeHolder.getData(this.holder).feed.setLiked(true);
        LikeManager.getInstance().addLike(groupId);
      }

      // The event carries the new state, the opposite of the one read before the toggle.
      LikeEvent likeEvent = new LikeEvent();
      likeEvent.setGroupId(groupId);
      likeEvent.setLike(!liked);
      likeEvent.send();
      // The listener is told only while the host is active and shouldNotifyLike allows it, and it
      // gets the feed and extra wrapped in a new OLDDPBindModel.
      if (NewsLikeHolder.getHost(this.holder) != null && NewsLikeHolder.getHost(this.holder).isActive()) {
        if (NewsLikeHolder.getData(this.holder) != null && NewsLikeHolder.getData(this.holder).params != null
            && NewsLikeHolder.getData(this.holder).params.mListener != null && NewsLikeHolder.shouldNotifyLike(this.holder)) {
          OLDDPBindModel model = new OLDDPBindModel(NewsLikeHolder.getData(this.holder).feed,
              NewsLikeHolder.getData(this.holder).extra);
          NewsLikeHolder.getData(this.holder).params.mListener.onDPNewsLike(null, model);
        }

      }
    }
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    // Liked state here comes only from the feed flag, not also from LikeManager as in onClick.
    // Without a digg view the touch is not consumed.
    if (NewsLikeHolder.getDiggView(this.holder) != null) {
      boolean
          liked =
          NewsLikeHolder.getData(this.holder).feed != null && NewsLikeHolder.getData(this.holder).feed.isLiked();
      return NewsLikeHolder.getDiggView(this.holder).a(view, liked, event);
    } else {
      return false;
    }
  }
}
