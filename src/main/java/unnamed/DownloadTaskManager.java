/*
 * Keeps one shared set of okdownload DownloadTask objects, keyed by file name, and drives them.
 * startDownload and restartDownload derive a file name, buildTask creates and stores the task, and
 * startTask enqueues it with a TaskDownloadListener. Names are cut to their last path segment and
 * their last 128 characters. An apk name is made unique against apk files already in the download
 * directory. stopTask cancels a task, saves its progress through DownloadDao and notifies the
 * tracker. cancelTask cancels a task and drops it from the map.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.android.droi.searchbox.download.DownloadModel;
import com.android.droi.searchbox.download.NewFileDownloadModel;
import com.liulishuo.okdownload.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class DownloadTaskManager {
    public String tag = DownloadTaskManager.class.getSimpleName();

    public Context appContext;

    /**
     * Live tasks, keyed by the file name they were built with. That name, not the URL, is the
     * "path" that startTask, stopTask and cancelTask take. Values are DownloadTask objects and are
     * cast back on read.
     */
    public Map<String, Object> tasks = new HashMap<>();

    /**
     * Receives stopTask's progress notices, keyed by task id.
     */
    public final WeakListenerHub tracker = new WeakListenerHub();


    public static DownloadTaskManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Holder class: INSTANCE is created the first time getInstance touches it, and this happens
     * only once under the JVM's class-initialization lock.
     */
    private static class SingletonHolder {
        public static DownloadTaskManager INSTANCE = new DownloadTaskManager();

        public static DownloadTaskManager getInstance() {
            return INSTANCE;
        }
    }


    public Context getContext() {
        return appContext;
    }

    /**
     * Adds .apk when the MIME type is the Android package type. If that name already exists as an
     * apk in the download directory, it appends _N. Empty names, and existing non-apk names, come
     * back unchanged. Example: with game.apk and game_1.apk present, "game" of that type counts
     * two matches, finds no game_2.apk, and returns game_2.apk.
     */
    public final String createFilenameIfRequired(String originFilename, String contentType) {
        String filename = originFilename;
        SearchLog.v("TN_DownloadActivity", ">>>>>>reNameFile mimeType = " + contentType);
        SearchLog.v("TN_DownloadActivity", ">>>>>>reNameFile fileName = " + originFilename);
        if (!TextUtils.isEmpty(originFilename)) {
            if (!originFilename.endsWith(".apk") && !TextUtils.isEmpty(contentType) && "application/vnd.android.package-archive".equals(contentType)) {
                originFilename = originFilename + ".apk";
            }
            filename = originFilename;
            File fileTemp = new File(DownloadPaths.getDownloadPath() + filename);
            SearchLog.v("TN_DownloadActivity", ">>>>>>reNameFile file.exists() = " + fileTemp.exists());
            if (fileTemp.exists()) {
                if (fileTemp.getPath().endsWith(".apk")) {
                    int count = 0;
                    filename = originFilename.substring(0, originFilename.length() - 4);
                    List<String> arr = listDownloadedApks();
                    for (String str : arr) {
                        // Pattern.quote keeps dots or brackets in the base name literal, and the
                        // optional _digits suffix makes both the plain and the numbered copies
                        // count.
                        if (Pattern.compile(Pattern.quote(filename) + "(_\\d+)?\\.apk").matcher(new File(str).getName()).matches()) {
                            count++;
                        }
                    }
                    // The count alone can land on a taken name when the numbers have gaps
                    // (game.apk and game_2.apk give a count of 2), so it is raised until the file
                    // is free.
                    while (new File(DownloadPaths.getDownloadPath() + filename + "_" + count + ".apk").exists()) {
                        count++;
                    }
                    filename = filename + "_" + String.valueOf(count);
                    filename = filename + ".apk";
                }
            }
        }
        return filename;
    }

    /**
     * Keeps what follows the last slash or backslash, so "dir/sub\\a.apk" becomes "a.apk". Null or
     * empty input is returned as is.
     */
    private static String lastPathSegment(String name) {
        if (TextUtils.isEmpty(name)) {
            return name;
        }
        int index = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        return index >= 0 ? name.substring(index + 1) : name;
    }

    /**
     * Keeps the last 128 characters so the extension survives: a 200-character name loses its
     * first 72.
     */
    public final String trimToMax128String(String input) {
        String name = input;
        if (!TextUtils.isEmpty(name)) {
            if (name.length() > 128) {
                name = name.substring(name.length() - 128);
            }
        }
        return name;
    }

    /**
     * Stores the application as the context returned by getContext and has DownloadDao reset the
     * saved download states.
     */
    public void init(Application application) {
        appContext = application;
        DownloadDao.getInstance().resetDownloadState();
    }

    /**
     * Looks the task up by file name and enqueues it with a fresh listener carrying the caller's
     * tag. An unknown name does nothing.
     */
    public final void startTask(String path, String tag) {
        if (tasks != null) {
            DownloadTask task = (DownloadTask) tasks.get(path);
            SearchLog.v(this.tag, ">>>>>>>>>startTask  task =  " + task);
            if (task != null) {
                task.enqueue(new TaskDownloadListener(this, tag));
            }
        }
    }

    /**
     * Builds the record saved by stopTask. Its id, url_fileName, matches the one startDownload
     * queries, while the stored file name comes from the task itself.
     */
    public final DownloadModel buildDownloadModel(String fileName, String url, String pkgData, DownloadTask task, int currentOffset, int totalLength, byte status) {
        DownloadModel downloadModel = new DownloadModel();
        String id = url + "_" + fileName;
        downloadModel.setTaskId(id);
        downloadModel.setFilename(task.getFilename());
        downloadModel.setUrl(url);
        downloadModel.setPath(DownloadPaths.getDownloadPath(), false);
        downloadModel.setSoFar(currentOffset);
        downloadModel.setTotal(totalLength);
        downloadModel.setStatus(status);
        downloadModel.setDownloadDate(System.currentTimeMillis());
        downloadModel.setWashPkgData(pkgData);

        return downloadModel;
    }

    /**
     * Returns the full paths of entries in the download directory whose extension, after the last
     * dot, is apk in any letter case.
     */
    public final List<String> listDownloadedApks() {
        List<String> list = new ArrayList<>();
        String path = DownloadPaths.getDownloadPath();
        File path1 = new File(path);
        File[] portFolders = path1.listFiles();
        for (int i = 0; i < portFolders.length; i++) {
            File ff2 = portFolders[i];
            if (isApkFile(ff2.getPath())) {
                list.add(ff2.getPath());
            }
        }
        return list;
    }

    public final boolean isApkFile(String p) {
        String ext = p.substring(p.lastIndexOf(".") + 1);
        ext = ext.toLowerCase();

        if (ext.equals("apk"))
            return true;
        else
            return false;
    }

    /**
     * 重新下载
     */
    public void restartDownload(String path, String fileNameIn, String tag, String contentType) {
        if (!TextUtils.isEmpty(path)) {
            SearchLog.v(this.tag, ">>>>>>>>>taskEnd startDownload mimeType =  " + contentType);
            // Unlike startDownload, a restart always builds a new task. createFilenameIfRequired
            // may give it a new _N name when the apk already exists; an unchanged name replaces
            // the earlier map entry.
            String fileNameTmp = trimToMax128String(lastPathSegment(fileNameIn));
            fileNameTmp = createFilenameIfRequired(fileNameTmp, contentType);
            SearchLog.v(this.tag, ">>>>>>>>>taskEnd startDownload url =  " + path);
            SearchLog.v(this.tag, ">>>>>>>>>taskEnd startDownload fileName =  " + fileNameIn);
            buildTaskOnDefaultDownloadDir(path, fileNameTmp);
            startTask(fileNameTmp, tag);
        }
    }

    /**
     * 开始下载
     */
    public void startDownload(String path, String fileName, String tag, String contentType) {
        //文件过长，做分割处理
        String fileNameTmp = trimToMax128String(lastPathSegment(fileName));
        if (tasks != null) {
            // An in-memory task is re-enqueued only when its file name still matches and its info
            // is non-null; otherwise nothing starts.
            DownloadTask task = (DownloadTask) tasks.get(fileNameTmp);
            if (task != null) {
                SearchLog.v(this.tag, ">>>>>>>>>start  task =  " + task);
                SearchLog.v(this.tag, ">>>>>>>>>>start = " + fileNameTmp.equals(task.getFilename()));
                if (fileNameTmp.equals(task.getFilename()) && task.getInfo() != null) {
                    startTask(fileNameTmp, tag);
                }
            } else {
                String id = path + "_" + fileNameTmp;
                // A saved record under url_name means an earlier download exists, so the task is
                // rebuilt with the unchanged name and resumes into the same file.
                NewFileDownloadModel downloadModel = DownloadDao.getInstance().queryModelById(id);
                if (downloadModel != null) {
                    SearchLog.e(this.tag, "start   downloadModelList id = " + downloadModel.getTaskId());
                    //恢复下载
                    buildTask(path, fileNameTmp, DownloadPaths.getDownloadDir());
                    startTask(fileNameTmp, tag);
                } else {
                    // A new download goes through createFilenameIfRequired so it does not
                    // overwrite an existing apk. The name is computed again for startTask so that
                    // the lookup key matches the stored one.
                    buildTaskOnDefaultDownloadDir(path, createFilenameIfRequired(fileNameTmp, contentType));
                    startTask(createFilenameIfRequired(fileNameTmp, contentType), tag);
                }
            }
        }
    }

    /**
     * 取消下载
     */
    public void cancelTask(String path) {
        // Cancels the task and removes it from the map, so a later startDownload builds it anew.
        // No DAO record is written.
        if (tasks != null) {
            DownloadTask task = (DownloadTask) tasks.get(path);
            if (task != null) {
                task.cancel();
                tasks.remove(path);
            }
        }
    }

    public final void buildTaskOnDefaultDownloadDir(String path, String fileName) {
        buildTask(path, fileName, DownloadPaths.getDownloadDir());
    }

    /**
     * Progress callbacks come at most once per second. A finished file is downloaded again rather
     * than passed over, any network is allowed, and callbacks stay off the UI thread.
     */
    public void buildTask(String path, String fileName, File file) {
        DownloadTask task = new DownloadTask.Builder(path, file)
                .setFilename(lastPathSegment(fileName))
                .setMinIntervalMillisCallbackProcess(1000)
                .setPassIfAlreadyCompleted(false)
                .setWifiRequired(false)
                .setAutoCallbackToUIThread(false).build();
        // The tag and the map key use the name as passed, while the file on disk uses only its
        // last path segment.
        task.setTag(fileName);
        tasks.put(fileName, task);
    }

    public void stopTask(String path, String url, long currentOffset, long totalLength, String tag) {
        if (tasks != null) {
            DownloadTask task = (DownloadTask) tasks.get(path);
            SearchLog.v(this.tag, ">>>>>>>>>stop  task =  " + task);
            if (task != null) {
                task.cancel();
                // The offsets are narrowed to int to fit buildDownloadModel and the tracker.
                int offset = (int) currentOffset;
                int total = (int) totalLength;
                // The record is saved with status 8, and the caller's tag goes into the
                // package-data field.
                DownloadModel downloadModel = buildDownloadModel(path, url, tag, task, offset, total, (byte) 8);
                DownloadDao.getInstance().updateModel(downloadModel);
                tracker.notifyStatus(task.getId(), offset, total);
            }
        }
    }

    /**
     * 读取包名
     */
    public final String readPackageName(Context context, String apkPath) {
        // Returns the archive's package name, or an empty string when reading fails.
        // getPackageArchiveInfo returns null for an unparsable file, and the resulting exception
        // is caught and logged.
        String name = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(apkPath, 0);
            name = info.packageName;
            SearchLog.v("name:" + info.packageName + ",apkPath:" + apkPath);
        } catch (Exception e) {
            SearchLog.e("getPkg apkPath:" + e.toString() + ":" + apkPath);
        }

        return name;
    }

}
