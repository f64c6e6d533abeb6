// Stand-in for the fenvezo ad union SDK (com.fenvezo.polyunion), which no registry serves:
// the splash/banner ad callbacks the app implements.
package com.fenvezo.polyunion.listener;

public interface AdViewListener {
    void onAdReady();

    void onAdShow();

    void onAdSwitch();

    void onAdDismissed(String s);

    void onAdFailed(String s);

    void onAdClick(String s);
}
