/*
 * Top-level Gson target for one feed reply. It holds code and status, values such as cookie,
 * fromid and yd_userid, and the result list of TN_YiDianzixunItemBean entries. Getters and setters
 * only pass fields through, so result is null when its key is missing and code stays 0.
 */
package com.android.droi.searchbox.response;

import java.util.List;

public class TN_YiDianzixunResponse {

    public String channel;
    public String cookie;
    public int code;
    public String status;
    public String fromid;
    public String yd_userid;

    /**
     * getResult returns this live list rather than a copy, so edits made through it change this
     * response.
     */
    public List<TN_YiDianzixunItemBean> result;


    public String getChannel() {
        return channel;
    }

    public int getCode() {
        return code;
    }

    public String getCookie() {
        return cookie;
    }

    public String getFromid() {
        return fromid;
    }

    public List<TN_YiDianzixunItemBean> getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public String getYd_userid() {
        return yd_userid;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public void setFromid(String fromid) {
        this.fromid = fromid;
    }

    public void setResult(List<TN_YiDianzixunItemBean> result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setYd_userid(String yd_userid) {
        this.yd_userid = yd_userid;
    }


}
