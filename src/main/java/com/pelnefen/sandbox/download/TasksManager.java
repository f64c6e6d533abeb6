/*
 * Forwards to DownloadTaskManager2.getInstance, so it returns null until that class's init has
 * run.
 */
package com.pelnefen.sandbox.download;

/**
 * The badge's name for the task records of DownloadTaskManager2.
 */
public class TasksManager {
    public static DownloadTaskManager2 getInstance() {
        return DownloadTaskManager2.getInstance();
    }
}
