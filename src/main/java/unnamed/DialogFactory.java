/*
 * Assembles the consent text as one spannable string. It appends the plain pieces and the two
 * linked titles in reading order, then wraps the text and the callback in an XyMainConfig for a
 * LoadingDialog. Each title carries a ClickableSpan that starts XyDetailActivity with that page's
 * URL under the extra "xy_url".
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.tallalix.commonxy.activity.XyDetailActivity;
import com.tallalix.commonxy.view.XyMainView;

/**
 * Builds the start-up consent dialog. Its text links the user agreement and the privacy policy,
 * each opening in XyDetailActivity.
 */
public class DialogFactory {
    public static final String USER_AGREEMENT_URL = "http://docs.example/policy/searchbox/agree_zy_sl.html";
    public static final String PRIVACY_POLICY_URL = "http://docs.example/policy/searchbox/policy_zy_sl2.html";

    /**
     * Keep the appends in this order, because appendLink measures the builder's length at the
     * moment it is called to place each span.
     */
    public static LoadingDialog create(Activity activity, XyMainView.ViewCallback callback) {
        SpannableStringBuilder span = new SpannableStringBuilder("欢迎使用！请您在使用前仔细阅读");
        appendLink(activity, span, "《用户协议》", USER_AGREEMENT_URL);
        span.append("和");
        appendLink(activity, span, "《隐私政策》", PRIVACY_POLICY_URL);
        span.append("，点击“同意”即表示您已阅读并同意全部条款。");
        return new LoadingDialog(activity, new XyMainConfig(span, callback));
    }

    private static void appendLink(final Activity activity, SpannableStringBuilder span, String text, final String url) {
        // The span covers exactly the text appended next. For the 15-character opening sentence
        // and the 6-character first title, it runs from 15 to 21. EXCLUSIVE_EXCLUSIVE keeps the
        // following "和" out of the link.
        int start = span.length();
        span.append(text);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(activity, XyDetailActivity.class);
                intent.putExtra("xy_url", url);
                activity.startActivity(intent);
            }
        }, start, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
