/*
 * Forwards a click to the preview view's comment listener, passing that view and its comment.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.novel.hudong.comment.widget.NovelPayPreviewCommentView;

public class PayPreviewClickListener implements View.OnClickListener {
    public final NovelPayPreviewCommentView view;

    public PayPreviewClickListener(final NovelPayPreviewCommentView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        NovelPayPreviewCommentView item = view;
        OnCommentClickListener listener = item.clickListener;
        // The listener is read at click time; if none is set, the click is ignored.
        if (listener != null) {
            listener.onReadClick(item, item.comment);
        }
    }
}
