/*
 * Collects permissions and a rationale through chained calls. request then stores the callback and
 * hands itself and the permission array to a headless InvisibleFragment, found by tag and reused,
 * or added at once. The answer returns through onResult, which forwards it to the stored callback.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.evvito.permissionx.InvisibleFragment;

import java.util.ArrayList;
import java.util.Collections;

/**
 * One permission request: the permissions, the rationale shown while the system asks, and the
 * callback that gets the result.
 */
public class PermissionBuilder {
    private static final String TAG = "InvisibleFragment";

    public interface Callback {
        void onResult(PermissionResult result);
    }

    private final FragmentActivity activity;
    private final ArrayList<String> permissions = new ArrayList<>();
    private String rationaleOptions;
    private Callback callback;

    public PermissionBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionBuilder permission(String... permissions) {
        // Calls add up, so permission(a) then permission(b) asks for both; duplicates are kept.
        Collections.addAll(this.permissions, permissions);
        return this;
    }

    public PermissionBuilder rationale(String rationale) {
        this.rationaleOptions = rationale;
        return this;
    }

    public String getRationaleOptions() {
        return rationaleOptions;
    }

    public void request(Callback callback) {
        this.callback = callback;
        FragmentManager manager = activity.getSupportFragmentManager();
        InvisibleFragment fragment = (InvisibleFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new InvisibleFragment();
            // commitNow attaches the fragment synchronously, so it is in place before
            // requestPermissions runs on it; the state-loss variant also works after state is
            // saved.
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        fragment.requestPermissions(this, permissions.toArray(new String[0]));
    }

    public void onResult(PermissionResult result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
