/*
 * Declares an Activity that defines no fields, methods or overrides.
 */
package com.tallalix.lite.x5webview.external.reader;

import android.app.Activity;

public final class PptReader extends Activity
{
}
