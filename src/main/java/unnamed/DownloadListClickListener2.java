/*
 * Click handler for a download interval cell. It passes the cell's expandable item, its download
 * item and true to DownloadIntervalCell.applyCheckState.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

/**
 * 点击事件
 */
public class DownloadListClickListener2 implements View.OnClickListener {
    public final DownloadIntervalCell owner;

    public DownloadListClickListener2(DownloadIntervalCell owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ExpandableItem item = this.owner.cellData;
        NovelDownloadListActivity activity = this.owner.activity;
        DownloadIntervalCell.applyCheckState(item, this.owner.downloadItem, true);
    }
}
