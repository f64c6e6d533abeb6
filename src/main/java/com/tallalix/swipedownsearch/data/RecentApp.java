/*
 * Records an app by name, package and user id, with an icon that is kept only in memory.
 */
package com.tallalix.swipedownsearch.data;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.Expose;

public class RecentApp {

    @Expose
    private String name;
    @Expose
    private String packageName;
    @Expose
    private int userId;
    @Expose(deserialize = false, serialize = false)
    private Drawable icon;

    public Drawable getIcon() {
        return icon;
    }

    /**
     * Joins the package and user id with an underscore. For example, package pkg and user 10 give
     * pkg_10, so the same package under different users gets distinct ids.
     */
    public String getId() {
        return this.packageName + "_" + this.userId;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getUserId() {
        return userId;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
