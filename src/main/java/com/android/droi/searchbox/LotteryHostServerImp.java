/*
 * Supplies host services to a lottery module. These are the feedback screen, channel, app key,
 * device id, event reporting and scheme launching, each passed on to the app's own helpers.
 */
package com.android.droi.searchbox;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.android.droi.searchbox.response.wash.mcp.McpReportManager;
import com.android.droi.searchbox.utils.AdConfigHelper;

import unnamed.AppConstants;
import unnamed.SystemInfo;
import unnamed.LotteryHost;
import unnamed.Analytics;

public class LotteryHostServerImp implements LotteryHost {

    public Context context;

    public LotteryHostServerImp(Context context) {
        // The stored context is used for the device id and for both event reports.
        this.context = context;
    }

    @Override
    public void openFeedback() {
        FeedbackAPI.openFeedbackActivity();
        FeedbackAPI.setBackIcon(2131231628);
        FeedbackAPI.setTranslucent(false);
    }

    @NonNull
    @Override
    public String getChannel() {
        return SystemInfo.getChannelNo();
    }

    @NonNull
    @Override
    public String getAppKey() {
        return AppConstants.APP_KEY;
    }

    @NonNull
    @Override
    public String vaid() {
        return SystemInfo.getUniqueDeviceId(context);
    }

    @Override
    public void reportLotteryEvent(@NonNull String eventType, @NonNull String eventName, @NonNull String reason) {
        // Empty fields get defaults before reporting. For example, ("click", "", "") is sent as
        // ("click", "click", "values").
        if (TextUtils.isEmpty(eventName)) {
            eventName = eventType;
        }
        if (TextUtils.isEmpty(reason)) {
            reason = "values";
        }
        // The same event goes to both the analytics tracker and the MCP report manager.
        Analytics.trackLottery(context, eventType, eventName, reason);
        McpReportManager.onLotteryReport(this.context, eventType, eventName, reason);
    }

    @Override
    public void openScheme(@NonNull String schemeUrl, @Nullable Context context) {
        // Uses the context passed in, which may be null, not the stored one.
        AdConfigHelper.launchScheme(schemeUrl, context);
    }
}
