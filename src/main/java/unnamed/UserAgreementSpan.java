/*
 * A clickable span on the splash screen. A tap opens ProtocolActivity with a title and a page URL
 * as extras. Drawing keeps the default link styling and only overrides its color.
 */
package unnamed;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.android.droi.searchbox.Activity_Splash;
import com.android.droi.searchbox.ProtocolActivity;

/**
 * Link span that opens ProtocolActivity with the user agreement (the same page as the settings
 * screen's item).
 */
public class UserAgreementSpan extends ClickableSpan {
    public final Activity_Splash activity;

    public UserAgreementSpan(Activity_Splash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intent i = new Intent(activity, ProtocolActivity.class);
        i.putExtra("protocolTitle", "用户协议");
        i.putExtra("protocolUrl", "http://docs.example/policy/searchbox/agree_zy_sl.html");
        activity.startActivity(i);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super first sets the link color and underline; the next line replaces the color, and the
        // underline stays.
        super.updateDrawState(ds);
        ds.setColor(activity.getResources().getColor(2131100585));
    }
}
