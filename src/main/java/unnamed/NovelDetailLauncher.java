/*
 * Opens the novel detail screen for a card item and sends recommendation stats. A lazily created
 * shared instance holds a detail cache and the gid used in stats. launchDetailActivity builds an
 * intent that asks the detail activity to POST a JSON payload to a fixed detail URL. logStat fills
 * in fallback encode and source labels before sending one event.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import app.core.novel.discovery.home.data.card.NovelCardItem;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity;
import com.baidu.searchbox.discovery.novel.NovelHomeActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NovelDetailLauncher {

    public static final String DETAIL_URL = ActivityLauncher.getBaseUrl() + "/detail?action=novel&type=detail";

    public BookShelfState detailCache;

    public static NovelDetailLauncher instance = null;

    public int type;

    public String gid;

    public NovelDetailLauncher() {
        detailCache = new BookShelfState();
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check stops two threads that both saw null from each creating one.
     */
    public static NovelDetailLauncher getInstance() {
        if (instance == null) {
            synchronized (NovelDetailLauncher.class) {
                if (instance == null) {
                    instance = new NovelDetailLauncher();
                }
            }
        }
        return instance;
    }

    public static void launchDetail(NovelDetailLauncher launcher, NovelCardItem item) {
        launcher.launchDetailActivity(item);
    }

    /**
     * The gid comes from the field, not an argument, so stats carry whatever gid was last stored;
     * cpid is always sent empty.
     */
    public final void logStat(String action, String cid, boolean hijack) {
        ConstantsHolder3.INSTANCE.ensureInit();
        Map<String, String> newMap = new HashMap<>();
        newMap.put("cid", cid);
        newMap.put("gid", gid);
        newMap.put("cpid", "");
        String encode = ClickStatistics.getEncodeType();
        // An empty encode type falls back to a label chosen by hijack, and source below follows
        // the same rule. For example, both empty with hijack false gives novel_encode twice.
        if (TextUtils.isEmpty(encode)) {
            if (hijack) {
                encode = "novel_hijack";
            } else {
                encode = "novel_encode";
            }
        }
        String source = ClickStatistics.sourceType;
        if (TextUtils.isEmpty(source)) {
            if (hijack) {
                source = "novel_hijack";
            } else {
                source = "novel_encode";
            }
        }
        String slot = "";
        // Only the show action leaves the slot empty; any other action is attributed to
        // bookdetail.
        if ("show".equals(action)) {
            slot = "";
        } else {
            slot = "bookdetail";
        }
        NovelUtils.sendUbcEventMap("1053", action, "book_recommend", slot, encode, source, newMap);
    }

    public final void launchDetailActivity(NovelCardItem item) {
        // A null item opens nothing.
        if (item == null) {
            return;
        }
        Intent intent = new Intent(NovelAppHelper.getAppContext(), DiscoveryNovelDetailActivity.class);
        JSONObject params = new JSONObject();
        try {
            params.put("gid", item.gid);
            params.put("fromaction", NovelHomeActivity.FROM_ACTION);
            params.put("frombox", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The POST body is data= followed by the JSON text of the params, holding gid, fromaction
        // and frombox set to true.
        String data = Strings.newBuilder("data=").append(params.toString()).toString();
        String title = item.title;
        boolean needParams = true;
        intent.putExtra("key_request_url", DETAIL_URL);
        intent.putExtra("key_request_method", "post");
        intent.putExtra("key_request_postdata", data);
        intent.putExtra("key_novel_title", title);
        intent.putExtra("key_need_params", needParams);
        // The toolbar extra is a JSON object whose toolids array holds the single string 3.
        JSONArray toolIds = new JSONArray();
        toolIds.put("3");
        JSONObject obj = new JSONObject();
        try {
            obj.put("toolids", toolIds);
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
        String toolbaricons = obj.toString();
        intent.putExtra("toolbaricons", toolbaricons);
        intent.addFlags(268435456);
        NovelAppHelper.getAppContext().startActivity(intent);
    }
}
