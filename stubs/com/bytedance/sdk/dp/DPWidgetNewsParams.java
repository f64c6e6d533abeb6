// Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp), which no registry serves: its widgets show the plain list of videos it holds.
package com.bytedance.sdk.dp;

public class DPWidgetNewsParams {
}
