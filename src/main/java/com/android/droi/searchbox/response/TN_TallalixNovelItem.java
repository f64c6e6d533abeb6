/*
 * Holds one book from the novel server's list, filled by field name from its JSON. The feed copies
 * name into the row title and sets the layout; the other fields are read through the getters.
 */
package com.android.droi.searchbox.response;

import com.android.droi.searchbox.request.BaseItem;

/** A book of the novel tab's feed, shown in the novel row (display 20). */
public class TN_TallalixNovelItem extends BaseItem {
    public String name;
    public String brief;
    public String category_name;
    public String author;
    public String cover;

    public String getName() {
        return name;
    }

    public String getBrief() {
        return brief;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getAuthor() {
        return author;
    }

    public String getCover() {
        return cover;
    }
}
