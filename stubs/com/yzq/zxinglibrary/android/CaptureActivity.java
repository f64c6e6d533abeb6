// Stand-in for the yzq QR scanner library (com.yzq.zxinglibrary), which no registry serves: the
// scan screen. The device has no camera here: the code in front of it is `codeInView`. When there
// is one, the screen returns it as the extra "codedContent" with RESULT_OK at once; otherwise it
// returns RESULT_CANCELED.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    /** The text of the QR code held in front of the stand-in camera; null: none. */
    public static String codeInView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (codeInView != null) {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", codeInView));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
