/*
 * Serializable pair of a web page URL and its title, set and read through plain accessors; both
 * fields are also public.
 */
package com.android.droi.searchbox.provider;

import java.io.Serializable;

public class WebSiteData implements Serializable {
    public String url;
    public String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
