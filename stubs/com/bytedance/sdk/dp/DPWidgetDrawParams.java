// Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp): settings of a content widget.
package com.bytedance.sdk.dp;

public class DPWidgetDrawParams {
    public String adCodeId;
    public boolean hideClose;
    public IDPDrawListener listener;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams adCodeId(String adCodeId) {
        this.adCodeId = adCodeId;
        return this;
    }

    public DPWidgetDrawParams hideClose(boolean hide, Object closeListener) {
        this.hideClose = hide;
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        this.listener = listener;
        return this;
    }
}
