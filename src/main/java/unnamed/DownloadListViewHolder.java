/*
 * Builds the RecyclerView view holder for the download list. The view type picks one of three cell
 * classes and the layout that cell inflates, and the wrapper adopts that cell's itemView, so
 * RecyclerView lays out and recycles the view the cell built. The cell stays reachable through the
 * holder field for later binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.novel.recyclerview.widget.RecyclerView;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;
import com.example.novelaarmerge.R$layout;

public class DownloadListViewHolder extends RecyclerView.ViewHolder {

    /**
     * Inner cell whose itemView this wrapper hands to RecyclerView.
     */
    public BaseDownloadListHolder holder;

    public DownloadListViewHolder(BaseDownloadListHolder baseDownloadListHolder) {
        // The wrapped cell's itemView becomes this holder's view, so the cell must have built its
        // view before this constructor runs.
        super(baseDownloadListHolder.itemView);
        this.holder = baseDownloadListHolder;
    }

    /**
     * Maps view type 1 to the interval cell, 2 to the chapter item and 3 to the bottom empty item.
     * Any other value returns null, which the caller must not pass on to RecyclerView.
     */
    public static DownloadListViewHolder create(NovelDownloadListActivity novelDownloadListActivity, DownloadListAdapter downloadListAdapter, LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        DownloadListViewHolder downloadListViewHolder = null;
        if (viewType == 1) {
            DownloadIntervalCell downloadIntervalCell = new DownloadIntervalCell(novelDownloadListActivity, downloadListAdapter, viewGroup, layoutInflater, R$layout.novel_download_interval_item);
            downloadListViewHolder = new DownloadListViewHolder(downloadIntervalCell);
        } else if (viewType != 2) {
            if (viewType == 3) {
                DownloadEmptyHolder downloadEmptyHolder = new DownloadEmptyHolder(novelDownloadListActivity, downloadListAdapter, viewGroup, layoutInflater, R$layout.novel_download_bottom_empty_item);
                downloadListViewHolder = new DownloadListViewHolder(downloadEmptyHolder);
            }
        } else {
            DownloadChapterViewHolder downloadChapterViewHolder = new DownloadChapterViewHolder(novelDownloadListActivity, downloadListAdapter, viewGroup, layoutInflater, R$layout.novel_download_chapter_item);
            downloadListViewHolder = new DownloadListViewHolder(downloadChapterViewHolder);
        }
        return downloadListViewHolder;
    }
}
