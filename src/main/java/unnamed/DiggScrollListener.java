/*
 * On every scroll of the view tree, measures the referenced view's center relative to this view's
 * top-left corner in global coordinates. It compares that offset with the values MultiDiggView.b
 * and MultiDiggView.c return. If either axis differs by more than MultiDiggView.a(), it calls a()
 * on the object that MultiDiggView.d returns.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.sdk.dp.core.view.digg.MultiDiggView;

public class DiggScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final MultiDiggView view;

    public DiggScrollListener(MultiDiggView view) {
        this.view = view;
    }

    @Override
    public void onScrollChanged() {
        if (MultiDiggView.a(this.view) != null) {
            // The referenced view comes from a get() call and can be null, in which case nothing
            // is checked.
            View diggView = (View) MultiDiggView.a(this.view).get();
            if (diggView != null) {
                Rect diggRect = new Rect();
                diggView.getGlobalVisibleRect(diggRect);
                Rect rect = new Rect();
                this.view.getGlobalVisibleRect(rect);
                int centeryOffset = diggRect.centerY() - rect.top;
                // Either axis alone can trigger the call. For example, an x offset of 130 against
                // a stored 100 with a limit of 20 triggers it.
                if (Math.abs(diggRect.centerX() - rect.left - MultiDiggView.b(this.view)) > MultiDiggView.a() || Math.abs(centeryOffset - MultiDiggView.c(this.view)) > MultiDiggView.a()) {
                    MultiDiggView.d(this.view).a();
                }
            }
        }
    }
}
