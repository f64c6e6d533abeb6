// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
// the layout's states.
package com.scwang.smartrefresh.layout.constant;

/**
 * Lacks the library's pull states.
 */
public enum RefreshState {
    None, Refreshing, Loading, RefreshFinish, LoadFinish, TwoLevel
}
