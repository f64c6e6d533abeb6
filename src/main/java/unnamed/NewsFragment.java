/*
 * Hosts a news-tabs widget from the SDK as a child fragment and creates it lazily the first time
 * this fragment becomes visible. onVisibleChanged makes sure the SDK is initialized, then
 * attachWidget builds the widget once through DPWidgetHelper and adds its fragment to the news
 * container. After that, the hidden, pause, resume and user-visible-hint callbacks are forwarded
 * to that child fragment whenever one exists.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.droi.searchbox.R;
import com.android.droi.searchbox.Search_Box_Application;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPWidget;

public class NewsFragment extends BaseFragment2 {

    /**
     * Static bridge to log, so code holding only the fragment reference can write under the same
     * tag.
     */
    public static void logThrough(NewsFragment fragment, String message) {
        fragment.log(message);
    }

    /**
     * Cached from getContext when the view is first created and stays null before that.
     */
    public Context context;

    /**
     * String.valueOf turns a null message into the text "null" rather than passing null to the
     * logger.
     */
    public final void log(String message) {
        SearchLog.v("ToutiaoNewsFragment", String.valueOf(message));
    }

    /**
     * Null until attachWidget runs, and attachWidget skips its work once this is set, so the child
     * fragment is added only once.
     */
    public IDPWidget widget;

    @Override
    public void onVisibleChanged(boolean visible) {
        super.onVisibleChanged(visible);
        log(" isVisible:" + visible);
        // Each visible transition first initializes the SDK if it is not done. Then, the first
        // time only, it builds the widget and adds its fragment to the container.
        if (visible) {
            if (!AdPrefs.isDpsdkInitComplete(Search_Box_Application.getSharedContext())) {
                Search_Box_Application.initDpSdk(Search_Box_Application.getSharedContext());
            }
            attachWidget();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // If getContext returns null here, the next view creation tries again.
        if (this.context == null) {
            this.context = this.getContext();
        }
        // The root view is inflated only once and reused on later view creation, so the widget
        // container it holds survives.
        if (rootView == null) {
            rootView = inflater.inflate(2131493768, container, false);
        }
        log(" onCreateView=====");
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The child fragment gets this lifecycle call by hand. The null checks cover the time
        // before the widget exists and a widget that has no fragment.
        if (widget != null && widget.getFragment() != null) {
            widget.getFragment().onHiddenChanged(hidden);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (widget != null && widget.getFragment() != null) {
            widget.getFragment().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (widget != null && widget.getFragment() != null) {
            widget.getFragment().onResume();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (widget != null && widget.getFragment() != null) {
            widget.getFragment().setUserVisibleHint(isVisibleToUser);
        }
    }

    public final void initNewsWidget() {
        // Builds the params with ad code ids and a NewsWidgetListener bound to this fragment, then
        // keeps the widget that the factory returns.
        widget = DPWidgetHelper.getInstance().createNewsTabs(DPWidgetNewsParams.obtain().adNewsListCodeId("YOUR_NEWS_LIST_CODE_ID")
                .adNewsFirstCodeId("YOUR_NEWS_FIRST_CODE_ID").adNewsSecondCodeId("YOUR_NEWS_SECOND_CODE_ID")
                .adVideoFirstCodeId("YOUR_VIDEO_FIRST_CODE_ID").adVideoSecondCodeId("YOUR_VIDEO_SECOND_CODE_ID")
                .adRelatedCodeId("YOUR_RELATED_CODE_ID")
                .listener(new NewsWidgetListener(this))
        );
    }

    public final void attachWidget() {
        if (widget != null) {
            return;
        }
        initNewsWidget();
        // commitAllowingStateLoss lets the add go ahead even after the state has been saved, at
        // the cost that the transaction may be lost on restore.
        getChildFragmentManager().beginTransaction().add(R.id.fl_news_container, widget.getFragment()).commitAllowingStateLoss();
    }

}
