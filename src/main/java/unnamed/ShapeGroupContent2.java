/*
 * Group node in a vector animation tree that owns a list of child contents and an optional
 * transform. It forwards drawing, bounds, path building, key-path lookup and value callbacks to
 * the children. The transform is built from the first polystar shape among the group's items, and
 * its changes invalidate the drawable. Children are visited from last to first when drawing,
 * measuring and building paths. The matrix, path and bounds fields are reused on every call, so
 * getPath's result changes on the next call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class ShapeGroupContent2 implements ShapeRenderer, ContentGroup, KeyPathElement, ViewBinder {
    public final Context2 drawable;
    /**
     * Filled lazily by getPathContents and kept from then on.
     */
    public List<ContentGroup> pathContents;
    public AnimatableTransform transform;
    public final String name;
    public final List<TreeItem> contents;
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public final RectF bounds = new RectF();

    public ShapeGroupContent2(Context2 context2, BaseLayer baseLayer, ShapeGroupData shapeGroupData) {
        this(context2, baseLayer, shapeGroupData.name, createContents(context2, baseLayer, shapeGroupData.items), findPolystarShape(shapeGroupData.items));
    }

    /**
     * Builds one child per item and skips items whose toContent returns null, so the result can be
     * shorter than the item list.
     */
    private static List<TreeItem> createContents(Context2 context2, BaseLayer baseLayer, List<ContentFactory> list) {
        ArrayList arrayList = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            TreeItem content = list.get(i).toContent(context2, baseLayer);
            if (content != null) {
                arrayList.add(content);
            }
        }
        return arrayList;
    }

    /**
     * Returns the first item that is a PolystarShape, or null if there is none; only that one
     * feeds the group transform.
     */
    private static PolystarShape findPolystarShape(List<ContentFactory> list) {
        for (int i = 0; i < list.size(); i++) {
            ContentFactory contentFactory = list.get(i);
            if (contentFactory instanceof PolystarShape) {
                return (PolystarShape) contentFactory;
            }
        }
        return null;
    }

    @Override // unnamed.ShapeRenderer
    public void draw(Canvas canvas, Matrix matrix, int i) {
        // The parent matrix is copied and the group transform is applied inside it with preConcat,
        // so children draw in the group's local space.
        this.matrix.set(matrix);
        AnimatableTransform animatableTransform = this.transform;
        if (animatableTransform != null) {
            this.matrix.preConcat(animatableTransform.getMatrix());
            // Opacity is a percentage scaling the incoming alpha. Example: opacity 50 with alpha
            // 200 gives 0.5 * 200 / 255 * 255 = 100. The divide and multiply by 255 cancel apart
            // from float rounding, and the cast truncates.
            i = (int) ((((this.transform.opacity.getValue().intValue() / 100.0f) * i) / 255.0f) * 255.0f);
        }
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            Object obj = this.contents.get(size);
            if (obj instanceof ShapeRenderer) {
                ((ShapeRenderer) obj).draw(canvas, this.matrix, i);
            }
        }
    }

    @Override // unnamed.ViewBinder
    public void insertChild(KeyPath keyPath, int i, List<KeyPath> list, KeyPath keyPath2) {
        // Only a key path that matches this group's name at the given depth is followed further.
        if (keyPath.matches(this.name, i)) {
            // A group named __container adds no key of its own and passes the search straight
            // through to its children.
            if (!"__container".equals(this.name)) {
                KeyPath child = keyPath2.addKey(this.name);
                // On a full match, this group is resolved onto the new key path and added to the
                // results.
                if (keyPath.fullyMatches(this.name, i)) {
                    list.add(child.resolve(this));
                }
                keyPath2 = child;
            }
            if (keyPath.propagateToChildren(this.name, i)) {
                // Children are searched at a depth advanced by however far the key path moves past
                // this name.
                int depth = keyPath.incrementDepthBy(this.name, i) + i;
                for (int i2 = 0; i2 < this.contents.size(); i2++) {
                    TreeItem treeItem = this.contents.get(i2);
                    if (treeItem instanceof ViewBinder) {
                        ((ViewBinder) treeItem).insertChild(keyPath, depth, list, keyPath2);
                    }
                }
            }
        }
    }

    @Override // unnamed.TreeItem
    public String getTitle() {
        return this.name;
    }

    @Override // unnamed.ShapeRenderer
    public void mapRect(RectF rectF, Matrix matrix) {
        this.matrix.set(matrix);
        AnimatableTransform animatableTransform = this.transform;
        if (animatableTransform != null) {
            this.matrix.preConcat(animatableTransform.getMatrix());
        }
        // The scratch bounds are cleared before each child measures into them.
        this.bounds.set(0.0f, 0.0f, 0.0f, 0.0f);
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            TreeItem treeItem = this.contents.get(size);
            if (treeItem instanceof ShapeRenderer) {
                ((ShapeRenderer) treeItem).mapRect(this.bounds, this.matrix);
                // An empty output rectangle is replaced by the child's bounds rather than unioned,
                // so a starting rectangle of zeros does not pull the result to the origin.
                // Example: empty output and child (10,10,20,20) give (10,10,20,20). A second child
                // (0,15,30,18) then widens it to (0,10,30,20).
                if (rectF.isEmpty()) {
                    rectF.set(this.bounds);
                } else {
                    rectF.set(Math.min(rectF.left, this.bounds.left), Math.min(rectF.top, this.bounds.top), Math.max(rectF.right, this.bounds.right), Math.max(rectF.bottom, this.bounds.bottom));
                }
            }
        }
    }

    @Override // unnamed.ViewBinder
    public <T> void bindValue(T t, ValueHolder2<T> valueHolder2) {
        AnimatableTransform animatableTransform = this.transform;
        if (animatableTransform != null) {
            animatableTransform.applyValueCallback(t, valueHolder2);
        }
    }

    @Override // unnamed.TreeItem
    public void gatherChildren(List<TreeItem> list, List<TreeItem> list2) {
        // Walking from the last child, each child gets the items seen so far and a subList view of
        // the children before it. The items seen so far are the incoming list plus the children
        // already visited. The child then joins that list.
        ArrayList arrayList = new ArrayList(list.size() + this.contents.size());
        arrayList.addAll(list);
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            TreeItem treeItem = this.contents.get(size);
            treeItem.gatherChildren(arrayList, this.contents.subList(0, size));
            arrayList.add(treeItem);
        }
    }

    @Override // unnamed.KeyPathElement
    public void onValueChanged() {
        // Transform changes redraw the whole drawable.
        this.drawable.invalidateSelf();
    }

    @Override // unnamed.ContentGroup
    public Path getPath() {
        // The path uses only the group transform, not a parent matrix, because the matrix is reset
        // first. Each child's path is added through that matrix.
        this.matrix.reset();
        AnimatableTransform animatableTransform = this.transform;
        if (animatableTransform != null) {
            this.matrix.set(animatableTransform.getMatrix());
        }
        this.path.reset();
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            TreeItem treeItem = this.contents.get(size);
            if (treeItem instanceof ContentGroup) {
                this.path.addPath(((ContentGroup) treeItem).getPath(), this.matrix);
            }
        }
        // The same Path object is returned each time and rebuilt on the next call, so a caller
        // that keeps it must copy it.
        return this.path;
    }

    public List<ContentGroup> getPathContents() {
        // Built once, on the first call, from the children that are content groups, in list order.
        if (this.pathContents == null) {
            this.pathContents = new ArrayList();
            for (int i = 0; i < this.contents.size(); i++) {
                TreeItem treeItem = this.contents.get(i);
                if (treeItem instanceof ContentGroup) {
                    this.pathContents.add((ContentGroup) treeItem);
                }
            }
        }
        return this.pathContents;
    }

    public ShapeGroupContent2(Context2 context2, BaseLayer baseLayer, String str, List<TreeItem> list, PolystarShape polystarShape) {
        this.name = str;
        this.drawable = context2;
        this.contents = list;
        // Without a polystar shape the group has no transform, and draw passes the incoming matrix
        // and alpha through unchanged.
        if (polystarShape != null) {
            this.transform = new AnimatableTransform(polystarShape);
            // The transform's animations are registered on the layer, and this group becomes the
            // transform's listener, whose onValueChanged invalidates the drawable.
            this.transform.addAnimationsToLayer(baseLayer);
            this.transform.addListener(this);
        }
        // Trim paths are collected from the last child to the first and then walked in reverse, so
        // they absorb content in list order. Each gets an iterator positioned at the end of the
        // child list.
        ArrayList arrayList = new ArrayList();
        for (int size = list.size() - 1; size >= 0; size--) {
            TreeItem treeItem = list.get(size);
            if (treeItem instanceof TrimPathContent) {
                arrayList.add((TrimPathContent) treeItem);
            }
        }
        for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
            ((TrimPathContent) arrayList.get(size2)).absorbContent(list.listIterator(list.size()));
        }
    }
}
