/*
 * Handles named calls from the article page's JavaScript on behalf of a NewsLikeHolder. It answers
 * fold-height and theme queries through the holder's JS bridge, using the request's callback id.
 * It also stores the page's total height, turns trackEvent payloads into analytics events, and
 * forwards document-ready to the holder's callback. All host state is reached through
 * NewsLikeHolder static accessors, so this handler keeps nothing besides the host.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class ArticleJsBridge implements JsCallHandler {

    public final NewsLikeHolder host;
    
    public ArticleJsBridge(NewsLikeHolder host) {
        this.host = host;
    }

    @Override
    public void onCall(String event, JsRequest payload) {
        if ("getArticleFoldHeight".equals(event)) {
            if (payload != null && payload.needsCallback()) {
                // Two screens tall, minus the status bar and a 48dp and an 85dp band. Example: a
                // 2000px screen, a 60px status bar and density 3 give 4000 - 60 - 144 - 255 =
                // 3541px.
                int articleHeight = (AdUtils.getScreenHeight(this.host.getContext()) * 2) - AdUtils.getStatusBarHeight(this.host.getContext()) - AdUtils.dp2px(48.0f) - AdUtils.dp2px(85.0f);
                int baseHeight = AdUtils.dp2px(200.0f);
                // Header and footer heights count only when measured above 30dp; otherwise 200dp
                // is assumed for each. Continuing the example, an unmeasured header (600px) and a
                // 300px footer leave 2641px, which is sent as about 880dp.
                int headerHeight = NewsLikeHolder.getHeaderView(this.host).getMeasuredHeight() > AdUtils.dp2px(30.0f) ? NewsLikeHolder.getHeaderView(this.host).getMeasuredHeight() : baseHeight;
                int len = (articleHeight - headerHeight - (NewsLikeHolder.getFooterView(this.host).getMeasuredHeight() > AdUtils.dp2px(30.0f) ? NewsLikeHolder.getFooterView(this.host).getMeasuredHeight() : baseHeight));

                // Refreshes the holder's visible rect for the content view before scheduling a
                // check 50 ms later.
                NewsLikeHolder.getContentView(this.host).getLocalVisibleRect(NewsLikeHolder.getVisibleRect(this.host));
                NewsLikeHolder.scheduleCheck(this.host, 50L);
                JsMessage jSMessage = JsMessage.obtain();
                jSMessage.setCallbackId(payload.callbackId);
                jSMessage.put("height", Integer.valueOf(AdUtils.px2dp(len)));
                jSMessage.sendTo(NewsLikeHolder.getJsBridge(this.host));
            }

            // The loading-over notification runs whether or not a callback was requested.
            if (LuckGlobal.newsListener != null) {
                Map<String, Object> params = new HashMap<>();
                params.put("group_id", NewsLikeHolder.getDetailParams(this.host).feed.getGroupId());
                params.put("category_name", NewsLikeHolder.getDetailParams(this.host).categoryName);
                params.put("enter_from", NewsLikeHolder.getEnterInfo(this.host).getEnterFrom());
                LuckGlobal.newsListener.onDPNewsDetailLoadingOver(params);
            }
        } else if ("syncTotalHeight".endsWith(event)) {
            try {
                // A missing key stores 0, and any exception, including one from a null payload, is
                // swallowed.
                NewsLikeHolder.setTotalHeight(this.host, JsonUtils.optInt(payload.params, "totalHeight", 0));
            } catch (Throwable th) {
            }
        } else if ("trackEvent".equals(event)) {
            JSONObject event2 = payload.params;
            if (event2 != null) {
                String category = JsonUtils.optString(event2, "event");
                String label = null;
                // The host's click handling runs before the event is built and sent.
                if ("click_detail".equals(category)) {
                    NewsLikeHolder.onDetailClick(this.host);
                }

                if (!TextUtils.isEmpty(category)) {
                    JSONObject ext = JsonUtils.optJSONObject(payload.params, "params");
                    EventBuilder eventBuilder = EventBuilder.create(NewsLikeHolder.getDetailParams(this.host).categoryName, category, NewsLikeHolder.getDetailParams(this.host).getEventExtra());
                    if (ext != null && ext.length() > 0) {
                        // Every key of the nested "params" object is copied into the event; label
                        // only holds the current key.
                        Iterator iterator = ext.keys();
                        while (iterator.hasNext()) {
                            label = (String) iterator.next();
                            eventBuilder.put(label, JsonUtils.opt(ext, label));
                        }
                    }
                    // For click_detail, fixed detail fields are put after the copied ones.
                    // category_name is added only when non-empty, and from_gid only when
                    // fromRelated is set.
                    if ("click_detail".equals(category)) {
                        eventBuilder.put("group_id", NewsLikeHolder.getDetailParams(this.host).feed.getGroupId());
                        eventBuilder.put("item_id", NewsLikeHolder.getDetailParams(this.host).feed.getItemId());
                        eventBuilder.put("group_source", NewsLikeHolder.getDetailParams(this.host).feed.getGroupSource());
                        eventBuilder.put("enter_from", NewsLikeHolder.getEnterInfo(this.host).getEnterFrom());
                        if (!TextUtils.isEmpty(NewsLikeHolder.getDetailParams(this.host).categoryName)) {
                            eventBuilder.put("category_name", NewsLikeHolder.getDetailParams(this.host).categoryName);
                        }
                        if (NewsLikeHolder.getDetailParams(this.host).fromRelated) {
                            eventBuilder.put("from_gid", NewsLikeHolder.getDetailParams(this.host).fromGid);
                        }
                    }
                    if ("feed_detail_load".equals(category)) {
                        eventBuilder.put("category_name", NewsLikeHolder.getDetailParams(this.host).categoryName);
                    }
                    eventBuilder.send();
                }
            }
        } else if ("getDynamicConfig".equals(event)) {
            // Replies with theme.expandBtn holding bgColor and fontColor; if anything throws, no
            // reply is sent.
            try {
                JSONObject res = JsonUtils.newJson();
                JsonUtils.put(res, "bgColor", (Object) AdSettings.getInstance().getExpandBgColor());
                JsonUtils.put(res, "fontColor", (Object) AdSettings.getInstance().getExpandFontColor());

                JSONObject config = JsonUtils.newJson();
                JsonUtils.put(config, "expandBtn" , res);
                JsMessage jSMessage2 = JsMessage.obtain();
                jSMessage2.setCallbackId(payload.callbackId);
                jSMessage2.put("theme", config);
                jSMessage2.sendTo(NewsLikeHolder.getJsBridge(this.host));
            } catch (Throwable th2) {
            }
        } else if ("docIsReady".equals(event) && !NewsLikeHolder.isDocReadyHandled(this.host) && NewsLikeHolder.getDocReadyCallback(this.host) != null) {
            // Runs only when the holder has not marked document-ready as handled and has a
            // callback; this handler does not set that flag itself.
            NewsLikeHolder.getDocReadyCallback(this.host).onDocReady();
        }
    }

    @Override
    public void onMessage(String event, JsRequest payload) {}
}
