// Stand-in for the Leto mini-game SDK (com.mgc.leto / com.ledong.lib), which no registry serves: only the members the app calls.
package com.ledong.lib.leto;

import android.app.Application;
import android.content.Context;

import com.mgc.leto.game.base.LetoComponent;
import com.mgc.leto.game.base.bean.GameModel;
import com.mgc.leto.game.base.listener.ILetoApkLaunchListener;
import com.mgc.leto.game.base.trace.LetoTrace;

import java.util.ArrayList;
import java.util.List;

/** The SDK entry. {@link #games} are the games its game centre last had from the server. */
public class Leto {
    public static final List<GameModel> games = new ArrayList<>();

    public static final ILetoApkLaunchListener LOG_LAUNCH = new ILetoApkLaunchListener() {
        public void onAppLaunched() { LetoTrace.d("Leto", "launched"); }
        public void onAppEnterForeground() { }
        public void onAppEnterBackground() { }
        public void onAppTerminated() { }
        public void onAppLaunchFailed(String msg) { LetoTrace.d("Leto", msg); }
    };

    /** Starts the SDK and, as the real one does by reflection, the host's download add-on. */
    public static void init(Application app) {
        try {
            Class.forName("com.pelnefen.sandbox.download.LetoDownloader").getMethod("init", Application.class).invoke(null, app);
        } catch (ReflectiveOperationException e) {
            LetoTrace.d("Leto", "no download add-on: " + e);
        }
    }

    public static void jumpMiniGameWithAppId(Context context, String appId, boolean fromNotification) {
        for (GameModel game : games) {
            if (game.getAppId().equals(appId)) {
                LetoComponent.startApkApp(context, game);
                return;
            }
        }
        LetoTrace.d("Leto", "unknown game " + appId);
    }
}
