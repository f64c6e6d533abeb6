/*
 * When the praise animation finishes, recolors the praise label and passes the tap to the
 * adapter's praise handler. It then swaps the view's click listener for the adapter's default one.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.baidu.searchbox.discovery.novel.NovelCommentAdapter;
import com.example.novelaarmerge.R$color;

public class CommentPraiseAnimationListener implements Animation.AnimationListener {

    public final NovelCommentAdapter.CommentViewHolder holder;
    public final TextView textView;
    public final View view;

    public CommentPraiseAnimationListener(NovelCommentAdapter.CommentViewHolder holder, TextView tvPraise, View view) {
        this.holder = holder;
        textView = tvPraise;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        textView.setTextColor(AudioStateChecker.getColor(R$color.novel_comment_forbid_praise_anim));
        // The handler is read from the adapter when the animation ends, not at construction, so
        // whatever is set at that moment is the one used.
        View.OnClickListener listener = holder.adapter.praiseClickListener;
        if (listener != null) {
            listener.onClick(view);
            // The default listener is installed only when a praise listener existed; otherwise the
            // view keeps the click listener it already has.
            view.setOnClickListener(holder.adapter.defaultClickListener);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
