/*
 * Holds a Gson-parsed reply whose data is a plain list of strings next to an errno text code; a
 * field left out of the JSON stays null.
 */
package com.android.droi.searchbox.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotTabResponse {

    @SerializedName("errno")
    private String errno;

    public List<String> getData() {
        return data;
    }

    public String getErrno() {
        return errno;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setErrno(String errno) {
        this.errno = errno;
    }

    @SerializedName("data")
    private List<String> data;

}
