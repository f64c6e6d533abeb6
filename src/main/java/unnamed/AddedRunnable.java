/*
 * Sets the edit button of the given BrowserDownloadActivity, reached through its static
 * getEditButton accessor, to VISIBLE; because it changes a view, it must run on the UI thread.
 */
package unnamed;

import android.view.View;

import com.beldetor.viewdemo.BrowserDownloadActivity;

/**
 * A row was added: the edit button shows.
 */
public class AddedRunnable implements Runnable {
    public final BrowserDownloadActivity activity;

    public AddedRunnable(BrowserDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BrowserDownloadActivity.getEditButton(activity).setVisibility(View.VISIBLE);
    }
}
