/*
 * Looks up the download row for the installed package through DownloadDao. When a row exists, it
 * sends two install reports and saves the row with its new state. The wash report parses the row's
 * stored JSON into WashAppBean; a parse or report failure is only logged, so the MCP report and
 * the state update still happen. A package with no matching row ends the task with no report.
 */
package unnamed;

import android.content.Context;

import com.android.droi.searchbox.download.DownloadModel;
import com.android.droi.searchbox.push.TN_PushService;
import com.android.droi.searchbox.response.wash.WashAppBean;
import com.android.droi.searchbox.response.wash.WashReportManager;
import com.android.droi.searchbox.response.wash.mcp.McpReportManager;
import com.google.gson.Gson;

/**
 * A package was installed: when it is an app the download manager fetched through the wash server
 * (row with washPkgState 1), the install is reported and the row marked installed (2).
 */
public class PackageAddedTask implements Runnable {
    public final TN_PushService.PackageAddedReceiver receiver;
    public final String packageName;
    public final Context context;

    public PackageAddedTask(TN_PushService.PackageAddedReceiver receiver, String packageName, Context context) {
        this.receiver = receiver;
        this.packageName = packageName;
        this.context = context;
    }

    @Override
    public void run() {
        DownloadModel model = DownloadDao.getInstance().queryModelByWashPkg(packageName);
        if (model == null) {
            return;
        }
        try {
            WashReportManager.eventInstalledReport(context, new Gson().fromJson(model.getWashPkgData(), WashAppBean.class));
        } catch (Exception e) {
            SearchLog.e("PackageAddedTask", "wash data err:" + e);
        }
        McpReportManager.eventInstalledReport(context, model.getUrl(), packageName);
        model.setWashPkgState(2);
        DownloadDao.getInstance().updateAppState(model);
    }
}
