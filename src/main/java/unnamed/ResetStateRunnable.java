/*
 * Posted task that clears the PopupListView's pendingStateRunnable field and then asks the view to
 * refresh its drawable state.
 */
package unnamed;

import lib.ui.view.list.PopupListView;

public class ResetStateRunnable implements Runnable
{
    public final PopupListView view;
    
    public void run() {
        this.view.pendingStateRunnable = null;
        this.view.drawableStateChanged();
    }
    
    public ResetStateRunnable(final PopupListView view) {
        this.view = view;
    }
}
