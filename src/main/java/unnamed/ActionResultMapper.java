/*
 * Maps a step name arriving through an RxJava chain to a JSONObject that holds that step's numeric
 * result. The steps "query", "download" and "install" each call the update record taken from the
 * setting and store their result in state slot 0, 1 or 2. Download is given the value in slot 0
 * and install the value in slot 1, so each step works on what the step before it stored. When
 * askBeforeDownload is set, download and install do not run and the object carries only "skip"
 * with the step name. Any other string yields unknow:1.
 */
package unnamed;

import com.baidu.speech.utils.LogUtil;
import com.beldetor.viewdemo.BrowserActivitySetting;

import org.json.JSONObject;

import io.reactivex.rxjava3.functions.Function;

public class ActionResultMapper implements Function<String, JSONObject> {
    public final BrowserActivitySetting setting;

    public ActionResultMapper(BrowserActivitySetting browserActivitySetting) {
        this.setting = browserActivitySetting;
    }

    @Override
    public JSONObject apply(String str) throws Exception {
        // Logs the step name and the current thread's name, which shows which scheduler the chain
        // is running on.
        LogUtil.e("news_updateSelf", new String[]{"map apply---" + str + "---" + Thread.currentThread().getName()});
        JSONObject jSONObject;
        if ("query".equals(str)) {
            int result = BrowserActivitySetting.getUpdateRecord(this.setting).queryUpdate();
            // The query result is stored in slot 0 because the download branch reads it from
            // there.
            BrowserActivitySetting.getUpdateRecord(this.setting).setState(0, result);
            LogUtil.e("news_updateSelf", new String[]{"map apply query:" + result + "-----" + BrowserActivitySetting.getUpdateRecord(this.setting).formatStates()});
            // org.json accepts the unquoted key, so a result of 3 builds {"query":3}.
            jSONObject = new JSONObject("{query:" + result + "}");
        } else if (this.setting.askBeforeDownload && ("download".equals(str) || "install".equals(str))) {
            // The user is asked first: the download and install run after the answer.
            jSONObject = new JSONObject().put("skip", str);
        } else if ("download".equals(str)) {
            // Download is given the query result from slot 0, and its own result goes into slot 1
            // for install to read.
            int result = BrowserActivitySetting.getUpdateRecord(this.setting).downloadUpdate(BrowserActivitySetting.getUpdateRecord(this.setting).getState(0));
            BrowserActivitySetting.getUpdateRecord(this.setting).setState(1, result);
            LogUtil.e("news_updateSelf", new String[]{"map apply download:" + result});
            jSONObject = new JSONObject("{download:" + result + "}");
        } else if ("install".equals(str)) {
            // Install is given the download result from slot 1, and its own result is stored in
            // slot 2.
            int result = BrowserActivitySetting.getUpdateRecord(this.setting).installUpdate(BrowserActivitySetting.getUpdateRecord(this.setting).getState(1));
            BrowserActivitySetting.getUpdateRecord(this.setting).setState(2, result);
            LogUtil.e("news_updateSelf", new String[]{"map apply install:" + result});
            jSONObject = new JSONObject("{install:" + result + "}");
        } else {
            // Reached for any unrecognised step, and also for null input, because every comparison
            // is written as literal.equals(str).
            jSONObject = new JSONObject("{unknow:1}");
        }
        return jSONObject;
    }
}
