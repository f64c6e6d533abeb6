/*
 * Binds one expandable chapter-range row in a novel download list. bindItem stores the
 * ExpandableItem and its position; bindData then writes a first-to-last chapter title and picks
 * the expand and check icons. applyColors sets theme colours, and click listeners for the row and
 * the check icon are attached. The static applyCheckState toggles a group's ChapterStatus and asks
 * the adapter to spread the change and refresh.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;
import com.example.novelaarmerge.R$color;
import com.example.novelaarmerge.R$drawable;
import com.example.novelaarmerge.R$id;
import com.example.novelaarmerge.R$string;

import novel.core.reader.download.view.list.model.ChapterStatus;

import java.util.ArrayList;

public class DownloadIntervalCell extends BaseDownloadListHolder {

    /**
     * The item bound last; bindData and updateLeftIcon read it, so bindItem must have run first.
     */
    public ExpandableItem cellData;

    public ViewGroup cellContainer;

    public ImageView rightIcon;

    public TextView titleView;

    public ImageView leftIcon;

    public View dividingLine;

    public DownloadIntervalCell(NovelDownloadListActivity context, DownloadListAdapter adapter, ViewGroup group, LayoutInflater inflater, int type) {
        super(context, adapter, group, type, inflater);

        cellContainer = (ViewGroup)itemView.findViewById(R$id.novel_download_interval_cell_container);
        rightIcon = (ImageView)(itemView.findViewById(R$id.right_icon));
        titleView = (TextView)itemView.findViewById(R$id.title_content);
        leftIcon = (ImageView)itemView.findViewById(R$id.left_icon);
        dividingLine = itemView.findViewById(R$id.novel_download_interval_cell__dividing_line);

    }

    @Override
    public void bindItem(final int position, final DownloadListItem data) {
        // A null item leaves the views as they were last bound.
        if(null == data) {
            return;
        }

        // Any other DownloadListItem type here throws ClassCastException.
        cellData = (ExpandableItem) data;

        cellData.index = position;
        bindData();
        applyColors();
        // Listeners are made anew on each bind and are given this holder rather than the item.
        cellContainer.setOnClickListener(new IntervalCellClickListener(this));
        this.leftIcon.setOnClickListener(new IntervalCheckClickListener(this));
    }

    public final void bindData() {
        ArrayList<BookItemBase> items = cellData.children;
        // Titles use the first and last child's 0-based index plus one: children at 4 through 9
        // give a range title with 5 and 10, and one child at 4 gives a single-chapter title with
        // 5. An empty or null list, or a null end child, keeps the previous title.
        if(null != items && items.size() > 0) {
            String title;

            //更新title数据
            BookItemBase firstItem = items.get(0);
            BookItemBase lastItem = items.get(items.size() - 1);

            if(null != firstItem && null != lastItem) {
                int head = firstItem.index;
                int end = lastItem.index;
                if(head == end) {
                    title = String.format(activity.getResources().getString(R$string.novel_download_list_chapter_cell_title), head + 1);
                } else {
                    title = String.format(activity.getResources().getString(R$string.novel_download_list_interval_cell_duration), head + 1, end + 1);
                }
                titleView.setText(title);
            }
        }

        Drawable openImage;
        if(cellData.expanded) {
            openImage = AudioStateChecker.getDrawable(R$drawable.novel_download_chapter_list_open);
        } else {
            openImage = AudioStateChecker.getDrawable(R$drawable.novel_download_chapter_list_close);
        }
        rightIcon.setImageDrawable(openImage);

        updateLeftIcon();
    }

    /**
     * Downloaded or uncheckable items return before the adapter is told. Fully checked becomes
     * unchecked; null, unchecked or partly checked becomes fully checked with followParent true,
     * e.g. a partly checked group ends fully checked. A non-null adapter then gets the change with
     * isChild and followParent, and refreshes.
     */
    public static void applyCheckState(ExpandableItem item, DownloadListAdapter adapter, boolean isChild) {
        boolean followParent = false;
        if(item.status == ChapterStatus.STATUS_CANT_NOT_CHECK || item.status == ChapterStatus.STATUS_DOWNLOADED) {
            return;
        }else if (item.status == ChapterStatus.STATUS_YES_CHECK) {
            item.status = ChapterStatus.STATUS_NO_CHECK;
        } else if(item.status == null || item.status == ChapterStatus.STATUS_NO_CHECK || item.status == ChapterStatus.STATUS_PART_CHECK){
            item.status = ChapterStatus.STATUS_YES_CHECK;
            followParent = true;
        }

        if(null != adapter) {
            adapter.notifyCheckChanged(item, isChild, followParent);
            adapter.refresh();
        }
    }

    /**
     * Colours are reapplied on every bind.
     */
    public final void applyColors() {
        this.dividingLine.setBackgroundColor(AudioStateChecker.getColor(R$color.GC34));
        this.cellContainer.setBackgroundColor(AudioStateChecker.getColor(R$color.GC18));
        this.titleView.setTextColor(AudioStateChecker.getColor(R$color.GC1));
    }

    /**
     * A null status, or one outside the five handled values, returns early and leaves the current
     * background in place.
     */
    public final void updateLeftIcon() {
        Drawable right;
        final ChapterStatus currentStatus = cellData.status;
        if(currentStatus == ChapterStatus.STATUS_YES_CHECK) {
            right = AudioStateChecker.getDrawable(R$drawable.novel_download_chapters_all_select);
        } else if(currentStatus == ChapterStatus.STATUS_NO_CHECK) {
            right = AudioStateChecker.getDrawable(R$drawable.novel_download_chapters_not_select);
        } else if(currentStatus == ChapterStatus.STATUS_PART_CHECK) {
            right = AudioStateChecker.getDrawable(R$drawable.novel_download_chapters_part_select);
        } else if(currentStatus == ChapterStatus.STATUS_DOWNLOADED) {
            right = AudioStateChecker.getDrawable(R$drawable.novel_download_chapters_all_downloaded);
        } else if(currentStatus == ChapterStatus.STATUS_CANT_NOT_CHECK){
            right = AudioStateChecker.getDrawable(R$drawable.novel_download_chapters_cant_not_select);
        } else {
            return;
        }

        leftIcon.setBackground(right);
    }
}
