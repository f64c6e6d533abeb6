/*
 * Loads comments once for a DrawCommentFragment. The first call of a sets the loaded flag and asks
 * the presenter to load comments with the fragment's group id, category and params; later calls do
 * nothing.
 */
package unnamed;

import com.bytedance.sdk.dp.core.web.DPWebView;

public class WebScrollListener implements DPWebView.a {

    public final DrawCommentFragment owner;

    public WebScrollListener(DrawCommentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(int top, int left, int width, int height) {
        if (!DrawCommentFragment.isCommentLoaded(owner)) {
            // The flag is set before loading, so calls arriving during the load do not start a
            // second request.
            DrawCommentFragment.setCommentLoaded(owner, true);
            DrawCommentFragment.getPresenter(owner).loadComments(DrawCommentFragment.getGroupId(owner),
                    DrawCommentFragment.getCategory(owner), DrawCommentFragment.getParams(owner));
        }
    }
}
