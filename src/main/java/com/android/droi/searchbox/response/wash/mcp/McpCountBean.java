/*
 * Defines the JSON payload that McpReportManager builds and Gson serializes for each report.
 * active holds an event-specific map, base holds device and build details read by the Base
 * constructor, and source and extra are fixed labels set by the caller.
 */
package com.android.droi.searchbox.response.wash.mcp;

import android.content.Context;
import android.os.Build;

import java.io.Serializable;

import unnamed.DeviceIdUtils;
import unnamed.SystemInfo;

public class McpCountBean implements Serializable {
    /**
     * Typed as Object so each report can set its own map; Gson writes it out as that map's keys.
     */
    public Object active;
    public Base base;

    public String source;
    public String extra;

    public McpCountBean() {
    }

    /**
     * Base is a non-static inner class, so it must be created through an outer instance, as in
     * bean.new Base(context). Each construction reads the device values again.
     */
    public class Base implements Serializable {
        public String chipid;//唯一标识
        public String model;//机型
        public String channel;//渠道
        public String custorm;//客户
        public String imei;
        public String securityVersionName;//安全版本号

        public int securityVersionCode;//安全版本号
        /**
         * This default is always replaced by the constructor.
         */
        public int flVc = 0;//FL版本号
        public int sdkVersion;

        public Base(Context context) {
            chipid = DeviceIdUtils.getChipId(context);//唯一标识
            channel = SystemInfo.getChannelNo();//渠道
            custorm = SystemInfo.getCustomerNo();
            model = SystemInfo.getCustomerBr();//机型
            securityVersionName = SystemInfo.getVersionName(context);//安全版本号
            securityVersionCode = SystemInfo.getVersionCode(context);//安全版本号
            sdkVersion = Build.VERSION.SDK_INT;
            imei = SystemInfo.getImei(context);
            flVc = SystemInfo.getOdmVersionCode(context);//FL版本号
        }
    }

    public void setActive(Object active) {
        this.active = active;
    }

    public void setBase(Base base) {
        this.base = base;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

}
