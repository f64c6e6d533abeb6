/*
 * Holds one okdownload DownloadTask at a time and starts downloads of DownLoadItem objects into
 * the default download directory. startDownload takes the file name from the URL after its last
 * slash and uses it as the task tag. If the current task has the same tag and okdownload holds
 * breakpoint info for it, that task is enqueued again. Otherwise a new task is built, a toast is
 * shown and the new task is enqueued. The download state lives in a static field, set and read
 * through static methods.
 */
package com.beldetor.viewdemo.Utils;

import android.content.Context;
import android.widget.Toast;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.beldetor.viewdemo.reponse.DownLoadItem;

import java.io.File;

import unnamed.SearchLog;
import unnamed.DownloadTaskListener2;
import unnamed.PathUtils;

public class DownloadManager {
    public static DownloadManager instance;
    public DownloadTask task;
    public Context context;
    public long currentId = -1;

    public enum DownloadState {
        IDLE,       //空闲
        RUNNING,    //执行
        COMPLETE,   //完成
        ERROR;      //异常
    }

    public DownloadManager(Context context) {
        this.context = context;
    }

    /**
     * The instance keeps the Context from the first call; later calls return that instance and
     * ignore their argument.
     */
    public static synchronized DownloadManager getInstance(Context context) {
        if (null == instance) {
            synchronized (DownloadManager.class) {
                instance = new DownloadManager(context);
            }
        }
        return instance;
    }

    public static DownloadState state = DownloadState.IDLE;

    public static DownloadState getState() {
        return state;
    }

    public void startDownload(DownLoadItem item) {
        if (item!=null){
            String downUrl=item.getDownurl();
            int index=downUrl.lastIndexOf("/");

            String fileName=downUrl.substring(index+1);
            boolean isNewTask=true;
            if (null!=task){
                SearchLog.v("app_download","start task tag= "+task.getTag()+", 获取下载状态status:"+StatusUtil.getStatus(task)+", "+fileName);
                if (fileName.equals(task.getTag())){//同一个任务，只更新进度
                    BreakpointInfo info=StatusUtil.getCurrentInfo(task);
                    // Without breakpoint info, a same-named task falls through and a new task is
                    // built.
                    if (null!=info){
                        SearchLog.v("app_download","BreakpointInfo status with: "
                                + info.toString()+ ", "+info.getTotalOffset()+"/"+info.getTotalLength());
                        enqueueTask(item);
                        isNewTask=false;
                    }
                }
            }

            if (isNewTask){//新任务
                //暂定下载在默认的目录
                downloadToDefaultDir(fileName,downUrl);
                Toast.makeText(context, "开始下载......", Toast.LENGTH_SHORT).show();
                enqueueTask(item);
            }


        }
    }


    public final void enqueueTask(DownLoadItem item){
        // Enqueues whatever task is current, so buildTask must have run before this. Each call
        // gets a new DownloadTaskListener2 bound to this manager and item.
        task.enqueue(new DownloadTaskListener2(this,item));
    }

    public final void downloadToDefaultDir(String fileName,String downUrl){
        buildTask(fileName,downUrl,PathUtils.getDownloadDir());
    }
    public final DownloadTask buildTask(String fileName,String downUrl,File parentFile){
        SearchLog.v("app_download","initTask fileName="+fileName+", url="+downUrl+", parentFile="+parentFile);
        // Progress callbacks come at most every 16 ms and not on the UI thread. A file that is
        // already complete is fetched again instead of passed, and Wi-Fi is not required.
        task = new DownloadTask.Builder(downUrl, parentFile).setFilename(fileName)
                .setMinIntervalMillisCallbackProcess(16)//下载回调
                .setPassIfAlreadyCompleted(false).setWifiRequired(false)
                .setAutoCallbackToUIThread(false)
                .build();

        // The tag is what startDownload compares with the file name to spot the same download.
        task.setTag(fileName);
        return task;
    }


    public static DownloadState setState(DownloadState state) {
        DownloadManager.state = state;
        return state;
    }

    public static long setCurrentId(DownloadManager manager, long currentId) {
        manager.currentId = currentId;
        return currentId;
    }

    public static Context getContext(DownloadManager manager) {
        return manager.context;
    }

}
