/*
 * Relays reward-video ad events from a process-wide singleton to a single RewardVideoListener and
 * holds the AdData being shown. The first listener and the first AdData set are kept until release
 * drops the singleton, after which getInstance builds an empty one.
 */
package com.fenvezo.union.util;

import com.fenvezo.union.RewardVideoListener;

public class RewardVideoManager
{
    public static RewardVideoManager instance = null;
    public RewardVideoListener listener = null;
    public AdData adData = null;

    /**
     * True after release or before the first getInstance.
     */
    public static boolean isReleased() {
        return instance == null;
    }

    /**
     * Double-checked creation on the class lock.
     */
    public static RewardVideoManager getInstance() {
        if (instance == null) {
            synchronized (RewardVideoManager.class) {
                if (instance == null)
                    instance = new RewardVideoManager();
            }
        }
        return instance;
    }

    public static void release() {
        // Drops the listener and ad data along with the instance.
        instance = null;
    }

    public void notifyAdShow() {
        // Each notify method is a no-op when no listener is set.
        if (this.listener != null)
            this.listener.onAdShow();
    }

    public void notifyAdClick(String data) {
        if (this.listener != null)
            this.listener.onAdClick(data);
    }

    public void notifyPlayCompleted() {
        if (this.listener != null)
            this.listener.onPlayCompleted();
    }

    public void notifyAdFailed(String message) {
        if (this.listener != null)
            this.listener.onAdFailed(message);
    }

    public void notifyAdDismiss() {
        if (this.listener != null)
            this.listener.onAdDismiss();
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        // Once a listener is set, later calls are ignored; replacing it requires release and a new
        // instance.
        if (this.listener != null)
            return;
        this.listener = listener;
    }

    public void setAdData(AdData data) {
        // The first AdData is kept in the same way.
        if (this.adData != null)
            return;
        this.adData = data;
    }

    public AdData getAdData() {
        return this.adData;
    }

    public boolean isAdValid() {
        // False without ad data; otherwise the result is whatever the AdModel reports.
        return this.adData == null ? false : this.adData.getAdModel().isValid();
    }
}
