// Stand-in for the fenvezo ad union SDK (com.fenvezo.polyunion): an ad request's settings.
package com.fenvezo.polyunion.view;

import android.view.ViewGroup;

public class AdRequestConfig {
    public enum VideoAutoPlayPolicy { ALWAYS, WIFI, NEVER }

    public String slotId;
    public ViewGroup splashContainer;
    public int requestCount = 1;

    public static class Builder {
        private final AdRequestConfig config = new AdRequestConfig();

        public Builder AdSize(int size) { return this; }

        public Builder slotId(String slotId) { config.slotId = slotId; return this; }

        public Builder requestTimeOutMillis(long millis) { return this; }

        public Builder gdtSplashTimeoutMillis(int millis) { return this; }

        public Builder toutiaoSplashTimeoutMillis(int millis) { return this; }

        public Builder widthPX(int px) { return this; }

        public Builder heightPX(int px) { return this; }

        public Builder widthDp(int dp) { return this; }

        public Builder heightDp(int dp) { return this; }

        public Builder splashContainer(ViewGroup container) { config.splashContainer = container; return this; }

        public Builder videoAutoPlayPolicy(VideoAutoPlayPolicy policy) { return this; }

        public Builder showDownloadConfirmDialog(boolean show) { return this; }

        public Builder showConfirmDownloadNoWifi(boolean show) { return this; }

        public Builder requestCount(int count) { config.requestCount = count; return this; }

        public AdRequestConfig build() { return config; }
    }
}
