/*
 * Feeds WXEntryActivity an intent shaped like WeChat's reply after a share, and checks that the
 * activity shows the errcode_success string as a toast and finishes. shareAnswer writes the
 * response into the extras with toBundle and adds the _mmessage_ fields and token key that the
 * WeChat SDK reads from such an intent. The test sets only the result code.
 */
package com.android.droi.searchbox.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /** The answer WeChat sends back after a share, signed the way the WeChat SDK checks it. */
    private static Intent shareAnswer(int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // Only errCode is set on the response; with ERR_OK the test expects the errcode_success
        // toast.
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The content, sdkVersion and package strings are passed both as extras and as the
        // arguments of the last putExtra call, so they must stay identical in both places.
        String content = "weixin://sendresp";
        int sdkVersion = 0x28000000;
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
    }

    @Test
    public void aShareAnswerFromWeChatIsToldAndTheScreenCloses() {
        WXEntryActivity a = Robolectric.buildActivity(WXEntryActivity.class, shareAnswer(BaseResp.ErrCode.ERR_OK)).setup().get();
        assertEquals(a.getString(com.android.droi.searchbox.R.string.errcode_success), ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
