package com.android.droi.searchbox.data;

/**
 * A row of the search results and of the news lists: its title and the result group it belongs
 * to. MIME_TYPE is the kind of a local file found by the search (SearchHelper.getType).
 */
public class BaseSearchItem {
    public enum MIME_TYPE { VIDEO, AUDIO, DOC, PDF, PPT, TXT, EXCEL, ZIP, OTHERS }

    public String title;
    public int groupType;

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
