/*
 * Passes a menu-hidden event on to the menuHideListener field of the given ReaderPagerTabHost.
 */
package unnamed;

import com.baidu.searchbox.reader.view.viewpager.ReaderPagerTabBar;
import com.baidu.searchbox.reader.view.viewpager.ReaderPagerTabHost;

/**
 * Tab栏监听器转发器
 * 将Tab栏的事件转发给注册的监听器
 */
public class TabBarListenerForwarder implements ReaderPagerTabBar.OnMenuHideListener {
    /** Tab栏主控组件 */
    public final ReaderPagerTabHost host;

    /**
     * 构造方法
     * @param host 关联的Tab栏主控组件
     */
    public TabBarListenerForwarder(ReaderPagerTabHost host) {
        this.host = host;
    }

    /**
     * 菜单隐藏回调
     * 转发给主控组件上注册的监听器
     */
    @Override
    public void onMenuHidden() {
        // The listener is read when the event arrives, so a listener set or cleared on the host
        // later still takes effect; when it is null, the event is dropped.
        if (this.host.menuHideListener != null) {
            this.host.menuHideListener.onMenuHidden();
        }
    }
}
