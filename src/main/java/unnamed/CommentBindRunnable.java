/*
 * When run, binds a comment item to a target view, and does nothing if the item or its url is
 * empty. A chapter-end comment view gets the item, and the AccountManager also records that a
 * chapter-end comment was shown. A pay-preview view only gets the item. Any other view is left
 * untouched.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.searchbox.novel.hudong.comment.widget.NovelChapterEndCommentView;
import com.baidu.searchbox.novel.hudong.comment.widget.NovelPayPreviewCommentView;

import core.common.novel.account.AccountManager;

public class CommentBindRunnable implements Runnable {

    public final SearchItem2 comment;

    public final View targetView;

    @Override
    public void run() {
        SearchItem2 commentBean = this.comment;
        // An empty url counts as no comment, so neither view is touched.
        if (commentBean != null && !TextUtils.isEmpty(commentBean.url)) {
            View view = this.targetView;
            if (view instanceof NovelChapterEndCommentView) {
                ((NovelChapterEndCommentView) view).a(this.comment);
                AccountManager.getInstance(NovelAppHelper.getAppContext()).onChapterEndCommentShown();
            } else if (view instanceof NovelPayPreviewCommentView) {
                ((NovelPayPreviewCommentView) view).a(this.comment);
            }
        }
    }

    public CommentBindRunnable(ChapterLoader chapterLoader, SearchItem2 commentBean, View view) {
        this.comment = commentBean;
        this.targetView = view;
    }
}
