// Stand-in for the fenvezo ad union SDK (com.fenvezo.polyunion): the SDK's start settings.
package com.fenvezo.polyunion.view;

public class InitSDKConfig {
    public String appId;

    public static class Builder {
        private final InitSDKConfig config = new InitSDKConfig();

        public Builder AppId(String appId) { config.appId = appId; return this; }

        public Builder TTAppName(String name) { return this; }

        public Builder setHwAppName(String name) { return this; }

        public Builder TTAdLoadingPageTheme(int theme) { return this; }

        public Builder TTAllowDownloadNetworkTypes(int... types) { return this; }

        public InitSDKConfig build() { return config; }
    }
}
