/*
 * Runs once a comment has been sent. It shows a success toast, hides the activity's comment view,
 * hands the comment back to the caller as a RESULT_OK extra under KEY_COMMENT_CONTENT, and closes
 * the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.common.lib.discovery.comment.CommentInfo;
import app.common.lib.ui.widget.toast.TempFreeToast;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelWriteCommentActivity;
import com.example.novelaarmerge.R;

public class CommentSendSuccessRunnable implements Runnable {
    public final DiscoveryNovelWriteCommentActivity activity;
    public final CommentInfo comment;

    public CommentSendSuccessRunnable(DiscoveryNovelWriteCommentActivity activity,
        CommentInfo comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public void run() {
        TempFreeToast.makeText(activity,
            activity.getResources()
                .getString(R.string.novel_comment_send_suc)).show(false);
        activity.commentView.setVisibility(View.GONE);
        Intent intent = new Intent();
        intent.putExtra("KEY_COMMENT_CONTENT",
            comment);
        // The result must be set before finish for the caller to receive the comment.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
