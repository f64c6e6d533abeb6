/*
 * Hands every broadcast it receives to NewsHomeFragment.handleAbChange without looking at the
 * intent, and keeps a strong reference to the fragment for as long as it stays registered.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives com.android.ACTION_AB_CHANGE for the home tab: the AB group is read again and the tabs
 * or the fallback page are shown for it.
 */
public class AbChangeReceiver extends BroadcastReceiver {
    public final NewsHomeFragment fragment;

    public AbChangeReceiver(NewsHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.handleAbChange();
    }
}
