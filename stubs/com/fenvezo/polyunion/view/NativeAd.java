// Stand-in for the fenvezo ad union SDK (com.fenvezo.polyunion): a native ad request answers,
// without network, with one placeholder NativeAdsResponse through the registered listener.
package com.fenvezo.polyunion.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenvezo.polyunion.listener.NativeAdsListener;

import java.util.ArrayList;

public class NativeAd {
    private final Context context;
    private final AdRequestConfig config;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NativeAdsListener listener;

    public NativeAd(Context context, AdRequestConfig config) {
        this.context = context;
        this.config = config;
    }

    public void setListener(NativeAdsListener listener) {
        this.listener = listener;
        handler.post(() -> {
            if (this.listener != null) {
                ArrayList<NativeAdsResponse> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(1, config.requestCount); i++) {
                    ads.add(new NativeAdsResponse(context, config.slotId));
                }
                this.listener.onAdReady(ads);
            }
        });
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
