/*
 * Describes one recommended app entry (category, icon, intro, title, package, download details,
 * version and checksum) together with an arbitrary payload of type T. Only versionCode carries a
 * Gson naming annotation, so the other fields rely on their plain names. An instance is filled
 * either by the T-wrapping constructor or by setters after the no-argument constructor.
 */
package com.tallalix.swipedownsearch.data;

import com.google.gson.annotations.SerializedName;

public class LikeApp<T> {
    private String catename;
    private String icons;
    private String intro;
    private String title;
    private int source;
    private int type;
    /**
     * Typed as Object, so no structure is imposed on the ad value, and callers must cast whatever
     * was stored.
     */
    private Object ad;
    private String recommendId;
    private String aphId;
    private String packageName;
    /**
     * The download count is kept as text, not as a number, so parse it before doing any
     * arithmetic.
     */
    private String totalDownloadTimes;
    private String downloadUrl;
    /**
     * Gson writes this field as versionCode and, when reading, also accepts the lowercase key
     * versioncode. If neither key is present, the int keeps its default of 0.
     */
    @SerializedName(value = "versionCode", alternate = {"versioncode"})
    private int versionCode;
    private String versionName;
    private String apkMd5;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getApkMd5() {
        return apkMd5;
    }

    public void setApkMd5(String apkMd5) {
        this.apkMd5 = apkMd5;
    }

    /**
     * An extra payload of a caller-chosen type T, held alongside the app fields and never
     * interpreted by this class.
     */
    private T dataBean;

    public String getCatename() {
        return catename;
    }

    public void setCatename(String catename) {
        this.catename = catename;
    }

    public String getIcons() {
        return icons;
    }

    public void setIcons(String icons) {
        this.icons = icons;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getAd() {
        return ad;
    }

    public void setAd(Object ad) {
        this.ad = ad;
    }

    public String getRecommendId() {
        return recommendId;
    }

    public void setRecommendId(String recommendId) {
        this.recommendId = recommendId;
    }

    public String getAphId() {
        return aphId;
    }

    public void setAphId(String aphId) {
        this.aphId = aphId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTotalDownloadTimes() {
        return totalDownloadTimes;
    }

    public void setTotalDownloadTimes(String totalDownloadTimes) {
        this.totalDownloadTimes = totalDownloadTimes;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public T getDataBean() {
        return dataBean;
    }

    public void setDataBean(T dataBean) {
        this.dataBean = dataBean;
    }

    /**
     * Wraps a payload and leaves every other field at its default: null for references and 0 for
     * ints.
     */
    public LikeApp(T dataBean) {
        this.dataBean = dataBean;
    }

    public LikeApp() {
    }
}
