/*
 * Updates a comment fragment's views from load events: a message hides the error view and shows
 * comments, start hides the progress view, and an error is logged and shown only for the
 * fragment's current comment id.
 */
package unnamed;

import android.view.View;

public class DrawCommentListener extends AbstractEventListener {

    public final DrawCommentFragment fragment;

    public DrawCommentListener(DrawCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String id) {
        super.onMessage(id);
        DrawCommentFragment.getErrorView(fragment).setVisible(false);
        DrawCommentFragment.getCommentView(fragment).setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart(String id) {
        super.onStart(id);
        DrawCommentFragment.getProgressView(fragment).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onError(String id, int err, String msg) {
        super.onError(id, err, msg);
        AdLogger.log("DrawCommentFragment", "comment load error: " + err + ", " + msg);
        // Errors for other ids are only logged; the null check on id keeps equals from throwing.
        if (id != null && id.equals(DrawCommentFragment.getCommentId(fragment))) {
            if (DrawCommentFragment.getErrorView(fragment) != null) {
                DrawCommentFragment.getProgressView(fragment).setVisibility(View.INVISIBLE);
                DrawCommentFragment.getErrorView(fragment).setVisible(true);
            }
        }
    }
}
