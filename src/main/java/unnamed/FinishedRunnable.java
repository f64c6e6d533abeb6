/*
 * Makes the activity's edit button visible through BrowserDownloadActivity.getEditButton; this
 * runnable never hides it.
 */
package unnamed;

import android.view.View;

import com.beldetor.viewdemo.BrowserDownloadActivity;

/**
 * A download finished: the edit button shows.
 */
public class FinishedRunnable implements Runnable {
    public final BrowserDownloadActivity activity;

    public FinishedRunnable(BrowserDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BrowserDownloadActivity.getEditButton(activity).setVisibility(View.VISIBLE);
    }
}
