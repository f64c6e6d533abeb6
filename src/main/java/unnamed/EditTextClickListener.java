/*
 * Ignores the clicked view and asks BrowserUtils to show the soft keyboard for the activity's
 * contentInput field.
 */
package unnamed;

import android.view.View;

import com.android.droi.searchbox.FeedbackActivity;

/**
 * A tap on the feedback text brings up the keyboard for it.
 */
public class EditTextClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public EditTextClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        BrowserUtils.showSoftInput(activity.contentInput);
    }
}
