/*
 * Relays a click to the red-tip layout's own clickListener, passing the layout rather than the
 * tapped view as the source.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.toolbar.CommentRedTipLayout;

public class CommentRedTipClickListener implements View.OnClickListener {

    public final CommentRedTipLayout redTipLayout;

    public CommentRedTipClickListener(CommentRedTipLayout redTipLayout) {
        this.redTipLayout = redTipLayout;
    }

    @Override
    public void onClick(View view) {
        // clickListener is read at click time, so it must be set on the layout before the first
        // click arrives.
        this.redTipLayout.clickListener.onClick(this.redTipLayout);
    }
}
