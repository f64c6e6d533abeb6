/*
 * Refreshes a ZLAndroidWidget when a cache task reports back for the controller's current request
 * code. It ignores other request codes and first shows the sdcardError message when errorCode is
 * 4.
 */
package unnamed;

import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

public class WidgetEventHandler implements CacheTask.Callback2 {

    public final ZLAndroidWidget widget;
    public final ReaderController controller;

    public WidgetEventHandler(final ZLAndroidWidget widget, final ReaderController controller) {
        this.widget = widget;
        this.controller = controller;
    }

    @Override
    public void onEvent(final int errorCode, final Object... params) {
        // params[0] must be an Integer holding the request code, otherwise the cast throws
        // ClassCastException.
        if (controller == null || params == null || params.length != 1 || ((Integer) params[0]).intValue() != this.controller.readerState.requestCode) {
            return;
        }

        if (errorCode == 4) {
            ReaderMessages.showMessage(ReaderMessages.getString("sdcardError"));
        }

        widget.c();
        widget.a();
    }

}
