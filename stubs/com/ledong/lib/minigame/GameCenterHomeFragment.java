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

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ledong.lib.leto.Leto;
import com.mgc.leto.game.base.LetoComponent;
import com.mgc.leto.game.base.bean.GameModel;
import com.mgc.leto.game.base.http.OkHttpCallbackDecode;
import com.mgc.leto.game.base.http.SdkApi;
import com.mgc.leto.game.base.trace.LetoTrace;
import com.mgc.leto.game.base.utils.OkHttpUtil;
import com.mgc.leto.game.base.view.BaseDownloadFloat;

import java.util.ArrayList;
import java.util.List;

/**
 * The game centre: a list of the SDK's games, which it asks the game-centre server for; a tap starts
 * the game (or its download). Like the SDK, it shows the download add-on's floating badge over itself.
 */
public class GameCenterHomeFragment extends Fragment {
    private BaseDownloadFloat downloadFloat;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        final List<GameModel> games = new ArrayList<>(Leto.games);
        final ArrayAdapter<String> names = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1);
        for (GameModel game : games) {
            names.add(game.getName());
        }
        list.setAdapter(names);
        list.setOnItemClickListener((parent, view, position, id) -> LetoComponent.startApkApp(view.getContext(), games.get(position)));
        loadGames(games, names);
        return list;
    }

    /** Asks the game-centre server for its games; they become {@link Leto#games} and the rows. */
    private static void loadGames(final List<GameModel> games, final ArrayAdapter<String> names) {
        OkHttpUtil.get(SdkApi.getRequestUrl() + "gameCenter/gameList", new OkHttpCallbackDecode<JsonArray>() {
            @Override
            public void onDataSuccess(JsonArray data) {
                games.clear();
                names.clear();
                for (JsonElement item : data) {
                    JsonObject json = item.getAsJsonObject();
                    GameModel game = new GameModel();
                    game.setId(json.get("game_id").getAsInt());
                    game.setName(json.get("game_name").getAsString());
                    game.setIcon(json.get("game_icon").getAsString());
                    game.setClassify(json.get("classify").getAsInt());
                    game.setPackagename(json.get("package_name").getAsString());
                    game.setPackageurl(json.get("apk_url").getAsString());
                    games.add(game);
                    names.add(game.getName());
                }
                Leto.games.clear();
                Leto.games.addAll(games);
            }

            @Override
            public void onFailure(String code, String msg) {
                LetoTrace.d("Leto", "game list: " + code + " " + msg);
            }
        });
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
