/*
 * Handles the outcome of a delayed install. On failure it launches the intent stored on the
 * download, if there is one. It then reports success or failure against the download's native
 * model, and on success it notifies the global install listener.
 */
package unnamed;

import android.content.Intent;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.json.JSONObject;

public class InstallDelayCallback implements DelayResultListener {
    public final InstallerDelayHandler owner;
    public final DownloadInfo downloadInfo;
    public final JSONObject params;

    public InstallDelayCallback(InstallerDelayHandler owner, DownloadInfo downloadInfo, JSONObject params) {
        this.owner = owner;
        this.downloadInfo = downloadInfo;
        this.params = params;
    }

    @Override
    public void onResult(boolean success) {
        String action;
        if (!success) {
            final Intent intent = (Intent) downloadInfo.Fa().get("intent");
            if (intent != null) {
                // The stored intent is removed before launch. The backup field is set to 1 when an
                // intent was launched and to 2 when none was stored.
                downloadInfo.Fa().remove("intent");
                IntentLauncher.startActivity(DownloadGlobals.getContext(), intent);
                JsonUtils.put(params, "backup", 1);
            } else {
                JsonUtils.put(params, "backup", 2);
            }
        }

        NativeDownloadModel model = NativeModelManager.getInstance().getModel(downloadInfo);
        if (model != null) {
            // The event name follows the outcome, and it uses the same params, including any
            // backup value just added.
            action = success ? "installer_delay_success" : "installer_delay_failed";
            EventReporter.getInstance().report(action, params, model);
        } else {
            // Without a native model no event is reported and an error is logged, but the success
            // notification below still runs.
            DownloadMonitor.getInstance().reportError("ah nativeModel=null");
        }
        if (success) {
            DownloadGlobals.getInstallListener().onInstallFinished(DownloadGlobals.getContext(), null, null, null, null, 1);
        }
    }
}
