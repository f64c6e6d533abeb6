/*
 * Contract for a component that supplies its View and redraws it on demand.
 */
package unnamed;

import android.view.View;

public interface DisplayProvider {

    public abstract View getView();

    public abstract void refresh();
}
