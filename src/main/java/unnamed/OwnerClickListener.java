/*
 * A click listener bound to one TabHolder, whose tab adapter it reads when a view is clicked.
 */
package unnamed;

import android.view.View;

public class OwnerClickListener implements View.OnClickListener {
    public final TabHolder owner;

    public OwnerClickListener(TabHolder tabHolder) {
        this.owner = tabHolder;
    }

    @Override
    public void onClick(View view) {
        TabAdapter adapter = this.owner.tabAdapter;
    }
}
