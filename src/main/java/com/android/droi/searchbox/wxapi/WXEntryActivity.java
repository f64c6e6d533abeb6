/*
 * Receives callbacks from the WeChat open SDK. onCreate builds an IWXAPI and hands the launching
 * intent to handleIntent, which calls back onReq for requests coming from WeChat or onResp for the
 * results of requests this app sent. onNewIntent repeats that dispatch when the running activity
 * is given a new intent. onResp turns the error code into a localized toast and adds a detail
 * toast for a few response types. Both callbacks end by finishing the activity.
 */
package com.android.droi.searchbox.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.droi.searchbox.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent, so it must exist before any intent is
     * dispatched.
     */
    public IWXAPI api;
    public ActivityHandler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is built before the handler and before handleIntent, because handleIntent
        // can call onReq or onResp at once, and those callbacks run on this activity.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        handler = new ActivityHandler(this);
        // If handleIntent throws, the exception is only printed and no callback runs. finish is
        // then never reached here, so the activity stays open.
        try {
            //这行代码用于接收微信端发送的请求信息。
            Intent intent = getIntent();
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps later getIntent calls in step with the intent that was
        // just dispatched.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * 微信端发送的请求信息。
     *
     * @param baseReq
     */
    @Override
    public void onReq(BaseReq baseReq) {
        // No request type, including a message fetch from WeChat, takes any action here; only the
        // finish call below has an effect.
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                //微信端第三方应用分享信息
                break;
            default:
                break;
        }
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        //第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
        String text = "";
        // Picks the status text from the result code. For example, ERR_USER_CANCEL yields
        // R.string.errcode_CANCEL, and any code not listed falls through to the unknown string.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                text = getString(R.string.errcode_success);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                text = getString(R.string.errcode_CANCEL);
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                text = getString(R.string.errcode_unsupported);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                text = getString(R.string.errcode_AUTH_DENIED);
                break;
            default:
                text = getString(R.string.errcode_unknown);
                break;
        }

        // This short toast appears for every response. The type checks below can queue a second,
        // longer toast after it.
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        if (baseResp.getType() == ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE) {
            // SubscribeMessage.Resp 这个类用于订阅小程序消息的响应数据包
            SubscribeMessage.Resp subscribeMsgResp = (SubscribeMessage.Resp) baseResp;
            String text1 = String.format("openid=%s\ntemplate_id=%s\nscene=%d\naction=%s\nreserved=%s",
                    subscribeMsgResp.openId, subscribeMsgResp.templateID,
                    subscribeMsgResp.scene, subscribeMsgResp.action, subscribeMsgResp.reserved);
            Toast.makeText(this, text1, Toast.LENGTH_LONG).show();
        }

        if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;
            String text2 = String.format("openid=%s\nextMsg=%s\nerrStr=%s", launchMiniProgramResp.openId,
                    launchMiniProgramResp.extMsg, launchMiniProgramResp.errStr);
            Toast.makeText(this, text2, Toast.LENGTH_LONG).show();
        }

        if (baseResp.getType() == ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW) {
            WXOpenBusinessView.Resp launchMiniProgramResp = (WXOpenBusinessView.Resp) baseResp;

            String text3 = String.format("openid=%s\nextMsg=%s\nerrStr=%s\nbusinessType=%s", launchMiniProgramResp.openId,
                    launchMiniProgramResp.extMsg, launchMiniProgramResp.errStr, launchMiniProgramResp.businessType);
            Toast.makeText(this, text3, Toast.LENGTH_LONG).show();
        }

        if (baseResp.getType() == ConstantsAPI.COMMAND_OPEN_BUSINESS_WEBVIEW) {
            WXOpenBusinessWebview.Resp webViewResp = (WXOpenBusinessWebview.Resp) baseResp;
            // Both %d specifiers need integral values. ret shows the response's errCode, the same
            // value used for the status text above.
            String text4 = String.format("businessType=%d\nresultInfo=%s\nret=%d", webViewResp.businessType,
                    webViewResp.resultInfo, webViewResp.errCode);
            Toast.makeText(this, text4, Toast.LENGTH_LONG).show();
        }

        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            String code = ((SendAuth.Resp) baseResp).code;
        }
        // Every response closes the activity once its toasts are queued; no layout is set for it
        // in onCreate.
        finish();
    }

    /**
     * Keeps only a WeakReference to the activity, so a message waiting in the queue does not keep
     * a finished activity reachable.
     */
    private static class ActivityHandler extends Handler {
        public final WeakReference<WXEntryActivity> activityRef;

        public ActivityHandler(WXEntryActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

            }
        }
    }
}
