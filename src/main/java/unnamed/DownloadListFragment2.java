/*
 * Shows the unfinished downloads in a list and keeps it in step with download events. initView
 * loads the models and their task ids, bindListeners builds the adapter over those models, and
 * loadData subscribes the fragment to both event sources while stopRefresh unsubscribes it. Item
 * events are posted to the main thread as tasks that receive this fragment and the model.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.download.DownloadModel;
import com.android.droi.searchbox.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class DownloadListFragment2 extends DownloadListFragment
        implements DownloadStateListener, DownloadListener2 {
    public final String tag = DownloadListFragment2.class.getSimpleName();
    public AdPresenter downloadObserver;
    public WeakListenerHub fileObserver;
    /**
     * Holds the task id of each model loaded by initView, in the same order as downloads.
     */
    public List<String> downloadIds = new ArrayList<>();
    public DownloadAdapter adapter;

    /**
     * These static accessors give code outside the class the adapter, the id list and the log tag.
     */
    public static DownloadAdapter getAdapter(DownloadListFragment2 fragment) {
        return fragment.adapter;
    }

    public static List getDownloadIds(DownloadListFragment2 fragment) {
        return fragment.downloadIds;
    }

    public static String getLogTag(DownloadListFragment2 fragment) {
        return fragment.tag;
    }

    /**
     * Status, progress and error events are ignored here; the list reacts only to the item
     * callbacks below.
     */
    @Override
    public void onStatusChanged(int reason, int code, int extra) {

    }

    @Override
    public void onProgress(int downloadId, long finishedSize, long totalSize) {

    }

    @Override
    public void error(int downloadId) {

    }

    @Override
    public void onDownloadItemRemoved(DownloadModel model) {
        if (model != null) {
            // The row leaves both lists on the main thread, where the adapter reads them.
            AsyncHandlers.postMain(new DownloadRemovalTask(this, model));
        }
    }

    @Override
    public void initView() {
        // Must run before bindListeners, which builds the adapter over the list read here.
        downloads = DownloadDao.getInstance().getUnfinishedModels();
        for (DownloadModel model : downloads) {
            downloadIds.add(model.getTaskId());
        }
    }

    @Override
    public void loadData() {
        // Each call makes new observer objects; stopRefresh dereferences downloadObserver without
        // a check, so it must only follow a loadData call.
        downloadObserver = new AdPresenter();
        downloadObserver.register(this);
        fileObserver = new WeakListenerHub();
        fileObserver.addListener(this);
        // stopRefresh took the adapter off the edit-mode events; it takes them again on return.
        if (adapter != null) {
            DownloadAdapter.getEventBus(adapter).register(adapter);
        }
    }

    @Override
    public void bindListeners() {
        adapter = new DownloadAdapter(getContext(), downloads);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(adapter));
    }

    @Override
    public void stopRefresh() {
        downloadObserver.unregister(this);
        fileObserver.removeListener(this);
        if (adapter != null) {
            adapter.unregister();
        }
    }

    @Override
    public void onDownloadItemUpdated(DownloadModel info) {
        AsyncHandlers.postMain(new UpdateItemTask(this, info));
    }

    @Override
    public void onDownloadItemAdded(DownloadModel downloadModel) {
        // The lists change on the main thread, where the adapter reads them.
        AsyncHandlers.postMain(new NotifyDataChangedTask(this, downloadModel));
    }

    @Override
    public void onDownloadItemChanged(DownloadModel downloadInfo) {
        AsyncHandlers.postMain(new ReplaceItemTask(this, downloadInfo));
    }
}
