/*
 * Reports a pause_reserve_wifi event with the pause cause and source for a download, attached to
 * that download's stored model.
 */
package unnamed;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预约wifi暂停事件上报
 */
public class ReserveWifiDownloadListener implements DownloadReserveCallback {
    @Override
    public void onPauseReserveWifi(DownloadInfo info, int cause, int source) {
        DownloadModelInfo nameSpaceModel = DownloadModelStore.getInstance().getModel(info);
        JSONObject jsonObject = new JSONObject();

        try {
            // A JSON failure is only printed; the event is still reported with whatever fields
            // were set.
            jsonObject.putOpt("reserve_wifi_source", source);
            jsonObject.putOpt("reserve_wifi_status", cause);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        DownloadEventReporter.getInstance().report("pause_reserve_wifi", jsonObject, nameSpaceModel);
    }
}
