/*
 * Toggles select-all on the shelf edit screen. A selected selectAllView is cleared and
 * setAllSelected(false) is called; otherwise it is selected and setAllSelected(true) is called.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.discovery.novel.shelf.NovelShelfEditActivity;

public class ShelfEditToggleListener implements View.OnClickListener {
    public final NovelShelfEditActivity activity;

    public ShelfEditToggleListener(NovelShelfEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The view's selected flag is the only state read, and the activity is driven to match the
        // new flag.
        if (this.activity.selectAllView.isSelected()) {
            this.activity.selectAllView.setSelected(false);
            this.activity.setAllSelected(false);
            return;
        }
        this.activity.selectAllView.setSelected(true);
        this.activity.setAllSelected(true);
    }
}
