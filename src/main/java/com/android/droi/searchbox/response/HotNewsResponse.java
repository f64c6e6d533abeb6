/*
 * Holds a Gson-parsed hot-news reply: a list of NewsBean headlines, an id string (bid) and an
 * error number kept as text rather than as a number. Every field is a plain getter/setter pair,
 * and a key absent from the JSON leaves its field null.
 */
package com.android.droi.searchbox.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotNewsResponse {

    @SerializedName("data")
    private List<NewsBean> data;

    @SerializedName("bid")
    private String bid;

    @SerializedName("errno")
    private String errno;

    public String getBid() {
        return bid;
    }

    public List<NewsBean> getData() {
        return data;
    }

    public String getErrno() {
        return errno;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setData(List<NewsBean> data) {
        this.data = data;
    }

    public void setErrno(String errno) {
        this.errno = errno;
    }

    /**
     * One headline with its display text, link target and heat value, all kept as strings exactly
     * as the JSON gives them.
     */
    public static class NewsBean {
        @SerializedName("heat")
        private String heat;

        @SerializedName("href")
        private String href;

        @SerializedName("text")
        private String text;

        public String getHeat() {
            return heat;
        }

        public String getHref() {
            return href;
        }

        public String getText() {
            return text;
        }

        public void setHeat(String heat) {
            this.heat = heat;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

}
