/*
 * Hosts the lottery screen. Injection has already run by the time super.onCreate returns. onCreate
 * then compares the app's package name with a fixed value and either finishes at once or applies a
 * full-screen status bar and inflates activity_lottery.
 */
package com.ixvirex.lottery.ui;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.ixvirex.lottery.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.LotteryHost;

public final class LotteryActivity extends Hilt_LotteryActivity {
  public LotteryHost viewModel;

  static {
    // Creates and discards a Companion when the class loads; Companion holds no state.
    new Companion((DefaultConstructorMarker)null);
  }

  // Lays the content out behind the status bar; transparent from API 23, grey before.
  public final void setFullScreenStatusBar() {
    int currentapiVersion = Build.VERSION.SDK_INT;
    if (currentapiVersion >= 23) {
      Window window = this.getWindow();
      View decorView = window.getDecorView();
      // ORs the flags into the current visibility so flags already set are kept. Both branches
      // apply the same flags and differ only in the status bar colour. Below API 21 the method
      // does nothing, as setStatusBarColor needs API 21.
      decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 1280);
      window.setStatusBarColor(0);
    } else if (currentapiVersion >= 21) {
      Window window = this.getWindow();
      View decorView = window.getDecorView();
      decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 1280);
      window.setStatusBarColor(-7829368);
    }

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only runs inside the expected host package; anywhere else it closes at once.
    if (!TextUtils.equals("com.tallalix.searchbox", this.getPackageName())) {
      Log.e("LotteryStartDialog", "old pkg searchbox, finish.");
      // finish() does not end onCreate; the else branch is what keeps the layout from being set on
      // a mismatched package.
      this.finish();
    } else {
      this.setFullScreenStatusBar();
      this.setContentView(R.layout.activity_lottery);
    }
  }

  /**
   * Stateless holder whose marker constructor just forwards to the plain one.
   */
  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
