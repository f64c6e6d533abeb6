/*
 * Hands out one lazily created, process-wide helper whose create methods each pass a params object
 * to the SDK widget factory and return the widget it builds. The factory is fetched from DPSdk on
 * every call rather than cached, so each call uses whatever factory the SDK holds at that moment.
 */
package unnamed;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.IDPWidgetFactory;

public final class DPWidgetHelper {

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully constructed instance to
     * other threads.
     */
    public static volatile DPWidgetHelper instance;

    public static final boolean debug = true;

    /**
     * Because debug is true, each of these three constants takes its first string.
     */
    public static final String appId = debug ? "YOUR_APP_ID_DEBUG" : "YOUR_APP_ID_RELEASE";
    public static final String sdkName = debug ? "YOUR_PARTNER_NAME_DEBUG" : "YOUR_PARTNER_NAME_RELEASE";
    public static final String appKey = debug ? "YOUR_SECURE_KEY_DEBUG" : "YOUR_SECURE_KEY_RELEASE";

    /**
     * Checks once without the lock for speed, then again inside it, so two racing threads cannot
     * both construct an instance.
     */
    public static DPWidgetHelper getInstance() {
        if (instance == null) {
            synchronized (DPWidgetHelper.class) {
                if (instance == null) {
                    instance = new DPWidgetHelper();
                }
            }
        }
        return instance;
    }

    public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
        return getFactory().createNewsTabs(params);
    }
    public IDPWidget createGrid(DPWidgetGridParams params) {
        return getFactory().createGrid(params);
    }
    public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
        return getFactory().createNewsOneTab(params);
    }
    public IDPWidget createDraw(DPWidgetDrawParams params) {
        return getFactory().createDraw(params);
    }
    public final IDPWidgetFactory getFactory() {
        return DPSdk.factory();
    }
}
