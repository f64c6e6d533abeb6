/*
 * Serializable holder for an update query reply, split into a head and a body. UpdateManger reads
 * the body's fileUrl to find the package to download, and its auxiliaryPolicy to decide whether
 * the current network may be used. The body's field names match the JSON keys that TN_HttpManager
 * reads from a reply body: title, content, policy, ver, fileUrl, md5, totalSize, timeInterval and
 * errorCode.
 */
package com.android.droi.searchbox.manualupdate;

import java.io.Serializable;
import java.util.List;

public class QueryResponse implements Serializable {

    public HeadBean head;
    public BodyBean body;

    public QueryResponse() {
    }

    public BodyBean getBody() {
        return body;
    }

    public HeadBean getHead() {
        return head;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public void setHead(HeadBean head) {
        this.head = head;
    }

    @Override
    public String toString() {
        return "QueryResponse{" +
                "head=" + head +
                ", body=" + body + "}";
    }

    /**
     * Sets both parts at once; the no-argument constructor leaves both null for the setters to
     * fill.
     */
    public QueryResponse(HeadBean head, BodyBean body) {
        this.head = head;
        this.body = body;
    }

    /**
     * Plain holder for the head values ver, type, msb, lsb and mcd, all of which toString prints.
     */
    public static class HeadBean {

        public int ver;
        public int type;
        public long msb;
        public long lsb;
        public int mcd;

        public long getLsb() {
            return lsb;
        }

        public int getMcd() {
            return mcd;
        }

        public long getMsb() {
            return msb;
        }

        public int getType() {
            return type;
        }

        public int getVer() {
            return ver;
        }

        public void setLsb(long lsb) {
            this.lsb = lsb;
        }

        public void setMcd(int mcd) {
            this.mcd = mcd;
        }

        public void setMsb(long msb) {
            this.msb = msb;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVer(int ver) {
            this.ver = ver;
        }

        @Override
        public String toString() {
            return "HeadBean{" +
                    "ver=" + ver +
                    ", type=" + type +
                    ", msb=" + msb +
                    ", lsb=" + lsb +
                    ", mcd=" + mcd +
                    '}';
        }
    }

    /**
     * Describes an offered package: title and content text, version ver, the download fileUrl with
     * its md5 and totalSize, and policy, timeInterval and errorCode. TN_HttpManager treats a reply
     * body as an update only when errorCode is 0.
     */
    public static class BodyBean {

        public String title;
        public String content;
        public int policy;
        public String pName;
        /**
         * TN_HttpManager compares the same key with the installed versionCode, and only a strictly
         * larger value counts as newer.
         */
        public int ver;
        public String fileUrl;
        public String md5;
        public int totalSize;
        /**
         * Defaults to 0 here, whereas TN_HttpManager falls back to 24 when the key is absent.
         */
        public int timeInterval;
        public int errorCode;
        /**
         * Kept as an untyped list; this class only stores it and prints it in toString.
         */
        public List<?> attachApkLst;
        // 1: download on Wi-Fi, 2: download on mobile data, 3: both
        public int auxiliaryPolicy = 1;

        public List<?> getAttachApkLst() {
            return attachApkLst;
        }

        /**
         * When the reply does not set it, 1 is returned and UpdateManger downloads only on Wi-Fi;
         * 3 allows both kinds of network.
         */
        public int getAuxiliaryPolicy() {
            return auxiliaryPolicy;
        }

        public String getContent() {
            return content;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getMd5() {
            return md5;
        }

        /**
         * getPName and getpName return the same field, as do setPName and setpName, so either
         * spelling of the accessor reads and writes pName.
         */
        public String getPName() {
            return pName;
        }

        public int getPolicy() {
            return policy;
        }

        public int getTimeInterval() {
            return timeInterval;
        }

        public String getTitle() {
            return title;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public int getVer() {
            return ver;
        }

        public String getpName() {
            return pName;
        }

        public void setAttachApkLst(List<?> attachApkLst) {
            this.attachApkLst = attachApkLst;
        }

        public void setAuxiliaryPolicy(int auxiliaryPolicy) {
            this.auxiliaryPolicy = auxiliaryPolicy;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setPName(String pName) {
            this.pName = pName;
        }

        public void setPolicy(int policy) {
            this.policy = policy;
        }

        public void setTimeInterval(int timeInterval) {
            this.timeInterval = timeInterval;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        public void setVer(int ver) {
            this.ver = ver;
        }

        public void setpName(String pName) {
            this.pName = pName;
        }

        /**
         * Prints every body field except auxiliaryPolicy, so a logged body does not show the
         * download policy.
         */
        @Override
        public String toString() {
            return "BodyBean{" +
                    "title='" + title + '\'' +
                    ", content='" + content + '\'' +
                    ", policy=" + policy +
                    ", pName='" + pName + '\'' +
                    ", ver=" + ver +
                    ", fileUrl='" + fileUrl + '\'' +
                    ", md5='" + md5 + '\'' +
                    ", totalSize=" + totalSize +
                    ", timeInterval=" + timeInterval +
                    ", errorCode=" + errorCode +
                    ", attachApkLst=" + attachApkLst +
                    '}';
        }
    }
}
