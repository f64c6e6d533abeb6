/*
 * Holds the switch server's parsed reply. success says whether data can be used, and each entry
 * pairs a key with its flag and its value. Callers read everything through the getters.
 */
package com.android.droi.searchbox.push;

import java.util.List;

/**
 * The function switch server's answer: switches by key, each with a flag and a value (often a JSON
 * text of its own).
 */
public class TN_FunctionsSwitchBean {
    public boolean success;
    public List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String key;
        public String value;
        public int flag;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public int getFlag() {
            return flag;
        }
    }
}
