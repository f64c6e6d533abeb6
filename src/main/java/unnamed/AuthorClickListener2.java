/*
 * Handles a tap on an author name or avatar with three independent steps, in order. It forwards
 * the item and its position to the holder's author click handler, tells an optional external
 * listener, and logs an avatar click event.
 */
package unnamed;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class AuthorClickListener2 implements View.OnClickListener {
    public final AuthorViewHolder host;
    public final CardItem item;
    public final int position;

    public AuthorClickListener2(AuthorViewHolder host, CardItem skit, int itemPosition) {
        this.host = host;
        this.item = skit;
        this.position = itemPosition;
    }

    @Override
    public void onClick(View view) {
        // The click handler is called only when the shared settings enable the author page; the
        // steps below run either way.
        if(AdSettings.getInstance().isAuthorPageEnabled()) {
            AuthorViewHolder.getAuthorClickHandler(this.host).onAuthorClick(this.item, this.position);
        }

        // Both the widget parameters and their listener may be null; the listener gets the item's
        // group id and a fixed category name.
        if(AuthorViewHolder.getWidgetParams(this.host) != null && AuthorViewHolder.getWidgetParams(this.host).mListener != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("group_id", this.item.getGroupId());
            params.put("category_name", "hotsoon_video");
            AuthorViewHolder.getWidgetParams(this.host).mListener.onDPClickAuthorName(params);
        }

        // When there are no widget parameters, an empty scene string is logged instead.
        GridEventLogger.getInstance().logClickAvatarEvent(AuthorViewHolder.getCategoryName(this.host), this.item, AuthorViewHolder.getWidgetParams(this.host) == null ? "" : AuthorViewHolder.getWidgetParams(this.host).mScene);
    }
}
