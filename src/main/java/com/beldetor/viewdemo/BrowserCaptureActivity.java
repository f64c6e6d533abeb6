/*
 * Reuses the library's CaptureActivity unchanged under a browser-owned class.
 */
package com.beldetor.viewdemo;

import com.yzq.zxinglibrary.android.CaptureActivity;

public class BrowserCaptureActivity extends CaptureActivity {
}
