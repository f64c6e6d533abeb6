/*
 * Builds and parses one request for a chapter's comment and bullet-screen data. The constructor
 * serializes gid, cid, the enabled data kinds and the position list into a JSON string once;
 * getParams sends that string as the single "data" parameter, and the request acts as its own
 * parser. parseResponse hands the first response object to parseVariousComments, which fills a
 * ChapterData from its "bulletScreen" and "chapterComment" parts through the private parse helpers
 * and stores it in the shared CommentCache map keyed by cid. Missing JSON fields fall back to
 * org.json opt defaults instead of throwing.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VariousCommentsRequest extends ApiRequest<ChapterData> implements ParsableRequest<ChapterData>
{
    /**
     * gid, cid and posList are kept for parseResponse, which passes them on to the parse helpers;
     * json holds the serialized body, or null if building it failed.
     */
    public String gid;
    public String cid;
    public List<VersionTag> posList;
    public String json;

    public VariousCommentsRequest(final String gid, final String cid, final List<VersionTag> posList) {
        super("variouscommentslist", 1306);
        this.gid = gid;
        this.cid = cid;
        this.posList = posList;
        String s = null;
        try {
            final JSONObject put = new JSONObject();
            put.put("gid", (Object)this.gid);
            put.put("cid", (Object)cid);
            final JSONObject jsonObject = new JSONObject();
            // Each flag comes from the NOVEL_SP_HUDONG preferences and defaults to false; with
            // both off, needType is sent as an empty object.
            if (ConfigManager.getInstance("NOVEL_SP_HUDONG").preferences.getBoolean("KEY_DANMU_ONLINE", false)) {
                // With the flag on, needType gains "bulletscreen" holding {"need":"1"}, where need
                // is the string "1", not a number.
                jsonObject.put("bulletscreen", (Object)new JSONObject().put("need", (Object)"1"));
            }
            if (ConfigManager.getInstance("NOVEL_SP_HUDONG").preferences.getBoolean("KEY_COMMENT_ONLINE", false)) {
                jsonObject.put("chaptercomment", (Object)new JSONObject().put("need", (Object)"1"));
            }
            put.put("needType", (Object)jsonObject);
            // When buildPosInfo returns null, org.json's put removes the key, so posInfo is sent
            // as an empty object; a null gid or cid likewise leaves its key out.
            put.put("posInfo", (Object)new JSONObject().put("appPageIndex", (Object)buildPosInfo(posList)));
            s = put.toString();
        }
        catch (Exception ex) {
            // Any failure is logged and json stays null, so getParams then sends a "data" entry
            // with a null value.
            ExceptionLogger.log(ex.toString());
        }
        this.json = s;
    }
    
    
    /**
     * Returns null, not an empty array, for a null or empty list. Null entries are skipped, and
     * each other tag becomes an object with keys pn, si and ei from type, major and minor, each
     * turned into a string by concatenation, so type 2 becomes "2".
     */
    public static JSONArray buildPosInfo(final List<VersionTag> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        final JSONArray jsonArray = new JSONArray();
        for (final VersionTag AppVerInfo : list) {
            if (AppVerInfo != null) {
                try {
                    jsonArray.put(new JSONObject().put("pn", (Object)(AppVerInfo.type + "")).put("si", (Object)(AppVerInfo.major + "")).put("ei", (Object)(AppVerInfo.minor + "")));
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return jsonArray;
    }
    
    @Override
    public ParsableRequest<ChapterData> getParser() {
        return this;
    }

    @Override
    public List<KeyValue<?>> getParams() {
        // Exactly one parameter, named "data", carrying the JSON built in the constructor.
        final ArrayList list = new ArrayList<KeyValue<?>>(1);
        list.add((KeyValue<Object>)new KeyValue("data", (Object)this.json));
        return list;
    }

    @Override
    public ChapterData parseResponse(final ResponseInfo responseInfo, final ResponseData3 responseData3) {
        // Null info or data, or an empty data list, yields null and leaves the cache untouched;
        // otherwise only the first element of dataList is read.
        if (responseInfo != null && responseData3 != null) {
            final List<JSONObject> dataList = responseData3.dataList;
            if (dataList != null && dataList.size() > 0) {
                return VariousCommentsRequest.parseVariousComments(this.cid, this.gid, this.posList, dataList.get(0));
            }
        }
        return null;
    }
    
    
    /**
     * Keeps the requested tags on the result even when the response object is null, so callers get
     * the tags back in every case.
     */
    private static ChapterData parseVariousComments(final String cid, final String gid, final List<VersionTag> list, final JSONObject jsonObject) {
        final ChapterData chapterData = new ChapterData();
        chapterData.versionTags = list;
        if (jsonObject != null) {
            final JSONObject optJSONObject = jsonObject.optJSONObject("bulletScreen");
            if (optJSONObject != null) {
                chapterData.bulletScreen = parseDanMuData(gid, cid, list, optJSONObject);
            }
            final JSONObject commentObject = jsonObject.optJSONObject("chapterComment");
            if (commentObject != null) {
                chapterData.comment = parseTotalComment(gid, cid, commentObject);
            }
        }
        // The shared map is created on first use; a later response for the same cid replaces the
        // earlier entry, and a result is stored even when both parts are missing.
        if (CommentCache.cache == null) {
            CommentCache.cache = new HashMap<>();
        }
        CommentCache.cache.put(cid, chapterData);
        return chapterData;
    }
    
    
    private static BulletScreenData parseDanMuData(final String gid, final String cid, final List<VersionTag> list, final JSONObject jsonObject) {
        final BulletScreenData data = null;
        // Bullet-screen data is built only when gid and cid are non-empty and at least one tag was
        // requested; otherwise null is returned. The non-empty list check also means
        // parseBarrageByVersionTag never iterates a null list.
        if (!TextUtils.isEmpty(gid) && !TextUtils.isEmpty(cid) && list != null && !list.isEmpty()) {
            final BulletInputs parseInputs = parseInputs(jsonObject);
            final InitDataList parseInits = parseInits(jsonObject);
            final ItemList parseOperates = parseOperates(jsonObject);
            final ItemMultiMap parseBarrageByVersionTag = parseBarrageByVersionTag(jsonObject, list);
            final BulletScreenData data2 = new BulletScreenData();
            data2.inputs = parseInputs;
            data2.initData = parseInits;
            data2.operateData = parseOperates;
            data2.userData = parseBarrageByVersionTag;
            return data2;
        }
        return data;
    }
    
    private static SearchItem2 parseTotalComment(final String gid, final String cid, final JSONObject jsonObject) {
        final SearchItem2 searchItem2 = null;
        // Empty gid or cid gives null. Otherwise absent fields fall back to optInt's 0 and
        // optString's empty string, so {"text":"x"} yields type 0, title "x" and url "".
        if (!TextUtils.isEmpty(gid) && !TextUtils.isEmpty(cid)) {
            final SearchItem2 item = new SearchItem2();
            // comment_count is stored in the item's type field, and text in its title.
            item.type = jsonObject.optInt("comment_count");
            item.title = jsonObject.optString("text");
            item.url = jsonObject.optString("list_url");
            return item;
        }
        return searchItem2;
    }
    
    
    private static BulletInputs parseInputs(final JSONObject jsonObject) {
        final BulletInputs bulletInputs = new BulletInputs();
        final JSONArray optJSONArray = jsonObject.optJSONArray("inputBtnData");
        // texts stays null, not empty, when inputBtnData is missing or empty; otherwise the list
        // is created on the first pass and gets one string per array slot.
        if (optJSONArray != null && optJSONArray.length() > 0) {
            for (int i = 0; i < optJSONArray.length(); ++i) {
                final String text = optJSONArray.optString(i);
                if (bulletInputs.texts == null) {
                    bulletInputs.texts = new ArrayList<>();
                }
                bulletInputs.texts.add(text);
            }
        }
        return bulletInputs;
    }
    
    
    /**
     * Groups user bullet items by requested tag: for each non-null tag with a non-empty key,
     * userData[key].dataList is read, and each entry with non-empty text is added under that tag
     * in array order. Tags with no matching object or an empty dataList add nothing, and keys in
     * userData that match no requested tag are ignored.
     */
    private static ItemMultiMap parseBarrageByVersionTag(final JSONObject jsonObject, final List<VersionTag> list) {
        final ItemMultiMap itemMultiMap = new ItemMultiMap();
        final JSONObject optJSONObject = jsonObject.optJSONObject("userData");
        if (optJSONObject != null) {
            for (final VersionTag versionTag : list) {
                if (versionTag != null) {
                    if (TextUtils.isEmpty((CharSequence)versionTag.toKey())) {
                        continue;
                    }
                    final JSONObject optJSONObject2 = optJSONObject.optJSONObject(versionTag.toKey());
                    if (optJSONObject2 == null) {
                        continue;
                    }
                    final JSONArray optJSONArray = optJSONObject2.optJSONArray("dataList");
                    if (optJSONArray == null || optJSONArray.length() <= 0) {
                        continue;
                    }
                    for (int i = 0; i < optJSONArray.length(); ++i) {
                        final JSONObject optJSONObject3 = optJSONArray.optJSONObject(i);
                        if (optJSONObject3 != null && !TextUtils.isEmpty((CharSequence)optJSONObject3.optString("text"))) {
                            final BulletItem item = new BulletItem();
                            // only the show type is kept on the item; the other values are read and dropped
                            optJSONObject3.optString("text");
                            optJSONObject3.optInt("speed");
                            item.setShowType(optJSONObject3.optString("showType"));
                            "1".equals(optJSONObject3.optString("self"));
                            optJSONObject3.optString("tId");
                            optJSONObject3.optString("rId");
                            optJSONObject3.optString("time");
                            optJSONObject3.optString("uid");
                            itemMultiMap.addItem(versionTag, item, false);
                        }
                    }
                }
            }
        }
        return itemMultiMap;
    }
    
    
    private static InitDataList parseInits(final JSONObject jsonObject) {
        final InitDataList initDataList = new InitDataList();
        final JSONArray optJSONArray = jsonObject.optJSONArray("initData");
        // Each non-null object entry becomes one item of type 3; items stays null when initData is
        // missing, empty or holds no objects.
        if (optJSONArray != null && optJSONArray.length() > 0) {
            for (int i = 0; i < optJSONArray.length(); ++i) {
                final JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                if (optJSONObject != null) {
                    final BulletItem item = new BulletItem();
                    item.type = 3;
                    // text and speed are read but not stored
                    optJSONObject.optString("text");
                    optJSONObject.optInt("speed");
                    if (initDataList.items == null) {
                        initDataList.items = new ArrayList<>();
                    }
                    initDataList.items.add(item);
                }
            }
        }
        return initDataList;
    }
    
    
    private static ItemList parseOperates(final JSONObject jsonObject) {
        final ItemList itemList = new ItemList();
        final JSONArray optJSONArray = jsonObject.optJSONArray("operateData");
        if (optJSONArray != null && optJSONArray.length() > 0) {
            for (int i = 0; i < optJSONArray.length(); ++i) {
                final JSONObject optJSONObject = optJSONArray.optJSONObject(i);
                if (optJSONObject != null) {
                    // total is overwritten by each non-null entry, so the last entry wins: for
                    // [{"strategy":2},{"strategy":5}] total ends as 5, and an entry without
                    // strategy sets it to 0.
                    itemList.total = optJSONObject.optInt("strategy");
                    final BulletItem item = new BulletItem();
                    // Operate items carry type 4, against type 3 for init items.
                    item.type = 4;
                    // text and speed are read but not stored
                    optJSONObject.optString("text");
                    optJSONObject.optInt("speed");
                    if (itemList.items == null) {
                        itemList.items = new ArrayList<>();
                    }
                    itemList.items.add(item);
                }
            }
        }
        return itemList;
    }
}
