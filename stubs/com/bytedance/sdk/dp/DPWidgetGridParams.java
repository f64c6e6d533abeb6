// Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp): settings of a content widget.
package com.bytedance.sdk.dp;

public class DPWidgetGridParams {
    public String adGridCodeId;
    public String adDrawCodeId;
    public IDPGridListener listener;

    public static DPWidgetGridParams obtain() {
        return new DPWidgetGridParams();
    }

    public DPWidgetGridParams adGridCodeId(String codeId) {
        this.adGridCodeId = codeId;
        return this;
    }

    public DPWidgetGridParams adDrawCodeId(String codeId) {
        this.adDrawCodeId = codeId;
        return this;
    }

    public DPWidgetGridParams listener(IDPGridListener listener) {
        this.listener = listener;
        return this;
    }
}
