/*
 * Wraps a content SDK's widget factory in a lazily created singleton, mainly to build draw-video
 * widgets and return their fragments. createDrawFragment starts SDK init on demand, then builds a
 * widget whose destruction is tied to the caller's Lifecycle. Draw widgets are kept as weak
 * references, so when the async init reports success, those made before it finished are refreshed
 * once and the list is emptied. Only the init callback sets the initialized flag.
 */
package com.android.droi.searchbox.utils;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AppConstants;
import unnamed.SearchLog;
import unnamed.FeatureFlags;
import unnamed.ScreenUtils;

public final class DPHolder {
    /**
     * Double-checked locking relies on volatile so that no other thread sees a partly built
     * instance.
     */
    public static volatile DPHolder instance;

    public static final String appId = "YOUR_APP_ID";

    /**
     * Weak references let a destroyed widget be garbage collected even while it still waits here
     * for init to finish.
     */
    public List<WeakReference<IDPWidget>> widgets = new ArrayList<>();

    public boolean initialized = false;

    public static Fragment createDrawFragment(Context context, Lifecycle lifecycle) {
        // If init was skipped, disabled or failed, the flag stays false and each call runs initSdk
        // again; the widget is created either way.
        if (!getInstance().isInitialized()) {
            getInstance().initSdk(context);
        }

        return getInstance().createDefaultDrawWidget(lifecycle, context).getFragment();
    }

    public static DPHolder getInstance() {
        if (instance == null) {
            synchronized (DPHolder.class) {
                if (instance == null) {
                    instance = new DPHolder();
                }
            }
        }
        return instance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    /**
     * Only widgets made here are tracked for the refresh after init; news and grid widgets are
     * not.
     */
    public final IDPWidget createDrawWidget(DPWidgetDrawParams params) {
        IDPWidget widget = getFactory().createDraw(params);
        widgets.add(new WeakReference<>(widget));
        return widget;
    }

    public final IDPWidget createDefaultDrawWidget(final Lifecycle lifecycle, Context context) {
        return createDrawWidgetWithListener(new IDPDrawListener() {
            @Override
            public void onDPPageChange(int i) {
                SearchLog.v("DPHolder", ">>>>>>onDPPageChange: " + i);
            }

            @Override
            public void onDPVideoPlay(Map<String, Object> map) {
                SearchLog.v("DPHolder", ">>>>>>onDPVideoPlay");
            }

            @Override
            public void onDPClose() {
                SearchLog.v("DPHolder", ">>>>>>onDPClose");
            }

            @Override
            public void onDPVideoOver(Map<String, Object> map) {
                SearchLog.v("DPHolder", ">>>>>>onDPVideoOver");
            }

            @Override
            public void onDPRefreshFinish() {
                SearchLog.v("DPHolder", ">>>>>>onDPRefreshFinish");
            }

        }, lifecycle, context);
    }

    /**
     * Destroys the wrapped widget when the observed lifecycle reaches destroyed, so the widget
     * goes away with its owning screen.
     */
    public static class IDPWidgetLifeCycle implements DefaultLifecycleObserver {
        public IDPWidget widget;

        public IDPWidgetLifeCycle(IDPWidget widget) {
            this.widget = widget;
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            SearchLog.v("DPHolder", ">>>>>>IDPWidget onDestroy");
            widget.destroy();
        }
    }

    public final IDPWidget createDrawWidgetWithListener(IDPDrawListener listener, final Lifecycle lifecycle, Context context) {
        // Places the title below the top inset: the inset plus 40 is converted with dp2px, so an
        // inset of 24 gives dp2px(64). The channel name and the close button are hidden.
        IDPWidget widget = createDrawWidget(DPWidgetDrawParams.obtain()
                .drawChannelType(2)
                .titleTopMargin(ScreenUtils.dp2px(context, ScreenUtils.getTopInset(context) + 40))
                .hideChannelName(true)
                .hideClose(true, null)
                .listener(listener));
        // Without this observer, nothing in this class destroys the widget.
        lifecycle.addObserver(new IDPWidgetLifeCycle(widget));
        return widget;
    }

    public IDPWidget createNewsWidget(DPWidgetNewsParams params) {
        return getFactory().createNewsOneTab(params);
    }

    public IDPWidget createGridWidget(DPWidgetGridParams params) {
        return getFactory().createGrid(params);
    }

    public final IDPWidgetFactory getFactory() {
        return DPSdk.factory();
    }

    public void initSdk(final Context context) {
        // The guard keeps a completed init from running again and lets a feature flag switch the
        // SDK off entirely.
        if (!initialized && !FeatureFlags.dpDisabled) {
            DPSdkConfig config = new DPSdkConfig.Builder()
                    .needInitAppLog(false)
                    .initListener(new DPSdkConfig.InitListener() {
                        @Override
                        public void onInitComplete(boolean success) {
                            // A failed init leaves the flag false and keeps the pending widgets in
                            // the list for a later successful run.
                            setInitialized(success);
                            if (success) {
                                // refresh widgets created before the SDK finished initializing
                                for (WeakReference<IDPWidget> widgetRef : widgets) {
                                    if (widgetRef.get() != null) {
                                        widgetRef.get().refresh();
                                    }
                                }
                                widgets.clear();
                            }
                        }
                    })
                    .build();
            // The application context is passed so the SDK is not handed a short-lived activity.
            Context applicationContext = context.getApplicationContext();
            // When this switch is set, init is never called, so the callback never fires and
            // initialized stays false.
            if (!AppConstants.skipSdkInit) {
                DPSdk.init(applicationContext, "SDK_Setting_5177630.json", config);
            }
        }
    }
}
