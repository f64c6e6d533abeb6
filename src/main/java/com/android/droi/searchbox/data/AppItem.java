/*
 * Describes one app shown in search results: names, icon, download details, user and component.
 * imgUrl is read from and written to JSON under the key "iconUrl". The Drawable icon is transient,
 * so Gson skips it and it must be set in code after parsing. setFileSize stores the byte count and
 * also rewrites dsp with a readable size text, so dsp set earlier is overwritten.
 */
package com.android.droi.searchbox.data;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import com.google.gson.annotations.SerializedName;

public class AppItem extends BaseSearchItem{
    public String packageName;
    public String apkName;
    /**
     * The JSON key is fixed by the annotation, so renaming the field does not change the key.
     */
    @SerializedName("iconUrl")
    public String imgUrl;
    /**
     * Because the field is transient, Gson neither fills nor writes it; after parsing it is null
     * until setIcon is called.
     */
    public transient Drawable icon;
    /**
     * Overwritten by setFileSize with a text such as "5MB" or "500KB".
     */
    public String dsp;
    public int source ;
    public int isBanner; // 是否是banner
    public String bannerUrl;
    public long fileSize;
    public int apkId;
    public String downloadUrl;
    public String intro;
    public int downloadNumber;//app被下载总次数

    public UserHandle userHandle;
    public ComponentName componentName;
    public long useTime;
    public String getPackageName() {
        return packageName;
    }

    public String getApkName() {
        return apkName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getDsp() {
        return dsp;
    }

    public int getSource() {
        return source;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setDsp(String dsp) {
        this.dsp = dsp;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getIsBanner() {
        return isBanner;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public long getUseTime() {
        return useTime;
    }

    /**
     * The argument is stored as given; this class does not check its value.
     */
    public void setIsBanner(int bannerType) {
        this.isBanner = bannerType;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    /**
     * Integer division truncates: 5,242,880 bytes gives 5242880/1024/1024 = 5, so dsp becomes
     * "5MB"; 512,000 bytes gives size 0, so dsp becomes 512000/1024 = "500KB". 1.9 MB shows as
     * "1MB", and anything under 1024 bytes shows as "0KB".
     */
    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
        int size = (int) ( fileSize / 1024/1024) ;
        if ( size <= 0 )
            this.setDsp(  (int)(fileSize / 1024)+"KB");
        else
            this.setDsp( size + "MB" );
    }

    public long getFileSize() {
        return fileSize;
    }

    public int getApkId() {
        return apkId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setApkId(int apkId) {
        this.apkId = apkId;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getDownloadNumber() {
        return downloadNumber;
    }

    public void setDownloadNumber(int downloadNumber) {
        this.downloadNumber = downloadNumber;
    }

    public UserHandle getUserHandle() {
        return userHandle;
    }

    public void setUserHandle(UserHandle userHandle) {
        this.userHandle = userHandle;
    }

    public ComponentName getComponentName() {
        return componentName;
    }

    public void setComponentName(ComponentName componentName) {
        this.componentName = componentName;
    }

    @Override
    public String toString() {
        // Only the package and apk names are printed, so two items with the same names look the
        // same in logs.
        return "AppItem{" +
                "packageName='" + packageName + '\'' +
                ", apkName='" + apkName + '\'' +
                '}';
    }
}
