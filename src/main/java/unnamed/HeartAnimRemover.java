/*
 * Takes one animated heart image out of its container and keeps it in a small pool for reuse.
 */
package unnamed;

import com.bytedance.sdk.dp.core.view.like.DPLikeAnimLayout;

public class HeartAnimRemover implements Runnable {
    public final HeartHolder holder;

    public HeartAnimRemover(HeartHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // At most three images are pooled; at size 3 the image is simply dropped.
        if (DPLikeAnimLayout.b(this.holder.container).size() < 3) {
            DPLikeAnimLayout.b(this.holder.container).add(this.holder.image);
        }
        this.holder.image.setImageDrawable(null);
        this.holder.image.clearAnimation();
        this.holder.container.removeView(this.holder.image);
    }
}
