/*
 * Runs the host's click handling only once: the first click sets the host's shared flag and calls
 * handleClick, and every click after that returns early while the flag stays true.
 */
package unnamed;

import android.view.View;

public class ClickGuardListener implements View.OnClickListener {

    public final DrawCommentFragment host;

    public ClickGuardListener(DrawCommentFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if (DrawCommentFragment.clickedFlag(host).get()) {
            return;
        }

        DrawCommentFragment.clickedFlag(host).set(true);
        DrawCommentFragment.handleClick(host);
    }
}
