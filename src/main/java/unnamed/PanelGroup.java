/*
 * Keyframe list of ChartData whose createAnimatable wraps the same keyframes in a new
 * ChartDataSet.
 */
package unnamed;

import java.util.List;

public class PanelGroup extends KeyframeValueList<ChartData, ChartData> {

    public PanelGroup(List<Keyframe2<ChartData>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation2 createAnimatable() {
        return new ChartDataSet(keyframes);
    }
}
