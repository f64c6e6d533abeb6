/*
 * One app's entry in a wash event report. Callers fill the fields through the setters, then toJson
 * writes every field under its own name and adds the event type, giving one JSON object per app
 * and event.
 */
package com.android.droi.searchbox.response.wash;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One app of a wash event report.
 */
public class WashParamData {
    /**
     * appId and apkId are longs; the other numeric fields are ints and go out as 0 when never set.
     */
    public long appId;
    public long apkId;
    public String packageName;
    public int versionCode;
    public String interfaceName;
    public int operateTime;
    public String recommendId;
    public int source;
    public String channelId;
    public String dataAnalysisId;
    public int clickType;
    /**
     * The device identifiers travel with each app entry exactly as the caller copied them in.
     */
    public String imei;
    public String imsi;
    public String macAddr;
    public String wifiSsid;
    public String wifiBssid;
    public String routeId;
    public int hostVersionCode;
    public String lastInterfaceName;

    /**
     * The app as JSON, with the event (WashReportManager.KEY_EVENT_*) it reports.
     */
    public JSONObject toJson(int event) throws JSONException {
        // Gson writes the fields under their Java names, and the text is parsed again into a
        // JSONObject so eventType can be added. Fields left null are dropped, since Gson skips
        // nulls by default. Each call builds a fresh object, so the same app can be reported for
        // several events.
        return new JSONObject(new Gson().toJson(this)).put("eventType", event);
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public void setApkId(long apkId) {
        this.apkId = apkId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public void setOperateTime(int operateTime) {
        this.operateTime = operateTime;
    }

    public void setRecommendId(String recommendId) {
        this.recommendId = recommendId;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDataAnalysisId(String dataAnalysisId) {
        this.dataAnalysisId = dataAnalysisId;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public void setWifiSsid(String wifiSsid) {
        this.wifiSsid = wifiSsid;
    }

    public void setWifiBssid(String wifiBssid) {
        this.wifiBssid = wifiBssid;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setHostVersionCode(int hostVersionCode) {
        this.hostVersionCode = hostVersionCode;
    }

    public void setLastInterfaceName(String lastInterfaceName) {
        this.lastInterfaceName = lastInterfaceName;
    }
}
