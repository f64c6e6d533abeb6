/*
 * Runs when a subscription starts: it copies askFirst into the shared BrowserActivitySetting and
 * logs it under news_updateSelf. The field lives on the setting, so each run overwrites the
 * earlier run's value.
 */
package unnamed;

import com.baidu.speech.utils.LogUtil;
import com.beldetor.viewdemo.BrowserActivitySetting;

import org.reactivestreams.Subscription;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * At the start of a browser-settings update run: notes whether this run asks the user before it
 * downloads, which ActionResultMapper reads for the download and install steps.
 */
public class ProgressStartAction implements Consumer<Subscription> {
    public final BrowserActivitySetting setting;
    public final boolean askFirst;

    public ProgressStartAction(BrowserActivitySetting setting, boolean askFirst) {
        this.setting = setting;
        this.askFirst = askFirst;
    }

    @Override
    public void accept(Subscription subscription) {
        setting.askBeforeDownload = askFirst;
        LogUtil.e("news_updateSelf", "update run start, ask first: " + askFirst);
    }
}
