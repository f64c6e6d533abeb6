/*
 * Plain data for one tab: its title, id, tag, selection, text size, colors, indicator style and
 * badge flag. Both colors default to opaque white as ARGB, and textColors defaults to null.
 * toString shows the title, the id and the default Object identity text.
 */
package unnamed;

import android.content.res.ColorStateList;

public class TabItem {
    public String title;
    public String id;
    public String tag;
    public boolean selected;
    public int textSize = 20;
    public int normalColor = 0xFFFFFFFF;
    public int selectedColor = 0xFFFFFFFF;
    public ColorStateList textColors = null;
    public int indicatorStyle = 0;
    public boolean showBadge = false;

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("title = ").append(title).append(", id = ")
         .append(id).append(", obj = ").append(super.toString());
        return b.toString();
    }
}
