/*
 * Shows toasts from any thread by posting to the main looper. Each new toast cancels the previous
 * one, so at most one toast from this class is visible at a time.
 */
package com.fenvezo.union.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil
{
    public static Toast toast = null;
    /**
     * Bound to the main looper so posted work runs on the UI thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showToast(final Context context, final String message, final int duration)
    {
        // Only Toast.LENGTH_SHORT (0) and Toast.LENGTH_LONG (1) are accepted; any other value
        // shows nothing.
        if ((duration != 1) && (duration != 0))
            return;
        try
        {
            mainHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    // Cancels the toast still stored from the last call before a new one replaces
                    // it.
                    if (ToastUtil.getToast() != null) {
                        ToastUtil.getToast().cancel();
                    }

                    // Uses the application context, so the toast does not hold a reference to the
                    // caller's activity.
                    ToastUtil.setToast(Toast.makeText(context.getApplicationContext(), message, duration));
                    ToastUtil.getToast().show();
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static Toast setToast(Toast newToast)
    {
        // Stores the toast in the shared static field and returns it.
        return toast = newToast;
    }

    public static Toast getToast()
    {
        return toast;
    }
}
