/*
 * Handles the confirm click of the float-guide dialog. A non-empty url string is parsed as JSON
 * and handed to the storage handler with the application context. The click is then reported, the
 * dialog dismissed and the activity finished.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

import org.json.JSONObject;

public class GuideDialogClickListener implements DialogInterface.OnClickListener {

    public final NovelFloatGuideActivity activity;

    public final String url;

    public GuideDialogClickListener(NovelFloatGuideActivity activity, String url) {
        this.activity = activity;

        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!TextUtils.isEmpty(url)) {
            // Parse or handler failures are logged and swallowed, so the stat, dismissal and
            // finish still run.
            try {
                NovelAppHelper.createStorage()
                        .handle(activity.getApplicationContext(), new JSONObject(url));
            } catch (Exception e) {
                Log.e(NovelFloatGuideActivity.TAG, e.getMessage());
            }
        }
        GuideStats.report("click", "confirm_button");
        dialog.dismiss();
        activity.finish();
    }
}
