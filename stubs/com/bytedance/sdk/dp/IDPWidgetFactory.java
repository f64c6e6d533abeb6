// Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp), which no registry serves: its widgets show the plain list of videos it holds.
package com.bytedance.sdk.dp;

public class IDPWidgetFactory {
    public IDPWidget createDraw(DPWidgetDrawParams params) {
        return new IDPWidget();
    }

    public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
        return new IDPWidget();
    }

    public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
        return new IDPWidget();
    }

    public IDPWidget createGrid(DPWidgetGridParams params) {
        return new IDPWidget();
    }
}
