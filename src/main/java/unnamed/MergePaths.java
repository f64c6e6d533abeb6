/*
 * Animation content that takes in the path contents before it in its list and combines them into
 * one path. absorbSiblings fills children first. getPath then either joins every child path, or
 * builds a first path from child 0 and an other path from the rest and combines them with a Path
 * boolean op. The three Path fields are reused on every call, so each getPath overwrites the path
 * returned by the previous call.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Matrix;
import android.graphics.Path;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Content which merges the paths of the contents before it into a single path.
 */
@TargetApi(19)
public class MergePaths implements ContentGroup, SiblingAbsorber {
  public final Path firstPath = new Path();
  public final Path otherPaths = new Path();
  public final Path resultPath = new Path();

  public final MergePathsConfig mergeConfig;
  public final List<ContentGroup> children = new ArrayList<>();

  public MergePaths(MergePathsConfig mergeConfig) {
    // mergeWithOp relies on Path.op, which needs API 19, so construction fails early on older
    // devices.
    if (Build.VERSION.SDK_INT < 19) {
      throw new IllegalStateException("Merge paths are not supported pre-KitKat.");
    }
    String name = mergeConfig.name;
    this.mergeConfig = mergeConfig;
  }

  @TargetApi(19)
  public final void mergeWithOp(Path.Op op) {
    otherPaths.reset();
    firstPath.reset();

    // Goes from the last child (the earliest item in the original list) down to index 1, so paths
    // are added in list order. Index 0, the item just before this one, is kept apart as the first
    // operand.
    for (int i = children.size() - 1; i >= 1; i--) {
      ContentGroup content = children.get(i);
      if (content instanceof ShapeGroupContent2) {
        ShapeGroupContent2 pathGroup = (ShapeGroupContent2) content;
        List<ContentGroup> paths = pathGroup.getPathContents();
        for (int j = paths.size() - 1; j >= 0; j--) {
          Path path = paths.get(j).getPath();
          Matrix matrix;
          if (pathGroup.transform != null) {
            matrix = pathGroup.transform.getMatrix();
          } else {
            // Without a transform, an identity matrix is applied, so the path keeps its
            // coordinates; transform changes the path object in place.
            pathGroup.matrix.reset();
            matrix = pathGroup.matrix;
          }
          path.transform(matrix);
          otherPaths.addPath(path);
        }
      } else {
        otherPaths.addPath(content.getPath());
      }
    }

    // This throws if nothing was absorbed, so every mode except ordinal 0 needs at least one
    // child.
    ContentGroup content = children.get(0);
    if (content instanceof ShapeGroupContent2) {
      ShapeGroupContent2 pathGroup = (ShapeGroupContent2) content;
      List<ContentGroup> paths = pathGroup.getPathContents();
      for (int j = 0; j < paths.size(); j++) {
        Path path = paths.get(j).getPath();
        Matrix matrix;
        if (pathGroup.transform != null) {
          matrix = pathGroup.transform.getMatrix();
        } else {
          pathGroup.matrix.reset();
          matrix = pathGroup.matrix;
        }
        path.transform(matrix);
        firstPath.addPath(path);
      }
    } else {
      firstPath.set(content.getPath());
    }

    // Stores firstPath op otherPaths in resultPath; for example, REVERSE_DIFFERENCE gives
    // otherPaths minus firstPath.
    resultPath.op(firstPath, otherPaths, op);
  }

  @Override public Path getPath() {
    resultPath.reset();

    // Works on the ordinal, so the order of the mode enum's constants picks the operation. 0 joins
    // the paths, and 1 to 4 are union, reverse difference, intersect and xor. Any other ordinal
    // leaves resultPath empty.
    switch (mergeConfig.mode.ordinal()) {
      case 0:
        for (int i = 0; i < children.size(); i++) {
          resultPath.addPath(children.get(i).getPath());
        }
        break;
      case 1:
        mergeWithOp(Path.Op.UNION);
        break;
      case 2:
        mergeWithOp(Path.Op.REVERSE_DIFFERENCE);
        break;
      case 3:
        mergeWithOp(Path.Op.INTERSECT);
        break;
      case 4:
        mergeWithOp(Path.Op.XOR);
        break;
    }

    return resultPath;
  }

  @Override public void resolveContents(List<TreeItem> contentsBefore, List<TreeItem> contentsAfter) {
    for (int i = 0; i < children.size(); i++) {
      children.get(i).resolveContents(contentsBefore, contentsAfter);
    }
  }

  @Override public void absorbSiblings(ListIterator<TreeItem> ListIterator) {
    // Absorb all the content before as children.
    while (ListIterator.hasPrevious()) {
      // First moves the cursor back past this item. If the item is not found, the cursor ends at
      // the start and nothing is taken in.
      if (ListIterator.previous() == this) {
        break;
      }
    }
    while (ListIterator.hasPrevious()) {
      TreeItem item = ListIterator.previous();
      if (item instanceof ContentGroup) {
        children.add((ContentGroup) item);
        // Takes each absorbed item out of the shared list, so only this merge holds it from then
        // on.
        ListIterator.remove();
      }
    }
  }
}
