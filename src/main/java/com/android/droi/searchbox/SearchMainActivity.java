/*
 * Enables search mode before MainActivity's setup runs, then reports a "bdenter" entry event.
 */
package com.android.droi.searchbox;

import android.os.Bundle;

import com.android.droi.searchbox.response.wash.mcp.McpReportManager;

public class SearchMainActivity extends MainActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        enableSearchMode();
        super.onCreate(savedInstanceState);
        McpReportManager.commonEnterKeyReport(context, "bdenter");
    }
}
