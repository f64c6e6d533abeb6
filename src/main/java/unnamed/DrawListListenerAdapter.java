/*
 * Draw-list load listener that keeps the DrawListLoader passed at construction as its target.
 */
package unnamed;

import com.bykv.vk.openvk.TTVfNative;

public class DrawListListenerAdapter implements TTVfNative.DrawVfListListener {
    public final DrawListLoader target;

    public DrawListListenerAdapter(DrawListLoader loader) {
        this.target = loader;
    }

}
