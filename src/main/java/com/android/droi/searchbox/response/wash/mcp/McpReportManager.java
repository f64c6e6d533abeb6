/*
 * Sends event and statistics reports to a single collector endpoint. Every public report method
 * checks a required string on the caller's thread and then queues a task on the shared thread
 * pool. Each task builds a McpCountBean with an event map in active, device details in a new Base,
 * a fixed source label and "extra", then posts the Gson JSON. Results are only logged, and
 * failures never reach the caller. The search-key overloads all funnel into commonSearchKeyReport
 * with a default flag of 0.
 */
package com.android.droi.searchbox.response.wash.mcp;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import unnamed.ThreadPoolManager;
import unnamed.HttpTaskHelper;
import unnamed.SearchLog;

public class McpReportManager {
    /**
     * Every method in this class posts to this one URL, and reports are told apart by source and
     * by the keys in active.
     */
    public static final String MCP_REPORT_URL = "http://collector.example:8600/send";

    /**
     * 互动清洗结果上报Id
     */
    public static final int KEY_EVENT_SHOW = 1;
    /**
     * These codes are not the same as WashReportManager's: 4 here means install started, and
     * installed is 5.
     */
    public static final int KEY_EVENT_CLICK = 2;
    public static final int KEY_EVENT_DOWNLOAD = 3;
    public static final int KEY_EVENT_START_INSTALL = 4;
    public static final int KEY_EVENT_INSTALLED = 5;

    /**
     * 上报事件
     */
    public static void eventShowReport(final Context context, final String url) {

        // Show and click events have no package yet, so pkg is sent as an empty string.
        commonEventReport(context, KEY_EVENT_SHOW, url, "");

    }

    public static void eventClickStartDownReport(final Context context, final String url) {
        commonEventReport(context, KEY_EVENT_CLICK, url, "");
    }

    public static void eventDownEndReport(final Context context, final String url, final String pkg) {
        commonEventReport(context, KEY_EVENT_DOWNLOAD, url, pkg);
    }

    public static void eventStartInstall(final Context context, final String url, final String pkg) {
        commonEventReport(context, KEY_EVENT_START_INSTALL, url, pkg);
    }

    public static void eventInstalledReport(final Context context, final String url, final String pkg) {
        commonEventReport(context, KEY_EVENT_INSTALLED, url, pkg);
    }


