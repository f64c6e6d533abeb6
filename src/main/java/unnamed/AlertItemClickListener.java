/*
 * Handles item clicks in a multi-choice alert list. It copies the clicked row's checked state from
 * the list view into the params' checked-items array, then reports the row index and that state to
 * the checkbox listener along with the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.novel.appcompat.app.AlertController;

// Listener for alert dialog item
public class AlertItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertController.AlertParams params;
    public final AlertController.RecycleListView listView;
    public final AlertController dialog;

    public AlertItemClickListener(final AlertController.AlertParams alertParams, AlertController.RecycleListView recycleListView, AlertController alertController) {
        this.params = alertParams;
        this.listView = recycleListView;
        this.dialog = alertController;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The array may be null, in which case only the listener learns the new state.
        if (this.params.mCheckedItems != null) {
            this.params.mCheckedItems[i] = this.listView.isItemChecked(i);
        }
        this.params.mOnCheckboxClickListener.onClick(this.dialog.mDialog, i, this.listView.isItemChecked(i));
    }
}
