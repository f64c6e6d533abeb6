/*
 * Acts on the touch-up of a row in the download list, in one of two modes chosen by the adapter's
 * select-all flag. In normal mode, a row with status 9 opens its file, and any other row clicks
 * the button and then starts or stops the task according to the status label. In select mode, the
 * row's checkbox is toggled, the selected items and task ids follow it, and the new count goes to
 * the event bus. Every path returns false, so the view's own touch handling still runs.
 */
package unnamed;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.android.droi.searchbox.download.DownloadModel;
import com.android.droi.searchbox.download.DownloadUtil;

public class DownloadTouchListener implements View.OnTouchListener{

    public final DownloadAdapter.DownloadViewHolder holder;
    public final DownloadAdapter adapter;
    public final View button;

    public DownloadTouchListener(DownloadAdapter.DownloadViewHolder holder, DownloadAdapter adapter, View button) {
        this.holder = holder;
        this.adapter = adapter;
        this.button = button;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                // A stale position at or past the end of items is dropped before get() can throw.
                // For example, position 5 is dropped when only 5 items remain.
                int position = this.holder.getItemPosition();
                if (position >= adapter.items.size()) {
                    return false;
                }
                DownloadModel downloadModel = this.adapter.items.get(position);
                byte status = downloadModel.getStatus();
                if (!DownloadAdapter.isSelectAll(this.adapter)) {
                    if (status == 9) {
                        DownloadUtil.openFile(button.getContext(),downloadModel.getPath()+downloadModel.getFilename(),downloadModel.getUrl());
                    } else {
                        button.performClick();
                        // The label is read after performClick, so any text the button's click
                        // handler sets synchronously decides which branch runs.
                        String text = String.valueOf(holder.getStatusText().getText());
                        // Each branch compares the label with a string resource. The first and
                        // third branches call startDownload with the same arguments, and a label
                        // that matches none of the three does nothing.
                        if (TextUtils.equals(text, v.getResources().getString(2131820859))) {
                            DownloadTaskManager.getInstance().startDownload(
                                    downloadModel.getUrl(),
                                    downloadModel.getFilename(), downloadModel.getWashPkgData(), null);
                        } else if (TextUtils.equals(text, v.getResources().getString(2131820861))) {
                            DownloadTaskManager.getInstance().stopTask(
                                    downloadModel.getFilename(), downloadModel.getUrl(), downloadModel.getSoFar(), downloadModel.getTotal(), downloadModel.getWashPkgData());
                        } else if (TextUtils.equals(text, v.getResources().getString(2131820860))) {
                            DownloadTaskManager.getInstance().startDownload(downloadModel.getUrl(),
                                    downloadModel.getFilename(), downloadModel.getWashPkgData(), null);
                        }
                    }
                } else {
                    holder.getCheckBox().performClick();
                    // The checkbox state after performClick decides whether the model is added or
                    // removed, so both collections follow the visible check mark.
                    if (holder.getCheckBox().isChecked()) {
                        this.adapter.selectedItems.add(downloadModel);
                        this.adapter.selectedIds.add(downloadModel.getTaskId());
                    } else {
                        // Removal runs synchronously, like additions, so the selectedIds size
                        // reported below no longer includes an item that was just unchecked.
                        this.adapter.selectedItems.remove(downloadModel);
                        this.adapter.selectedIds.remove(downloadModel.getTaskId());
                    }
                    DownloadAdapter.getEventBus(this.adapter).onSelectionChanged(
                            this.holder.getCheckBox().isChecked(),
                            DownloadAdapter.getFilterType(this.adapter),
                            this.adapter.selectedIds.size());
                }
                break;
            default:
                break;
        }
        return false;
    }
}
