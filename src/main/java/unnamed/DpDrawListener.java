/*
 * Logs callbacks from the draw video feed through KdActivity.logMessage, each with a >>>>>>
 * prefix: close, refresh finished, video over, video play and page change. Only page change logs
 * data, its position; the extra info maps are not read.
 */
package unnamed;

import com.android.droi.searchbox.kd.KdActivity;
import com.bytedance.sdk.dp.IDPDrawListener;

import java.util.Map;

public class DpDrawListener extends IDPDrawListener {

    public final KdActivity activity;

    public DpDrawListener(KdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDPClose() {
        KdActivity.logMessage(">>>>>>onDPClose");
    }

    @Override
    public void onDPRefreshFinish() {
        KdActivity.logMessage(">>>>>>onDPRefreshFinish");
    }

    @Override
    public void onDPVideoOver(Map<String, Object> extraInfo) {
        KdActivity.logMessage(">>>>>>onDPVideoOver");
    }

    @Override
    public void onDPVideoPlay(Map<String, Object> extraInfo) {
        KdActivity.logMessage(">>>>>>onDPVideoPlay");
    }

    @Override
    public void onDPPageChange(int position) {
        KdActivity.logMessage(">>>>>>onDPPageChange: " + position);
    }
}
