/*
 * One nonce is made when the class loads and is reused by every signed report for the life of the
 * process.
 */
package com.android.droi.searchbox.request;

import unnamed.SignUtils;

/** The Yidian partner's request values: the nonce its reports are signed with. */
public class TN_YiDianUtils {
    public static final String nonce = SignUtils.getNonce();
}
