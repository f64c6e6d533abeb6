/*
 * Adapter for the drag view's callback interface: its single method a() forwards to
 * DrawCommentFragment.onDragDone with the fragment given at construction.
 */
package unnamed;

import com.bytedance.sdk.dp.core.view.DPDrawDragView;

public class DrawDragListener implements DPDrawDragView.a {
    public final DrawCommentFragment owner;
    public DrawDragListener(DrawCommentFragment owner) {
        this.owner = owner;
    }
    @Override
    public void a() {
        DrawCommentFragment.onDragDone(owner);
    }
}
