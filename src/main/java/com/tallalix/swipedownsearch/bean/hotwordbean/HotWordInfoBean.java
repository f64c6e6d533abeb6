/*
 * Holds one hot word entry (click count, cluster id, label, label icon and link) and also acts as
 * a Comparator that orders entries by click count, lowest first. The class is Serializable, so
 * these fields travel with it when an instance is serialized.
 */
package com.tallalix.swipedownsearch.bean.hotwordbean;

import java.io.Serializable;
import java.util.Comparator;

public class HotWordInfoBean implements Serializable, Comparator<HotWordInfoBean> {
    private int click_cnt;
    private String cluster_id;
    private String label;
    private String label_icon;
    private String link;

    public int getClick_cnt() {
        return click_cnt;
    }

    public String getCluster_id() {
        return cluster_id;
    }

    public String getLabel() {
        return label;
    }

    public String getLabel_icon() {
        return label_icon;
    }

    public String getLink() {
        return link;
    }

    public void setClick_cnt(int click_cnt) {
        this.click_cnt = click_cnt;
    }

    public void setCluster_id(String cluster_id) {
        this.cluster_id = cluster_id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLabel_icon(String label_icon) {
        this.label_icon = label_icon;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Orders by click_cnt alone and ignores this instance's own fields, so any instance can serve
     * as the comparator. Example: counts 3 and 7 give -1, which puts 3 first in an ascending sort,
     * and equal counts give 0. Comparing with < and > instead of subtracting avoids int overflow
     * for extreme counts.
     */
    @Override
    public int compare(HotWordInfoBean o1, HotWordInfoBean o2) {
        if (o1.getClick_cnt() > o2.getClick_cnt()) {
            return 1;
        } else if (o1.getClick_cnt() < o2.getClick_cnt()) {
            return -1;
        } else {
            return 0;
        }
    }
}
