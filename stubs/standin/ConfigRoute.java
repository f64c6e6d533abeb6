/*
 * Reads the config once at construction, failing there if it is absent or not JSON. A non-POST
 * gets null, a 404; a module the request omits counts as version 0; a part name that two sent
 * modules share keeps the value of whichever module iterates last.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URI;
import java.util.Iterator;

import unnamed.AesCrypto;

/**
 * Stands in for the app's config server (config.example:8899), which request/AppDataRequest asks
 * with a POST {"data": AES hex of {"skin_version": n, "config_version": n, ...}}. The route holds a
 * config (a JSON file on the class path: each module with its version and its parts of the reply),
 * lists every module's version in all_version and sends the parts of each module that is newer
 * than the version the request names.
 */
public class ConfigRoute extends Route {
    /** The key and IV that AesCrypto.encryptWithFirstKey encrypts the request with. */
    private static final String KEY = "YOUR_ENCRYPT_KEY";
    private static final String IV = "abcdefgh123456aa";

    private final JSONObject modules;

    public ConfigRoute(String url, String dataResource) {
        super(url);
        try (InputStream in = ConfigRoute.class.getClassLoader().getResourceAsStream(dataResource)) {
            modules = new JSONObject(StandInServer.read(in));
        } catch (Exception e) {
            throw new IllegalStateException("config data " + dataResource, e);
        }
    }

    @Override
    protected String answer(String method, URI uri, String body) throws Exception {
        if (!"POST".equals(method)) {
            return null;
        }
        String data = new JSONObject(body).getString("data");
        JSONObject asked = new JSONObject(AesCrypto.decrypt(data, KEY, IV.getBytes("UTF-8")));
        JSONObject reply = new JSONObject().put("status", "200").put("code", 200);
        JSONArray versions = new JSONArray();
        for (Iterator<String> it = modules.keys(); it.hasNext(); ) {
            String module = it.next();
            JSONObject m = modules.getJSONObject(module);
            versions.put(new JSONObject().put("module", module).put("version", m.getInt("version")));
            if (m.getInt("version") > asked.optInt(module)) {
                JSONObject parts = m.getJSONObject("reply");
                for (Iterator<String> p = parts.keys(); p.hasNext(); ) {
                    String name = p.next();
                    reply.put(name, parts.get(name));
                }
            }
        }
        return reply.put("all_version", versions).toString();
    }
}
