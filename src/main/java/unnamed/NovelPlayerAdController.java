/*
 * Supplies recommended books to the voice player's ad view. Pages for the player's current book
 * are requested through RecommendRequest, whose ListLoadCallback receives this controller and a
 * flag. The static cachedList is pushed to the listener at once when it is non-empty. openDetail
 * builds a detail-page intent from one entry of cachedList, then stops playback and resets the
 * play source tracker.
 */
package unnamed;

import android.content.Intent;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity;
import com.baidu.searchbox.discovery.novel.NovelHomeActivity;
import com.baidu.searchbox.novel.reader.tts.widget.VoicePlayerAdView;
import app.core.novel.feature.tts.control.PlayerManager;
import app.core.novel.feature.voice.ad.data.RecommendBook;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NovelPlayerAdController implements VoicePlayerAdView.RecommendActionListener {
    /**
     * Built once at class load from ActivityLauncher.getBaseUrl(), so a later change to the base
     * URL is not picked up.
     */
    public static final String DETAIL_URL = ActivityLauncher.getBaseUrl() + "/detail?action=novel&type=detail";
    /**
     * Static, so it is shared by every controller instance; showCachedOrLoad and openDetail both
     * read it.
     */
    public static List<RecommendBook> cachedList;
    public DataCallback2 listener;
    /**
     * Next page to request; it starts at 1 and is only ever incremented, by loadNextPage.
     */
    public int page = 1;

    public NovelPlayerAdController(DataCallback2 listener) {
        this.listener = listener;
    }

    public final void loadPage(boolean isBackgroundRefresh) {
        // With no current book, no request is made and no callback is set up, so the listener
        // hears nothing from this load.
        if (PlayerManager.getInstance().currentBook != null) {
            ApiRequest alinkApiRequest = new RecommendRequest(PlayerManager.getInstance().currentBook.bookId, this.page);
            // The flag is true when the load comes from loadNextPage and false when it comes from
            // showCachedOrLoad.
            alinkApiRequest.callback = new ListLoadCallback(this, isBackgroundRefresh);
            alinkApiRequest.execute();
        }
    }

    public static void requestAd(NovelPlayerAdController adController) {
        adController.postAdFetch();
    }

    @Override // com.baidu.searchbox.novel.reader.tts.widget.VoicePlayerAdView.RecommendActionListener
    public void loadNextPage() {
        ReaderTtsStats.getInstance().clickSwitchBatch();
        // Incremented before loading, so the first batch switch requests page 2, the next one page
        // 3.
        this.page++;
        loadPage(true);
    }

    @Override // com.baidu.searchbox.novel.reader.tts.widget.VoicePlayerAdView.RecommendActionListener
    public void showCachedOrLoad() {
        // Cached items are shown only when the list is non-empty and a listener is set; a fresh
        // load is started in every case.
        if (!(cachedList == null || cachedList.size() <= 0 || this.listener == null)) {
            this.listener.onReady();
            this.listener.onItems(cachedList);
        }
        loadPage(false);
    }

    @Override // com.baidu.searchbox.novel.reader.tts.widget.VoicePlayerAdView.RecommendActionListener
    public void openDetail(int index) {
        // With no cache or an index outside 0 to size minus 1, nothing happens, not even the stop
        // below.
        if (cachedList != null && index < cachedList.size() && index >= 0) {
            ReaderTtsStats.getInstance().clickRecommend();
            RecommendBook info = cachedList.get(index);
            if (info != null) {
                Intent intent = new Intent(NovelAppHelper.getAppContext(), DiscoveryNovelDetailActivity.class);
                JSONObject params = new JSONObject();
                // A JSONException is only printed; the intent is still sent with whatever keys
                // were put before it.
                try {
                    params.put("gid", info.gid);
                    params.put("fromaction", NovelHomeActivity.fromAction);
                    params.put("frombox", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The post body is data= followed by the JSON object, for example
                // data={"gid":…,"fromaction":…,"frombox":true}.
                String content = TextUtil.builder("data=").append(params.toString()).toString();
                String title = info.title;
                intent.putExtra("key_request_url", DETAIL_URL);
                intent.putExtra("key_request_method", "post");
                intent.putExtra("key_request_postdata", content);
                intent.putExtra("key_novel_title", title);
                intent.putExtra("key_need_params", true);
                JSONObject toolbarIcon = new JSONObject();
                JSONArray toolIds = new JSONArray();
                toolIds.put("3");
                try {
                    toolbarIcon.put("toolids", toolIds);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                intent.putExtra("toolbaricons", toolbarIcon.toString());
                intent.addFlags(268435456);
                NovelAppHelper.getAppContext().startActivity(intent);
            }
            // Runs even when the entry at index is null, so playback stops although no page opens.
            PlayerManager.getInstance().stop();
            PlaySourceTracker.getInstance().reset();
        }
    }

    /**
     * Posts RecommendRefreshTask for this controller to the main thread; requestAd only forwards
     * here.
     */
    public final void postAdFetch() {
        NovelUtils.runOnMainThread(new RecommendRefreshTask(this));
    }
}
