/*
 * Adds a display value, default 1, and a download date to the base download record, and flattens
 * the whole record into ContentValues keyed by column name for storage.
 */
package com.android.droi.searchbox.download;

import android.content.ContentValues;

public class DownloadModel extends NewFileDownloadModel {
    public int display = 1;
    /**
     * Written as the downloaddate column; it is 0 unless setDownloadDate was called.
     */
    public long downloadDate;

    public void setDownloadDate(long date) {
        downloadDate = date;
    }

    public int getDisplay() {
        return display;
    }

    public long getDownloadDate() {
        return downloadDate;
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("_id", this.getTaskId());
        values.put("url", this.getUrl());
        values.put("path", this.getPath());
        // Status is stored as a Byte and pathAsDirectory as a Boolean, following the getters'
        // types rather than converting them.
        values.put("status", Byte.valueOf(this.getStatus()));
        values.put("sofar", Long.valueOf(this.getSoFar()));
        values.put("total", Long.valueOf(this.getTotal()));
        values.put("errMsg", this.getErrMsg());
        values.put("etag", this.getEtag());
        values.put("connectionCount", Integer.valueOf(this.getConnectionCount()));
        values.put("pathAsDirectory", Boolean.valueOf(this.isPathAsDirectory()));
        values.put("downloaddate", Long.valueOf(DownloadModel.this.getDownloadDate()));
        values.put("display", Integer.valueOf(DownloadModel.this.getDisplay()));
        values.put("filename", this.getFilename());
        values.put("washPkgData", this.getWashPkgData());
        values.put("washPkg", this.getWashPkg());
        values.put("washPkgState", this.getWashPkgState());
        return values;
    }

    public void setDisplay(int display) {
        this.display = display;
    }
}
