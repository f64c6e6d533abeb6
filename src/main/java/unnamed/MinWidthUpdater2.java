/*
 * Gives alignedView a minimum width equal to anchorView's width at the moment run executes; before
 * layout, getWidth returns 0.
 */
package unnamed;

import novel.core.app.reader.pay.panel.dialog.PurchaseDialog;

public class MinWidthUpdater2 implements Runnable {
    public final PurchaseDialog panel;

    public MinWidthUpdater2(PurchaseDialog dialog) {
        this.panel = dialog;
    }

    @Override
    public void run() {
        this.panel.alignedView.setMinimumWidth(this.panel.anchorView.getWidth());
    }
}
