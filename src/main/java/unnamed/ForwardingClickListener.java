/*
 * Action bar click listener that forwards each click to the target's handleClick. This works only
 * if the target is an ActionClickHandler, because the cast throws otherwise.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.ui.BdActionBar;

public class ForwardingClickListener implements BdActionBar.OnActionClickListener {
    public final ActionBarHelper.ActionListener target;

    public ForwardingClickListener(ActionBarHelper owner, ActionBarHelper.ActionListener target) {
        this.target = target;
    }

    @Override
    public void onActionClick(View view) {
        ((ActionClickHandler) target).handleClick(view);
    }
}
