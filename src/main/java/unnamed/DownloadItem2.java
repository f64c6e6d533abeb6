/*
 * Wraps one downloadable app. It builds a download presenter host once, in the constructor, and
 * reports that host's state to registered listeners as DownloadState values. The constructor
 * copies appInfo fields into page data and reuses a stored AppDownloadInfo for the page data's
 * key, or creates one. It then wires a DownloadWrapper and a DownloadStatusListener bound to this
 * item into the host. refreshState picks a state from install status, then from the host's run
 * state, and passes it to setState. syncStatus maps the stored state back to a DownloadStatus for
 * the host. downloadState is shared: setState writes it and syncStatus reads it.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.novel.sdk.apk.download.model.AppDownloadInfo;
import com.novel.sdk.apk.download.task.DownloadTaskState;
import com.novel.sdk.download.state.DownloadRunState;
import com.novel.sdk.download.state.DownloadStatus;
import com.novel.sdk.reader.ad.download.callback.DownloadStateCallback;
import com.novel.sdk.reader.scheme.page.PageScheme;

import java.util.ArrayList;
import java.util.List;

public class DownloadItem2 {

    /**
     * Source info given to the constructor; when it is null, packageName and downloader stay null.
     */
    public DownloadInfo2 appInfo;

    /**
     * Last state given to setState; null until then, and syncStatus turns null into STATE_NONE.
     */
    public DownloadStateCallback.DownloadState downloadState;

    /**
     * Filled through addListener, which skips null listeners.
     */
    public List<DownloadStateCallback> mContentListener;

    /**
     * Copied from appInfo; refreshState checks it first to report an installed app.
     */
    public String packageName;

    /**
     * Built only in the constructor when appInfo is non-null. While it is null, refreshState does
     * nothing and syncStatus only defaults downloadState.
     */
    public CommonPresenterHost downloader;

    public DownloadItem2(DownloadInfo2 appInfo) {
        this.appInfo = appInfo;
        if (appInfo != null) {
            this.packageName = appInfo.packageName;
        }
        mContentListener = new ArrayList<>();

        //设置下载信息内容对象
        DownloadInfo2 info = this.appInfo;
        // downloader is always null at this point in the constructor, so the check reduces to info
        // != null.
        if (info != null && downloader == null) {
            String appId = info.appId;
            String appName = info.appName;
            String iconUrl = info.iconUrl;
            String packageName = info.packageName;
            String deepLink = TextUtils.isEmpty(info.deepLink)?
                    PageScheme.NOVELDETAIL.url
                    :this.appInfo.deepLink;
            String sourceUrl = this.appInfo.sourceUrl;
            String downloadUrl = this.appInfo.downloadUrl;
            Uri uri = this.appInfo.uri;
            DownloadItem2 handler = this;
            DownloadWrapper callback = new DownloadWrapper(handler);

            ResourceWrapper2 resourceWrapper2 = new ResourceWrapper2(new NamedHolder());
            if (resourceWrapper2.holder != null) {
                resourceWrapper2.holder.source = "novel";
            }
            ReaderModelHolder pageData = new ReaderModelHolder();
            AppPageData data = pageData.data;
            if (data != null) {
                data.appId = appId;
                data.appName = appName;
                data.iconUrl = iconUrl;
                data.packageName = packageName;
                data.downloadUrl = downloadUrl;
                // A download record already stored under this page data's key is reused as is.
                // Only a missing record is created and given an initial status.
                AppDownloadInfo downloadInfo = DownloadStore.INSTANCE.get(data.getKey());
                if (downloadInfo == null) {
                    downloadInfo = new AppDownloadInfo();
                    // A new record for an installed package starts as STATUS_INSTALL_SUCCESS.
                    // Otherwise, an install-success status becomes STATUS_SUCCESS if a download
                    // URI exists, or STATUS_NONE if not.
                    if (downloadInfo.installChecker.isInstalled(AppContext.getInstance().getAppContext(), data.packageName)) {
                        downloadInfo.status = AppDownloadInfo.AppDownloadStatus.STATUS_INSTALL_SUCCESS;
                    } else if (downloadInfo.status == AppDownloadInfo.AppDownloadStatus.STATUS_INSTALL_SUCCESS) {
                        downloadInfo.status = downloadInfo.downloadUri != null ? AppDownloadInfo.AppDownloadStatus.STATUS_SUCCESS : AppDownloadInfo.AppDownloadStatus.STATUS_NONE;
                    }
                }
                data.appInfo = downloadInfo;
                boolean packageNameEmpty = TextUtils.isEmpty(packageName);
                data.packageNameEmpty = packageNameEmpty;
                // A URI from appInfo replaces the record's download URI, also on a reused stored
                // record.
                if (uri != null && data.appInfo != null) {
                    data.appInfo.downloadUri = uri;
                }
            }
            downloader = new CommonPresenterHost(resourceWrapper2, pageData, callback);
            downloader.onEvent(new DownloadStatusListener(handler));
        }
    }

    /**
     * An installed package takes priority: the item reports STATE_OPEN_APK at 100 and the host is
     * never read. Otherwise a run state is derived. It is NOT_START when page data is missing or
     * no download URI is set; when a URI exists, it comes from the presenter's task.
     */
    public void refreshState() {
        if (!TextUtils.isEmpty(packageName) && PackageUtils.isInstalled(NovelAppHelper.getAppContext(), packageName)) {
            setState(DownloadStateCallback.DownloadState.STATE_OPEN_APK, 100);
            return;
        }
        CommonPresenterHost host = downloader;
        if (host != null) {
            ReaderModelHolder holder = host.pageData;
            int defaultProgress = 0;
            DownloadRunState state;
            if (holder != null && holder.getCurrentPageData() != null) {
                AppPageData data = host.pageData.data;
                Uri uri = null;
                if (data != null && data.appInfo != null) {
                    uri = data.appInfo.downloadUri;
                }
                // Without a download URI, the record's downloaded and total sizes are cleared to 0
                // before NOT_START is reported.
                if (uri == null) {
                    AppPageData current = host.pageData.data;
                    if (current != null && current.appInfo != null) {
                        current.appInfo.downloadedSize = 0;
                        current.appInfo.totalSize = 0;
                    }
                    state = DownloadRunState.NOT_START;
                } else {
                    DownloadPresenter presenter = host.presenter;
                    AppPageData current = host.pageData.data;
                    if (current != null && current.appInfo != null) {
                        Uri taskUri = current.appInfo.downloadUri;
                    }
                    if (presenter.task != null) {
                        DownloadTaskState currentState = DownloadTaskState.NOT_START;
                        // 按任务状态的声明顺序映射
                        switch (currentState.ordinal()) {
                            // Ordinals 1 to 4 become downloading, paused, downloaded and failed.
                            // Ordinal 0 and anything above 4 become NOT_START.
                            case 1:
                                state = DownloadRunState.DOWNLOADING;
                                break;
                            case 2:
                                state = DownloadRunState.DOWNLOAD_PAUSED;
                                break;
                            case 3:
                                state = DownloadRunState.DOWNLOADED;
                                break;
                            case 4:
                                state = DownloadRunState.DOWNLOAD_FAILED;
                                break;
                            default:
                                state = DownloadRunState.NOT_START;
                                break;
                        }
                    } else {
                        state = DownloadRunState.NOT_START;
                    }
                    // A NOT_START result from the task path also zeroes the sizes, the same as the
                    // no-URI branch.
                    if (state == DownloadRunState.NOT_START) {
                        AppPageData reset = host.pageData.data;
                        if (reset != null && reset.appInfo != null) {
                            reset.appInfo.downloadedSize = 0;
                            reset.appInfo.totalSize = 0;
                        }
                    }
                }
            } else {
                state = DownloadRunState.NOT_START;
            }
            // 按运行状态的声明顺序分发
            switch (state.ordinal()) {
                // Ordinal 1 reports STATE_DOWNLOADING with the page data's progress, but only when
                // page data exists; otherwise no state is set at all. Ordinal 2 reports pause, 3
                // reports completed at 100, 4 reports failed at 0, and any other ordinal reports
                // STATE_NONE at 0.
                case 1:
                    if (downloader.pageData != null && downloader.pageData.getCurrentPageData() != null) {
                        setState(DownloadStateCallback.DownloadState.STATE_DOWNLOADING, downloader.pageData.getProgress());
                    }
                    break;
                case 2:
                    // Unlike the downloading case, pause is still reported without page data,
                    // using defaultProgress 0.
                    int progress = downloader.pageData != null && downloader.pageData.getCurrentPageData() != null ?
                            downloader.pageData.getProgress() : defaultProgress;
                    setState(DownloadStateCallback.DownloadState.STATE_PAUSE, progress);
                    break;
                case 3:
                    setState(DownloadStateCallback.DownloadState.STATE_COMPLETED, 100);
                    break;
                case 4:
                    setState(DownloadStateCallback.DownloadState.STATE_FAILED, 0);
                    break;
                default:
                    setState(DownloadStateCallback.DownloadState.STATE_NONE, 0);
                    break;
            }
        }
    }

    /**
     * 设置下载监听
     *
     * @param listener 监听
     */
    public DownloadItem2 addListener(DownloadStateCallback listener) {
        // Returns this so additions can be chained.
        if (null != listener) {
            mContentListener.add(listener);
        }
        return this;
    }

    /**
     * 同步下载的status
     */
    public void syncStatus() {
        // A state that was never set counts as STATE_NONE, so a fresh item sends
        // DownloadStatus.STATUS_NONE.
        if (downloadState == null) {
            downloadState = DownloadStateCallback.DownloadState.STATE_NONE;
        }
        if (downloader == null) {
            return;
        }
        DownloadStatus status;
        // 按下载状态的声明顺序映射
        switch (downloadState.ordinal()) {
            // For example, ordinal 2 sends STATUS_PAUSED, ordinals 8 and 9 both send
            // STATUS_INSTALL_SUCCESS, and 10 sends STATUS_DOWNLOADING again. Ordinals 3, 5, 6 and
            // any above 10 return without calling hide.
            case 0:
                status = DownloadStatus.STATUS_NONE;
                break;
            case 1:
                status = DownloadStatus.STATUS_DOWNLOADING;
                break;
            case 2:
                status = DownloadStatus.STATUS_PAUSED;
                break;
            case 4:
                status = DownloadStatus.STATUS_SUCCESS;
                break;
            case 7:
                status = DownloadStatus.STATUS_FAILED_RETRY;
                break;
            case 8:
            case 9:
                status = DownloadStatus.STATUS_INSTALL_SUCCESS;
                break;
            case 10:
                status = DownloadStatus.STATUS_DOWNLOADING;
                break;
            default:
                return;
        }
        downloader.hide(status);
    }

    /**
     * The state is stored at once on the calling thread, and notifying listeners is posted to the
     * main thread with the same values. So downloadState is already updated when the notify task
     * runs.
     */
    public final void setState(final DownloadStateCallback.DownloadState state,
                          final int progress) {
        downloadState = state;
        NovelUtils.runOnMainThread(new ListenerNotifyTask(this,state,progress));
    }

}
