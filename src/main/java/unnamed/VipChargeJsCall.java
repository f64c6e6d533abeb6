/*
 * Runnable that builds a JavaScript call from a function name and passes it to the object in
 * NovelVipChargeView's l_2 field; nothing happens when l_2 is null.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.baidu.browser.sailor.util.BdZeusUtil;
import com.baidu.searchbox.novel.reader.widget.NovelVipChargeView;

public class VipChargeJsCall implements Runnable {
    public final NovelVipChargeView vipChargeView;
    public final String script;

    public VipChargeJsCall(NovelVipChargeView vipChargeView, String str) {
        this.vipChargeView = vipChargeView;
        this.script = str;
    }

    @Override // java.lang.Runnable
    public void run() {
        String str;
        if (this.vipChargeView.l_2 != null) {
            // A name like refresh becomes javascript:refresh(); an empty or null name gives an
            // empty string that is never passed on.
            if (TextUtils.isEmpty(this.script)) {
                str = "";
            } else {
                str = "javascript:" + this.script + "();";
            }
            // When the webkit check passes or the SDK is 19 or higher, the call goes through B().a
            // with no result callback; otherwise it goes through c.
            if (BdZeusUtil.isWebkitLoaded() || Build.VERSION.SDK_INT >= 19) {
                if (!TextUtils.isEmpty(str)) {
                    this.vipChargeView.l_2.B().a(str, (ValueCallback<String>) null);
                }
            } else if (!TextUtils.isEmpty(str)) {
                this.vipChargeView.l_2.c(str);
            }
        }
    }
}
