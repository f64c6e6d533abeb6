/*
 * Holds one stroke's settings: a name, a keyframed value, a list of them, a config, an integer
 * animatable, a fallback keyframed value, source and target parameters, and a ratio. As a
 * ContentFactory it turns them into drawable content. Every field is final and stored exactly as
 * passed in. The list reference is kept, so later changes by the caller show through.
 */
package unnamed;

import java.util.List;

import client.core.jobs.data.home.draw.feed.display.model.shape.SourceParams;
import client.core.jobs.data.home.draw.feed.display.model.shape.TargetParams;

public class PageTask implements ContentFactory{
    public final String name;
    public final FloatKeyframes request;
    public final List<FloatKeyframes> requests;
    public final Config config;
    public final AnimatableIntegerValue policy;
    public final FloatKeyframes fallbackRequest;

    public final SourceParams sourceParams;
    public final TargetParams targetParams;
    public final float ratio;

    public PageTask(String name, FloatKeyframes request,
                    List<FloatKeyframes> requests, Config config,
                    AnimatableIntegerValue policy, FloatKeyframes fallbackRequest,
                    SourceParams sourceParams,
                    TargetParams targetParams, float ratio) {
        this.name = name;
        this.request = request;
        this.requests = requests;
        this.config = config;
        this.policy = policy;
        this.fallbackRequest = fallbackRequest;

        this.sourceParams = sourceParams;
        this.targetParams = targetParams;
        this.ratio = ratio;
    }

    /**
     * Builds a StrokeContent2 for the given drawable and layer and passes this object along, so
     * the content reads its settings from these fields.
     */
    @Override public TreeItem create(Context2 drawable, BaseLayer layer) {
        return new StrokeContent2(drawable, layer, this);
    }
}
