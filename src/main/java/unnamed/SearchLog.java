/*
 * Static helpers for logging and toasts. The verbose methods write under the SearchBox tag only
 * when Log.isLoggable allows verbose output for it, prefixing the caller's tag and, for ads or old
 * data, a marker. The error methods always log, using either the given tag or SearchBox. Most
 * toast methods inflate one custom layout and put the message in its text view, differing only in
 * gravity; showShortToast uses the stock toast instead.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class SearchLog {

  /**
   * Messages come out as TAG:msg; for example, tag Net with msg ok logs Net:ok.
   */
  public static void v(String TAG, String msg) {
    if (Log.isLoggable("SearchBox", Log.VERBOSE)) {
      Log.v("SearchBox", (TAG + ":") + msg);
    }
  }

  public static void adsLog(String TAG, String msg) {
    if (Log.isLoggable("SearchBox", Log.VERBOSE)) {
      Log.v("SearchBox", ("Ads>>: " + TAG + ":") + msg);
    }
  }

  public static void oldDataLog(String TAG, String msg) {
    if (Log.isLoggable("SearchBox", Log.VERBOSE)) {
      Log.v("SearchBox", ("old_data_tag>>: " + TAG + ":") + msg);
    }
  }

  /**
   * Unlike the verbose methods, this logs under the caller's own tag and is not gated by
   * isLoggable.
   */
  public static void e(String TAG, String msg) {
    Log.e(TAG, msg);
  }

  public static void e(String TAG, String msg, Throwable tr) {
    Log.e(TAG, msg, tr);
  }

  /**
   * Delegates with Gravity.CENTER, so its behaviour matches showToast.
   */
  public static void showCenterToast(Context context, String text) {
    showToastWithGravity(context, text, Gravity.CENTER);
  }

  public static void v(String msg) {
    if (Log.isLoggable("SearchBox", Log.VERBOSE)) {
      Log.v("SearchBox", msg);
    }
  }

  public static void e(String msg) {
    Log.e("SearchBox", msg);
  }

  public static void showToast(Context context, String message) {
    Toast toast = new Toast(context);
    toast.setDuration(Toast.LENGTH_SHORT);
    View rootView = LayoutInflater.from(context).inflate( 2131493766, null);
    // An empty or null message leaves the text view showing whatever text the layout was inflated
    // with.
    if (!TextUtils.isEmpty(message)) {
      ((TextView) rootView.findViewById( 2131299273)).setText(message);
    }
    toast.setView(rootView);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.show();
  }

  /**
   * The same as showToast except that it keeps the toast's default gravity.
   */
  public static void showToastNoGravity(Context context, String message) {
    Toast toast = new Toast(context);
    toast.setDuration(Toast.LENGTH_SHORT);
    View rootView = LayoutInflater.from(context).inflate( 2131493766, null);
    if (!TextUtils.isEmpty(message)) {
      ((TextView) rootView.findViewById( 2131299273)).setText(message);
    }
    toast.setView(rootView);
    toast.show();
  }

  public static void showShortToast(Context context, String message) {
    // Shows the platform's default toast view for Toast.LENGTH_LONG.
    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
  }

  /**
   * Resolves the string first. If the lookup fails or the string is empty, it logs a verbose line
   * and shows no toast.
   */
  public static void showResourceToast(Context context, int resourceId) {
    String message;
    try {
      message = context.getString(resourceId);
    } catch (Exception e) {
      v("toastCommonCenter err:" + e.toString());
      return;
    }
    if (TextUtils.isEmpty(message)) {
      v("toastCommonCenter unknown resourceId :" + resourceId);
      return;
    }
    Toast toast = new Toast(context);
    toast.setDuration(Toast.LENGTH_SHORT);
    View rootView = LayoutInflater.from(context).inflate( 2131493766, null);
    if (!TextUtils.isEmpty(message)) {
      ((TextView) rootView.findViewById( 2131299273)).setText(message);
    }
    toast.setView(rootView);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.show();
  }

  public static void showToastWithGravity(Context context, String text, int gravity) {
    Toast toast = new Toast(context);
    toast.setDuration(Toast.LENGTH_SHORT);
    View rootView = LayoutInflater.from(context).inflate( 2131493766, null);
    if (!TextUtils.isEmpty(text)) {
      ((TextView) rootView.findViewById(2131299273)).setText(text);
    }
    toast.setView(rootView);
    toast.setGravity(gravity, 0, 0);
    toast.show();
  }
}
