/*
 * Lists finished downloads in a RecyclerView and keeps that list in step with download events.
 * bindListeners builds a DownloadAdapter over the shared downloads list. loadData refills that
 * same list from DownloadDao's finished models, keeps downloadIds parallel to it and may put an ad
 * placeholder model at the front. onDownloadItemRemoved drops a row by task id, while
 * onDownloadItemUpdated sends status 9 models to DownloadCompleteTask on the main thread.
 * stopRefresh detaches the fragment from both presenters and unregisters the adapter; loadData
 * re-registers with the ad presenter and the adapter's event bus.
 */
package unnamed;

import com.android.droi.searchbox.download.DownloadModel;
import com.android.droi.searchbox.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @file DownloadedFragment
 * @brief 下载中心已完成fragment，展示已经下载完成的内容
 **/
public class DownloadedFragment extends DownloadListFragment implements DownloadListener2, DownloadStateListener {

    /**
     * Task ids of the rows in downloads. loadData refills it and onDelete removes from it. The
     * ad placeholder row never gets an entry.
     */
    public List<String> downloadIds = new ArrayList<>();


    /**
     * Receives this fragment as a listener in initView; stopRefresh removes it.
     */
    public WeakListenerHub downloadPresenter;
    public AdPresenter adPresenter;
    public DownloadAdapter adapter;

    /**
     * Returns the live field, not a copy, so changes made by the caller affect the fragment's id
     * list.
     */
    public static List getDownloadIds(DownloadedFragment fragment) {
        return fragment.downloadIds;
    }

    public static DownloadAdapter getAdapter(DownloadedFragment fragment) {
        return fragment.adapter;
    }

    @Override
    public void onDownloadItemRemoved(DownloadModel downloadModel) {
        // A null model is ignored; the lookup compares task ids with equals, so a null task id on
        // the argument throws and lands in the catch below.
        if (downloadModel != null) {
            try {
                SearchLog.v("DownloadF", ">>>>>>onDelete mDownloadModels  id = " + downloadModel.getTaskId());
                DownloadModel willRemove = null;
                for (DownloadModel downloadModel1 : this.downloads) {
                    if (downloadModel.getTaskId().equals(downloadModel1.getTaskId())) {
                        willRemove = downloadModel1;
                        break;
                    }
                }
                // Only the first matching row is removed; an unmatched id still posts DeleteTask
                // and updates the empty state.
                if (willRemove != null) {
                    this.downloads.remove(willRemove);
                    this.downloadIds.remove(willRemove.getTaskId());
                }
                AsyncHandlers.postMain(new DeleteTask(this));
                this.updateEmptyState();
            } catch (Exception e) {
                SearchLog.e("DownloadF", ">>>>>>onDelete Exception err = " + e);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // adapter stays null until bindListeners runs, hence the check here and in onResume.
        if (adapter != null) {
            adapter.destroyAd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.resumeAd();
        }
    }

    @Override
    public void initView() {
        // bindListeners hands this list to the adapter before loadData runs (onStart); loadData
        // refills it in place.
        this.downloads = new ArrayList<>();
        downloadPresenter = new WeakListenerHub();
        downloadPresenter.addListener(this);
        adPresenter = new AdPresenter();
        adPresenter.register(this);
    }

    @Override
    public void loadData() {
        // stopRefresh took this fragment off the ad presenter and the adapter off the edit-mode
        // events; they take them again on return.
        adPresenter.register(this);
        // Refills the adapter's list with the finished models.
        this.downloads.clear();
        this.downloadIds.clear();
        this.downloads.addAll(DownloadDao.getInstance().getFinishedModels());
        SearchLog.adsLog("download", ">>>>>>loadData mDownloadModels = " + this.downloads);

        for (DownloadModel downLoadModel : this.downloads) {
            downloadIds.add(downLoadModel.getTaskId());
        }

        // Math.abs keeps the stored interval non-negative, so a negative saved value still acts as
        // a positive interval.
        boolean nativeAdTime = SystemInfo.isIntervalElapsed(getContext(), Math.abs(SearchBoxPrefs.getFloat(getContext(), "download_center_native_ad_value")),
                "download_native_lastUpdateTime");
        SearchLog.adsLog("DownloadedFragment", ">>>>loadData>>>>>>>native ad = " + SearchBoxPrefs.getBoolean(getContext(), "download_center_native_ad") + ">>>timeOK = " + nativeAdTime);
        if (SearchBoxPrefs.getBoolean(getContext(), "download_center_native_ad") && nativeAdTime) {
            // Stamping the time now means later loads within the interval skip the placeholder.
            SearchBoxPrefs.putLong(getContext(), "download_native_lastUpdateTime", System.currentTimeMillis());
            //控制广告的显示
            DownloadModel nativeModel = new DownloadModel();
            nativeModel.setDisplay(2);
            // The placeholder takes index 0 but gets no downloadIds entry, so from here row i of
            // downloads matches downloadIds index i-1.
            this.downloads.add(0, nativeModel);
        }
        if (this.adapter != null) {
            DownloadAdapter.getEventBus(this.adapter).register(this.adapter);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void bindListeners() {

        SearchLog.adsLog("download", ">>>>>>loadData setupView = ");
        // The adapter holds the same list object as downloads, which is why loadData and the
        // delete path change it in place.
        this.adapter = new DownloadAdapter(getContext(), this.downloads);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), 1, false));
        this.recyclerView.addItemDecoration(new SpaceItemDecoration(this.adapter));
    }

    @Override
    public void stopRefresh() {
        this.downloadPresenter.removeListener(this);
        this.adPresenter.unregister(this);
        if (this.adapter != null) {
            this.adapter.unregister();
        }
    }

    @Override
    public void onDownloadItemUpdated(DownloadModel downloadModel) {
        // A finished row joins the list on the main thread through DownloadCompleteTask.
        if (downloadModel.getStatus() == 9) {
            AsyncHandlers.postMain(new DownloadCompleteTask(this, downloadModel));
        }
    }

    /**
     * Status and progress events don't change this list; only removals and status 9 updates do.
     */
    @Override
    public void onStatusChanged(int id, int soFarBytes, int totalBytes) {

    }

    @Override
    public void onProgress(int id, long soFarBytes, long totalBytes) {

    }


    @Override
    public void error(int code) {
    }

    public void onDownloadStart(DownloadModel downloadModel) {

    }

    public void onDownloadPause(DownloadModel downloadModel) {

    }


}
