/*
 * Turns a trim path's start, end and offset into three keyframe animations, registers them on the
 * layer and listens to all three, passing any change on to its own listeners.
 */
package unnamed;

import app.core.novel.feature.anim.engine.model.content.shape.trim.ShapeMode;

import java.util.ArrayList;
import java.util.List;

public class TripleAnimatedContent implements TreeItem, KeyPathElement {
    public final ShapeMode shapeMode;
    /**
     * Starts empty; a change in any of the three animations is relayed to each entry in list
     * order.
     */
    public final List<KeyPathElement> listeners = new ArrayList<>();
    public final BaseKeyframeAnimation2<?, Float> firstAnimation;
    public final BaseKeyframeAnimation2<?, Float> secondAnimation;
    public final BaseKeyframeAnimation2<?, Float> thirdAnimation;

    public TripleAnimatedContent(BaseLayer layer, TrimPathContent trimPathContent) {
        String name = trimPathContent.name;
        shapeMode = trimPathContent.trimType;

        firstAnimation = trimPathContent.start.createAnimation();
        secondAnimation = trimPathContent.end.createAnimation();
        thirdAnimation = trimPathContent.offset.createAnimation();

        layer.animations.add(firstAnimation);
        layer.animations.add(secondAnimation);
        layer.animations.add(thirdAnimation);

        // Registering on all three makes a change in any of start, end or offset reach
        // onValueChanged.
        firstAnimation.listeners.add(this);
        secondAnimation.listeners.add(this);
        thirdAnimation.listeners.add(this);
    }

    @Override
    public void gatherChildren(List<TreeItem> contentsBefore, List<TreeItem> contentsAfter) {
    }

    @Override
    public void onValueChanged() {
        for (int i = 0; i < listeners.size(); i++) {
            (listeners.get(i)).onValueChanged();
        }
    }

    /**
     * Returns the animation built from the trim path's end value; firstAnimation comes from start
     * and thirdAnimation from offset.
     */
    public BaseKeyframeAnimation2<?, Float> getSecondAnimation() {
        return secondAnimation;
    }

    public BaseKeyframeAnimation2<?, Float> getThirdAnimation() {
        return thirdAnimation;
    }

    public BaseKeyframeAnimation2<?, Float> getFirstAnimation() {
        return firstAnimation;
    }
}
