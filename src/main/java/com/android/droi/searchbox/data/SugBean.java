/*
 * Carries one search suggestion: display text, a link, and two URL strings kept for the click and
 * show events. The accessors only store and return values.
 */
package com.android.droi.searchbox.data;

public class SugBean {
    private String link;
    private String text;

    /**
     * Both event URLs stay null until their setters run, so readers must handle null.
     */
    private String click_event_url;
    private String show_event_url;

    public String getClick_event_url() {
        return click_event_url;
    }

    public String getLink() {
        return link;
    }

    public String getShow_event_url() {
        return show_event_url;
    }

    public String getText() {
        return text;
    }

    public void setClick_event_url(String click_event_url) {
        this.click_event_url = click_event_url;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setShow_event_url(String show_event_url) {
        this.show_event_url = show_event_url;
    }

    public void setText(String text) {
        this.text = text;
    }
}
