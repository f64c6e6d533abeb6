/*
 * RxJava error consumer that writes the throwable's text to the error log under the
 * "news_updateSelf" tag. The error ends with this log line.
 */
package unnamed;

import com.baidu.speech.utils.LogUtil;
import com.beldetor.viewdemo.BrowserActivitySetting;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Logs a failed step of the browser settings' update run.
 */
public class ErrorAction implements Consumer<Throwable> {
    public final BrowserActivitySetting setting;

    public ErrorAction(BrowserActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void accept(Throwable th) {
        LogUtil.e("news_updateSelf", "update run err: " + th);
    }
}
