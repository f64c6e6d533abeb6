/*
 * Plain holder for a file on the device: its name, path, MIME type and an icon drawable. Every
 * field starts null and is set only through the setters, and no field is checked for consistency
 * with another.
 */
package com.tallalix.swipedownsearch.data;

import android.graphics.drawable.Drawable;

public class LocalFile {
    private String fileName;
    private String path;
    private String mimeType;
    private Drawable icon;

    public Drawable getIcon() {
        return icon;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getPath() {
        return path;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
