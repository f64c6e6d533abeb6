// Stand-in for the fenvezo ad union SDK (com.fenvezo.polyunion): interstitial ad callbacks.
package com.fenvezo.polyunion.listener;

public interface NativeInterstialAdListener {
    void onAdReady();

    void onAdShow();

    void onAdClick(String info);

    void onAdDismissed();

    void onAdFailed(String error);

    void onError(String error);
}
