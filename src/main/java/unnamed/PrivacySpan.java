/*
 * A clickable span in the splash activity that logs the tap, opens ProtocolActivity with a fixed
 * title and policy URL as extras, and colors its text from a resource.
 */
package unnamed;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.android.droi.searchbox.Activity_Splash;
import com.android.droi.searchbox.ProtocolActivity;

public class PrivacySpan extends ClickableSpan{
    public final Activity_Splash activity;

    public PrivacySpan(Activity_Splash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        SearchLog.adsLog(activity.TAG, ">>>>>>>>>>>>>>>>>ss2  widget===== = ");
        Intent i = new Intent(activity, ProtocolActivity.class);
        i.putExtra("protocolTitle","隐私协议");
        i.putExtra("protocolUrl", "http://privacy.example/policy/privacy.html");
        activity.startActivity(i);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super runs first, so the default link styling, such as the underline, is kept and only
        // the color is replaced.
        super.updateDrawState(ds);
        ds.setColor(activity.getResources().getColor(2131100585));
    }
}
