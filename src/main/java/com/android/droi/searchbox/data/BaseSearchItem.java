/*
 * Holds the fields shared by every search list row: the text it shows and the group number the
 * lists use to bucket rows. MIME_TYPE lists the file kinds a row can stand for.
 */
package com.android.droi.searchbox.data;

/**
 * Base of every row the search lists show: a title and the group the row belongs to.
 */
public class BaseSearchItem {
    public String title;
    public int groupType;

    public enum MIME_TYPE {VIDEO, AUDIO, DOC, PDF, PPT, TXT, EXCEL, ZIP, OTHERS}

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }
}
