/*
 * Holds the keyframes of an animatable value, either built from one fixed value or supplied as a
 * list.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class KeyframeValueList<V, O> implements AnimatableFactory<V, O> {
    public final List<Keyframe2<V>> keyframes;

    public KeyframeValueList(V value) {
        // One static value becomes a single keyframe in an immutable singleton list.
        this.keyframes = Collections.singletonList(new Keyframe2<>(value));
    }

    public KeyframeValueList(List<Keyframe2<V>> keyframes1) {
        // The given list is stored as is.
        this.keyframes = keyframes1;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // An empty list gives an empty string rather than "values=[]".
        if(!this.keyframes.isEmpty()) {
            sb.append("values=").append(Arrays.toString(this.keyframes.toArray()));
        }

        return sb.toString();
    }
}
