// Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp): settings of a content widget.
package com.bytedance.sdk.dp;

public class DPWidgetGridParams {
}
