// Stand-in for the fenvezo ad union SDK (com.fenvezo.polyunion): native ad request callbacks.
package com.fenvezo.polyunion.listener;

import com.fenvezo.polyunion.view.NativeAdsResponse;

import java.util.ArrayList;

public interface NativeAdsListener {
    void onAdFailed(String s);

    void onAdReady(ArrayList<NativeAdsResponse> list);
}
