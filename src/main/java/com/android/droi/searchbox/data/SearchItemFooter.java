package com.android.droi.searchbox.data;

/**
 * The last row of a search group (for the history group: the row that clears it).
 */
public class SearchItemFooter extends BaseSearchItem {
}
