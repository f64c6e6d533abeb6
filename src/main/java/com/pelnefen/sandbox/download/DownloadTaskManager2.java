/*
 * Stores one download task record per game id as Gson JSON in a private shared-preferences file,
 * and asks FileDownloader about status and progress. init must run before any accessor; all of
 * them return the same single instance, or null before init. addTask creates a record, updateTask
 * rewrites it, and removeTask or handleMissingFile drops it. isDownloaded needs both
 * FileDownloader's stored status and the file on disk to agree.
 */
package com.pelnefen.sandbox.download;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.mgc.leto.game.base.model.TasksManagerModel;

import java.io.File;

/**
 * The download task records, one per game id, kept in shared preferences. A record's task id and
 * path are FileDownloader's own for the package URL (tasks are created without a path).
 */
public class DownloadTaskManager2 {
    private static DownloadTaskManager2 instance;
    private final SharedPreferences prefs;
    private int recoveryTimes;

    private DownloadTaskManager2(Context context) {
        prefs = context.getSharedPreferences("leto_download_tasks", Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DownloadTaskManager2(context.getApplicationContext());
        }
    }

    public static DownloadTaskManager2 getInstance() {
        return instance;
    }

    /**
     * getInstance, getImpl and getCurrent all return the same field.
     */
    public static DownloadTaskManager2 getImpl() {
        return instance;
    }

    public static DownloadTaskManager2 getCurrent() {
        return instance;
    }

    /** Starts counting automatic download recoveries anew. */
    public void resetRecoveryTimes() {
        recoveryTimes = 0;
    }

    public int getTaskId(String url) {
        // Derives the id FileDownloader gives a task for this URL at its default save path. The
        // same URL yields the same id, so nothing extra needs storing to find it again.
        return FileDownloadUtils.generateId(url, FileDownloadUtils.getDefaultSaveFilePath(url));
    }

    public TasksManagerModel getTaskModel(String gameId) {
        String json = prefs.getString(gameId, null);
        // A game with no record gives null; a new Gson is built on each call.
        return json == null ? null : new Gson().fromJson(json, TasksManagerModel.class);
    }

    public TasksManagerModel getById(String gameId) {
        return getTaskModel(gameId);
    }

    public TasksManagerModel getTask(String gameId) {
        return getTaskModel(gameId);
    }

    /** Returns the new record, or null when the URL is empty. */
    public TasksManagerModel addTask(String gameId, String name, String icon, String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        // The record keeps the id and default path that FileDownloader uses for this URL, so later
        // status and progress lookups reach the same task.
        TasksManagerModel model = new TasksManagerModel(getTaskId(url), gameId, name, icon, url, FileDownloadUtils.getDefaultSaveFilePath(url));
        updateTask(model);
        return model;
    }

    public void updateTask(TasksManagerModel model) {
        // apply writes asynchronously; a record with the same game id is overwritten.
        prefs.edit().putString(model.getGameId(), new Gson().toJson(model)).apply();
    }

    public void removeTask(String gameId) {
        prefs.edit().remove(gameId).apply();
    }

    /** A finished record whose file is gone is dropped, with FileDownloader's entry for it. */
    public void handleMissingFile(TasksManagerModel model) {
        // Clears FileDownloader's entry for this id and path before the record is forgotten.
        FileDownloader.getImpl().clear(model.getId(), model.getPath());
        removeTask(model.getGameId());
    }

    public boolean isDownloaded(String gameId) {
        TasksManagerModel model = getTaskModel(gameId);
        // True only when a record exists, FileDownloader reports status -3 for its id and path,
        // and the file is still on disk. A missing record returns false before FileDownloader is
        // asked.
        return model != null && FileDownloader.getImpl().getStatus(model.getId(), model.getPath()) == -3 && new File(model.getPath()).exists();
    }

    public long getSoFar(int id) {
        return FileDownloader.getImpl().getSoFar(id);
    }

    public long getTotal(int id) {
        return FileDownloader.getImpl().getTotal(id);
    }

    public int getProgress(int id) {
        long total = getTotal(id);
        // Percent of bytes so far, capped at 100, and 0 while the total is unknown or zero. For
        // example, 30 of 120 bytes gives 3000 / 120 = 25. The long product keeps large files from
        // overflowing.
        return total <= 0 ? 0 : (int) Math.min(100, getSoFar(id) * 100 / total);
    }
}
