/*
 * Handles clicks on a follow counter by advancing clickCount on the shared FollowCounterView and
 * choosing feedback from that count. The first click plays the icon animation, shows the normal
 * prompt, reports the count and raises the displayed number. Clicks two and three show the over
 * prompt and second face. Later clicks show the serious prompt and third face.
 */
package unnamed;

import android.view.View;

import com.example.novelaarmerge.R$drawable;
import com.example.novelaarmerge.R$string;

public class FollowTipClickListener implements View.OnClickListener {
    public final FollowCounterView presenter;

    public FollowTipClickListener(FollowCounterView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        long count = presenter.getCount();
        // A zero count drops the click without advancing clickCount, so the staged feedback begins
        // only once the count is non-zero.
        if (0L == count) return;
        presenter.clickCount++;
        if (presenter.clickCount == 1) {
            if (presenter.iconView != null && presenter.animation != null) {
                presenter.iconView.startAnimation(presenter.animation);
                FollowCounterView.showPrompt(this.presenter, R$string.novel_prompt_normal_num);
            }
            new ClickStatsReporter(count).report();
            if (presenter.countView != null) {
                // If the label text is not an integer, the exception is printed and the label
                // keeps its old text.
                try {
                    int i = Integer.parseInt(presenter.countView.getText().toString());
                    presenter.countView.setText(String.valueOf(i + 1));
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
            }
        } else if (presenter.clickCount != 2 && presenter.clickCount != 3) {
            FollowCounterView.showPrompt(presenter, R$string.novel_prompt_serious_over_num);
            presenter.faceView.setImageResource(R$drawable.novel_follow_face_tip3);
        } else {
            FollowCounterView.showPrompt(presenter, R$string.novel_prompt_over_num);
            presenter.faceView.setImageResource(R$drawable.novel_follow_face_tip2);
        }
    }
}
