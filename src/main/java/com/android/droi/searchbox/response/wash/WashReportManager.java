/*
 * Fetches an app record from a remote service and reports user events on that record, with each
 * request body carrying a block of device details. getUrl posts a device block plus a caller key
 * and parses the reply into a WashAppBean; the caller blocks while this runs. The four event
 * wrappers pass that bean to commonEventReport. commonEventReport runs on the shared thread pool
 * and splits the bean's dl_calback string into app fields before posting. getWashParamTInfo builds
 * the device block for both paths, so one bean from getUrl drives every later report.
 */
package com.android.droi.searchbox.response.wash;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.Analytics;
import unnamed.ThreadPoolManager;
import unnamed.HttpTaskHelper;
import unnamed.SearchLog;
import unnamed.SystemInfo;

public class WashReportManager {
    /**
     * Both endpoints take JSON bodies posted through HttpTaskHelper with the "app_xb" tag; the
     * first answers getUrl and the second takes every event report.
     */
    public static final String WASH_QUERY_URL = "http://api.example:8089/url/apk?key=YOUR_API_KEY";
    public static final String WASH_EVENT_REPORT = "http://api.example:8089/os/yyb/report?key=YOUR_API_KEY";

    /**
     * Runs on the caller's thread, unlike the event reports. It returns null when any step throws,
     * so callers must null-check before reporting events on the result.
     */
    public static WashAppBean getUrl(final Context context, String key) {
        WashAppBean washAppBean = null;
        try {
            Gson gson = new Gson();
            WashParamTinfo info = getWashParamTInfo(context);
            JSONObject jsonObject = new JSONObject(gson.toJson(info));

            JSONObject requestObject = new JSONObject();
            requestObject.put("tInfo", jsonObject);
            requestObject.put("url", key);

            String body = requestObject.toString();
            SearchLog.v("app_xb body:" + body);


            // The body is {"tInfo": device object, "url": key}, and the raw reply is parsed
            // straight into WashAppBean with no status check.
            String newData = new HttpTaskHelper(true).post(WASH_QUERY_URL, body, "app_xb");
            washAppBean = new Gson().fromJson(newData, WashAppBean.class);

            SearchLog.v("app_xb newData:" + newData);

        } catch (Exception e) {
            // Only this query path reports failures to Analytics; the event reports below only log
            // them.
            Analytics.report(context, "request_fail", e.toString());
            SearchLog.e("app_xb err:" + e.toString());
        }
        return washAppBean;
    }

    /**
     * 互动清洗结果上报Id
     */
    public static final int KEY_EVENT_SHOW = 1;
    /**
     * These codes are passed as resultSend. They choose the apiPath, are handed to
     * WashParamData.toJson, and KEY_EVENT_CLICK alone also sets a click type.
     */
    public static final int KEY_EVENT_CLICK = 2;
    public static final int KEY_EVENT_DOWNLOAD = 3;
    public static final int KEY_EVENT_INSTALLED = 4;

    /**
     * 上报事件
     */
    public static void eventShowReport(final Context context, final WashAppBean washAppBean) {
        // The four wrappers differ only in the event code they pass.
        commonEventReport(context, KEY_EVENT_SHOW, washAppBean);
    }

    public static void eventClickStartDownReport(final Context context, final WashAppBean washAppBean) {
        commonEventReport(context, KEY_EVENT_CLICK, washAppBean);
    }

    public static void eventDownEndReport(final Context context, final WashAppBean washAppBean) {
        commonEventReport(context, KEY_EVENT_DOWNLOAD, washAppBean);
    }

    public static void eventInstalledReport(final Context context, final WashAppBean washAppBean) {
        commonEventReport(context, KEY_EVENT_INSTALLED, washAppBean);
    }


