// Stand-in for the Leto mini-game SDK (com.mgc.leto / com.ledong.lib), which no registry serves: only the members the app calls.
package com.ledong.lib.minigame;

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

import java.util.ArrayList;
import java.util.List;

/** The game centre: a list of the SDK's games; a tap starts the game (or its download). */
public class GameCenterHomeFragment extends Fragment {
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
}
