/*
 * Keyframe animation that never interpolates: every fraction yields the keyframe's start value,
 * cast to AnimatedValue.
 */
package unnamed;

import java.util.List;

public class ChartDataSet extends BaseKeyframeAnimation {
    public ChartDataSet(List list) {
        super(list);
    }

    @Override
    public Object getEntry(Keyframe2 keyframe, float fraction) {
        return (AnimatedValue)keyframe.startValue;
    }
}
