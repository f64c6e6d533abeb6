/*
 * Runnable that dismisses the FavoriteDialog given at construction each time it is run.
 */
package unnamed;

import com.android.droi.searchbox.view.FavoriteDialog;

public class DismissRunnable implements Runnable {

    public final FavoriteDialog dialog;

    public DismissRunnable(FavoriteDialog favoriteDialog) {
        dialog = favoriteDialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
