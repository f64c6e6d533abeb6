/*
 * Callback pair for a DPLikeButton, one for a like click and one for an unlike click.
 */
package unnamed;

import com.bytedance.sdk.dp.core.view.like.DPLikeButton;

public interface LikeButtonListener {

    void onLikeClick(DPLikeButton likeButton);

    void onUnlikeClick(DPLikeButton likeButton);

}
