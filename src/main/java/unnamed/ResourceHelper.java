/*
 * Resolves resource ids at run time from a resource name, searching the resources of the package
 * the given context runs in; each typed helper only fixes the type string.
 */
package unnamed;

import android.content.Context;

/**
 * Looks up the self-update module's resources by name in the app's own package.
 */
public class ResourceHelper {
    public static int getIdentifier(Context context, String name, String type) {
        // getIdentifier returns 0 when nothing matches, so every helper here yields 0 for an
        // unknown name.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getStringId(Context context, String name) {
        return getIdentifier(context, name, "string");
    }

    /**
     * Returns the string's id, not its text.
     */
    public static int getString(Context context, String name) {
        return getStringId(context, name);
    }

    public static int getDrawableId(Context context, String name) {
        return getIdentifier(context, name, "drawable");
    }

    public static int getId(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    public static int getLayoutId(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getLayout(Context context, String name) {
        return getLayoutId(context, name);
    }
}
