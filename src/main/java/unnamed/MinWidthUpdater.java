/*
 * Runnable that sets the purchase dialog's following view's minimum width to the reference view's
 * current width, which is zero before layout.
 */
package unnamed;

import novel.core.business.reader.app.pay.dialog.PurchaseDialog;

public class MinWidthUpdater implements Runnable {
    public final PurchaseDialog page;

    public MinWidthUpdater(PurchaseDialog purchaseDialog) {
        this.page = purchaseDialog;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.page.widthFollowingView.setMinimumWidth(this.page.widthReferenceView.getWidth());
    }
}
