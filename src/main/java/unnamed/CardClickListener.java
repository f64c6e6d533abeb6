/*
 * Forwards a view click to the dialog's card-click listener together with the dialog's item, and
 * does nothing when the dialog has no listener.
 */
package unnamed;

import android.view.View;

public class CardClickListener implements View.OnClickListener {

    public final AdDialog dialog;

    public CardClickListener(AdDialog adDialog) {
        this.dialog = adDialog;
    }

    @Override
    public void onClick(View view) {
        if (AdDialog.getClickListener(this.dialog) != null) {
            AdDialog.getClickListener(this.dialog).onCardClick(view, AdDialog.getItem(this.dialog));
        }
    }
}
