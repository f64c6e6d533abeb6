/*
 * Holds a lazily created live preview cover view and the card item whose stream URL it plays.
 * getView creates the cover through the live service. showCover sets the stream once, tracked by
 * previewLoaded, then calls onShow. releaseCover calls release and clears the flag so the next
 * show sets the stream again, and destroy releases and drops every reference. Each call passes w
 * the interface and method names as strings, and any Throwable is swallowed, leaving state
 * unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.proguard.bp.w;

public class LivePreviewCoverHolder {

    public boolean previewLoaded = false;
    public Object coverView;

    public LivePreviewCoverHolder(Context context, CardItem coverData) {
        this.context = context;
        this.coverData = coverData;
    }

    public static LivePreviewCoverHolder create(Context context, CardItem cover) {
        return new LivePreviewCoverHolder(context, cover);
    }

    public void setStream() {
        // A failed set leaves previewLoaded false, so the next showCover tries again.
        if (!previewLoaded) {
            try {
                w reflect = w.a("com.bytedance.android.livesdkapi.roomplayer.ILivePreviewCoverView");
                reflect.a("stream", String.class);
                reflect.a(coverView, coverData.getStreamUrl().toString());
                previewLoaded = true;
            } catch (Throwable e) {
            }
        }
    }

    public void showCover() {
        setStream();
        try {
            w reflect = w.a("com.bytedance.android.livesdkapi.roomplayer.ILivePreviewCoverView");
            reflect.a("onShow");
            reflect.a(coverView);
        } catch (Throwable e) {

        }
    }

    public void releaseCover() {
        try {
            w reflect = w.a("com.bytedance.android.livesdkapi.roomplayer.ILivePreviewCoverView");
            reflect.a("release");
            reflect.a(coverView);
            previewLoaded = false;
        } catch (Throwable e) {

        }
    }

    /**
     * Release runs first because it needs coverView, which is cleared afterwards.
     */
    public void destroy() {
        releaseCover();
        context = null;
        coverData = null;
        previewLoaded = false;
        coverView = null;
    }

    /*
     *  TTLP方法集
     */

    public Context context;
    public CardItem coverData;

    public final Context getSafeContext() {
        // Falls back to the AdManager context when none is held, for example after destroy.
        return context == null ? AdManager.getContext() : context;
    }

    public final Object makePreviewCoverView() {
        try {
            Object liveService = getLiveService();
            w reflect = w.a("com.bytedance.android.livesdkapi.service.ILiveService");
            reflect.a("makePreviewCoverView", Context.class);
            return reflect.a(liveService, getSafeContext());
        } catch (Throwable e) {
        }
        return null;
    }

    public final Object getLiveService() throws w.a {
        w reflect = w.a("com.bytedance.android.livesdk.TTLiveSDKContext");
        reflect.a("getLiveService");
        return reflect.b();
    }

    @Nullable
    public View getView() {
        if (coverView == null) {
            previewLoaded = false;
            coverView = makePreviewCoverView();
        }
        // A non-View result is kept in coverView, so creation is not retried; only a null result
        // retries on the next call.
        if (coverView instanceof View) {
            return (View) coverView;
        }
        return null;
    }
}
