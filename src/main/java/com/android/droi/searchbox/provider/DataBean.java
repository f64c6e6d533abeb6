/*
 * Serializable, cloneable search result built on BaseSearchItem, carrying a title, icon, URL,
 * description, source, rank and timestamp. Callers fill it through the setters or the public
 * fields and can copy it with clone.
 */
package com.android.droi.searchbox.provider;

import com.android.droi.searchbox.data.BaseSearchItem;

import java.io.Serializable;

public class DataBean extends BaseSearchItem implements Serializable, Cloneable {

    /**
     * These strings start out empty rather than null, so their getters return a non-null value
     * unless a caller stores null.
     */
    public String dataTitle = "";
    public String icon = "";
    public String url = "";
    public String description = "";
    public String source = "";
    public int rank;
    public long time;

    public void setTitle(String title) {
        this.dataTitle = title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public long getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return dataTitle;
    }

    public int getRank() {
        return rank;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Only the inherited title field and the url appear in the text; icon, description,
        // source, rank and time are left out.
        return "DataBean{" +
                "title='" + title + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    @Override
    public DataBean clone() {
        // The copy comes from the superclass clone, so the copy and the original share the same
        // String references; null is returned if cloning is refused.
        try {
            return (DataBean) super.clone();
        }catch (CloneNotSupportedException e){
            return null;
        }
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
