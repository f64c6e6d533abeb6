/*
 * Holds the details of one download entry: a URL, a package name, a path, an application name, two
 * int modes and two lists. Each field is public with a plain getter and setter, so values are
 * stored and returned exactly as given.
 */
package com.beldetor.viewdemo.reponse;

import java.util.List;

public class DownLoadItem {

    public String downurl;
    public String pkg;
    public String path;
    /**
     * Both mode fields are ints, so unset ones read as 0, and nothing here limits their range.
     */
    public int installMode;
    public int downloadMode;
    public String appName;
    /**
     * Both lists stay null until set, and their getters return the stored reference, so callers
     * must check for null, and any change they make also affects this object.
     */
    public List<ShemaBean> shema;
    public List<ExtraBean> extra;

    public String getAppName() {
        return appName;
    }

    public int getDownloadMode() {
        return downloadMode;
    }

    public String getDownurl() {
        return downurl;
    }

    public List<ExtraBean> getExtra() {
        return extra;
    }

    public int getInstallMode() {
        return installMode;
    }

    public String getPath() {
        return path;
    }

    public String getPkg() {
        return pkg;
    }

    public List<ShemaBean> getShema() {
        return shema;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDownloadMode(int downloadMode) {
        this.downloadMode = downloadMode;
    }

    public void setDownurl(String downurl) {
        this.downurl = downurl;
    }

    public void setExtra(List<ExtraBean> extra) {
        this.extra = extra;
    }

    public void setInstallMode(int installMode) {
        this.installMode = installMode;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setShema(List<ShemaBean> shema) {
        this.shema = shema;
    }
}
