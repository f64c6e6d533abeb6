// Stand-in for the fenvezo ad union SDK (com.fenvezo.polyunion), which no registry serves: a
// splash ad request answers at once, without network, with one placeholder ad (a solid block and
// a title) put into the request's container. Show, click and the end of the display (after
// SHOW_MILLIS) reach the registered AdViewListener.
package com.fenvezo.polyunion.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvezo.polyunion.listener.AdViewListener;

public class AdView {
    public static final long SHOW_MILLIS = 5000;
    public static InitSDKConfig sdkConfig;

    private final Context context;
    private final AdRequestConfig config;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdViewListener listener;
    private boolean loaded;

    public AdView(Context context, AdRequestConfig config) {
        this.context = context;
        this.config = config;
    }

    public static void initSDK(Context context, InitSDKConfig config) {
        sdkConfig = config;
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
        handler.post(this::show);
    }

    public AdViewListener getListener() {
        return listener;
    }

    public void setAdLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    private void show() {
        if (listener == null) {
            return;
        }
        ViewGroup container = config.splashContainer;
        if (container == null) {
            listener.onAdFailed("no container");
            return;
        }
        TextView ad = new TextView(context);
        ad.setText("广告");
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.rgb(0x3c, 0x8d, 0xe6));
        ad.setTextColor(Color.WHITE);
        ad.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick(config.slotId);
            }
        });
        container.removeAllViews();
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        loaded = true;
        listener.onAdReady();
        listener.onAdShow();
        handler.postDelayed(() -> {
            if (listener != null) {
                listener.onAdDismissed(config.slotId);
            }
        }, SHOW_MILLIS);
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroyAd() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
