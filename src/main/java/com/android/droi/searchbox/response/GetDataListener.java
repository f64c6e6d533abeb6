/*
 * Single-method callback that signals loading has finished. It carries no data and no error.
 */
package com.android.droi.searchbox.response;

public interface GetDataListener {
    void onDataFinish();

}
