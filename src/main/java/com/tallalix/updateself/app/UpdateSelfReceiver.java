/*
 * Reacts to connectivity changes, screen-on, the monitor's timer and an install-now action. For
 * each, it decides whether to query for an update, resume a download or start the service for the
 * mobile-data case. onReceive proceeds only when UpdateMonitor.getInstance returns an instance. It
 * stores that monitor's NetworkHelper in a field before dispatching, and checkUpdate relies on
 * that field having been set first.
 */
package com.tallalix.updateself.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tallalix.updateself.helper.NetworkHelper;
import com.tallalix.updateself.helper.Util;
import com.tallalix.updateself.update.UpdateMonitor;

import unnamed.SearchLog;
import unnamed.ServiceStarter;

public class UpdateSelfReceiver extends BroadcastReceiver {

    public final String tag = "UpdateReceiver";
    public NetworkHelper networkHelper;

    public UpdateSelfReceiver() {
    }

    public final void checkUpdate(Context context) {
        // networkHelper must have been assigned by onReceive before this method runs.
        if (!this.networkHelper.isConnected()) {
            SearchLog.v(this.tag, "network error, Audo download disabled.");
            return;
        }

        // Skip the re-check while the first check is in progress.
        if (!Util.hasEntered(context)) {
            SearchLog.v(this.tag, "do first check, not to re-check.");
            return;
        }

        // Missing stored update or download info means there is no earlier result to resume, so a
        // fresh query is started instead.
        if (Util.getUpdateInfo(context) == null || Util.getDownloadInfo(context) == null) {
            UpdateMonitor.dealQueryAndAutoDownload(context, true, false);
            return;
        }

        SearchLog.v(this.tag, "getDownloadInfo state." + Util.getDownloadInfo(context).status + "," + Util.getRetryCount(context) + "," + UpdateMonitor.getInstance(context).getTimerInterval());
        // A download status of 2 or 4 triggers a query with the flag pair reversed from the
        // fresh-query case. Download info is re-read from Util on each call.
        if (Util.getDownloadInfo(context).status == 2 || Util.getDownloadInfo(context).status == 4) {
            UpdateMonitor.dealQueryAndAutoDownload(context, false, true);
        } else if (Util.getRetryCount(context) > 0) {
            if (this.networkHelper.isMobile()) {
                SearchLog.v(this.tag, "mobile - network error,Audo download disabled.");
                if (UpdateMonitor.getInstance(context).getTimerInterval() != 2 && !Util.isDialogShowing(context)) {
                    Intent downIntent = new Intent(context, UpdateSelfService.class);
                    downIntent.putExtra("startFlag", 3003);
                    ServiceStarter.start(context, downIntent);
                } else {
                    SearchLog.v(this.tag, "mobile - mobile-network is showing." + Util.isDialogShowing(context));
                }
            } else {
                // On a non-mobile connection the download restarts at once, passing false for
                // ignoring mobile data.
                UpdateMonitor.startDownloadNow(context, false);
            }
        }
    }

    @Override
    public void onReceive(Context receivedContext, Intent intent) {
        String action = intent.getAction();

        // All work uses the application context rather than the receiver's context.
        Context context = receivedContext.getApplicationContext();
        // A null monitor means none was built in this process, so the broadcast is ignored.
        if (UpdateMonitor.getInstance(context) == null) {
            SearchLog.v(this.tag, "onReceive action, but is not main progress " + action);
            return;
        }

        this.networkHelper = UpdateMonitor.getInstance(context).getNetworkHelper();

        SearchLog.v(this.tag, "onReceive action " + action);
        if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
            int type = NetworkHelper.getNetworkTypeFromIntent(context, intent);
            // A negative network type leads to no check.
            if (type > -1) {
                checkUpdate(context);
            }
        } else if (action.equals(UpdateMonitor.TIMER_ACTION)) {
            UpdateMonitor.dealQueryAndAutoDownload(context, true, false);
        } else if ("com.tallalix.updateself.action.INSTALL_RIGHTNOW".equals(action)) {
            // ignore_mobile defaults to false, so without that extra the mobile-data handling
            // still applies.
            UpdateMonitor.startDownloadNow(context, intent.getBooleanExtra("ignore_mobile", false));
        } else if ("com.tallalix.updateself.action.CONNECTIVITY_CHANGE".equals(action) || Intent.ACTION_SCREEN_ON.equals(action)) {
            checkUpdate(context);
        }
    }
}
