/*
 * Content built from a shape group model. It creates start, end and offset animations from the
 * model, adds each one to the owning layer, and registers itself as a listener on all three. Its
 * invalidate passes the call on to every child listener.
 */
package unnamed;

import app.common.lib.ui.anim.shape.model.ShapeData;

import java.util.ArrayList;
import java.util.List;

public class ShapeGroupContent implements ContentSpi, ContentListenerSpi {
    public final List<ContentListenerSpi> children = new ArrayList<>();
    public final boolean hidden;
    public final KeyframeAnimation2<?, Float> endAnimation;
    public final KeyframeAnimation2<?, Float> offsetAnimation;
    public final KeyframeAnimation2<?, Float> startAnimation;
    public final ShapeData shape;


    public KeyframeAnimation2<?, Float> getEndAnimation() {
        return this.endAnimation;
    }


    public KeyframeAnimation2<?, Float> getOffsetAnimation() {
        return this.offsetAnimation;
    }


    public KeyframeAnimation2<?, Float> getStartAnimation() {
        return this.startAnimation;
    }


    public ShapeGroupContent(BaseLayer addTo, ShapeGroupModel group) {

        String name = group.name;
        hidden = group.hidden;
        shape = group.shape;
        // All three animations go through the same steps in the same order: created from the
        // group's model, added to the layer, then given this object as a listener.
        startAnimation = group.startModel.createAnimation();
        endAnimation = group.endModel.createAnimation();
        offsetAnimation = group.offsetModel.createAnimation();
        addTo.addAnimation(startAnimation);
        addTo.addAnimation(endAnimation);
        addTo.addAnimation(offsetAnimation);
        startAnimation.listeners.add(this);
        endAnimation.listeners.add(this);
        offsetAnimation.listeners.add(this);
    }

    @Override
    public void setContents(List<ContentSpi> contentsBefore, List<ContentSpi> contentsAfter) {

    }

    @Override
    public void invalidate() {
        // The index loop forwards invalidate to each child in insertion order. An empty list does
        // nothing.
        for (int i = 0; i < children.size(); i++) {
            children.get(i).invalidate();
        }
    }
}
