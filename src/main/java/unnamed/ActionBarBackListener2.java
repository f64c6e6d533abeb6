/*
 * Passes a click on any view to the held action bar's performBack, so the view runs the same back
 * action as the bar.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.ui.BdActionBar;

public class ActionBarBackListener2 implements View.OnClickListener {
    public final BdActionBar actionBar;

    public ActionBarBackListener2(BdActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public void onClick(View v) {
        actionBar.performBack();
    }
}
