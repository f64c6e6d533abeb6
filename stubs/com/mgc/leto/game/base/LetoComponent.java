// Stand-in for the Leto mini-game SDK (com.mgc.leto / com.ledong.lib), which no registry serves: only the members the app calls.
package com.mgc.leto.game.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.ledong.lib.leto.Leto;
import com.mgc.leto.game.base.bean.GameModel;
import com.mgc.leto.game.base.listener.ILetoApkInstallListener;
import com.mgc.leto.game.base.listener.ILetoApkLaunchListener;
import com.mgc.leto.game.base.login.LoginManager;
import com.mgc.leto.game.base.utils.GameUtil;

import java.util.HashSet;

/** The APK game sandbox: games are "installed" into it and launched from it. */
public class LetoComponent {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("leto_sandbox", Context.MODE_PRIVATE);
    }

    public static boolean supportApkGame() {
        return true;
    }

    public static boolean installedApkGame(Context context, String pkg) {
        return prefs(context).getStringSet("installed", new HashSet<>()).contains(pkg);
    }

    public static void installApkPackage(Context context, String path, ILetoApkInstallListener listener) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
        if (info == null) {
            listener.onAppInstallFailed("not an apk: " + path);
            return;
        }
        HashSet<String> set = new HashSet<>(prefs(context).getStringSet("installed", new HashSet<>()));
        set.add(info.packageName);
        prefs(context).edit().putStringSet("installed", set).apply();
        listener.onAppInstalled();
    }

    public static void launchApkApp(Context context, String pkg, boolean preferSandboxAd, ILetoApkLaunchListener listener) {
        if (installedApkGame(context, pkg)) {
            listener.onAppLaunched();
        } else {
            listener.onAppLaunchFailed("not installed: " + pkg);
        }
    }

    /**
     * Launches an installed game; otherwise records it in the download list (type 50) and hands it to
     * the host's download add-on, on its detail page when the add-on enables it.
     */
    public static void startApkApp(Context context, GameModel game) {
        if (installedApkGame(context, game.getPackagename())) {
            launchApkApp(context, game.getPackagename(), false, Leto.LOG_LAUNCH);
            return;
        }
        GameUtil.saveGame(context, LoginManager.getUserId(context), 50, game);
        try {
            Class<?> downloader = Class.forName("com.pelnefen.sandbox.download.LetoDownloader");
            if ((Boolean) downloader.getMethod("enableGameDetail").invoke(null)) {
                Intent intent = new Intent().setClassName(context, "com.pelnefen.sandbox.download.ui.LetoApkGameDetailActivity");
                context.startActivity(intent.putExtra("GAME_MODE", game));
            } else {
                downloader.getMethod("startDownload", Context.class, GameModel.class).invoke(null, context, game);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no download add-on", e);
        }
    }
}
