// Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp): a content widget (news tabs,
// grid, draw feed); its fragment shows the plain list of videos the SDK holds.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    /**
     * Empty, since the list is fixed, while the SDK's widget reloads its feed here.
     */
    default void refresh() {
    }

    default void destroy() {
    }

    default Fragment getFragment() {
        return new VideoListFragment();
    }

    class VideoListFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // light rows on the list's own dark ground, readable whatever the host draws behind it
            Context dark = new ContextThemeWrapper(inflater.getContext(), android.R.style.Theme_Material);
            ListView list = new ListView(dark);
            list.setBackgroundColor(Color.BLACK);
            list.setAdapter(new ArrayAdapter<>(dark, android.R.layout.simple_list_item_1, DPSdk.videos));
            return list;
        }
    }
}
