/*
 * A short-lived activity that opens a game from an id in its intent and finishes inside onCreate
 * without setting a layout. start packs the app id, an int id, a timestamp client key, the default
 * scene and compact 0. onCreate sends a click statistic and then takes one of two paths. When the
 * MGC_BOX meta flag is on and isAppAlive returns 0, it relaunches the host app with the game id
 * attached. Otherwise it opens the game directly and cancels the int id through
 * DownloadTaskManager.
 */
package com.pelnefen.sandbox.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.ledong.lib.leto.Leto;
import com.pelnefen.sandbox.download.events.RemoveLoadedEvent;
import com.mgc.leto.game.base.LetoScene;
import com.mgc.leto.game.base.main.BaseActivity;
import com.mgc.leto.game.base.statistic.GameCenterEvent;
import com.mgc.leto.game.base.statistic.GameCenterEventReport;
import com.mgc.leto.game.base.statistic.GameReportInfo;
import com.mgc.leto.game.base.trace.LetoTrace;
import com.mgc.leto.game.base.utils.BaseAppUtil;

import org.greenrobot.eventbus.EventBus;

public class LetoDownloadNotificationActivity extends BaseActivity {

    private final static String TAG = LetoDownloadNotificationActivity.class.getSimpleName();

    @Keep
    public static void start(Context context, int id , String appId) {
        Intent intent = new Intent(context, LetoDownloadNotificationActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("app_id", appId);
        intent.putExtra("ID", id);
        intent.putExtra("client_key", String.valueOf(System.currentTimeMillis()));
        intent.putExtra("scene", LetoScene.DEFAULT);
        intent.putExtra("compact", 0);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Both default to 0 when the intent lacks them. start() sets "ID" but not "TYPE".
        int type = intent.getIntExtra("TYPE",0);
        int id = intent.getIntExtra("ID",0);
        String gameId = intent.getStringExtra("app_id");

        LetoTrace.d(TAG, "click gameId=" + gameId);

        // A missing or empty app_id skips all of the work below and just finishes.
        if (!TextUtils.isEmpty(gameId)) {
            GameReportInfo info = new GameReportInfo(this);
            info.setGame_id(gameId);
            info.setAction(GameCenterEvent.LETO_GAME_NOTIFICATION_CLiCK.getValue());
            GameCenterEventReport.reportStatisticLog(this, info, null);

            if (BaseAppUtil.getMetaBooleanValue(this, "MGC_BOX")) {
                String pkg = getPackageName();
                int status = BaseAppUtil.isAppAlive(this, pkg);
                if (status == 0) {
                    // The game id is attached as LAUNCH_GAME inside a PREF_EXTRA bundle on the
                    // package's launch intent. This path returns before the event, jump and cancel
                    // below.
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage(pkg);
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    Bundle bundle = new Bundle();
                    bundle.putString("LAUNCH_GAME", gameId);
                    launchIntent.putExtra("PREF_EXTRA", bundle);
                    startActivity(launchIntent);
                    finish();
                    return;
                }
            }
            // The direct path posts RemoveLoadedEvent, opens the mini game and then cancels id.
            // When the intent has no "ID", id is 0 and cancel(0) is what runs.
            EventBus.getDefault().post(new RemoveLoadedEvent(gameId));
            LetoTrace.d(TAG, "launch game id =" + gameId);
            Leto.jumpMiniGameWithAppId(LetoDownloadNotificationActivity.this, gameId, true);
            DownloadTaskManager.getInstance().cancel(id);
        }

        // Reached after the direct path or an empty game id, so this activity never stays on
        // screen.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LetoTrace.d(TAG, "onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        LetoTrace.d(TAG, "onResume");
    }
}
