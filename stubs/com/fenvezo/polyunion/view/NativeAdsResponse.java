// Stand-in for the fenvezo ad union SDK (com.fenvezo.polyunion): one placeholder native ad (a
// title and text, no image, no network). Registering its clickable view reports the show, a
// click on it and a close reach the NativeActionListener.
package com.fenvezo.polyunion.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenvezo.polyunion.bean.AdSource;

public class NativeAdsResponse {
    public interface NativeActionListener {
        void onAdShow();

        void onAdClick(String id);

        void onAdClose(String id);

        void onExpressRenderSuccess(View view, float width, float height);

        void onExpressRenderFail(String id);

        void onExpressRenderTimeout();

        void onError(String s);
    }

    private final String slotId;
    private NativeActionListener listener;

    public NativeAdsResponse(Context context, String slotId) {
        this.slotId = slotId;
    }

    public boolean isExpressAd() {
        return false;
    }

    public boolean isVideoType() {
        return false;
    }

    /** 1 = image, 2 = video. */
    public int getSelfRenderAdMediaType() {
        return 1;
    }

    public AdSource getAdSource() {
        return AdSource.FENVEZO;
    }

    public String getTitle() {
        return "广告";
    }

    public String getDesc() {
        return "广告内容";
    }

    public String getAppName() {
        return "广告";
    }

    public String getDeveloperName() {
        return "";
    }

    public String getLogoUrl() {
        return null;
    }

    public int getInteractionType() {
        return 0;
    }

    public void setNativeActionListener(NativeActionListener listener) {
        this.listener = listener;
    }

    public void registerNativeClickableView(ViewGroup view) {
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick(slotId);
            }
        });
        view.post(() -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
    }

    public void registerNativeClickableView(ViewGroup container, Context context, View clickView) {
        registerNativeClickableView(container);
    }

    public void onCloseBtnClicked() {
        if (listener != null) {
            listener.onAdClose(slotId);
        }
    }

    public void onResume() {
    }

    public void onDestroy() {
        listener = null;
    }
}
