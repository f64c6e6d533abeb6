/*
 * Queries BookmarkManager for the activity's page data in doInBackground, then on the main thread
 * stores the answer in the activity and picks the favorite button's image.
 */
package unnamed;

import android.os.AsyncTask;

import com.android.droi.searchbox.Activity_WebView_Activity;
import com.android.droi.searchbox.R;

/**
 * Looks the page up in the favorites off the main thread and sets the star to match.
 */
public class SaveDataTask extends AsyncTask<Void, Void, Boolean> {
    public final Activity_WebView_Activity activity;

    public SaveDataTask(Activity_WebView_Activity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        // Runs on the background thread, so the lookup stays off the UI thread.
        return BookmarkManager.getInstance(activity).isBookmarked(Activity_WebView_Activity.getPageData(activity));
    }

    @Override
    public void onPostExecute(Boolean favorite) {
        Activity_WebView_Activity.setFavorite(activity, favorite);
        // collected_selector for a page in the favorites, the plain title-bar icon otherwise.
        Activity_WebView_Activity.getFavoriteButton(activity).setImageResource(favorite
                ? R.drawable.collected_selector : R.drawable.common_title_bar_favorite_icon_w_selector);
    }
}
