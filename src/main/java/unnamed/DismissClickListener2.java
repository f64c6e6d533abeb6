/*
 * Dialog button handler that dismisses the dialog, clears the layer's completed flag and resumes
 * its video player. When ad info is present, it also reports a click statistic.
 */
package unnamed;

import android.content.DialogInterface;

public class DismissClickListener2 implements DialogInterface.OnClickListener {
    public final NovelAdJiliVideoLayer dialog;

    public DismissClickListener2(NovelAdJiliVideoLayer dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        this.dialog.completed = false;
        this.dialog.getVideoPlayer().resume();
        // Without ad info there is no id to report, so only the playback resume happens.
        if (this.dialog.adInfo == null)
            return;
        NovelUtils.reportAdStat(AudioStateChecker.getState(true), "click", "afd", LoginManager.toText(this.dialog.adInfo.adId), null, null, "encourage", "unback");
    }
}
