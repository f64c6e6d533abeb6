package standin;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URI;

/**
 * Stands in for the Leto game centre server (leto.example:8871, SdkApi.getRequestUrl), which
 * LetoApkGameDetailActivity asks with GET gameCenter/gameDetail?game_id=.. and gameCenter/otherGames.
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
        if (path.endsWith("/otherGames")) {
            return new JSONObject().put("code", 200).put("msg", "").put("data", games.getJSONArray("otherGames")).toString();
        }
        String gameId = query(uri, "game_id");
        JSONObject detail = games.getJSONObject("gameDetail").optJSONObject(gameId);
        return detail == null ? new JSONObject().put("code", 404).put("msg", "no game " + gameId).toString()
                : new JSONObject().put("code", 200).put("msg", "").put("data", detail).toString();
    }
}
