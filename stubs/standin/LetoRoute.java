/*
 * Each of the three instances answers by its own path suffix, and any other path is treated as
 * gameDetail. gameList lists the detail entries first and then the other games, so a game in both
 * lists appears twice.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URI;
import java.util.Iterator;

/**
 * Stands in for the Leto game centre server (leto.example:8871, SdkApi.getRequestUrl), which
 * LetoApkGameDetailActivity asks with GET gameCenter/gameDetail?game_id=.. and gameCenter/otherGames,
 * and the SDK's game centre with gameCenter/gameList (all of the games below).
 * The route holds a JSON file on the class path: under "gameDetail" each game's detail by its id,
 * under "otherGames" the list of other games. Replies are {"code":200,"msg":"","data":...}; an
 * unknown game gets code 404.
 */
public class LetoRoute extends Route {
    private final JSONObject games;

    public LetoRoute(String url, String dataResource) {
        super(url);
        try (InputStream in = LetoRoute.class.getClassLoader().getResourceAsStream(dataResource)) {
            games = new JSONObject(StandInServer.read(in));
        } catch (Exception e) {
            throw new IllegalStateException("leto data " + dataResource, e);
        }
    }

    @Override
    protected String answer(String method, URI uri, String body) throws Exception {
        if (path.endsWith("/gameList")) {
            JSONArray all = new JSONArray();
            JSONObject details = games.getJSONObject("gameDetail");
            for (Iterator<String> ids = details.keys(); ids.hasNext(); ) {
                all.put(details.get(ids.next()));
            }
            JSONArray others = games.getJSONArray("otherGames");
            for (int i = 0; i < others.length(); i++) {
                all.put(others.get(i));
            }
            return new JSONObject().put("code", 200).put("msg", "").put("data", all).toString();
        }
        if (path.endsWith("/otherGames")) {
            return new JSONObject().put("code", 200).put("msg", "").put("data", games.getJSONArray("otherGames")).toString();
        }
        String gameId = query(uri, "game_id");
        JSONObject detail = games.getJSONObject("gameDetail").optJSONObject(gameId);
        return detail == null ? new JSONObject().put("code", 404).put("msg", "no game " + gameId).toString()
                : new JSONObject().put("code", 200).put("msg", "").put("data", detail).toString();
    }
}
