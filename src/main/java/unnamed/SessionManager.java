/*
 * Keeps one process-wide session tied to a tag, plus a map from url to the raw JSON that carried
 * it. setTag must provide a usable tag before any session starts. release ends the current session
 * with the tag as its value, and the next setTag begins a new one.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 用于session的请求
 */
public class SessionManager {

    public static SessionManager instance = null;

    public String tag;
    public Session session;
    public String url;
    public HashMap<String, String> pendingRequests = new HashMap<String, String>();

    public static SessionManager getInstance() {

        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    public synchronized void release() {
        if (session != null) {
            session.setValue(tag);
            session.end();
            session = null;
        }
    }

    /**
     * Expects JSON whose "ext" field is itself a JSON string holding a "url". The whole input is
     * stored under that url, replacing any earlier entry. Parse errors are printed and ignored,
     * and the url field is overwritten even when the new value is empty.
     */
    public void cacheExtInfo(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return;
        }
        if (pendingRequests == null) {
            pendingRequests = new HashMap<String, String>();
        }

        try {
            JSONObject json = new JSONObject(jsonStr);
            String ext = json.optString("ext");
            if (TextUtils.isEmpty(ext)) {
                return;
            }
            JSONObject extJson = new JSONObject(ext);
            url = extJson.optString("url");
            if (TextUtils.isEmpty(url)) {
                return;
            }
            pendingRequests.put(url, jsonStr);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTag(String tag) {
        // Ignores empty tags, the literal "null" and repeats of the current tag, but still starts
        // a session if an earlier tag exists.
        if (!TextUtils.isEmpty(tag)
                && !TextUtils.equals(String.valueOf("null"), String.valueOf(tag))
                && !TextUtils.equals(this.tag, tag)) {

            this.tag = tag;
        }

        if (TextUtils.isEmpty(this.tag)) {
            return;
        }

        if (session == null) {
            session = UrlUtil.instance.getSessionFactory().beginSession(
                    String.valueOf(868));
        }
    }
}
