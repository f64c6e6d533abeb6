/*
 * Base fragment that shows a PreferenceScreen in a ListView. b creates the SettingsManager and
 * registers with UrlUtil.instance, and a(inflater, ...) inflates the layout. getListView finds the
 * list once and posts bindListRunnable to bind the screen to it. a(Bundle) binds at once when
 * bindListOnStart is set and restores saved state, which d writes. O and P attach and detach the
 * click listener, J drops the list and cancels pending binding, and H dispatches destroy and
 * unregisters.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.novel.fragment.app.Fragment;

import com.baidu.searchbox.story.widget.setting.Preference;
import com.baidu.searchbox.story.widget.setting.PreferenceScreen;
import com.example.novelaarmerge.R$color;
import com.example.novelaarmerge.R$layout;

public abstract class PreferenceListFragment extends Fragment implements SettingsManager.OnPreferenceTreeClickListener, OnToggleListener {

    public View contentView;
    public boolean bindListOnStart;
    public boolean listBound;
    public SettingsManager preferenceManager;
    public ListView listView;

    /**
     * Posted by getListView and removed in J, so a bind still queued when the list is dropped
     * never runs.
     */
    public final Runnable bindListRunnable = new BindListRunnable(this);

    public View.OnKeyListener keyListener = new ListKeyListener(this);

    /**
     * Does nothing until a screen exists; getListView can throw IllegalStateException if no
     * content view is there yet.
     */
    public static void bindPreferenceList(PreferenceListFragment fragment) {
        PreferenceScreen preferenceScreen = fragment.getPreferenceScreen();
        if (preferenceScreen != null) {
            preferenceScreen.a(fragment.getListView());
        }
    }

    @Override
    public void H() {
        G = true;
        preferenceManager.dispatchDestroy();
        UrlUtil.instance.unregister(this);
    }

    @Override
    public void J() {
        listView = null;
        // Cancels the queued bind and any message with what 1, so neither reaches the fragment
        // after its list is cleared.
        uiHandler.removeCallbacks(bindListRunnable);
        uiHandler.removeMessages(1);
        G = true;
    }

    @Override
    public void O() {
        G = true;
        preferenceManager.treeClickListener = this;
    }

    @Override
    public void P() {
        G = true;
        preferenceManager.dispatchStop();
        preferenceManager.treeClickListener = null;
    }

    @SuppressLint("HandlerLeak")
    public Handler uiHandler = new PreferenceHandler(this);

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R$layout.bdreader_setting_preference_list_fragment, container, false);
        updatePreferenceBackground();
        return contentView;
    }

    public ListView getListView() {
        View list;
        if (listView == null && (list = I) != null) {
            View listContainer = list.findViewById(16908298);
            if (!(listContainer instanceof ListView)) {
                throw new RuntimeException("Content has view with id attribute 'android.R.id.list' that is not a ListView class");
            }
            listView = (ListView) listContainer;
            if (listView == null) {
                throw new RuntimeException("Your content must have a ListView whose id attribute is 'android.R.id.list'");
            }
            listView.setOnKeyListener(keyListener);
            uiHandler.post(bindListRunnable);
        }
        if (listView == null) {
            throw new IllegalStateException("Content view not yet created");
        }
        return listView;
    }

    public PreferenceScreen getPreferenceScreen() {
        return preferenceManager.preferenceScreen;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        G = true;
        // Binds now instead of waiting for the posted bind; this needs the list, so getListView
        // may throw here.
        if (bindListOnStart) {
            PreferenceScreen preferenceScreen = getPreferenceScreen();
            if (preferenceScreen != null) {
                preferenceScreen.a(getListView());
            }
        }
        listBound = true;
        if (savedInstanceState != null) {
            // Must match the key that d writes under.
            Bundle container = savedInstanceState.getBundle("nebula:preferences");
            if (container != null) {
                PreferenceScreen preference = getPreferenceScreen();
                if (preference != null) {
                    preference.c(container);
                }
            }
        }
    }

    public final void updatePreferenceBackground() {
        if (contentView != null) {
            contentView.setBackgroundColor(AudioStateChecker.getColor(R$color.preference_list_fragment_bg));
        }
        PreferenceScreen screen = getPreferenceScreen();
        if (screen != null) {
            // notifyDataSetChanged on the object from J() makes the list reload its rows after the
            // background change.
            screen.J().notifyDataSetChanged();
        }
    }

    @Override
    public void d(Bundle outState) {
        PreferenceScreen ps = getPreferenceScreen();
        if (ps != null) {
            Bundle container = new Bundle();
            ps.d(container);
            outState.putBundle("nebula:preferences", container);
        }
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        // Must run before O, P, H or a(int, int, Intent), because they all use the manager without
        // a null check.
        preferenceManager = new SettingsManager(c(), 100);
        preferenceManager.setFragment(this);
        UrlUtil.instance.register(this, this);
    }

    @Override
    public void a(int requestCode, int resultCode, Intent data) {
        super.a(requestCode, resultCode, data);
        preferenceManager.dispatchActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onToggle(boolean isNightMode) {
        // Repaints only while x() returns true.
        if (x()) {
            updatePreferenceBackground();
        }
    }

    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        // Returns false whether or not k() is null, so this method never reports a click as
        // handled.
        if (preference.k() != null) {
            c();
            return false;
        }
        return false;
    }
}
