/*
 * Callback for the comment activity that asks for a refresh through the activity's handler and
 * applies the result of a user-name check.
 */
package unnamed;

import android.os.Message;
import android.text.TextUtils;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelCommentActivity;

public class CommentActivityCallback implements Callback2 {
    public final DiscoveryNovelCommentActivity activity;

    @Override // unnamed.Callback2
    public void sendRefreshMessage() {
        // Message code 2 is what the activity's handler acts on; Message.obtain reuses pooled
        // messages.
        Message message = Message.obtain();
        message.what = 2;
        this.activity.handler.sendMessage(message);
    }

    @Override // unnamed.Callback2
    public void onResult(Object obj) {
        UserNameResult result = (UserNameResult) obj;
        // Only status 0 with a non-empty name is stored, saved and shown; onUserNameChecked runs
        // in every case, failure included.
        if (result.getStatus() == 0) {
            this.activity.userName = result.getUserName();
            if (!TextUtils.isEmpty(this.activity.userName)) {
                NovelUtility.saveUserName(this.activity, this.activity.userName);
                this.activity.commentView.setUserName(this.activity.userName);
            }
        }
        DiscoveryNovelCommentActivity.onUserNameChecked(this.activity);
    }

    public CommentActivityCallback(DiscoveryNovelCommentActivity discoveryNovelCommentActivity) {
        this.activity = discoveryNovelCommentActivity;
    }
}
