/*
 * Hides the activity's progress view, then shows a TempFreeToast built from the activity and the
 * comment id, calling show with false.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelWriteCommentActivity;

import core.common.lib.novel.comment.toast.TempFreeToast;

public class HideCommentTask implements Runnable {
    public final DiscoveryNovelWriteCommentActivity activity;
    public final String commentId;

    public HideCommentTask(DiscoveryNovelWriteCommentActivity discoveryNovelWriteCommentActivity, String commentId) {
        this.activity = discoveryNovelWriteCommentActivity;
        this.commentId = commentId;
    }

    @Override
    public void run() {
        activity.progressView.setVisibility(View.GONE);
        TempFreeToast.make(this.activity, this.commentId).show(false);
    }
}
