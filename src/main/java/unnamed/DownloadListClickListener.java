/*
 * Click handler that toggles the activity's ea group between expanded and collapsed and pushes the
 * change into the ya adapter. A click is ignored when AudioStateChecker.isTooFrequent reports it
 * within 500 ms. Nothing changes when ea or the adapter is null.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

import java.util.ArrayList;

public class DownloadListClickListener implements View.OnClickListener {
    public final NovelDownloadListActivity activity;

    @Override
    public void onClick(View view) {
        if (!AudioStateChecker.isTooFrequent(500L)) {
            if (this.activity.ea != null) {
                DownloadListAdapter downloadListAdapter;
                // Collapsing: the flag is cleared before the children are checked. A null children
                // list therefore leaves the group marked collapsed with no adapter update.
                if (this.activity.ea.expanded) {
                    downloadListAdapter = this.activity.ya;
                    if (downloadListAdapter != null) {
                        this.activity.ea.expanded = false;
                        int sortOrder = this.activity.ea.sortOrder;
                        ArrayList<ChapterItem> children = this.activity.ea.children;
                        if (children != null) {
                            downloadListAdapter.updateItems(children);
                            return;
                        }
                        return;
                    }
                    return;
                }
                downloadListAdapter = this.activity.ya;
                if (downloadListAdapter != null) {
                    // Expanding: the flag is set before updateGroup, so the adapter receives the
                    // group already marked expanded at its sortOrder position.
                    this.activity.ea.expanded = true;
                    downloadListAdapter.updateGroup(this.activity.ea.sortOrder, this.activity.ea);
                }
            }
        }
    }

    public DownloadListClickListener(NovelDownloadListActivity novelDownloadListActivity) {
        this.activity = novelDownloadListActivity;
    }
}
