/*
 * Marker interface typed by a View subclass; it declares no members.
 */
package unnamed;

import android.view.View;

public interface ViewWrapper<T extends View> {
}
