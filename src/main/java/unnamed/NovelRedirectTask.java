/*
 * Callback that turns a redirect result into a screen launch from the application context. execute
 * posts a NetErrorToast to the main thread. onSuccess reads a KeyTimestampValue: key "detail"
 * opens the novel detail activity with a POST request that uses the timestamp as gid. Key
 * "content" rewrites the data parameter of the given URL and opens the third-party detail
 * activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity;
import com.baidu.searchbox.discovery.novel.DiscoveryThirdNovelDetailActivity;

import java.net.URLDecoder;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class NovelRedirectTask implements Callback2 {
    public final String fromAction;

    public NovelRedirectTask(NovelRedirector redirector, String str) {
        this.fromAction = str;
    }

    @Override
    public void execute() {
        NovelUtils.runOnMainThread(new NetErrorToast(this));
    }

    @Override
    public void onSuccess(Object params) {
        KeyTimestampValue keyTimestampValue = (KeyTimestampValue) params;
        // A null result, any other key, or "content" with an empty value launches nothing.
        if (keyTimestampValue != null) {
            Intent intent;
            if (!TextUtils.isEmpty(keyTimestampValue.key) && keyTimestampValue.key.equals("detail")) {
                // The timestamp is sent as gid. With 42 and fromAction "shelf", postData becomes
                // data={"gid":42,"fromaction":"shelf"}; if a put fails, the error is printed and
                // the partly filled object is still sent.
                long gid = keyTimestampValue.timestamp;
                String url = ActivityLauncher.getBaseUrl() + "&type=detail";
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("gid", gid);
                    jSONObject.put("fromaction", this.fromAction);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String postData = Strings.newBuilder("data=").append(jSONObject.toString()).toString();
                intent = new Intent(NovelAppHelper.getAppContext(), DiscoveryNovelDetailActivity.class);
                intent.putExtra("key_request_url", url);
                intent.putExtra("key_request_method", "post");
                intent.putExtra("key_request_postdata", postData);
                intent.putExtra("key_novel_title", "书籍详情");
                intent.putExtra("key_need_params", true);
                // 67108864 is FLAG_ACTIVITY_CLEAR_TOP and 268435456 is FLAG_ACTIVITY_NEW_TASK,
                // which is needed to start an activity from the application context.
                intent.addFlags(67108864);
                intent.addFlags(268435456);
                NovelAppHelper.getAppContext().startActivity(intent);
                Log.d(NovelRedirector.getTag(), "NovelRedirectTask onSuccess : REDIRECT_DETAIL");
                Log.d("c.c.j.r.a.b1", "detail gid " + gid);
                Log.d("c.c.j.r.a.b1", "intent " + intent.toString());
            } else if (!TextUtils.isEmpty(keyTimestampValue.key) && keyTimestampValue.key.equals("content") && !TextUtils.isEmpty(keyTimestampValue.value)) {
                String contentUrl = keyTimestampValue.value;
                // Decodes the data query parameter as JSON, adds frombox=true, and swaps the
                // encoded old JSON for the encoded new JSON inside the URL. If the parameter is
                // missing or not JSON, or the encoded text does not appear verbatim in the URL,
                // the URL keeps its original form.
                try {
                    String decode = URLDecoder.decode(Uri.parse(contentUrl).getQueryParameter("data"), "UTF-8");
                    JSONObject jSONObject2 = new JSONObject(decode);
                    jSONObject2.put("frombox", true);
                    String data = jSONObject2.toString();
                    contentUrl = contentUrl.replace(URLEncoder.encode(decode), URLEncoder.encode(data));
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                String lightUrl = UrlUtil.instance.addCommonParams(contentUrl);
                intent = new Intent(NovelAppHelper.getAppContext(), DiscoveryThirdNovelDetailActivity.class);
                intent.putExtra("bdsb_light_start_url", lightUrl);
                intent.addFlags(268435456);
                NovelAppHelper.getAppContext().startActivity(intent);
                Log.d(NovelRedirector.getTag(), "NovelRedirectTask onSuccess : REDIRECT_CONTENT");
                Log.d("c.c.j.r.a.b1", "o2o URL " + lightUrl);
                Log.d("c.c.j.r.a.b1", "intent " + intent.toString());
            }
        }
    }
}
