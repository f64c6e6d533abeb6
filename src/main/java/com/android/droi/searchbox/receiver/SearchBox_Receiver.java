/*
 * Broadcast receiver that only logs the action of each non-null intent it receives and does
 * nothing else with it.
 */
package com.android.droi.searchbox.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.SearchLog;

/**
 * 监听广播
 *
 */

public class SearchBox_Receiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null)
            return;
        SearchLog.v("SearchBox_Receiver : "+intent.getAction());

    }
}
