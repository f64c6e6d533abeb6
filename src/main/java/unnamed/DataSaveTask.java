/*
 * doInBackground queries BookmarkManager on a worker thread. onPostExecute then runs on the main
 * thread, stores the answer in the activity's favorited flag and swaps the star drawable.
 */
package unnamed;

import android.os.AsyncTask;

import com.beldetor.viewdemo.BrowserWebViewActivity;
import com.fenvezo.polyunion.R;

/**
 * Looks the browser page up in the favorites off the main thread and sets the star to match.
 */
public class DataSaveTask extends AsyncTask<Void, Void, Boolean> {
    public final BrowserWebViewActivity activity;

    public DataSaveTask(BrowserWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        return BookmarkManager.getInstance(activity).isBookmarked(BrowserWebViewActivity.getDataBean(activity));
    }

    @Override
    public void onPostExecute(Boolean favorite) {
        activity.favorited = favorite;
        // Picks one of two drawables by the result, so the icon and the flag agree once this runs.
        activity.favoriteButton.setImageResource(favorite ? R.drawable.palette_browser_tab_fav_h : R.drawable.palette_browser_tab_fav);
    }
}
