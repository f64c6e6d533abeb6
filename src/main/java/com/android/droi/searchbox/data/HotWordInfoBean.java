/*
 * One hot word: click count, cluster id, label, label icon and link. Being Serializable, it can go
 * through Java serialization. It also implements Comparator, so any instance can serve as the
 * comparator that orders hot words by click count.
 */
package com.android.droi.searchbox.data;

import java.io.Serializable;
import java.util.Comparator;

public class HotWordInfoBean implements Serializable, Comparator<HotWordInfoBean> {
    public int click_cnt;
    public String cluster_id;
    public String label;
    public String label_icon;
    public String link;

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

    @Override
    public int compare(HotWordInfoBean o1, HotWordInfoBean o2) {
        if (o1.getClick_cnt() > o2.getClick_cnt()) {
            return 1;
        } else if (o1.getClick_cnt() < o2.getClick_cnt()) {
            return -1;
        }
        return 0;
    }
}
