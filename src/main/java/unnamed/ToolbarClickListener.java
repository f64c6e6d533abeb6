/*
 * Click handler that calls openPrivacyOrPermission with the value 1 on its binder for every click.
 */
package unnamed;

import android.view.View;

public class ToolbarClickListener implements View.OnClickListener {
    public final AdInfoBinder owner;

    public ToolbarClickListener(AdInfoBinder d) {
        this.owner = d;
    }

    @Override  // android.view.View.OnClickListener
    public void onClick(View view0) {
        this.owner.openPrivacyOrPermission(1);
    }
}
