/*
 * Builds and parses a "recommend" API request for book recommendations. The constructor serializes
 * a count of 4, the gid, the page and a fixed source tag into one JSON string, and getParams sends
 * that string as a single "data" parameter. parseResponse walks novel, then recommend, then data
 * in the response JSON and maps each entry to a RecommendBook. It copies the block-level
 * frequencyChapter and eachShowNum onto every book. asParser returns the request itself, so the
 * request serves as its own parser.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.module.data.novel.recommend.model.RecommendBook;

public class RecommendRequest extends ApiRequest<List<RecommendBook>> implements ParsableRequest {
    /**
     * Holds the serialized JSON body, or an empty string if building it failed.
     */
    public String params;

    public RecommendRequest(String gid, int page) {
        super("recommend", 1011);
        try {
            JSONObject json = new JSONObject();
            json.put("count", 4);
            json.put("gid", gid);
            json.put("page", page);
            json.put("from", "tts-console");
            this.params = json.toString();
        } catch (Exception e) {
            ExceptionLogger.log(e);
            this.params = "";
        }
    }

    @Override
    public Object parseResponse(ResponseInfo responseInfo, ResponseData3 data) {
        // Null info or data returns null, which differs from the empty list returned when the JSON
        // lacks novel or recommend.
        if (responseInfo != null && data != null) {
            JSONObject json = responseInfo.json;
            if (json != null) {
                List<RecommendBook> result = new ArrayList<>();
                try {
                    JSONObject novelObj = json.optJSONObject("novel");
                    if (novelObj != null) {
                        JSONObject recommend = novelObj.optJSONObject("recommend");
                        if (recommend != null) {
                            // These fall back to 3 and 1 when the response omits them, and the
                            // same pair is stamped on every book in this batch.
                            int frequencyChapter = recommend.optInt("frequencyChapter", 3);
                            int eachShowNum = recommend.optInt("eachShowNum", 1);
                            JSONArray array = recommend.optJSONArray("data");
                            if (array.length() > 0) {
                                int len = array.length();
                                for (int i = 0; i < len; i++) {
                                    JSONObject item = array.getJSONObject(i);
                                    if (item != null) {
                                        RecommendBook bean = new RecommendBook();
                                        bean.frequencyChapter = frequencyChapter;
                                        bean.eachShowNum = eachShowNum;
                                        item.optString("gid", "");
                                        bean.bookId = item.optString("book_id", "");
                                        bean.title = item.optString("title", "");
                                        bean.author = item.optString("author", "");
                                        item.optString("status", "");
                                        bean.coverImage = item.optString("coverImage", "");
                                        bean.recommendWords = item.optString("recommendwords", "");
                                        item.optString("save_content", "");
                                        // category is itself a string holding a JSON array, so it
                                        // is parsed a second time. For example,
                                        // "[\"Fantasy\",\"\"]" gives ["Fantasy"] because empty
                                        // entries are skipped.
                                        String category = item.optString("category", "");
                                        List<String> categoryData = new ArrayList<>();
                                        if (!TextUtils.isEmpty(category)) {
                                            try {
                                                JSONArray catJson = new JSONArray(category);
                                                if (catJson.length() > 0) {
                                                    int len1 = catJson.length();
                                                    for (int j = 0; j < len1; j++) {
                                                        String cat = catJson.optString(j);
                                                        if (!TextUtils.isEmpty(cat)) {
                                                            categoryData.add(cat);
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                // If the category text is not valid JSON, the error
                                                // is logged and the book is still added with an
                                                // empty category list.
                                                ExceptionLogger.log(e);
                                            }
                                        }
                                        bean.categories = categoryData;
                                        result.add(bean);
                                    }
                                }
                            }
                            return result;
                        }
                    }
                    // A response without novel or recommend objects yields an empty list, not
                    // null.
                    return result;
                } catch (Exception e2) {
                    // Any exception during the walk, including a missing "data" array, returns the
                    // books collected so far.
                    ExceptionLogger.log(e2);
                    return result;
                }
            }
        }
        return null;
    }

    @Override
    public List<KeyValue<?>> getParams() {
        List<KeyValue<?>> data = new ArrayList<>(1);
        data.add(new KeyValue<>("data", this.params));
        return data;
    }

    @Override
    public ParsableRequest<List<RecommendBook>> asParser() {
        return this;
    }
}
