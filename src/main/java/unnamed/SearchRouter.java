/*
 * Starts the app's own launcher activity in a new task with the word as extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/** Opens the app's full search with a word, through its launcher screen's search extras. */
public class SearchRouter {

    public static void openSearch(Context context, String word) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Null when the package has no launcher activity; then nothing opens.
        if (intent == null) {
            return;
        }
        intent.putExtra("isSearch", "1");
        // A null word is sent as an empty string.
        intent.putExtra("searchvalue", word == null ? "" : word);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
