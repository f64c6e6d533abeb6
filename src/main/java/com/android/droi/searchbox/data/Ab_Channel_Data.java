/*
 * A plain holder for a list of DBean entries plus an int, each entry carrying a string, an int and
 * a string, all as public fields with matching getters and setters.
 */
package com.android.droi.searchbox.data;

import java.util.List;

/**
 * ab测试数据类
 */

public class Ab_Channel_Data{
    /**
     * Starts as null until setD is called; getD returns this same list object, so changes made
     * through it show up here.
     */
    public List<DBean> d;
    public int v;

    public List<DBean> getD() {
        return d;
    }

    public int getV() {
        return v;
    }

    public void setD(List<DBean> d) {
        this.d = d;
    }

    public void setV(int v) {
        this.v = v;
    }

    public static class DBean {
        /**
         * ch : channel
         * r : rank
         * u : url
         */
        public String ch;
        public int r;
        public String u;

        public String getCh() {
            return ch;
        }

        public int getR() {
            return r;
        }

        public String getU() {
            return u;
        }

        public void setCh(String ch) {
            this.ch = ch;
        }

        public void setR(int r) {
            this.r = r;
        }

        public void setU(String u) {
            this.u = u;
        }
    }
}
