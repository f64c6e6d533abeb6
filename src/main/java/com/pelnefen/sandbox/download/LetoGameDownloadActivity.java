/*
 * Shows a game's name, a progress bar, a percent text and a background button, then takes the game
 * from download to launch. onCreate takes the GameModel from the intent, or else from Leto.games
 * by app id, and calls downloadGame. downloadGame tries in turn: start an installed copy, install
 * an already downloaded package, copy a bundled APK on a worker thread, or download through
 * LetoAppDownloadManager. Download callbacks move the bar, and on completion installApk installs
 * the file and starts the game. The background button posts a BackgroundDownloadEvent and closes
 * the screen.
 */
package com.pelnefen.sandbox.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.ledong.lib.leto.Leto;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.mgc.leto.game.base.LetoComponent;
import com.mgc.leto.game.base.LetoScene;
import com.mgc.leto.game.base.bean.GameModel;
import com.mgc.leto.game.base.listener.IJumpListener;
import com.mgc.leto.game.base.listener.ILetoApkInstallListener;
import com.mgc.leto.game.base.main.BaseActivity;
import com.mgc.leto.game.base.trace.LetoTrace;
import com.mgc.leto.game.base.utils.ToastUtil;
import com.pelnefen.sandbox.download.events.BackgroundDownloadEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 游戏下载界面: downloads a game's APK with progress, installs it into the sandbox and starts it.
 * "后台下载" hands the download to the floating badge and closes the screen.
 */
@Keep
public class LetoGameDownloadActivity extends BaseActivity {
    private static final String TAG = "LetoGameDownloadActivity";
    /**
     * Bound to the main looper, so work posted from the copy thread runs on the UI thread, where
     * the views may be touched.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Button backgroundButton;
    public ProgressBar progressBar;
    public TextView progressText;
    public GameModel gameModel;
    /**
     * Posted three seconds into the asset copy; it replaces the progress text with a waiting
     * notice.
     */
    public final Runnable slowInstallRunnable = new Runnable() {
        @Override
        public void run() {
            progressText.setText("安装中，请稍候");
        }
    };

    public interface SyncCallback {
        void onResult(boolean copyDone);
    }

    public static String getTag() {
        return TAG;
    }

    public static void start(Context context, String srcAppId, GameModel model, LetoScene scene, String taskId, int flags) {
        // Passes the model itself, so onCreate does not have to search Leto.games. The task id and
        // the flags extra travel with it.
        context.startActivity(intent(context, model.getAppId(), scene, taskId, false).putExtra("model", model).putExtra("src_app_id", srcAppId).putExtra("flags", flags));
    }

    public static void start(Context context, String srcAppId, String gameId, boolean skipDialog, LetoScene scene, String taskId, boolean requireAuth, int flag) {
        start(context, srcAppId, gameId, skipDialog, scene, taskId, requireAuth, flag, false);
    }

    /**
     * Only the game id is sent, so onCreate has to find the model in Leto.games.
     */
    public static void start(Context context, String srcAppId, String gameId, boolean skipDialog, LetoScene scene, String taskId, boolean requireAuth, int flag, boolean directStart) {
        context.startActivity(intent(context, gameId, scene, taskId, directStart).putExtra("src_app_id", srcAppId).putExtra("flags", flag));
    }

    public static void start(Context context, GameModel model) {
        start(context, model, false);
    }

    public static void start(Context context, GameModel model, boolean directStart) {
        // Uses the default scene, and the current time in milliseconds as the task id.
        context.startActivity(intent(context, model.getAppId(), LetoScene.DEFAULT, String.valueOf(System.currentTimeMillis()), directStart).putExtra("model", model));
    }

