/*
 * Shows the browser's open tabs as cards in an Overview view and keeps TabManager and its listener
 * in step with what the user does there. onResume builds the card list from TabManager's tabs,
 * adds the current tab when needed, wraps the list in a RecentTaskAdapter and hands it to the
 * view. taskStack and currentWindow are only set in onResume, so the click and card methods rely
 * on it having run. Static forwarding helpers lead to navigateToCard, removeCard and
 * onCardDismissed, which delete tabs from TabManager or open them and notify its listener.
 */
package com.beldetor.viewdemo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.android.droi.searchbox.provider.DataBean;

import java.util.ArrayList;

import overview.views.Overview;

import unnamed.BrowserUtils;
import unnamed.TaskStack;
import unnamed.TaskCard;
import unnamed.SearchLog;
import unnamed.TabData;
import unnamed.TabManager;
import unnamed.RecentTaskAdapter;

public class MultiWindowActivity extends BrowserBaseActivity implements Overview.Callbacks, View.OnClickListener {

    public Overview mRecentsView;
    public View mBackView;
    public View mAddView;
    public View mDeleteView;
    public TabData currentWindow;
    public TaskStack<TaskCard<View, TabData>, TabData> taskStack;
    public TabManager tabManager;

    // Called once every card has been dismissed
    @Override
    public void onStackChanged() {
        SearchLog.v("browser_tab onAllCardsDismissed >>  ");

        // The tab list is reloaded from TabManager before the listener hears that tabs were
        // cleared, and only then is the screen closed.
        tabManager.reloadTabs();
        if (tabManager.getListener() != null) {
            tabManager.getListener().onTabsCleared();
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onTaskSelected(int position) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add://当前界面添加到标签页
                String url = currentWindow.getUrl();
                SearchLog.v("browser_tab", "onClick add>>" + taskStack.getItemCount() + ", url=" + url);
                // Only URLs starting with "http:" or "https:" are inserted as a new tab; every
                // other scheme falls through to the last branch.
                if (!TextUtils.isEmpty(url) && (url.startsWith("http:") || url.startsWith("https:"))) {//网页
                    if (currentWindow != null) {
                        tabManager.insertTab(currentWindow);
                    }
                } else if (!TextUtils.isEmpty(url) && url.startsWith("content://tab/main/search")) {//搜索界面
                    SearchLog.v("browser_tab", "onClick add>>mCurrentWindowData = " + currentWindow + ", " + tabManager.getListener());
                    if (currentWindow != null) {
                        tabManager.updateCurrentTab(currentWindow);
                        if (tabManager.getListener() != null) {
                            tabManager.getListener().onTabChanged(currentWindow);
                        }
                    }
                }else{
                    // For any other URL, including an empty one, the listener is only told when
                    // the window has a type set.
                    if (tabManager.getListener() != null&&currentWindow.getType()!=null) {
                        tabManager.getListener().onTabChanged(currentWindow);
                    }
                }
                finish();
                break;
            case R.id.delete:
                SearchLog.v("browser_tab", "onClick delete>>" + taskStack.getItemCount());
                // Only the cards are removed in this branch; no tab is deleted from TabManager
                // here and the screen stays open.
                taskStack.removeAll();
                break;
            case R.id.back:
                finish();
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because the binding looks up the
        // recents, back, add and delete views in the inflated layout.
        setContentView(R.layout.mw_main_layout_home);
        ButterKnife.bind(this);
        mRecentsView.setCallbacks(this);
        mBackView.setOnClickListener(this);
        mAddView.setOnClickListener(this);
        mDeleteView.setOnClickListener(this);

        // TabManager is fetched with the Application rather than this Activity.
        tabManager = TabManager.getInstance(this.getApplication());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public void onResume() {
        super.onResume();


        // The cards come from a new list holding TabManager's tabs, so adding the current window
        // below leaves TabManager's own list untouched.
        ArrayList<TabData> models = new ArrayList<>();
        ArrayList<TabData> list = tabManager.getTabs();
        SearchLog.v("browser_tab onResume models > " + list.size());
        models.addAll(list);
        currentWindow = tabManager.getCurrentTab();
        if (currentWindow.getType() == null) {
            boolean needAdd = true;
            for (TabData tabData : list) {
                if (tabData.getType() == null &&!TextUtils.isEmpty(tabData.getUrl())&& tabData.getUrl().equals(currentWindow.getUrl())) {
                    needAdd = false;
                }
            }

            if (needAdd) {
                models.add(currentWindow);
            }
        }

        SearchLog.v("browser_tab onResume models > " + models.size());
        // taskStack is replaced on each resume, and the click and card handlers index into this
        // adapter's items.
        taskStack = new RecentTaskAdapter(this, models);
        SearchLog.e("browser_tab mAdapter >>  " + taskStack.getItemCount());
        mRecentsView.setTaskStack(taskStack);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    public static void onCardDismissedFor(final MultiWindowActivity activity,
                                          int cardIndex) {
        activity.onCardDismissed(cardIndex);
    }

    public final void onCardDismissed(int cardIndex) {
        SearchLog.e("browser_tab onCardDismissedBefore >>  " + cardIndex);
        // Only TabManager and the listener are updated here; unlike removeCard, the card is not
        // removed from taskStack.
        TabData comScore = taskStack.getItems().get(cardIndex);
        tabManager.deleteTab(comScore);//此句有用
        if (tabManager.getListener() != null) {
            tabManager.getListener().onTabRemoved(comScore);
        }
    }

    public static void navigateCardFor(final MultiWindowActivity activity, int cardIndex) {
        activity.navigateToCard(cardIndex);
    }

    /**
     * 点击事件执行的操作
     */
    public final void navigateToCard(int cardIndex) {
        TabData selectedModel = taskStack.getItems().get(cardIndex);
        String url = selectedModel.getUrl();
        // Any URL beginning with "http" opens through BrowserUtils.openNewsPage, with a DataBean
        // that uses the tab title as both title and description. Every other tab goes to the
        // listener's onTabAdded.
        if (!TextUtils.isEmpty(url) && url.startsWith("http")) {//网页
            DataBean data = new DataBean();
            data.setTitle(selectedModel.getTitle());
            data.setDescription(selectedModel.getTitle());
            data.setUrl(url);
            BrowserUtils.openNewsPage(getApplication(), url, false, -1, 1, "needshowtitle", data);
            finish();
        } else {
            TabManager.TabListener listener = tabManager.getListener();
            if (listener != null) {
                listener.onTabAdded(selectedModel);
                // With no listener, a non-web tab leaves the screen open.
                finish();
            }
        }
    }

    public static void removeCardFor(MultiWindowActivity activity, int cardIndex) {
        activity.removeCard(cardIndex);
    }

    /**
     * 点击关闭执行的操作
     */
    public final void removeCard(int cardIndex) {
        SearchLog.e("browser_tab onClickItemClose >>  " + cardIndex);
        // The item is read and deleted from TabManager before removeItem drops the card at the
        // same index.
        tabManager.deleteTab(taskStack.getItems().get(cardIndex));
        taskStack.removeItem(cardIndex);
    }
}
