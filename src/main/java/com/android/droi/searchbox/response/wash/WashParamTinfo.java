/*
 * Holds the device values sent as tInfo with each wash request, each filled by its setter before
 * the object is written out. Every field keeps the name it is sent under, so renaming one changes
 * the request.
 */
package com.android.droi.searchbox.response.wash;

/**
 * The device facts sent with each wash request ("tInfo").
 */
public class WashParamTinfo {
    /**
     * hman and htype are stored and sent exactly as given.
     */
    public String hman;
    public String htype;
    public String osVer;
    /**
     * The setters for these two are setsWidth and setsHeight, with the lowercase s taken from the
     * field names.
     */
    public int sWidth;
    public int sHeight;
    /**
     * A long, so values past Integer.MAX_VALUE fit.
     */
    public long ramSize;
    public String imei;
    public String imsi;
    public String ip;
    public String lac;
    public String mac;
    public String androidId;
    public String customerNo;
    public String channelNo;
    public String customerBr;

    public void setHman(String hman) {
        this.hman = hman;
    }

    public void setHtype(String htype) {
        this.htype = htype;
    }

    public void setOsVer(String osVer) {
        this.osVer = osVer;
    }

    public void setsWidth(int sWidth) {
        this.sWidth = sWidth;
    }

    public void setsHeight(int sHeight) {
        this.sHeight = sHeight;
    }

    public void setRamSize(long ramSize) {
        this.ramSize = ramSize;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setLac(String lac) {
        this.lac = lac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public void setCustomerBr(String customerBr) {
        this.customerBr = customerBr;
    }
}
