/*
 * Animation listener that fades the first child of an activity's window decor view from fully
 * transparent toward a fixed colour resource as the animation runs.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.searchbox.story.piratedwebsite.NovelPiratedDialogActivity;
import com.example.novelaarmerge.R$color;

public class BackgroundColorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final NovelPiratedDialogActivity activity;
    public final ArgbEvaluator evaluator;

    public BackgroundColorUpdater(NovelPiratedDialogActivity activity, ArgbEvaluator evaluator) {
        this.activity = activity;
        this.evaluator = evaluator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        View decorView = activity.getWindow().getDecorView();
        // A child is tinted only when the decor is a ViewGroup with at least one child; otherwise
        // the frame passes with no change.
        if (decorView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) decorView;
            if (viewGroup.getChildCount() > 0) {
                // Integer 0 is the transparent start colour, so at fraction 0 the child is clear
                // and at fraction 1 it has the full resource colour.
                int color = (Integer) evaluator.evaluate(
                        animation.getAnimatedFraction(),
                        Integer.valueOf(0),
                        AudioStateChecker.getColor(R$color.novel_color_a5000000)
                );
                viewGroup.getChildAt(0).setBackgroundColor(color);
            }
        }
    }

}
