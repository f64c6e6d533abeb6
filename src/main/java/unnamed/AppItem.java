/*
 * A search result for one launcher app, holding its label, package name and icon through plain
 * getters and setters. All three are null until set.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/** A launcher app found by the local search. */
public class AppItem extends SearchEntity {
    private String label;
    private String packageName;
    /**
     * The drawable is held directly, so it stays alive as long as this item does.
     */
    private Drawable icon;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
