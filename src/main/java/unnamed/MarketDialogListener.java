/*
 * Handles the three outcomes of a dialog shown from TTDelegateActivity for one market entry; every
 * outcome finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.ss.android.downloadlib.activity.TTDelegateActivity;

public class MarketDialogListener implements com.ss.android.a.a.e.c_2.b_2 {

    public final TTDelegateActivity activity;
    public final MarketInfo marketBean;

    public MarketDialogListener(TTDelegateActivity activity, MarketInfo marketBean) {
        this.activity = activity;
        this.marketBean = marketBean;
    }

    @Override
    public void a(DialogInterface dialogInterface) {
        // Launches the entry through MarketAppLauncher before dismissing.
        MarketAppLauncher.launch(this.marketBean);
        dialogInterface.dismiss();
        DelegateActivityHelper.finish(this.activity);
    }

    @Override
    public void b(DialogInterface dialogInterface) {
        // Reports a market_openapp_cancel event for this entry before dismissing.
        EventReporter.getInstance().report("market_openapp_cancel", this.marketBean);
        dialogInterface.dismiss();
        DelegateActivityHelper.finish(this.activity);
    }

    @Override
    public void c(DialogInterface dialogInterface) {
        // Only finishes the activity; the dialog is not dismissed here.
        DelegateActivityHelper.finish(this.activity);
    }
}
