/*
 * Runnable that performs the purchase dialog's pending action, if one is set, when it is run.
 */
package unnamed;

import core.common.novel.reader.app.purchase.dialog.PurchaseDialog;

public class DelayedTaskRunner implements Runnable {
    public final PurchaseDialog dialog;

    public DelayedTaskRunner(PurchaseDialog purchaseDialog) {
        dialog = purchaseDialog;
    }

    @Override
    public void run() {
        // The action is read at run time, so an action set after construction is still used.
        if (dialog.pendingAction != null) {
            dialog.pendingAction.perform();
        }
    }
}
