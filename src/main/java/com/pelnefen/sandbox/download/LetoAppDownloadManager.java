package com.pelnefen.sandbox.download;

import androidx.annotation.Keep;

import com.pelnefen.sandbox.download.listener.DownloadListenerAdapter;
import com.liulishuo.filedownloader.j;
import com.mgc.leto.game.base.bean.GameModel;
import com.mgc.leto.game.base.model.TasksManagerModel;
import com.mgc.leto.game.base.trace.LetoTrace;

@Keep
public class LetoAppDownloadManager {

    private static final String TAG = LetoAppDownloadManager.class.getSimpleName();
    public static LetoAppDownloadManager mInstance;

    /**
     * Looks up a queued task by the id that DownloadTaskManager2 gives for the package URL. If one
     * is found, it is reconfigured and returned; otherwise a new chain is built from the package
     * URL. Either way the caller's listener is wrapped in a new DownloadListenerAdapter.
     */
    public static com.liulishuo.filedownloader.a createDownloadTask(GameModel model, com.liulishuo.filedownloader.e listener) {
        int id = DownloadTaskManager2.getInstance().getTaskId(model.getPackageurl());

        com.liulishuo.filedownloader.a.b downloadTask = com.liulishuo.filedownloader.d.g().e(id);

        // Only a result that is an a can be reconfigured. Anything else gets a new task.
        if( downloadTask!=null && downloadTask instanceof com.liulishuo.filedownloader.a) {
            LetoTrace.d(TAG, "已在下载队列中...");
            com.liulishuo.filedownloader.a realTask = (com.liulishuo.filedownloader.a) downloadTask;
            realTask.s(2)
                    .G(model)
                    .z(0, model.getAppId())
                    .x(new DownloadListenerAdapter(listener));

            return realTask;
        } else {

            return j.d().c(model.getPackageurl())
                    .s(2)
                    .u(300)
                    .e(400)
                    .G(model)
                    .z(0, model.getAppId())
                    .z(2, System.currentTimeMillis())
                    .x(new DownloadListenerAdapter(listener));
        }
    }

    /**
     * Every static method here is synchronized on the class, so start, delete, pause and listener
     * swaps never interleave. A registered model reuses or recreates its task. An unregistered one
     * is registered with addTask first, and if addTask returns null nothing starts. Exceptions are
     * caught and logged, never thrown to the caller.
     */
    public static synchronized void start(GameModel model, com.liulishuo.filedownloader.e listener) {
        try {
            if (DownloadTaskManager2.getInstance().getTaskModel(model.getId() + "") != null) {
                int id = DownloadTaskManager2.getInstance().getTaskId(model.getPackageurl());

                com.liulishuo.filedownloader.a.b downloadTask = com.liulishuo.filedownloader.d.g().e(id);

                if( downloadTask!=null && downloadTask instanceof com.liulishuo.filedownloader.a) {
                    com.liulishuo.filedownloader.a realTask = (com.liulishuo.filedownloader.a) downloadTask;
                    // A running task is paused, reconfigured with the new listener and model, and
                    // then started again.
                    if (realTask.isRunning()) {
                        LetoTrace.d("the task is running ");
                        realTask.s(2);
                        realTask.x(new DownloadListenerAdapter(listener));
                        realTask.pause();
                        realTask.z(0, model.getAppId());
                        realTask.G(model);

                        realTask.A();
                        realTask.start();
                    } else {
                        LetoTrace.d("create download task 11111111");
                        com.liulishuo.filedownloader.a task = createDownloadTask(model, listener);
                        task.start();
                    }
                } else {
                    LetoTrace.d("the task is running ");
                    LetoTrace.d("create download task 22222222");
                    com.liulishuo.filedownloader.a task = createDownloadTask(model, listener);
                    if (task != null) {
                        task.start();

                    } else {
                        LetoTrace.d("create download task fail: 33333333");
                    }
                }
            } else if ( DownloadTaskManager2.getInstance().addTask(model.getId() + "",model.getName(),model.getIcon(),model.getPackageurl()) != null) {
                LetoTrace.d("create download task 33333333");
                com.liulishuo.filedownloader.a task = createDownloadTask(model, listener);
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
     * Does nothing for a null model, a null listener or a model with no task record.
     */
    public static synchronized void replaceDownloadListener(GameModel model, com.liulishuo.filedownloader.e listener) {
        if(model == null || listener == null) return;
        TasksManagerModel taskModel = DownloadTaskManager2.getInstance().getTaskModel(model.getId() + "");
        if (taskModel != null) {
            j.d().n(taskModel.getId(), new DownloadListenerAdapter(listener));
        }
    }

    public static synchronized void removeDownloadListener(GameModel model) {
        if(model == null) return;
        TasksManagerModel taskModel = DownloadTaskManager2.getInstance().getTaskModel(model.getId() + "");
        if (taskModel != null) {
            // An adapter around null replaces the caller's listener.
            j.d().n(taskModel.getId(), new DownloadListenerAdapter(null));
        }
    }

    public static synchronized void delete(GameModel model) {
        if(model == null) return;
        try {
            // The listener is swapped first and the DownloadTaskManager2 record removed last. An
            // exception in between leaves the record in place.
            TasksManagerModel taskModel = DownloadTaskManager2.getInstance().getTaskModel(model.getId() + "");
            if (taskModel != null) {
                j.d().n(taskModel.getId(), new DownloadListenerAdapter(null));
                j.d().l(taskModel.getId());
                DownloadTaskManager2.getInstance().removeTask(model.getId()+ "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static synchronized void pause(GameModel model) {
        if(model == null) return;
        try {
            // The record is kept, so a later start finds it and reuses or recreates the task.
            TasksManagerModel taskModel = DownloadTaskManager2.getInstance().getTaskModel(model.getId() + "");
            if (taskModel != null) {
                j.d().l(taskModel.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void pause(int id) {
        j.d().l(id);
    }

}
