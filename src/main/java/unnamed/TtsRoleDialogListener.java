/*
 * Handles the two buttons of the TTS role dialog. Using a role sends action 4 to the multi-role
 * callback, finishes the activity, stores the role's value as the default, dispatches a role
 * switch task and sends a click stat. Opening VIP sends action 5, finishes the activity, opens the
 * member page when a role is set, and sends a stat naming the first or second popup.
 */
package unnamed;

import android.app.Activity;

import novel.app.core.data.tts.role.model.RoleItem;
import novel.app.core.module.base.MemberPageLauncher;

public class TtsRoleDialogListener implements TtsRoleDialog.Listener {
    /**
     * When true, the VIP stat names "AIrole_popup2" instead of "AIrole_popup1".
     */
    public boolean secondPopup;

    public Activity activity;

    public RoleItem roleItem;

    public TtsRoleDialogListener(Activity activity, RoleItem item) {
        this.activity = activity;
        this.roleItem = item;
    }

    @Override
    public void onUseRole() {
        // The callback is a shared static and may be null, so it is read once and checked.
        MultiRoleCallback multiRoleCallback = TtsCallbacks.multiRoleCallback;
        if (multiRoleCallback != null) {
            multiRoleCallback.onAction(4, 0);
        }
        Activity activity = this.activity;
        if (activity != null) {
            activity.finish();
        }
        // Without a role item, neither the default value nor the switch task is set. The activity
        // still finishes and the stat is still sent.
        if (this.roleItem != null) {
            // The new default is stored before the switch task is dispatched.
            ReaderUserSettings.defaultValue = this.roleItem.value;
            TaskDispatcher.shared.execute(new PagedResultMapper(), new RoleSwitchCallback());
        }
        NovelUtils.reportAdStat(AudioStateChecker.getSource(true), "click", "afd", "1429", "tts_multi", null, null, "");
    }

    @Override
    public void onOpenVip() {
        MultiRoleCallback multiRoleCallback = TtsCallbacks.multiRoleCallback;
        if (multiRoleCallback != null) {
            multiRoleCallback.onAction(5, 0);
        }
        Activity activity = this.activity;
        if (activity != null) {
            activity.finish();
        }
        if (this.roleItem != null) {
            MemberPageLauncher.from(NovelAppHelper.getAppContext()).open("memberReaderTTS");
        }
        String str = this.secondPopup ? "AIrole_popup2" : "AIrole_popup1";
        String str2 = "reader_setting";
        NovelUtils.sendTimedStat("novel", "click", str2, str, null);
    }
}
