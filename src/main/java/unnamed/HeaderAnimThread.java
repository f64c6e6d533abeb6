/*
 * A background thread that animates a StickyLayout header height over the given number of frames.
 * For each frame it posts a HeaderHeightRunnable with the target height to the layout, which runs
 * it on the UI thread, and then sleeps 10 ms. Heights rise linearly from startHeight by ratio per
 * frame, and the last frame uses endHeight exactly. After the loop, if restoreHeader is set, the
 * layout's original header height becomes endHeight.
 */
package unnamed;

import com.beldetor.viewdemo.view.StickyLayout;

public class HeaderAnimThread extends Thread {
    public final int frames;
    public final StickyLayout layout;
    public final int endHeight;
    public final int startHeight;
    public final float ratio;
    public final boolean restoreHeader;

    public HeaderAnimThread(StickyLayout stickyLayout, String name, int frames, int endHeight, int startHeight, float ratio, boolean restoreHeader) {
        super(name);
        this.layout = stickyLayout;
        this.frames = frames;
        this.endHeight = endHeight;
        this.startHeight = startHeight;
        this.ratio = ratio;
        this.restoreHeader = restoreHeader;
    }

    @Override
    public void run() {
        int i = 0;
        // If frames is zero or negative, nothing is posted, and the only possible effect is the
        // restoreHeader step.
        while (i < this.frames) {
            int height;
            Runnable[] runnableArr;
            final int targetHeight;
            // The final frame jumps to endHeight, so truncation in the linear steps cannot leave
            // the header short of its target.
            if (i == this.frames - 1) {
                height = this.endHeight;
                runnableArr = new Runnable[1];
                targetHeight = height;
                runnableArr[0] = new HeaderHeightRunnable(this, targetHeight);
                this.layout.post(runnableArr[0]);
            } else {
                // For example, startHeight 100, ratio 5 and frames 4 post 100, 105 and 110, and
                // then endHeight; the int cast truncates toward zero.
                height = (int) (((float) this.startHeight) + (this.ratio * ((float) i)));
                runnableArr = new Runnable[1];
                targetHeight = height;
                runnableArr[0] = new HeaderHeightRunnable(this, targetHeight);
                this.layout.post(runnableArr[0]);
            }
            try {
                // An interrupt is only printed and the loop carries on, so the animation cannot be
                // stopped early this way.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            i++;
        }
        // Runs after all frames have been posted, but possibly before the UI thread has run the
        // last of them.
        if (this.restoreHeader) {
            this.layout.setOriginalHeaderHeight(this.endHeight);
        }
    }
}
