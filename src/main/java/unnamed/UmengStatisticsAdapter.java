/*
 * Implements the app's statistics interface on top of the Umeng analytics SDK. init configures the
 * SDK with the app's channel. The other methods pass page, lifecycle and event calls unchanged to
 * MobclickAgent.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class UmengStatisticsAdapter implements DataStatistics {

    @Override
    public void init(Application application) {
        String channel = SystemInfo.getChannelData();
        SearchLog.v("UmengDataStatistics", "channel = " + channel);
        // An empty or missing channel falls back to "search_box"; 1 is the device-type argument
        // and null the push secret.
        UMConfigure.init(application, "YOUR_UMENG_APP_KEY", TextUtils.isEmpty(channel) ? "search_box" : channel,
                1, null);
        // The session continuation window is 30 * 1000 = 30000 milliseconds, that is, 30 seconds.
        MobclickAgent.setSessionContinueMillis(30 * 1000);
        // Lets the SDK record uncaught exceptions.
        MobclickAgent.setCatchUncaughtExceptions(true);
        UMConfigure.setLogEnabled(false);
    }

    @Override
    public void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    @Override
    public void onPageEnd(String s) {
        MobclickAgent.onPageEnd(s);
    }

    @Override
    public void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    @Override
    public void onPageStart(String s) {
        MobclickAgent.onPageStart(s);
    }

    @Override
    public void onEventObject(Context context, String s, Map<String, Object> map) {
        MobclickAgent.onEventObject(context, s, map);
    }

    @Override
    public void onEvent(Context context, String s) {
        MobclickAgent.onEvent(context, s);
    }
}
