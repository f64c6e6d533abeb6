/*
 * Runs with a snapshot of a download-list load result. It hides the loading indicator and then, if
 * the presenter still has an activity, updates that activity's selection, multi-download mode, top
 * tip, texts and VIP area from the item and the downloaded flag. If the presenter asks to close,
 * it closes and stops there. Otherwise it logs one statistics event, chosen by the activity's page
 * name and the item's VIP and promotion flags.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

/**
 * \u4e0b\u8f7d\u6846\u72b6\u6001\u66f4\u65b0\u5668
 */
public class DownloadStateUpdater implements Runnable {
    public final DownloadListAdapter presenter;

    public final boolean downloaded;
    /** \u4e0b\u8f7d\u4efb\u52a1\u4fe1\u606f */
    public final DownloadItemInfo item;
    public final BookItemBase readerSetting;
    public final ExpandableItem sourceInfo;

    /**
     * \u6784\u9020\u51fd\u6570\uff0c\u521d\u59cb\u5316\u72b6\u6001\u66f4\u65b0\u5668
     */
    public DownloadStateUpdater(DownloadListAdapter target, boolean z, DownloadItemInfo downloadItemInfo, BookItemBase bookItemBase, ExpandableItem expandableItem) {
        this.presenter = target;
        this.downloaded = z;
        this.item = downloadItemInfo;
        this.readerSetting = bookItemBase;
        this.sourceInfo = expandableItem;
    }

    /**
     * \u4e3b\u8fd0\u884c\u65b9\u6cd5
     */
    @Override
    public void run() {
        // Loading is hidden before the activity check, so it is dismissed even when no activity is
        // attached.
        this.presenter.hideLoading();
        if (this.presenter.activity != null) {
            if (this.downloaded) {
                this.presenter.activity.setSelectStatus(novel.reader.core.download.view.list.chapter.ChapterStatus.STATUS_DOWNLOADED);
            } else {
                this.presenter.activity.updateSelectAllIcon();
            }

            NovelDownloadListActivity downloadListActivity = this.presenter.activity;
            downloadListActivity.setMultiDownloadMode(downloaded);
            downloadListActivity.updateTopTip(this.item.topTip);
            NovelDownloadListActivity downloadListActivity2 = this.presenter.activity;
            DownloadItemInfo downloadItemInfo = this.item;
            downloadListActivity2.updateTexts(downloadItemInfo.text, downloadItemInfo.vipStatus == 1);
            // The VIP area gets the inverse of downloaded, and a vipStatus of 1 counts as VIP; for
            // example, downloaded false with vipStatus 1 passes (true, true).
            this.presenter.activity.updateVipArea(!this.downloaded, this.item.vipStatus == 1);
            // A close returns before any statistics are logged.
            if (this.presenter.shouldClose()) {
                this.presenter.close();
                return;
            }

            String ubcPage = this.presenter.activity.getUbcPage();
            // When the page name is empty or the list is already downloaded, only a downloaded
            // "reader_setting" page logs anything. For example, downloaded true on
            // "reader_setting" calls statDownloadedFromReaderSetting, while downloaded true on
            // "detail" logs nothing.
            if (TextUtils.isEmpty(ubcPage) || this.downloaded) {
                if (this.downloaded && !TextUtils.isEmpty(ubcPage) && "reader_setting".equalsIgnoreCase(ubcPage)) {
                    this.presenter.statDownloadedFromReaderSetting(this.readerSetting);
                }
            } else {
                // A flag is true only when its status equals 1. Pages other than "detail" and
                // "reader_setting" (compared ignoring case) log nothing.
                boolean fields = this.item.vipStatus == 1;
                boolean fields2 = this.item.promotionStatus == 1;
                if ("detail".equalsIgnoreCase(ubcPage)) {
                    this.presenter.statDetail(fields, fields2);
                } else if ("reader_setting".equalsIgnoreCase(ubcPage)) {
                    if (fields2) {
                        this.presenter.statReaderSettingPromotion(fields, this.readerSetting, this.sourceInfo);
                    } else {
                        this.presenter.statReaderSetting(fields, this.readerSetting, this.sourceInfo);
                    }
                }
            }
        }
    }
}
