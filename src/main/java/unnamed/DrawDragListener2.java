/*
 * Reacts to the drag view's callback by resetting the owning AnimationHost's state through its
 * static helper.
 */
package unnamed;

import com.bytedance.sdk.dp.core.view.DPDrawDragView;

public class DrawDragListener2 implements DPDrawDragView.a {
    public final AnimationHost owner;

    public DrawDragListener2(AnimationHost owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        AnimationHost.resetState(owner);
    }
}
