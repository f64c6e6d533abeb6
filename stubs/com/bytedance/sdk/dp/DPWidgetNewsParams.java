// Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp): settings of a content widget.
package com.bytedance.sdk.dp;

public class DPWidgetNewsParams {
    public String channelCategory;
    public String adNewsListCodeId;
    public String adNewsFirstCodeId;
    public String adNewsSecondCodeId;
    public String adVideoFirstCodeId;
    public String adVideoSecondCodeId;
    public String adRelatedCodeId;
    public IDPNewsListener listener;

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams channelCategory(String category) {
        this.channelCategory = category;
        return this;
    }

    public DPWidgetNewsParams adNewsListCodeId(String codeId) {
        this.adNewsListCodeId = codeId;
        return this;
    }

    public DPWidgetNewsParams adNewsFirstCodeId(String codeId) {
        this.adNewsFirstCodeId = codeId;
        return this;
    }

    public DPWidgetNewsParams adNewsSecondCodeId(String codeId) {
        this.adNewsSecondCodeId = codeId;
        return this;
    }

    public DPWidgetNewsParams adVideoFirstCodeId(String codeId) {
        this.adVideoFirstCodeId = codeId;
        return this;
    }

    public DPWidgetNewsParams adVideoSecondCodeId(String codeId) {
        this.adVideoSecondCodeId = codeId;
        return this;
    }

    public DPWidgetNewsParams adRelatedCodeId(String codeId) {
        this.adRelatedCodeId = codeId;
        return this;
    }

    public DPWidgetNewsParams listener(IDPNewsListener listener) {
        this.listener = listener;
        return this;
    }
}
