/*
 * Gets the app channel string through SortableList.getChannel for the given context.
 */
package unnamed;

import android.content.Context;

public class AppChannelHelper {
    public static String getAppChannel(Context appContext) {
        return SortableList.getChannel(appContext);
    }
}
