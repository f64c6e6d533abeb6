/*
 * Shares a web page link to WeChat through its open SDK, or hands QQ targets to QqShareHelper. One
 * shared instance keeps the context and the SDK handle made from the first caller's context.
 * shareViaComponent picks the target from a chosen component's package and class name and runs the
 * share on the ThreadPoolManager executor; the WeChat paths all end in sendWebpage, which
 * downloads a thumbnail, builds the message and sends it with a scene value selecting chat,
 * timeline or favorites.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.android.droi.searchbox.R;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

public class WeChatShareManager {
    /**
     * Created by the first getInstance call; later calls ignore their context argument and return
     * this same instance.
     */
    public static WeChatShareManager instance;
    public IWXAPI api;
    public Context context;
    
    public WeChatShareManager(Context ctx) {
        context = ctx;
        initApi(ctx);
    }
    
    public static WeChatShareManager getInstance(Context ctx) {
        if (instance == null) {
            instance = new WeChatShareManager(ctx);
        }
        
        return instance;
    }
    
    public final void initApi(Context ctx) {
        // Creates the SDK handle only once, so a later call keeps the first one.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(ctx, "YOUR_WECHAT_APP_ID", true);
        }
    }
    
    public void shareToTimeline(String title, String desc, String thumbnailUrl, String url) {
        sendWebpage(title, desc, thumbnailUrl, url, SendMessageToWX.Req.WXSceneTimeline);
    }
    
    public void shareToFavorite(String title, String desc, String thumbnailUrl, String url) {
        sendWebpage(title, desc, thumbnailUrl, url, SendMessageToWX.Req.WXSceneFavorite);
    }
    
    /**
     * Work goes to the executor because the WeChat paths download the thumbnail over the network,
     * which Android does not allow on the main thread. The title is passed as both title and
     * description.
     */
    public boolean shareViaComponent(final ComponentName name, final Activity act, final String title, final String cover, final String redirectUrl) {
        boolean handled = false;
        if ("com.tencent.mm".equals(name.getPackageName())) {
            // for WeChat
            ThreadPoolManager.getInstance().getExecutor().submit(new Runnable() {
                @Override
                public void run() {
                    if ("com.tencent.mm.ui.tools.AddFavoriteUI".equals(name.getClassName())) {
                        shareToFavorite(title, title, cover, redirectUrl);
                    }
                    else if ("com.tencent.mm.ui.tools.ShareToTimeLineUI".equals(name.getClassName())) {
                        shareToTimeline(title, title, cover, redirectUrl);
                    }
                    else {
                        // Any WeChat activity other than favorites and timeline falls back to a
                        // chat share.
                        shareToSession(title, title, cover, redirectUrl);
                    }
                }
            });
            handled = true;
        }
        else if ("com.tencent.mobileqq".equals(name.getPackageName())) {
            // for QQ
            ThreadPoolManager.getInstance().getExecutor().submit(new Runnable() {
                @Override
                public void run() {
                    if ("cooperation.qzone.QzoneFeedsPluginProxyActivity".equals(name.getClassName())) {
                        // QZone
                        ArrayList<String> album = new ArrayList<String>();
                        album.add(cover);
                        // QZone takes a list of image URLs, so the single cover is wrapped in a
                        // one-element list.
                        QqShareHelper.getInstance(act).shareToQzone(act, title, redirectUrl, album);
                    }
                    else {
                        // QQ
                        QqShareHelper.getInstance(act).shareToQQ(act, title, redirectUrl, cover);
                    }
                }
            });
        }
        
        return handled;
    }
    
    public void shareToSession(String title, String desc, String thumbnailUrl, String url) {
        sendWebpage(title, desc, thumbnailUrl, url, SendMessageToWX.Req.WXSceneSession);
    }
    
    /**
     * All failures are caught here: an IOException while fetching the thumbnail switches to the
     * bundled default cover, and any other exception is logged and no request is sent.
     */
    public final void sendWebpage(String title, String desc, String thumbnailUrl, String url, int scene) {
        try {
            Bitmap bitmap = null;
            try {
                Bitmap source = BitmapFactory.decodeStream(new URL(thumbnailUrl).openStream());
                if (source != null) {
                    // The thumbnail is made with 150 as its size argument, after which the
                    // downloaded source is recycled.
                    bitmap = BitmapUtils2.createThumbnail(source, 150);
                    source.recycle();
                }
            }
            catch (IOException e) {
                Log.d("MicroMsg.SDK", "WeChatShareManager IOException err:" + e);
            }
            
            if (bitmap == null) {
                // The fallback is always scaled to exactly 150x150, and its decoded source is
                // recycled.
                Bitmap fallback = BitmapFactory.decodeResource(context.getResources(), R.drawable.default_share_cover);
                bitmap = Bitmap.createScaledBitmap(fallback, 150, 150, true);
                fallback.recycle();
            }
            
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = desc;
            msg.thumbData = BitmapUtils2.toByteArray(bitmap, true);
            
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            req.scene = scene;
            api.sendReq(req);
        }
        catch (Exception e) {
            Log.d("MicroMsg.SDK", "sendReqForWeChat err:" + e);
        }
    }
    
    public final String buildTransaction(String type) {
        // Makes a request id from the type and the current epoch milliseconds: "webpage" at 12345
        // ms gives "webpage12345", and a null type gives just the digits.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
    }
}