    /**
     * 互动清洗结果上报
     */
    public static void commonEventReport(final Context context, final int resultSend, final WashAppBean washAppBean) {
        // Checked on the caller's thread, so a bean with no data never reaches the pool.
        if (washAppBean == null || washAppBean.getData() == null) {
            SearchLog.v("app_xb washAppBean obj is null will return");
            return;
        }

        // The report is sent on the pool thread and the caller does not wait; nothing tells the
        // caller whether it succeeded.
        ThreadPoolManager.getInstance().getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    Gson gson = new Gson();
                    WashParamTinfo info = getWashParamTInfo(context);
                    String dl_calback = washAppBean.getData().getDl_calback();
                    // Index 0 is never read, and indexes 1 to 5 must exist. For example,
                    // "x;12;34;r7;2;ch" gives appId 12, apkId 34, recommendId "r7", source 2,
                    // channelId "ch". With fewer parts, non-numeric ids or a null string, the
                    // exception is caught below and no report is sent.
                    String[] washDataArray = dl_calback.split(";");
                    int len = washDataArray.length;
                    for (int i = 0; i < len; i++) {
                        SearchLog.v("app_xb washDataArray[" + i + "]:" + washDataArray[i]);
                    }

                    WashParamData appInfo = new WashParamData();
                    appInfo.setAppId(Long.valueOf(washDataArray[1]));
                    appInfo.setApkId(Long.valueOf(washDataArray[2]));
                    appInfo.setPackageName(washAppBean.getData().getPName());
                    appInfo.setVersionCode(washAppBean.getData().getVerCode());

                    appInfo.setInterfaceName("getRecommendADList");
                    // Operate time is in whole seconds since the epoch, cast to int.
                    appInfo.setOperateTime((int) (System.currentTimeMillis() / 1000));
                    appInfo.setRecommendId(washDataArray[3]);
                    appInfo.setSource(Integer.valueOf(washDataArray[4]));
                    appInfo.setChannelId(washDataArray[5]);
                    appInfo.setDataAnalysisId("");

                    // The click type is only set for click events; other events keep whatever
                    // default WashParamData has.
                    if (resultSend == KEY_EVENT_CLICK) {
                        appInfo.setClickType(900);
                    }

                    appInfo.setImei(SystemInfo.getImei(context));
                    appInfo.setImsi(SystemInfo.getImsi(context));

                    appInfo.setMacAddr(SystemInfo.getMacSerial(context));
                    // The wifiSsid field carries the signal level from SystemInfo as a string, not
                    // a network name.
                    appInfo.setWifiSsid(String.valueOf(SystemInfo.getWifiSignalLevel(context)));
                    appInfo.setWifiBssid("");
                    appInfo.setRouteId("");
                    appInfo.setHostVersionCode(193);
                    appInfo.setLastInterfaceName("");

                    JSONArray appListArray = new JSONArray();
                    // The app list always holds exactly one entry.
                    appListArray.put(appInfo.toJson(resultSend));

                    JSONObject appListObject = new JSONObject();
                    appListObject.put("appList", appListArray);

                    String jsonStr = appListObject.toString();

                    // A fresh device block is built for each report, so its values are read at
                    // send time.
                    JSONObject jsonObject = new JSONObject(gson.toJson(info));

                    JSONObject requestObject = new JSONObject();
                    // An event code outside the four constants leaves apiPath out of the body, but
                    // the request is still posted.
                    if (resultSend == KEY_EVENT_SHOW) {
                        requestObject.put("apiPath", "reportExposure");
                    } else if (resultSend == KEY_EVENT_CLICK) {
                        requestObject.put("apiPath", "reportClick");
                    } else if (resultSend == KEY_EVENT_DOWNLOAD) {
                        requestObject.put("apiPath", "reportDownload");
                    } else if (resultSend == KEY_EVENT_INSTALLED) {
                        requestObject.put("apiPath", "reportInstall");
                    }

                    // data is stored as a JSON string, so the app list arrives escaped inside the
                    // body rather than as a nested object.
                    requestObject.put("data", jsonStr);
                    requestObject.put("tInfo", jsonObject);

                    String body = requestObject.toString();
                    SearchLog.v("app_xb body:" + body);

                    String newData = new HttpTaskHelper(true).post(WASH_EVENT_REPORT, body, "app_xb");
                    SearchLog.v("app_xb newData:xxx newData:" + newData);
                } catch (Exception e) {
                    SearchLog.e("app_xb err:" + e.toString());
                }
                return;
            }
        });
    }

    /**
     * 转换成下发给互动后台所需的终端信息
     */
    public static WashParamTinfo getWashParamTInfo(Context context) {
        // Always returns an object; on failure, any fields not yet set keep their defaults.
        WashParamTinfo info = new WashParamTinfo();
        try {
            // Screen size and memory are read before any setter runs, so a failure in these reads
            // leaves the whole object unset.
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;

            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(outInfo);

            info.setHman(Build.BRAND);
            info.setHtype(Build.MODEL);

            info.setOsVer(Build.VERSION.RELEASE);

            info.setsWidth(screenWidth);
            info.setsHeight(screenHeight);
            info.setRamSize(outInfo.totalMem);

            info.setImei(SystemInfo.getImei(context));
            info.setImsi(SystemInfo.getImsi(context));

            // IP is always sent empty; the cell LAC is turned into a string by concatenation.
            info.setIp("");
            info.setLac("" + SystemInfo.getCellLac(context));
            info.setMac(SystemInfo.getMacSerial(context));

            info.setAndroidId(SystemInfo.getUniqueDeviceId(context));

            info.setCustomerNo(SystemInfo.getCustomerNo());
            info.setChannelNo(SystemInfo.getChannelNo());
            info.setCustomerBr(SystemInfo.getCustomerBr());

        } catch (Exception e) {
            // The exception is printed and logged, and the partly filled info is still returned
            // below.
            e.printStackTrace();
            SearchLog.e("app_xb getWashParamTInfo err:" + e.toString());
        }
        return info;
    }


}
