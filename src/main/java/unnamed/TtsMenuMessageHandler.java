/*
 * Handler callback that routes four message codes from the reader presenter to UI actions. Codes
 * 1000 and 1001 open a menu or a panel with the Intent carried in msg.obj, 1002 shows the
 * presenter's menu dialog, and 1003 opens the role panel. Every path returns false, so the message
 * is never reported as handled.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

public class TtsMenuMessageHandler implements Handler.Callback {

    public final TtsReaderPresenter ttsHost;

    public TtsMenuMessageHandler(TtsReaderPresenter ttsHost, TtsHandlerToken token) {
        this.ttsHost = ttsHost;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                if (ttsHost.view != null) {
                    // For codes 1000 and 1001, msg.obj must be an Intent, or the cast throws
                    // ClassCastException.
                    TtsNavigator.openMenu(ttsHost.view.getContextActivity(), (Intent) msg.obj);
                }
                break;
            case 1001:
                if (ttsHost.view != null) {
                    TtsNavigator.openPanel(ttsHost.view.getContextActivity(), (Intent) msg.obj);
                }
                break;
            case 1002:
                // The dialog is built lazily on first use and kept on the presenter; with no view
                // to supply an activity, openVoicePlayer runs instead and nothing is shown.
                if (ttsHost.readerMenu == null) {
                    if (ttsHost.view == null) {
                        NovelUtils.openVoicePlayer();
                        return false;
                    } else {
                        Activity activity = ttsHost.view.getContextActivity();
                        ttsHost.readerMenu = new TtsMenuDialog(activity);
                    }
                }
                NovelUtils.sharedState = ttsHost.readerMenu;
                // 关闭其他已显示的菜单
                ToneMenuManager toneMenuManager = ToneMenuManager.getInstance();
                if (toneMenuManager.menuView != null && toneMenuManager.menuView.b()) {
                    toneMenuManager.menuView.dismiss();
                }
                if (CountdownMenuManager.menuView != null && CountdownMenuManager.menuView.b()) {
                    CountdownMenuManager.menuView.dismiss();
                }
                SpeedMenuManager speedMenuManager = SpeedMenuManager.getInstance();
                if (speedMenuManager.menuView != null && speedMenuManager.menuView.b()) {
                    speedMenuManager.menuView.dismiss();
                }
                CatalogMenuManager catalogMenuManager = CatalogMenuManager.getInstance();
                if (catalogMenuManager.menuView != null && catalogMenuManager.menuView.b()) {
                    catalogMenuManager.menuView.dismiss();
                }
                ttsHost.readerMenu.show();
                break;
            case 1003:
                if (ttsHost.view != null) {
                    TtsNavigator.openRolePanel(ttsHost.view.getContextActivity(), (TtsNavigator.Callback) null);
                }
                break;
        }
        return false;
    }
}
