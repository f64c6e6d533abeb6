/*
 * Synchronized list of ListItem3 entries with lookups by numeric id, by trimmed name, and by an id
 * taken from the last underscore-separated part of a string. indexOfTaggedId passes its parsed
 * number to indexOfId, whose binary search works only when items were added in ascending id order.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

public class ItemList2 {

    public ArrayList<ListItem3> items = new ArrayList<>(200);

    /**
     * Binary search that returns -1 when the id is absent or a null slot is met. For ids [3, 7, 9]
     * and target 9, mid 1 holds 7, so min moves to 2, and mid 2 matches.
     */
    public synchronized int indexOfId(int itemId) {
        int itemSize = size();
        int min = 0;
        int max = itemSize - 1;
        while(true) {
            if (min <= max) {
                int mid = (max + min)/2;
                ListItem3 item = getItem(mid);
                if (item != null) {
                    int midId = item.id;
                    if (midId == itemId) {
                        return mid;
                    }
                    if (itemId < midId) {
                        max = mid - 1;
                        continue;
                    }
                    min = mid + 1;
                    continue;
                }
            }
            return -1;
        }
    }

    public synchronized int indexOfName(String name) {
        int itemSize = this.size();

        for(int i = 0; i < itemSize; ++i) {
            ListItem3 item = items.get(i);
            // Both sides are trimmed, so " ab " matches "ab"; an empty or null name is compared
            // untrimmed.
            if (item != null && item.name.trim().equals(!TextUtils.isEmpty(name)? name.trim(): name)) {
                return i;
            }
        }
        return -1;
    }

    public int indexOfTaggedId(String input) {
        int index = -1;
        if (TextUtils.isEmpty(input)) {
            return index;
        } else {
            // "news_12" gives 12. "5_" splits to a single part, because trailing empty parts are
            // dropped, and so returns -1. A non-numeric tail is logged and also gives -1.
            String[] strs = input.split("_");
            if (strs != null && strs.length > 1) {
                String lastPart = strs[strs.length - 1];

                try {
                    int itemId = Integer.parseInt(lastPart);
                    index = indexOfId(itemId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return index;
            } else {
                return index;
            }
        }
    }

    public void clear() {
        if (items != null) {
            items.clear();
        }
    }

    public synchronized void add(ListItem3 item) {
        items.add(item);
    }

    public synchronized ListItem3 getItem(int index) {
        int ic = size();
        return index >= 0 && index < ic? items.get(index):null;
    }

    public synchronized int size() {
        return items.size();
    }
}
