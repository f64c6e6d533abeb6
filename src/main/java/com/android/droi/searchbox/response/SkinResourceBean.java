/*
 * Holds a version number and a list of skins, each with a name, a thumbnail URL, a background URL
 * and an isUsed flag. The accessors store and return references directly, so the list is shared
 * with whoever set it or read it.
 */
package com.android.droi.searchbox.response;

import java.util.List;

public class SkinResourceBean {

    /**
     * Primitive, so a missing version reads as 0.
     */
    public int version;
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public int getVersion() {
        return version;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public static class DataBean {

        public String name;
        public String thumbUrl;
        public String bgUrl;
        /**
         * False by default. As a plain field it is filled from JSON only under the key isUsed;
         * otherwise only setUsed or a direct write changes it.
         */
        public boolean isUsed;

        public String getBgUrl() {
            return bgUrl;
        }

        public String getName() {
            return name;
        }

        public String getThumbUrl() {
            return thumbUrl;
        }

        public boolean isUsed() {
            return isUsed;
        }

        public void setBgUrl(String bgUrl) {
            this.bgUrl = bgUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public void setUsed(boolean used) {
            isUsed = used;
        }
    }
}
