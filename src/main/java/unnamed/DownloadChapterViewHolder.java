/*
 * Binds one chapter row in a download list: bindItem stores the chapter, bindStatus writes its
 * title, status label and check icon, and applyColors tints the background, divider, status and
 * title. The three click listeners created on each bind lead back into this holder. toggleCheck
 * flips the chapter between checked and unchecked, records VIP selections, keeps whole-book-only
 * selection in step and finally notifies the presenter. The item's wordCount field works as a
 * category code that both the label and the colors switch on.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;
import com.example.novelaarmerge.R;

import core.common.novel.feature.download.chapter.status.ChapterStatus;

public class DownloadChapterViewHolder extends BaseDownloadListHolder {
    public BookItemBase item;
    public TextView titleView;
    public TextView statusView;
    public ImageView leftIconView;
    public ViewGroup containerView;
    public View dividerView;

    /**
     * The row's child views are looked up once from the inflated layout, and every later bind
     * reuses these references.
     */
    public DownloadChapterViewHolder(
            NovelDownloadListActivity activity,
            DownloadListAdapter presenter, ViewGroup view, LayoutInflater inflater, int id) {
        super(activity, presenter, view, id, inflater);
        titleView   = itemView.findViewById(R.id.title_content);
        statusView  = itemView.findViewById(R.id.status_desc);
        leftIconView = itemView.findViewById(R.id.left_icon);
        containerView = itemView.findViewById(R.id.container);
        dividerView = itemView.findViewById(R.id.dividing_line);
    }

    @Override
    public void bindItem(int index, ListItem2 item) {
        // A null item leaves the row showing whatever it was last bound to.
        if (item == null) {
            return;
        }
        this.item = (BookItemBase) item;
        // bindStatus and applyColors both read this.item, so the cast above must happen first.
        bindStatus();
        applyColors();
        titleView.setOnClickListener(new TitleClickListener(this));
        leftIconView.setOnClickListener(new CheckIconClickListener(this));
        statusView.setOnClickListener(new StatusClickListener(this));
    }

    public final void applyColors() {
        containerView.setBackgroundColor(AudioStateChecker.getColor(R.color.GC18));
        dividerView.setBackgroundColor(AudioStateChecker.getColor(R.color.GC34));
        final int color;

        // Category 2 rows that are not yet downloaded get NC201. A downloaded category 2 row uses
        // GC4 like every other row.
        if (item.wordCount == 2 &&
                item.checkStatus != ChapterStatus.STATUS_DOWNLOADED) {
            color = R.color.NC201;
            statusView.setTextColor(AudioStateChecker.getColor(color));
        } else {
            color = R.color.GC4;
            statusView.setTextColor(AudioStateChecker.getColor(color));
        }

        // Chapters that NovelDownloadManager reports as not checkable share GC4 with the default
        // status text. Checkable ones get GC1.
        final int color3 = NovelDownloadManager.isCheckable(item) ? R.color.GC1 : R.color.GC4;
        titleView.setTextColor(AudioStateChecker.getColor(color3));
    }

    public final void bindStatus() {
        // The title format receives status + 1, so a status of 0 is formatted as 1.
        int idx = item.status + 1;
        String txt0 = activity.getResources().getString(
                R.string.novel_download_list_chapter_cell_title);
        String txt1 = String.format(txt0, idx);

        String txt2;
        // A downloaded chapter shows the downloaded label whatever its category. Otherwise the
        // label follows wordCount: 3 shows chapterCount with a fixed suffix, and any code outside
        // 1 to 10 leaves the label empty.
        if (item.checkStatus == ChapterStatus.STATUS_DOWNLOADED) {
            txt2 = "已离线";
        } else {
            String txt3;
            switch (item.wordCount) {
                case 1:
                    txt3 = "免费";
                    break;
                case 2:
                    txt3 = "VIP专享离线";
                    break;
                case 3:
                    txt3 = Strings.concat(new StringBuilder(), item.chapterCount, "书豆");
                    break;
                case 4:
                    txt3 = "已购买";
                    break;
                case 5:
                    txt3 = "限免期不可离线";
                    break;
                case 6:
                    txt3 = "特惠包不可离线";
                    break;
                case 7:
                    txt3 = "已下架";
                    break;
                case 8:
                    txt3 = "新用户不可离线";
                    break;
                case 9:
                    txt3 = "不可离线";
                    break;
                case 10:
                    txt3 = "仅支持整本购买";
                    break;
                default:
                    txt3 = "";
                    break;
            }
            txt2 = txt3;
        }
        statusView.setText(txt2);
        // The status text width changes between labels, so the view is asked to remeasure.
        statusView.requestLayout();
        titleView.setText(txt1);
        updateCheckIcon();
    }

    public final void updateCheckIcon() {
        // Any status outside these four, including null, leaves the previous background in place,
        // so a recycled row can keep an earlier chapter's icon.
        int iconId = 0;
        ChapterStatus status = item.checkStatus;
        if (status == ChapterStatus.STATUS_YES_CHECK) {
            iconId = R.drawable.novel_download_chapters_all_select;
            leftIconView.setBackground(AudioStateChecker.getDrawable(iconId));
        } else if (status == ChapterStatus.STATUS_NO_CHECK) {
            iconId = R.drawable.novel_download_chapters_not_select;
            leftIconView.setBackground(AudioStateChecker.getDrawable(iconId));
        } else if (status == ChapterStatus.STATUS_DOWNLOADED) {
            iconId = R.drawable.novel_download_chapters_all_downloaded;
            leftIconView.setBackground(AudioStateChecker.getDrawable(iconId));
        } else if (status == ChapterStatus.STATUS_CANT_NOT_CHECK) {
            iconId = R.drawable.novel_download_chapters_cant_not_select;
            leftIconView.setBackground(AudioStateChecker.getDrawable(iconId));
        }
    }

    /**
     * This method is static so the click listeners can call it with the holder they captured.
     * Downloaded chapters, never-checkable chapters and chapters that are otherwise not checkable
     * are ignored.
     */
    public static void toggleCheck(DownloadChapterViewHolder v) {
        if (v.item.checkStatus == ChapterStatus.STATUS_CANT_NOT_CHECK ||
                v.item.checkStatus == ChapterStatus.STATUS_DOWNLOADED ||
                !NovelDownloadManager.isCheckable(v.item)) {
            return;
        }

        if (v.item.checkStatus == ChapterStatus.STATUS_YES_CHECK) {
            v.item.checkStatus = ChapterStatus.STATUS_NO_CHECK;
        } else if (v.item.checkStatus == null ||
                v.item.checkStatus == ChapterStatus.STATUS_NO_CHECK) {
            v.item.checkStatus = ChapterStatus.STATUS_YES_CHECK;
        }

        // Checking a category 2 chapter is logged. When the presenter says the user is not VIP,
        // the chapter is also added to the shared vipItems collection before the activity hook
        // runs. Nothing here removes it on uncheck.
        if (v.item.wordCount == 2 &&
                v.item.checkStatus == ChapterStatus.STATUS_YES_CHECK) {
            if (v.activity != null) {
                v.activity.logSelectVip();
            }
            if (v.presenter != null && !v.presenter.isVipUser()) {
                NovelDownloadManager.vipItems.add(v.item);
                if (v.activity != null) {
                    v.activity.onEmptyHook();
                }
            }
        }

        // For a book sold whole only, toggling a category 10 chapter selects or unselects the
        // whole book through the presenter. Without a presenter, unchecking returns early and
        // checking skips the call; the final notify also needs a presenter, so it is skipped
        // either way.
        if (v.activity != null && NovelDownloadManager.isWholeBookOnly(v.activity.getBookIdValue())) {
            BookItemBase item = v.item;
            if (item.wordCount == 10) {
                if (item.checkStatus == ChapterStatus.STATUS_YES_CHECK) {
                    if (v.presenter != null) {
                        v.presenter.selectWholeBook();
                    }
                } else if (item.checkStatus == ChapterStatus.STATUS_NO_CHECK) {
                    if (v.presenter == null) {
                        return;
                    }
                    v.presenter.unselectWholeBook();
                }
            }
        }

        // The presenter hears about an accepted toggle last, after the status and any whole-book
        // change, and then refreshes the selection display.
        if (v.presenter != null) {
            v.presenter.onItemChecked(v.item);
            v.presenter.refreshSelection();
        }
    }

}
