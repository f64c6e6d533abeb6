/*
 * Applies a successful purchase to a PayPreviewManager when run, reading and writing its fields
 * directly. It closes the purchase dialog and refreshes reader state for entrance types 0 and 1.
 * It then either shows a toast or adds the book to the shelf, and hides the pay layout. Last, it
 * tells the reader whether auto-buy goes on for the current chapter.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.searchbox.discovery.novel.view.pay.PayPreviewManager;
import com.example.novelaarmerge.R$string;

import novel.core.sdk.reader.AccountManager;
import novel.core.sdk.widget.toast.impl.BaseToast;

public class BuySuccessRunnable implements Runnable {
    public final PayPreviewManager manager;

    public BuySuccessRunnable(PayPreviewManager payPreviewManager) {
        this.manager = payPreviewManager;
    }

    @Override
    public void run() {
        boolean onShelf = false;
        ExceptionLogger.log("PayPreviewManager", "buySuccessed()");
        if (this.manager.purchaseDialog != null) {
            this.manager.purchaseDialog.hideLoading();
            this.manager.purchaseDialog.dismiss();
        }
        // Only entrance types 0 and 1 reset the buy state to -1 and broadcast the refresh event.
        if (this.manager.entranceType == 1 || this.manager.entranceType == 0) {
            AccountManager.getInstance(this.manager.context).setBuyState(-1);
            AccountManager.getInstance(this.manager.context).sendEvent("buy_success_to_refresh_reader", "");
        }
        this.manager.buyButton.setClickable(true);
        BookShelfItem bookShelfItem = new BookShelfItem();
        bookShelfItem.bookId = this.manager.bookId;
        // A bookId of 0 or less skips the lookup, so the new item holding only the id is used. A
        // positive id whose lookup finds nothing leaves bookShelfItem null for the add step.
        if (this.manager.bookId > 0) {
            bookShelfItem = BookShelfManager.getInstance().getBookShelfItem(this.manager.bookId);
            if (bookShelfItem != null && bookShelfItem.shelfState == 1) {
                onShelf = true;
            }
        }
        if (onShelf) {
            Context context = this.manager.context;
            BaseToast.makeText(context, context.getResources().getString(R$string.novel_pay_preview_buy_successed)).show();
        } else {
            // The book is added first and ShelfAddedAction runs after it, as ordered steps of one
            // serial task.
            new SerialTask("add_book_to_shelf").addStep(true, new AddBookToShelfAction(this, bookShelfItem)).addStep(true, new ShelfAddedAction(this)).start();
        }
        // 8 is View.GONE, and pendingBuyInfo is cleared before updateViews runs.
        this.manager.payLayout.setVisibility(8);
        this.manager.pendingBuyInfo = null;
        PayPreviewManager.updateViews(this.manager);
        String autoBuyStatus = BookShelfManager.getInstance().getAutoBuyStatus(this.manager.bookId);
        // A status of "1", in any letter case, sends code 1 with the chapter index; an empty or
        // any other status sends code 3.
        if (!TextUtils.isEmpty(autoBuyStatus) && autoBuyStatus.equalsIgnoreCase("1")) {
            ExceptionLogger.log("PayPreviewManager", "buySuccessed():AUTOBUY_STATUS_ON: notify payPreview success!");
            AccountManager.getInstance(this.manager.context).notifyPayPreview(1, this.manager.chapterInfo.chapterIndex);
        } else {
            ExceptionLogger.log("PayPreviewManager", "buySuccessed():AUTOBUY_STATUS_OFF: notify payPreview hide!");
            AccountManager.getInstance(this.manager.context).notifyPayPreview(3, this.manager.chapterInfo.chapterIndex);
        }
        AccountManager.getInstance(this.manager.context).refresh();
        NovelUtility.initAccountSwitch(this.manager.context, String.valueOf(this.manager.bookId));
    }
}
