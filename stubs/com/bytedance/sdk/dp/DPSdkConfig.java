// Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp), which no registry serves: the
// start settings Search_Box_Application passes.
package com.bytedance.sdk.dp;

public class DPSdkConfig {
    public interface InitListener {
        void onInitComplete(boolean success);
    }

    public InitListener initListener;

    public static class Builder {
        private final DPSdkConfig config = new DPSdkConfig();

        public Builder needInitAppLog(boolean need) { return this; }

        public Builder partner(String partner) { return this; }

        public Builder secureKey(String key) { return this; }

        public Builder appId(String appId) { return this; }

        public Builder initListener(InitListener listener) { config.initListener = listener; return this; }

        public DPSdkConfig build() { return config; }
    }
}
