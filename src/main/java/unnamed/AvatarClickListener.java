/*
 * Handles a tap on an avatar in a grid card. It forwards the item and position to the holder's
 * click handler when AdSettings allows clicks, reports the item's group id to an optional external
 * listener, and logs an avatar-click event for the holder's category.
 */
package unnamed;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class AvatarClickListener implements View.OnClickListener {
    public final CardItem item;
    public final GridCardHolder owner;
    public final int position;

    public AvatarClickListener(GridCardHolder owner, CardItem item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (AdSettings.getInstance().isClickEnabled()) {
            GridCardHolder.getClickHandler(owner).onItemClick(item, position);
        }
        if(GridCardHolder.getParams(owner) != null && GridCardHolder.getParams(owner).mListener != null){
            Map<String, Object> extraMap = new HashMap<>();
            extraMap.put("group_id", item.getGroupId());
            extraMap.put("category_name", "hotsoon_video");
            GridCardHolder.getParams(owner).mListener.onDPClickAvatar(extraMap);
        }
        // Logging happens even when clicks are disabled. When params is missing, an empty scene
        // string is logged.
        GridEventLogger.getInstance().logClickAvatarEventFromGroup(GridCardHolder.getCategory(owner), item,
                GridCardHolder.getParams(owner) == null ? "" : GridCardHolder.getParams(owner).mScene);
    }


}
