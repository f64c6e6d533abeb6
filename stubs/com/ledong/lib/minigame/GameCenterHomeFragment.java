// Stand-in for the Leto mini-game SDK (com.mgc.leto / com.ledong.lib), which no registry serves: only the members the app calls.
package com.ledong.lib.minigame;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.ledong.lib.leto.Leto;
import com.mgc.leto.game.base.LetoComponent;
import com.mgc.leto.game.base.bean.GameModel;
import com.mgc.leto.game.base.view.BaseDownloadFloat;

import java.util.ArrayList;
import java.util.List;

/**
 * The game centre: a list of the SDK's games; a tap starts the game (or its download). Like the SDK,
 * it shows the download add-on's floating badge over itself.
 */
public class GameCenterHomeFragment extends Fragment {
    private BaseDownloadFloat downloadFloat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        final List<GameModel> games = new ArrayList<>(Leto.games);
        List<String> names = new ArrayList<>();
        for (GameModel game : games) {
            names.add(game.getName());
        }
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> LetoComponent.startApkApp(view.getContext(), games.get(position)));
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (downloadFloat == null) {
            downloadFloat = newDownloadFloat(requireActivity());
        }
        if (downloadFloat != null) downloadFloat.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (downloadFloat != null) downloadFloat.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloadFloat != null) downloadFloat.destroy();
    }

    /** The add-on is found by reflection, as the SDK does (its entry points are kept); null without one. */
    private static BaseDownloadFloat newDownloadFloat(Activity activity) {
        try {
            return (BaseDownloadFloat) Class.forName("com.pelnefen.sandbox.download.LetoDownloader")
                    .getMethod("newDownloadFloat", Activity.class).invoke(null, activity);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