    private static Intent intent(Context context, String gameId, LetoScene scene, String taskId, boolean directStart) {
        Intent intent = new Intent(context, LetoGameDownloadActivity.class).putExtra("app_id", gameId).putExtra("scene", scene)
                .putExtra("task_id", taskId).putExtra("direct_start", directStart);
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is built in code: name, horizontal bar, percent text and button, stacked
        // vertically.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView nameView = new TextView(this);
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressText = new TextView(this);
        backgroundButton = new Button(this);
        backgroundButton.setText("后台下载");
        root.addView(nameView);
        root.addView(progressBar);
        root.addView(progressText);
        root.addView(backgroundButton);
        setContentView(root);

        Intent intent = getIntent();
        String gameId = intent.getStringExtra("app_id");
        // A model passed in the intent wins. The loop runs only while none has been found, so it
        // stops at the first game whose app id equals the extra.
        gameModel = (GameModel) intent.getSerializableExtra("model");
        for (int i = 0; gameModel == null && i < Leto.games.size(); i++) {
            if (Leto.games.get(i).getAppId().equals(gameId)) {
                gameModel = Leto.games.get(i);
            }
        }
        // Without a model there is nothing to download, so the screen closes after a toast. The
        // return keeps the code below from using a null model.
        if (gameModel == null) {
            ToastUtil.s(this, "游戏不存在");
            finish();
            return;
        }
        nameView.setText(gameModel.getName());
        backgroundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the model, so whoever handles it knows which game's download
                // to follow.
                EventBus.getDefault().post(new BackgroundDownloadEvent(gameModel));
                finish();
            }
        });
        // standalone is false and useDefaultApk is true here. Once the game is neither installed
        // nor downloaded, this screen always tries the bundled APK rather than a download. A
        // missing scene extra arrives as null.
        downloadGame(this, gameId, intent.getBooleanExtra("direct_start", false), gameModel, (LetoScene) intent.getSerializableExtra("scene"),
                intent.getStringExtra("task_id"), false, intent.getIntExtra("flags", 0), true, null);
    }

    /**
     * An installed game starts at once; a downloaded one is installed; otherwise, when useDefaultApk
     * is set, the APK the app bundles under assets/leto/ is copied in, else it is downloaded.
     */
    public void downloadGame(Context context, String gameId, boolean directStart, final GameModel model, LetoScene scene, String taskId,
                             boolean standalone, int type, boolean useDefaultApk, IJumpListener listener) {
        // Checked first, so a game already installed under its package name is launched without
        // touching the download records.
        if (LetoComponent.installedApkGame(context, model.getPackagename())) {
            LetoComponent.startApkApp(context, model);
            finish();
            return;
        }
        // Records are keyed by the game id as a string. getInstance returns null unless
        // DownloadTaskManager2.init has run.
        if (DownloadTaskManager2.getInstance().isDownloaded(model.getId() + "")) {
            installApk(this, DownloadTaskManager2.getInstance().getTaskModel(model.getId() + "").getPath());
            return;
        }
        if (useDefaultApk) {
            // The bundled APK is copied into the cache dir under the package name; a package p.q
            // becomes cache/p.q.apk.
            final String path = new File(getCacheDir(), model.getPackagename() + ".apk").getPath();
            handler.postDelayed(slowInstallRunnable, 3000);
            // Built before the thread starts, so the copy result and every download argument reach
            // it together.
            final DefaultApkCallback callback = new DefaultApkCallback(this, path, context, gameId, directStart, model, scene, taskId, standalone, type, listener);
            // The asset copy runs off the main thread; only its result is posted back through
            // handler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final boolean copyDone = copyAsset("leto/" + model.getPackagename() + ".apk", path);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(copyDone);
                        }
                    });
                }
            }).start();
            return;
        }
        // The listener's callbacks move the bar and, on completion, start the install.
        LetoAppDownloadManager.start(model, new FileDownloadSampleListener() {
            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // Percent from bytes, using a long product to avoid overflow. For example,
                // 5,000,000 of 20,000,000 bytes gives 25; a total of 0 or less shows 0.
                updateDownloadProgress(LetoGameDownloadActivity.this, totalBytes > 0 ? (int) (soFarBytes * 100L / totalBytes) : 0);
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                updateDownloadProgress(LetoGameDownloadActivity.this, 100);
                // The bar is set to 100 before the install, so it reads full while the package
                // installs from the path FileDownloader wrote to.
                installApk(LetoGameDownloadActivity.this, task.getTargetFilePath());
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                LetoTrace.d(TAG, "download error: " + e);
                // Only the text changes; the bar keeps its last value.
                progressText.setText("下载失败");
            }
        });
    }

    /**
     * Returns false on any failure, a missing asset included, so the callback learns that the copy
     * did not finish.
     */
    private boolean copyAsset(String asset, String path) {
        try (InputStream in = getAssets().open(asset); OutputStream out = new FileOutputStream(path)) {
            byte[] buffer = new byte[8192];
            // Copies 8 KB at a time until read reports the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Static, so the download callbacks reach the views through the activity passed in. It touches
     * views, so it must run on the main thread.
     */
    public static void updateDownloadProgress(LetoGameDownloadActivity activity, int progress) {
        activity.progressBar.setProgress(progress);
        activity.progressText.setText(progress + "%");
    }

    /**
     * On success the game starts and the screen closes. On failure the text shows the install
     * failure and the screen stays open.
     */
    public static void installApk(final LetoGameDownloadActivity activity, String path) {
        LetoComponent.installApkPackage(activity, path, new ILetoApkInstallListener() {
            @Override
            public void onAppInstalled() {
                // Starts the model loaded in onCreate; nothing is read back from the installed
                // path.
                LetoComponent.startApkApp(activity, activity.gameModel);
                activity.finish();
            }

            @Override
            public void onAppInstallFailed(String msg) {
                LetoTrace.d(TAG, "install failed: " + msg);
                activity.progressText.setText("安装失败");
            }
        });
    }
}
