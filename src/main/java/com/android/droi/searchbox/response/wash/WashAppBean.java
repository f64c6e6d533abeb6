/*
 * Holds the parsed wash reply. data carries the matching app's package name, name and version
 * code, plus its dl_calback value, each read through a getter; data is null when the reply omits
 * it.
 */
package com.android.droi.searchbox.response.wash;

/**
 * The wash server's answer for a download URL: the app store's version of the app behind it.
 */
public class WashAppBean {
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public String pName;
        public String name;
        public int verCode;
        public String dl_calback;

        public String getPName() {
            return pName;
        }

        public String getName() {
            return name;
        }

        public int getVerCode() {
            return verCode;
        }

        public String getDl_calback() {
            return dl_calback;
        }
    }
}
