/*
 * Click handler that starts a purchase from a PayMultiView. It takes the pay item of the selected
 * item, falls back to the wrapper's pay item, and does nothing if neither gives one. Otherwise it
 * marks the view busy, calls purchase, and records a discount detail click stat.
 */
package unnamed;

import android.view.View;

import app.novel.core.tts.pay.PayItemHolder;
import app.novel.core.tts.pay.PayItemWrapper;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PayMultiView;

public class PayMultiViewClickListener2 implements View.OnClickListener {

    public final PayMultiView payMultiView;

    public PayMultiViewClickListener2(PayMultiView payMultiView) {
        this.payMultiView = payMultiView;
    }

    @Override
    public void onClick(View view) {
        PayItem payItem;
        PayItemHolder.Item item = this.payMultiView.selectedItem;
        // A selected item whose payItem is null does not fall back to the wrapper; the click then
        // returns below.
        if (item != null) {
            payItem = item.payItem;
        } else {
            PayItemWrapper payItemWrapper = this.payMultiView.itemWrapper;
            payItem = payItemWrapper != null ? payItemWrapper.payItem : null;
        }
        if (payItem == null) {
            return;
        }
        PurchaseModel.PurchaseParams purchaseParams = new PurchaseModel.PurchaseParams();
        purchaseParams.payItem = payItem;
        // Busy is set before purchase is called; nothing in this listener clears it.
        PayMultiView.setBusy(this.payMultiView, true);
        this.payMultiView.purchase(purchaseParams);
        ReaderTtsStats.getInstance().clickDiscountDetail();
    }
}
