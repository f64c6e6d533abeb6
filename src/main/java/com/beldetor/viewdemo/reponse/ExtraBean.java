/*
 * Public fields with getters only; it is filled by writing the fields directly.
 */
package com.beldetor.viewdemo.reponse;

/**
 * One extra (name and value) a website shortcut hands to the app it opens.
 */
public class ExtraBean {
    public String key;
    public String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
