package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemMultiMap {
    public Map<String, List<BulletItem>> groupedItems;

    /**
     *
     * @param version supplies the key of the group
     * @param item   the item to add
     * @param allowMult true: insert at the head of the group false: append at the end
     * @return this
     */
    public ItemMultiMap addItem(VersionTag version, BulletItem item, boolean allowMult) {
        // A null version, an empty key or a null item is silently ignored and this is returned.
        if (version == null || TextUtils.isEmpty(version.toKey()) || item == null) {
            return this;
        }
        // The map is created lazily on the first accepted add. It is a plain HashMap, so it is not
        // synchronized.
        if (this.groupedItems == null) {
            this.groupedItems = new HashMap();
        }
        if (this.groupedItems.get(version.toKey()) != null) {
            List<BulletItem> itemList = this.groupedItems.get(version.toKey());
            if (allowMult) {
                itemList.add(0, item);
            } else {
                itemList.add(item);
            }
        } else {
            // A new group starts with just this item, whatever allowMult says.
            List<BulletItem> itemList = new ArrayList<>();
            itemList.add(item);
            this.groupedItems.put(version.toKey(), itemList);
        }
        return this;
    }
}
