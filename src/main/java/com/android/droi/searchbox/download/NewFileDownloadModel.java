/*
 * Download task record that can travel through a Parcel. writeToParcel writes the fields in a
 * fixed order and the Parcel constructor reads them back in the same order, so adding a field
 * means changing both together. Status and progress sit in atomic holders so one thread can update
 * them while another reads, and setTotal keeps the over2GB flag in step with the total size.
 */
package com.android.droi.searchbox.download;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.NewFileDownloadModelCreator;

public class NewFileDownloadModel implements Parcelable {
    public static final Creator<NewFileDownloadModel> CREATOR = new NewFileDownloadModelCreator();
    public String taskId;
    public String url;
    public String path;
    public boolean pathAsDirectory;
    public String filename;
    /**
     * Held as an int, but written to a parcel and returned by getStatus as a byte, so only values
     * from -128 to 127 survive unchanged; 200, for example, comes back as -56.
     */
    public final AtomicInteger status;
    public final AtomicLong soFar;
    public long total;
    public String errMsg;
    public String etag;
    public int connectionCount;
    /**
     * Derived by setTotal rather than set directly; the parcel carries it as its own byte.
     */
    public boolean over2GB;

    public String washPkgData;
    public String washPkg;
    public int washPkgState;

    public NewFileDownloadModel() {
        this.soFar = new AtomicLong();
        this.status = new AtomicInteger();
    }

    public NewFileDownloadModel(Parcel parcel) {
        // The read order must match writeToParcel exactly; one mismatch shifts every later field.
        this.taskId = parcel.readString();
        this.url = parcel.readString();
        this.path = parcel.readString();
        // Booleans travel as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        this.pathAsDirectory = parcel.readByte() != 0;
        this.filename = parcel.readString();
        this.status = new AtomicInteger(parcel.readByte());
        this.soFar = new AtomicLong(parcel.readLong());
        this.total = parcel.readLong();
        this.errMsg = parcel.readString();
        this.etag = parcel.readString();
        this.connectionCount = parcel.readInt();
        this.over2GB = parcel.readByte() != 0;

        this.washPkgData = parcel.readString();
        this.washPkg = parcel.readString();
        this.washPkgState = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.taskId);
        parcel.writeString(this.url);
        parcel.writeString(this.path);
        parcel.writeByte((byte) (this.pathAsDirectory ? 1 : 0));
        parcel.writeString(this.filename);
        parcel.writeByte((byte)this.status.get());
        parcel.writeLong(this.soFar.get());
        parcel.writeLong(this.total);
        parcel.writeString(this.errMsg);
        parcel.writeString(this.etag);
        parcel.writeInt(this.connectionCount);
        parcel.writeByte((byte) (this.over2GB ? 1 : 0));
        parcel.writeString(this.washPkgData);
        parcel.writeString(this.washPkg);
        parcel.writeInt(this.washPkgState);
    }

    public void setPath(String path, boolean pathAsDirectory) {
        this.path = path;
        this.pathAsDirectory = pathAsDirectory;
    }

    public void setTotal(long total) {
        // Flags sizes above Integer.MAX_VALUE: 2147483647 gives false, while 2147483648 or
        // 3000000000 gives true.
        this.over2GB = total > 2147483647L;
        this.total = total;
    }

    public String getErrMsg() {
        return this.errMsg;
    }


    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return this.path;
    }

    public void setWashPkgData(String washPkgData) {
        this.washPkgData = washPkgData;
    }

    public byte getStatus() {
        return (byte) this.status.get();
    }

    public long getTotal() {
        return this.total;
    }

    public String getUrl() {
        return this.url;
    }

    public String getWashPkg() {
        return washPkg;
    }

    public String getWashPkgData() {
        return this.washPkgData;
    }

    public int getWashPkgState() {
        return washPkgState;
    }

    public boolean isPathAsDirectory() {
        return pathAsDirectory;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFilename() {
        return this.filename;
    }

    public String getTaskId() {
        return this.taskId;
    }

    public void setWashPkg(String washPkg) {
        this.washPkg = washPkg;
    }

    public long getSoFar() {
        return this.soFar.get();
    }

    public void setStatus(byte status) {
        this.status.set(status);
    }

    public void setSoFar(long soFar) {
        // Progress is set atomically, so a thread reading it through getSoFar sees either the old
        // or the new whole value.
        this.soFar.set(soFar);
    }

    public String getEtag() {
        return this.etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setConnectionCount(int connectionCount) {
        this.connectionCount = connectionCount;
    }

    public int getConnectionCount() {
        return this.connectionCount;
    }

    public void setWashPkgState(int washPkgState) {
        this.washPkgState = washPkgState;
    }
}
