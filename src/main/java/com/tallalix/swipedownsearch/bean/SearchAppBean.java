/*
 * Pairs the display fields of one app search result with the source object of type T they were
 * built from. Only source is set by the constructor. Every other field reads null or 0 until its
 * setter runs.
 */
package com.tallalix.swipedownsearch.bean;

public class SearchAppBean<T> {
    private String appName;
    /**
     * A plain int count, 0 when never set, while the file size beside it is a String that holds
     * size text as given.
     */
    private int appDownCount;
    private String fileSize;
    private String packageName;
    private String shortDesc;
    private String iconUrl;
    /**
     * Required by the constructor but replaceable through setSource, and null is accepted there
     * with no check.
     */
    private T source;

    public SearchAppBean(T source) {
        this.source = source;
    }

    public int getAppDownCount() {
        return appDownCount;
    }

    public String getAppName() {
        return appName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public T getSource() {
        return source;
    }

    public void setAppDownCount(int appDownCount) {
        this.appDownCount = appDownCount;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public void setSource(T source) {
        this.source = source;
    }
}
