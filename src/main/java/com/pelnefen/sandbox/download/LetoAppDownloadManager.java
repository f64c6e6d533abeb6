/*
 * Static helpers that start, pause, delete and rewire FileDownloader downloads for games. Two
 * lookups tie a game to its download. DownloadTaskManager2 keeps a task record keyed by the game
 * id as a string, and getTaskId maps the package URL to the download id used to find a live task
 * in FileDownloadList. start registers a record when none exists, then either restarts a live task
 * or builds one through createDownloadTask, while the other operations act on the record's id. The
 * public operations are synchronized on the class, so their calls run one at a time.
 */
package com.pelnefen.sandbox.download;

import androidx.annotation.Keep;

import com.pelnefen.sandbox.download.listener.DownloadListenerAdapter;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadList;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.mgc.leto.game.base.bean.GameModel;
import com.mgc.leto.game.base.model.TasksManagerModel;
import com.mgc.leto.game.base.trace.LetoTrace;

@Keep
public class LetoAppDownloadManager {

    private static final String TAG = LetoAppDownloadManager.class.getSimpleName();
    public static LetoAppDownloadManager mInstance;

    /**
     * Returns a task without starting it. A task already in FileDownloadList is reused with
     * refreshed tags and listener; otherwise a new task is built for the package URL. Tag 0
     * carries the app id and the default tag carries the model, and a new task also gets tag 2
     * holding its creation time in milliseconds. Progress callbacks on new tasks are capped at 300
     * per download and spaced at least 400 ms apart.
     */
    public static BaseDownloadTask createDownloadTask(GameModel model, FileDownloadListener listener) {
        int id = DownloadTaskManager2.getInstance().getTaskId(model.getPackageurl());

        BaseDownloadTask.IRunningTask downloadTask = FileDownloadList.getImpl().get(id);

        if( downloadTask!=null && downloadTask instanceof BaseDownloadTask) {
            LetoTrace.d(TAG, "已在下载队列中...");
            BaseDownloadTask realTask = (BaseDownloadTask) downloadTask;
            realTask.setAutoRetryTimes(2)
                    .setTag(model)
                    .setTag(0, model.getAppId())
                    .setListener(new DownloadListenerAdapter(listener));

            return realTask;
        } else {

            return FileDownloader.getImpl().create(model.getPackageurl())
                    .setAutoRetryTimes(2)
                    .setCallbackProgressTimes(300)
                    .setCallbackProgressMinInterval(400)
                    .setTag(model)
                    .setTag(0, model.getAppId())
                    .setTag(2, System.currentTimeMillis())
                    .setListener(new DownloadListenerAdapter(listener));
        }
    }

    /**
     * A game with a record goes through the live-task lookup, and a game without one gets a record
     * first. Exceptions from any branch are caught and only logged, so callers get no signal of
     * failure.
     */
    public static synchronized void start(GameModel model, FileDownloadListener listener) {
        try {
            if (DownloadTaskManager2.getInstance().getTaskModel(model.getId() + "") != null) {
                int id = DownloadTaskManager2.getInstance().getTaskId(model.getPackageurl());

                BaseDownloadTask.IRunningTask downloadTask = FileDownloadList.getImpl().get(id);

                if( downloadTask!=null && downloadTask instanceof BaseDownloadTask) {
                    BaseDownloadTask realTask = (BaseDownloadTask) downloadTask;
                    // A running task is paused, re-tagged and given the new listener. reuse() then
                    // resets it so that FileDownloader accepts a second start.
                    if (realTask.isRunning()) {
                        LetoTrace.d("the task is running ");
                        realTask.setAutoRetryTimes(2);
                        realTask.setListener(new DownloadListenerAdapter(listener));
                        realTask.pause();
                        realTask.setTag(0, model.getAppId());
                        realTask.setTag(model);

                        realTask.reuse();
                        realTask.start();
                    } else {
                        LetoTrace.d("create download task 11111111");
                        BaseDownloadTask task = createDownloadTask(model, listener);
                        task.start();
                    }
                } else {
                    LetoTrace.d("the task is running ");
                    LetoTrace.d("create download task 22222222");
                    BaseDownloadTask task = createDownloadTask(model, listener);
                    if (task != null) {
                        task.start();

                    } else {
                        LetoTrace.d("create download task fail: 33333333");
                    }
                }
            } else if ( DownloadTaskManager2.getInstance().addTask(model.getId() + "",model.getName(),model.getIcon(),model.getPackageurl()) != null) {
                // Reached only after addTask created a record from the game's id, name, icon and
                // URL. A null result from addTask leaves the download unstarted.
                LetoTrace.d("create download task 33333333");
                BaseDownloadTask task = createDownloadTask(model, listener);
                if (task != null) {
                    task.start();

                } else {
                    LetoTrace.d("create download task fail: 33333333");
                }
            } else {
                LetoTrace.d("add task error: task model = null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LetoTrace.d("start download task error: " + e.getLocalizedMessage());
        }
    }

    /**
     * A null model or listener is ignored, as is a game without a record. The record's id is
     * passed to FileDownloader as the download id.
     */
    public static synchronized void replaceDownloadListener(GameModel model, FileDownloadListener listener) {
        if(model == null || listener == null) return;
        TasksManagerModel taskModel = DownloadTaskManager2.getInstance().getTaskModel(model.getId() + "");
        if (taskModel != null) {
            FileDownloader.getImpl().replaceListener(taskModel.getId(), new DownloadListenerAdapter(listener));
        }
    }

    /**
     * Detaches the caller's listener by installing an adapter that wraps null, and leaves the
     * download itself running.
     */
    public static synchronized void removeDownloadListener(GameModel model) {
        if(model == null) return;
        TasksManagerModel taskModel = DownloadTaskManager2.getInstance().getTaskModel(model.getId() + "");
        if (taskModel != null) {
            FileDownloader.getImpl().replaceListener(taskModel.getId(), new DownloadListenerAdapter(null));
        }
    }

    public static synchronized void delete(GameModel model) {
        if(model == null) return;
        try {
            TasksManagerModel taskModel = DownloadTaskManager2.getInstance().getTaskModel(model.getId() + "");
            if (taskModel != null) {
                // The listener is swapped before pausing, so the pause callback reaches the empty
                // adapter instead of the caller. The record is dropped last.
                FileDownloader.getImpl().replaceListener(taskModel.getId(), new DownloadListenerAdapter(null));
                FileDownloader.getImpl().pause(taskModel.getId());
                DownloadTaskManager2.getInstance().removeTask(model.getId()+ "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The record is kept, so a later start finds it and takes the live-task path.
     */
    public static synchronized void pause(GameModel model) {
        if(model == null) return;
        try {
            TasksManagerModel taskModel = DownloadTaskManager2.getInstance().getTaskModel(model.getId() + "");
            if (taskModel != null) {
                FileDownloader.getImpl().pause(taskModel.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void pause(int id) {
        FileDownloader.getImpl().pause(id);
    }

}
