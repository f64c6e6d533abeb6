// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves: the
// SDK's landing page; only its theme is set.
package com.baidu.mobads.sdk.api;

public class AppActivity {
    public static ActionBarColorTheme theme;

    public static void setActionBarColorTheme(ActionBarColorTheme actionBarColorTheme) {
        theme = actionBarColorTheme;
    }
}