    /**
     * 互动清洗结果上报
     */
    public static void commonEventReport(final Context context, final int eventType, final String url, final String pkg) {
        // Only url is required; a null pkg is still accepted and put into the map.
        if (TextUtils.isEmpty(url)) {
            SearchLog.v("app_mcp_report url is null will return");
            return;
        }


        // The caller does not wait for the request, and it runs on the pool in whatever order the
        // executor chooses.
        ThreadPoolManager.getInstance().getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    McpCountBean mcpCountBean = new McpCountBean();
                    Map<String, Object> map = new HashMap<>();
                    // An unknown eventType adds no action key, but the report is still sent with
                    // pkg and url.
                    if (eventType == KEY_EVENT_SHOW) {
                        map.put("action", "show");
                    } else if (eventType == KEY_EVENT_CLICK) {
                        map.put("action", "click");
                    } else if (eventType == KEY_EVENT_DOWNLOAD) {
                        map.put("action", "downloaded");
                    } else if (eventType == KEY_EVENT_START_INSTALL) {
                        map.put("action", "startInstall");  //开始安装
                    } else if (eventType == KEY_EVENT_INSTALLED) {
                        map.put("action", "endInstalled"); //安装完成
                    }
                    map.put("pkg", pkg);
                    map.put("url", url);
                    mcpCountBean.setActive(map);
                    // Base reads device details on the worker thread, once per report.
                    mcpCountBean.setBase(mcpCountBean.new Base(context));
                    // The "souluo" source marks download and install events, and the other methods
                    // use labelled variants of it.
                    mcpCountBean.setSource("souluo");
                    mcpCountBean.setExtra("extra");
                    Gson gson = new Gson();
                    String postData = gson.toJson(mcpCountBean);
                    SearchLog.v("app_mcp_report postData:" + postData);
                    String newData = new HttpTaskHelper(true).post(MCP_REPORT_URL, postData, "app_mcp_report");
                    SearchLog.v("app_mcp_report newData:xxx newData:" + newData);
                } catch (Exception e) {
                    SearchLog.e("app_mcp_report err:" + e.toString());
                }
            }
        });
    }


    /**
     * mcp 抽奖事件上报 (the lottery host's reportLotteryEvent)
     */
    public static void onLotteryReport(final Context context, final String eventType, final String eventName, final String reason) {
        // The map is filled on the caller's thread and captured by the lambda. No argument is
        // checked, so null values are sent as given.
        final Map<String, Object> map = new HashMap<>();
        map.put("event_type", eventType);
        map.put("event_name", eventName);
        map.put("reason", reason);
        unnamed.ThreadPoolManager.getInstance().getExecutor().submit(() -> {
            try {
                McpCountBean bean = new McpCountBean();
                bean.setActive(map);
                bean.setBase(bean.new Base(context));
                bean.setSource("souluo_lottery");
                bean.setExtra("extra");
                // Unlike the other methods, the response is neither read nor logged.
                new HttpTaskHelper(true).post(MCP_REPORT_URL, new Gson().toJson(bean), "app_mcp_report");
            } catch (Exception e) {
                SearchLog.e("app_mcp_report lottery err:" + e);
            }
        });
    }

    /**
     * mcp 监控 app输入点统计上报服务
     */
    public static void onSearchBoxTabReport(final Context context, final String type, final String flag) {
        // Only type is required; flag may be empty or null.
        if (TextUtils.isEmpty(type)) {
            SearchLog.v("McpReportManager", "onSearchBoxTabReport is null will return");
            return;
        }

        SearchLog.v("McpReportManager", "onTabSelect...>>>>>flag = " + flag);
        ThreadPoolManager.getInstance().getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    McpCountBean mcpCountBean = new McpCountBean();
                    Map<String, Object> map = new HashMap<>();
                    map.put("event_type", type);
                    map.put("flag", flag);
                    // The timestamp is in milliseconds, unlike the seconds used in
                    // WashReportManager.
                    map.put("timestamp", System.currentTimeMillis());
                    mcpCountBean.setActive(map);
                    mcpCountBean.setBase(mcpCountBean.new Base(context));
                    mcpCountBean.setSource("souluo_tab");
                    mcpCountBean.setExtra("extra");
                    Gson gson = new Gson();
                    String postData = gson.toJson(mcpCountBean);
                    SearchLog.v("app_mcp_report enter key postData:" + postData);
                    String newData = new HttpTaskHelper(true).post(MCP_REPORT_URL, postData, "app_mcp_report");
                    SearchLog.v("app_mcp_report enter key newData:xxx newData:" + newData);
                } catch (Exception e) {
                    SearchLog.v("McpReportManager", "oneSearchNewReport key err:" + e.toString());
                }
            }
        });
    }

    /**
     * mcp 监控 app输入点统计上报服务
     */
    public static void commonAdsReport(final Context context, final String uuid, final long sTime, final long cTime, final long dTime,final String adId) {
        // Only uuid is checked; the time values are sent exactly as passed, including zero.
        if (TextUtils.isEmpty(uuid)) {
            SearchLog.v("app_mcp_report commonAdsReport key is null will return");
            return;
        }

        ThreadPoolManager.getInstance().getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    McpCountBean mcpCountBean = new McpCountBean();
                    Map<String, Object> map = new HashMap<>();
                    map.put("uuid", uuid);
                    map.put("sTime", sTime);
                    map.put("cTime", cTime);
                    map.put("dTime", dTime);
                    map.put("adId", adId);
                    mcpCountBean.setActive(map);
                    mcpCountBean.setBase(mcpCountBean.new Base(context));
                    // This shares the "souluo_enter" source with commonEnterKeyReport, so the two
                    // kinds of report are told apart only by their active keys: uuid and times
                    // here, enter_type there.
                    mcpCountBean.setSource("souluo_enter");
                    mcpCountBean.setExtra("extra");
                    Gson gson = new Gson();
                    String postData = gson.toJson(mcpCountBean);
                    SearchLog.v("app_mcp_report commonAdsReport key postData:" + postData);
                    String newData = new HttpTaskHelper(true).post(MCP_REPORT_URL, postData, "app_mcp_report");
                    SearchLog.v("app_mcp_report commonAdsReport key newData:xxx newData:" + newData);
                } catch (Exception e) {
                    SearchLog.e("app_mcp_report commonAdsReport key err:" + e.toString());
                }
            }
        });
    }

    /**
     * mcp 监控 app输入点统计上报服务
     */
    public static void commonEnterKeyReport(final Context context, final String key) {
        // An empty or null key skips the report without a message to the caller.
        if (TextUtils.isEmpty(key)) {
            SearchLog.v("app_mcp_report search key is null will return");
            return;
        }

        ThreadPoolManager.getInstance().getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    McpCountBean mcpCountBean = new McpCountBean();
                    Map<String, Object> map = new HashMap<>();
                    // The whole report payload is this single enter_type entry plus the Base
                    // details.
                    map.put("enter_type", key);
                    mcpCountBean.setActive(map);
                    mcpCountBean.setBase(mcpCountBean.new Base(context));
                    mcpCountBean.setSource("souluo_enter");
                    mcpCountBean.setExtra("extra");
                    Gson gson = new Gson();
                    String postData = gson.toJson(mcpCountBean);
                    SearchLog.v("app_mcp_report enter key postData:" + postData);
                    String newData = new HttpTaskHelper(true).post(MCP_REPORT_URL, postData, "app_mcp_report");
                    SearchLog.v("app_mcp_report enter key newData:xxx newData:" + newData);
                } catch (Exception e) {
                    SearchLog.e("app_mcp_report enter key err:" + e.toString());
                }
            }
        });
    }

    /**
     * 搜索key上报
     */
    public static void searchKeyReport(final Context context, final String key) {
        // This overload sends a search_flag of 0 by going through the two-argument
        // commonSearchKeyReport.
        commonSearchKeyReport(context, key);

    }

    public static void searchKeyReport(final Context context, final String key, final int search_flag) {
        commonSearchKeyReport(context, key, search_flag);

    }

    public static void commonSearchKeyReport(final Context context, final String key) {
        commonSearchKeyReport(context, key, 0);

    }


    /**
     * All search-key overloads end here; for example, searchKeyReport(ctx, "abc") posts active
     * {"key": "abc", "search_flag": 0} with source "souluo_search".
     */
    public static void commonSearchKeyReport(final Context context, final String key, final int search_flag) {

        if (TextUtils.isEmpty(key)) {
            SearchLog.v("app_mcp_report search key is null will return");
            return;
        }

        ThreadPoolManager.getInstance().getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    McpCountBean mcpCountBean = new McpCountBean();
                    Map<String, Object> map = new HashMap<>();
                    map.put("key", key);
                    // search_flag is boxed into the map and serialized as a number.
                    map.put("search_flag", search_flag);
                    mcpCountBean.setActive(map);
                    mcpCountBean.setBase(mcpCountBean.new Base(context));
                    mcpCountBean.setSource("souluo_search");
                    mcpCountBean.setExtra("extra");
                    Gson gson = new Gson();
                    String postData = gson.toJson(mcpCountBean);
                    SearchLog.v("app_mcp_report search key postData:" + postData);
                    String newData = new HttpTaskHelper(true).post(MCP_REPORT_URL, postData, "app_mcp_report");
                    SearchLog.v("app_mcp_report search key newData:xxx newData:" + newData);
                } catch (Exception e) {
                    SearchLog.e("app_mcp_report search key err:" + e.toString());
                }
            }
        });
    }
}
