// Stand-in for the Leto mini-game SDK (com.mgc.leto / com.ledong.lib), which no registry serves: only the members the app calls.
package com.mgc.leto.game.base.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mgc.leto.game.base.bean.GameModel;

import java.util.ArrayList;
import java.util.List;

/** The SDK's per-user lists of games (type 50: games sent to the download add-on). */
public class GameUtil {
    public static List<GameModel> getGameList(Context context, String userId, int type) {
        String json = context.getSharedPreferences("leto_games_" + userId, Context.MODE_PRIVATE).getString("type_" + type, "[]");
        return new Gson().fromJson(json, new TypeToken<List<GameModel>>() {}.getType());
    }

    public static void saveGame(Context context, String userId, int type, GameModel game) {
        List<GameModel> games = getGameList(context, userId, type);
        removeId(games, game.getId() + "");
        games.add(0, game);
        context.getSharedPreferences("leto_games_" + userId, Context.MODE_PRIVATE).edit().putString("type_" + type, new Gson().toJson(games)).apply();
    }

    public static void removeGame(Context context, int type, String gameId) {
        String userId = com.mgc.leto.game.base.login.LoginManager.getUserId(context);
        List<GameModel> games = getGameList(context, userId, 50);
        removeId(games, gameId);
        context.getSharedPreferences("leto_games_" + userId, Context.MODE_PRIVATE).edit().putString("type_50", new Gson().toJson(games)).apply();
    }

    private static void removeId(List<GameModel> games, String gameId) {
        for (GameModel g : new ArrayList<>(games)) {
            if (gameId.equals(g.getId() + "")) games.remove(g);
        }
    }
}
