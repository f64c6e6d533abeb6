/*
 * Update listener that passes non-null settings data to the widget through ZLAndroidWidget.a and
 * ignores null updates.
 */
package unnamed;

import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

public class WidgetListener implements MenuController.UpdateListener {
    public final ZLAndroidWidget widget;

    public WidgetListener(ZLAndroidWidget widget) {
        this.widget = widget;
    }

    @Override
    public void handleUpdate(SettingsData data) {
        if (data != null) {
            ZLAndroidWidget.a(widget, data);
        }

    }
}
