/*
 * Defers everything to Activity_Splash; onCreate only calls through.
 */
package com.android.droi.searchbox;

import android.os.Bundle;

public class Main_Activity_Splash extends Activity_Splash {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
