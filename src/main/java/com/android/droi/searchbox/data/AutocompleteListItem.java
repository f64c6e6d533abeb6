/*
 * One autocomplete row: a display text, a keyword and an optional Drawable for its left side. The
 * constructor sets all three, and each setter replaces one.
 */
package com.android.droi.searchbox.data;

import android.graphics.drawable.Drawable;

public class AutocompleteListItem {

    public String text;
    public String keyword;
    public Drawable leftDrawable;

    /**
     * No checks are made, so any argument, including null, is stored as given.
     */
    public AutocompleteListItem(String text, String keyword, Drawable leftDrawable) {
        this.text = text;
        this.keyword = keyword;
        this.leftDrawable = leftDrawable;
    }


    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Drawable getLeftDrawable() {
        return leftDrawable;
    }

    public void setLeftDrawable(Drawable leftDrawable) {
        this.leftDrawable = leftDrawable;
    }
}
