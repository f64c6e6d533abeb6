/*
 * Pairs a hot word entry with a display title. Both start null and change only through the
 * setters.
 */
package com.tallalix.swipedownsearch.bean.hotwordbean;

public class HotWordShowBean {
    private HotWordInfoBean bean;
    private String title;

    public HotWordInfoBean getBean() {
        return bean;
    }

    public String getTitle() {
        return title;
    }

    public void setBean(HotWordInfoBean bean) {
        this.bean = bean;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
