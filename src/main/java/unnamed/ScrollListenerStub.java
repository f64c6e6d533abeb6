/*
 * Implements NestedScrollView.b_2 with an empty constructor and an empty a, so calls to a have no
 * effect.
 */
package unnamed;

import androidx.novel.core.widget.NestedScrollView;

public class ScrollListenerStub implements NestedScrollView.b_2 {
    public ScrollListenerStub(ScrollHolder scrollHolder) {
    }

    @Override
    public void a(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {
    }
}
