/*
 * When run, sets the dialog's minWidthView minimum width to referenceView's current width, which
 * is 0 if it runs before layout.
 */
package unnamed;

import novel.base.core.ui.page.pay.dialog.PurchaseDialog;

public class MinWidthRunnable implements Runnable {
    public final PurchaseDialog owner;

    public MinWidthRunnable(PurchaseDialog purchaseDialog) {
        this.owner = purchaseDialog;
    }

    @Override
    public void run() {
        this.owner.minWidthView.setMinimumWidth(this.owner.referenceView.getWidth());
    }
}
