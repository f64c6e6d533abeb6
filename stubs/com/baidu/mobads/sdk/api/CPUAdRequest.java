// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves: the
// content-feed request's parameters.
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {
    public final String customUserId;

    public CPUAdRequest(String customUserId) {
        this.customUserId = customUserId;
    }

    public static class Builder {
        public String customUserId = "";

        public Builder setDownloadAppConfirmPolicy(int policy) {
            return this;
        }

        public Builder setCustomUserId(String id) {
            customUserId = id;
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(customUserId);
        }
    }
}
