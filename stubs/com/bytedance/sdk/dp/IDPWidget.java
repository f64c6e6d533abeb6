// Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp): a content widget (news tabs,
// grid, draw feed).
package com.bytedance.sdk.dp;

public interface IDPWidget {
}
