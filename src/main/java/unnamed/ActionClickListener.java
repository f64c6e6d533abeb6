/*
 * Forwards every click on the attached view to target.openPrivacyOrPermission with the argument 0,
 * whichever view was clicked.
 */
package unnamed;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {
    public final AdInfoBinder target;
    
    public ActionClickListener(final AdInfoBinder target) {
        this.target = target;
    }
    
    @Override
    public void onClick(final View view) {
        this.target.openPrivacyOrPermission(0);
    }
}
