/*
 * Point value factory whose x and y come from two separate float keyframe sets. createAnimatable
 * builds a fresh animation from each set and joins the two into one point animation.
 */
package unnamed;

import android.graphics.PointF;

public class SplitPointAnimatableValue implements AnimatableFactory<PointF, PointF> {
    public final FloatKeyframes xAnimation;
    public final FloatKeyframes yAnimation;

    public SplitPointAnimatableValue(FloatKeyframes floatKeyframes, FloatKeyframes floatKeyframes2) {
        this.xAnimation = floatKeyframes;
        this.yAnimation = floatKeyframes2;
    }

    @Override // unnamed.AnimatableFactory
    public BaseKeyframeAnimation2<PointF, PointF> createAnimatable() {
        return new SplitPointAnimation(this.xAnimation.createAnimatable(), this.yAnimation.createAnimatable());
    }
}
