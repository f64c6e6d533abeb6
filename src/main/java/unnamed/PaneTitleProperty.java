/*
 * Accessibility property that reads and writes a view's accessibility pane title. Two titles count
 * as different only when TextUtils.equals reports their text unequal, so two null titles are
 * equal.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class PaneTitleProperty extends AccessibilityProperty {
    public PaneTitleProperty(int tagKey, Class type, int contentChangeType, int minSdk) {
        super(tagKey, type, contentChangeType, minSdk);
    }

    @Override
    public Object getPaneTitle(View view) {
        return view.getAccessibilityPaneTitle();
    }

    @Override
    public void setPaneTitle(View view, Object value) {
        // value must be a CharSequence or null, otherwise the cast throws ClassCastException.
        view.setAccessibilityPaneTitle((CharSequence) value);
    }

    @Override
    public boolean areValuesDifferent(Object oldValue, Object newValue) {
        return !TextUtils.equals((CharSequence) oldValue, (CharSequence) newValue);
    }
}
