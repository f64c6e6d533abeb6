/*
 * Immutable holder for an app's display name, package name and icon, set once in the constructor
 * and read through getters.
 */
package com.tallalix.swipedownsearch.data;

import android.graphics.drawable.Drawable;

/** An installed app shown in the local results. */
public class LocalApp {
    private final String name;
    private final String packageName;
    private final Drawable icon;

    public LocalApp(String name, String packageName, Drawable icon) {
        this.name = name;
        this.packageName = packageName;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public Drawable getIcon() {
        return icon;
    }
}
