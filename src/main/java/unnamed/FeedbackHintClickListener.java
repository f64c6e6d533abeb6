/*
 * When the feedback input is clicked, moves its hint text into the view's tag, blanks the hint and
 * turns the input's cursor on.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.beldetor.viewdemo.BrowserFeedbackActivity;

public class FeedbackHintClickListener implements View.OnClickListener {
    public final BrowserFeedbackActivity activity;

    public FeedbackHintClickListener(BrowserFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The click target must be an EditText, or the cast throws ClassCastException.
        EditText view = (EditText) v;
        // Keeping the old hint in the tag lets it be put back later. A view with no hint would
        // throw here on toString.
        view.setTag(view.getHint().toString());
        view.setHint("");
        BrowserFeedbackActivity.getFeedbackInput(this.activity).setCursorVisible(true);
    }
}
