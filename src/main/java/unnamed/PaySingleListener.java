/*
 * Connects the single-purchase view to its purchase dialog. Opening the dialog starts a buy task
 * for the current amount, and a buy click queries pay info for the current chapter. Payment
 * success, failure and cancel need no action here.
 */
package unnamed;

import android.text.TextUtils;

import app.client.novel.data.PayInfo;
import app.client.novel.reader.player.pay.dialog.PurchaseDialog;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PaySingleView;

public class PaySingleListener implements PurchaseDialog.PurchaseDialogListener {
    public final PaySingleView view;

    @Override // app.client.novel.reader.player.pay.dialog.PurchaseDialog.PurchaseDialogListener
    public void onPaySuccess(int mark) {
    }

    @Override // app.client.novel.reader.player.pay.dialog.PurchaseDialog.PurchaseDialogListener
    public void onPayFail(int reason) {
    }

    @Override // app.client.novel.reader.player.pay.dialog.PurchaseDialog.PurchaseDialogListener
    public void onPayCancel(int reason) {
    }

    @Override // app.client.novel.reader.player.pay.dialog.PurchaseDialog.PurchaseDialogListener
    public void onShowPayDialog() {
        // The view's configured amount is the default; an active dialog with a non-zero amount
        // overrides it.
        int i = this.view.payConfig.amount;
        PurchaseDialog purchaseDialog = this.view.purchaseDialog;
        if (purchaseDialog != null && purchaseDialog.isActive && purchaseDialog.getAmount() != 0) {
            i = this.view.purchaseDialog.getAmount();
        }
        BuyTask buyCallback = new BuyCallbackHolder(i);
        // The callback gets the same amount the task was built with.
        buyCallback.callback = new BuyResultCallback(this, i);
        buyCallback.start();
    }

    @Override // app.client.novel.reader.player.pay.dialog.PurchaseDialog.PurchaseDialogListener
    public void onBuyClick() {
        PayInfo payInfo = this.view.payInfo;
        if (payInfo == null) {
            return;
        }
        String cid = NovelUtility.getJsonStringField(payInfo.extra, "cid");
        // The chapter id comes from the cid field of the extra JSON. When that is empty it comes
        // from the attached chapter, and it is left as it is when there is no chapter either.
        if (TextUtils.isEmpty(cid)) {
            ChapterItem chapter = this.view.payInfo.chapter;
            if (chapter != null) {
                cid = chapter.id;
            }
        }
        NovelPayManager payManager = NovelPayManager.getInstance();
        this.view.getContext();
        // autoBuy is sent as 1 or 0, and the answer goes to a ResultCallbackAdapter2 bound to this
        // listener.
        payManager.queryPayInfo(this.view.bookId, cid, this.view.autoBuy ? 1 : 0, new ResultCallbackAdapter2(this));
    }

    public PaySingleListener(PaySingleView paySingleView) {
        this.view = paySingleView;
    }
}
