/*
 * Base vector element that keeps path nodes and writes them into an android.graphics.Path.
 */
package unnamed;

import android.graphics.Path;

public abstract class ShapeElement extends VectorElement {

    public int type;
    public PathNode[] pathShapes = null;

    public int flags = 0;

    public String name;

    public ShapeElement() {
        super(null);
    }

    public ShapeElement(ShapeElement element) {
        super(null);
        this.name = element.name;
        this.type = element.type;
        // The copy gets its own node array, but flags is not copied and starts at 0.
        this.pathShapes = Scheduler.deepCopy(element.pathShapes);
    }

    /**
     * 构建路径
     */
    public void buildPath(Path path) {
        // Resetting first clears old contours; with null nodes the path stays empty.
        path.reset();

        if (pathShapes == null) {
            return;
        }

        PathNode.toPath(pathShapes, path);

    }

    public boolean isValid() {
        return false;
    }

}
