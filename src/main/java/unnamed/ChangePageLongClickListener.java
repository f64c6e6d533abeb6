/*
 * Long-press handler for the page-turn menu: it sets the menu's static long-pressed flag and posts
 * the given action to the view's handler.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.baidu.searchbox.reader.view.ChangePageMenuView;

/**
 * setOnLongClickListener 翻页长按
 */
public class ChangePageLongClickListener implements View.OnLongClickListener {
    public final Runnable action;
    public final ChangePageMenuView view;

    public ChangePageLongClickListener(ChangePageMenuView view, Runnable action) {
        this.view = view;
        this.action = action;
    }

    /**
     * setOnLongClickListener 翻页长按
     */
    @Override
    public boolean onLongClick(View v) {
        ChangePageMenuView.setLongPressed(true);
        Handler handler = this.view.handler;
        // Without a handler the action is skipped, but the long-pressed flag stays set.
        if (handler != null) {
            handler.post(this.action);
        }
        // Returning true consumes the long press, so Android does not deliver a click when the
        // finger lifts.
        return true;
    }
}
