/*
 * Holds the data for one danmaku message and starts the login flow used before sending it.
 * sendOrRequestLogin checks for a JSON payload and for a network connection. It then opens the
 * reader login screen and registers a callback for the danmaku login event, built from this object
 * and the tip.
 */
package unnamed;

import android.content.Intent;

import com.baidu.searchbox.story.ReaderLoginActivity;

import org.json.JSONObject;

public final class DanmakuSender {
    public final SearchBox callback;
    public final int color;
    public final String content;
    public final JSONObject json;
    public final String sender;
    public final int type;

    public DanmakuSender(JSONObject json, String content, String sender, int type, int color, SearchBox callback) {
        this.json = json;
        this.content = content;
        this.sender = sender;
        this.type = type;
        this.color = color;
        this.callback = callback;
    }

    public void sendOrRequestLogin(String tip, boolean needCheckNet) {
        // Without a payload nothing happens, not even the network check.
        if (this.json == null) {
            return;
        }
        NovelAppHelper.getAppContext();
        if (!ActivityLauncher.isNetworkConnected()) {
            // When offline, a toast asks the user to retry and no login screen is opened.
            AudioStateChecker.showToast("网络不给力，请重新尝试");
            return;
        }
        NovelAppHelper.getAppContext();
        LoginManager.isLogin();
        Intent intent = new Intent(NovelAppHelper.getAppContext(), ReaderLoginActivity.class);
        intent.putExtra("LOGIN_REQUEST_CODE", 1006);
        intent.putExtra("LOGIN_SOURCE", "弹幕发送场景");
        ActivityLauncher.startActivity(NovelAppHelper.getAppContext(), intent);
        // Registered after the login activity is launched; the callback is given this sender and
        // the tip.
        NovelUtils.registerEvent(EventTags.DANMAKU_LOGIN, LoginEvent2.class, new DanmakuLoginCallback(this, tip));
    }
}
