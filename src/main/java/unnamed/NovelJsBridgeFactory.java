package unnamed;

import android.content.Context;

/* 小说JS桥工厂。
*/
public final class NovelJsBridgeFactory implements ReaderMarkerInterface {

    /**
     * 创建小说JS桥。
     *
     * @param context 上下文
     * @return JS桥接口
     */
    public NovelJsBridge createJsBridge(Context context, BridgeConfig handler) {
        // Each call builds a new ContentStore, so bridges are never shared between callers.
        return new ContentStore(context, handler);
    }

}
