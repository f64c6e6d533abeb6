/*
 * A Runnable that smoothly scrolls the controller's list to the stored position and then toggles
 * the controller's menu, so both steps happen whenever it is run or posted.
 */
package unnamed;

public class ScrollToPositionTask implements Runnable {

    public final ShiftPageViewController host;

    public final int position;

    public ScrollToPositionTask(ShiftPageViewController abstractPageView, int position) {
        this.host = abstractPageView;
        this.position = position;
    }

    @Override
    public void run() {
        this.host.listView.smoothScrollToPosition(this.position);
        ShiftPageViewController.toggleMenuOf(this.host);
    }
}
