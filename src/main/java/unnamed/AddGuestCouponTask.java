/*
 * Claims a one-day-free coupon through the "addguestcoupon" request and reacts to the reply.
 * buildParams sends a fixed app code, a sign and a beans count as one JSON string under "data".
 * parseResponse unwraps the "novel" JSON string in info.data, then the "addguestcoupon" JSON
 * string inside it, and returns that object or null. AddCouponCallback.onResponse expects that
 * shape. It either shows the server tip as a toast, or stores a claimed flag and opens the bonus
 * guide activity, with guestOnly deciding which path runs.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import com.baidu.searchbox.discovery.novel.guide.NovelNewUserBonusData;
import com.baidu.searchbox.noveladapter.appframework.NovelBaseActivity;

import java.util.ArrayList;
import java.util.List;

import novel.core.app.ui.toast.widget.TempFreeToast;

import org.json.JSONException;
import org.json.JSONObject;

public class AddGuestCouponTask extends ApiRequest<JSONObject> implements ParsableRequest {
    public AddGuestCouponTask(boolean guestOnly) {
        super("addguestcoupon", 1207);
        callback = new AddCouponCallback(guestOnly);
    }

    @Override
    public List<KeyValue<?>> buildParams() {
        // Capacity 1 because the whole payload travels as a single "data" pair.
        List<KeyValue<?>> mParamsData = new ArrayList<KeyValue<?>>(1);
        JSONObject jsonObject = new JSONObject();
        String valueEncoded;
        try {
            jsonObject.put("app_code","novel_newuser_oneday_free");
            // The sign is the encoding of a constant string that begins with the app code, so it
            // is identical on every request.
            String salt = "novel_newuser_oneday_free<SIGN_SECRET>";
            byte[] encoded = salt.getBytes();
            String encodedString = ActivityLauncher.encode(encoded,false);
            jsonObject.put("sign",encodedString);
            jsonObject.put("beans","1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        valueEncoded = jsonObject.toString();
        mParamsData.add(new KeyValue<String>("data", valueEncoded));
        return mParamsData;
    }

    @Override
    public ParsableRequest<JSONObject> asCallback() {
        return this;
    }

    @Override
    public Object parseResponse(ResponseInfo info, ResponseData3 response) {
        // Stays null when info or info.data is null, when "novel" is missing or empty, or when
        // either nested parse fails.
        JSONObject data = null;
        if(info != null && info.data != null){
            String novel = info.data.optString("novel");
            if(!TextUtils.isEmpty(novel)){
                try {
                    JSONObject jsonObject = new JSONObject(novel);
                    // optString yields an empty string when the key is absent, and new JSONObject
                    // on it throws, which the catch turns into a null result.
                    String addguestcoupon = jsonObject.optString("addguestcoupon");
                    data = new JSONObject(addguestcoupon);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }

    public class AddCouponCallback implements Callback2 {

        public boolean guestOnly ;
        public AddCouponCallback(boolean b) {
            guestOnly = b;
        }
        @Override
        public void onResponse(Object resp) {
            JSONObject result = (JSONObject) resp;
            ExceptionLogger.log("addCouponTask","response:"+resp);
            if(result != null){
                boolean isGotGuestCoupon = result.optInt("got_guest_oneday_free") == 1;
                String tip = result.optString("tip");
                String successImgUrl = result.optString("success_img_url");
                // The toast needs all three conditions: not granted, a non-empty tip and guestOnly
                // false. Otherwise the else branch runs whenever success_img_url is non-empty. For
                // example, got_guest_oneday_free 0 with guestOnly true and an image URL still
                // records the claim and opens the guide.
                if(!isGotGuestCoupon && !TextUtils.isEmpty(tip) && !guestOnly) {
                    TempFreeToast.show(NovelAppHelper.getAppContext(), tip);
                }else if(!TextUtils.isEmpty(successImgUrl)){
                    SharedPreferences sharedPreferences = NovelAppHelper.getAppContext().getSharedPreferences("novel_one_time_flags", 0);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("novel_1day_free_claim_state", true);
                    editor.apply();

                    NovelBaseActivity.b(0,0,0,0);
                    Intent intent = new Intent(NovelAppHelper.getAppContext(),NovelFloatGuideActivity.class);
                    intent.putExtra("guide_type","new_user_bonus");
                    intent.putExtra("is_fullscreen",false);
                    NovelNewUserBonusData bonusData = new NovelNewUserBonusData();
                    bonusData.a(successImgUrl);
                    bonusData.a(true);
                    intent.putExtra("extra", bonusData);
                    intent.addFlags(268435456);
                    NovelAppHelper.getAppContext().startActivity(intent);
                    if(!guestOnly){
                        LoginManager.report("835","click","gift_select_popup", "1days_adopted");
                    }
                    LoginManager.report("835","show", "1days_adopted_popup", "");
                }
            }
        }

        @Override
        public void onFinish() {

        }
    }
}
