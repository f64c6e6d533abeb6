/*
 * Holds a font scale setting as two ints, a type code and a title value, with plain accessors and
 * no checks.
 */
package com.android.droi.searchbox.data;

public class FontScaleBean {
    public int fontScaleType;
    public int title;

    public int getFontScaleType() {
        return fontScaleType;
    }

    public int getTitle() {
        return title;
    }

    public void setFontScaleType(int fontScaleType) {
        this.fontScaleType = fontScaleType;
    }

    public void setTitle(int title) {
        this.title = title;
    }
}
