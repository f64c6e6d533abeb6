/*
 * Carries one hot-search entry as a title, link, label icon string and click count. Its setters
 * store values as given, with no validation.
 */
package com.android.droi.searchbox.data;

public class HotWordBean {
    /**
     * Stays 0 until setClickCnt runs; the three String fields stay null until their setters run.
     */
    private int clickCnt;
    private String labelIcon;
    private String link;
    private String title;

    public int getClickCnt() {
        return clickCnt;
    }

    public String getLabelIcon() {
        return labelIcon;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public void setClickCnt(int clickCnt) {
        this.clickCnt = clickCnt;
    }

    public void setLabelIcon(String labelIcon) {
        this.labelIcon = labelIcon;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
