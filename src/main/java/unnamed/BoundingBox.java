/*
 * Region of a scanned image described by four corner points, with whole-number extents derived
 * from them. The main constructor fills in a missing side by projecting the other side's corners
 * onto the image edge, then computes min and max X and Y. merge joins the left side of one box
 * with the right side of another. addMissingRows returns a new box whose top or bottom corner on
 * one side is pushed outward, clamped to the image. Fields are final, and each change builds a new
 * box.
 */
package unnamed;

import com.google.zxing.NotFoundException;

public final class BoundingBox {
    public final ScanImage image;
    public final ScanPoint topLeft;
    public final ScanPoint bottomLeft;
    public final ScanPoint topRight;
    public final ScanPoint bottomRight;
    public final int minX;
    public final int maxX;
    public final int minY;
    public final int maxY;

    public BoundingBox(ScanImage image, ScanPoint topLeft, ScanPoint bottomLeft, ScanPoint topRight, ScanPoint bottomRight) throws NotFoundException {
        boolean leftUnspecified = topLeft == null || bottomLeft == null;
        boolean rightUnspecified = topRight == null || bottomRight == null;
        // A side counts as missing when either of its two corners is null; with both sides missing
        // nothing anchors the box, so construction fails.
        if (leftUnspecified && rightUnspecified) {
            throw NotFoundException.getNotFoundInstance();
        }
        // Example: with topRight (120, 30), bottomRight (118, 90) and no left corners, the left
        // corners become (0, 30) and (0, 90), on the image's left edge at the same heights.
        if (leftUnspecified) {
            topLeft = new ScanPoint(0.0f, topRight.getY());
            bottomLeft = new ScanPoint(0.0f, bottomRight.getY());
        } else if (rightUnspecified) {
            // The right edge is column width - 1, the last valid X.
            topRight = new ScanPoint(image.getWidth() - 1, topLeft.getY());
            bottomRight = new ScanPoint(image.getWidth() - 1, bottomLeft.getY());
        }
        this.image = image;
        this.topLeft = topLeft;
        this.bottomLeft = bottomLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        // Extents are truncated to int: minX from the left pair, maxX from the right pair, minY
        // from the top pair, maxY from the bottom pair; for the example above this gives minX 0,
        // maxX 120, minY 30, maxY 90.
        this.minX = (int) Math.min(topLeft.getX(), bottomLeft.getX());
        this.maxX = (int) Math.max(topRight.getX(), bottomRight.getX());
        this.minY = (int) Math.min(topLeft.getY(), topRight.getY());
        this.maxY = (int) Math.max(bottomLeft.getY(), bottomRight.getY());
    }

    /**
     * Copies corners and extents as they are, without recomputing or checking; the corner objects
     * are shared with the source box.
     */
    public BoundingBox(BoundingBox boundingBox) {
        this.image = boundingBox.image;
        this.topLeft = boundingBox.getTopLeft();
        this.bottomLeft = boundingBox.getBottomLeft();
        this.topRight = boundingBox.getTopRight();
        this.bottomRight = boundingBox.getBottomRight();
        this.minX = boundingBox.getMinX();
        this.maxX = boundingBox.getMaxX();
        this.minY = boundingBox.getMinY();
        this.maxY = boundingBox.getMaxY();
    }

    /**
     * When one box is null the other is returned, so two nulls give null; otherwise the result
     * takes the image and left corners from leftBox and the right corners from rightBox.
     */
    public static BoundingBox merge(BoundingBox leftBox, BoundingBox rightBox) throws NotFoundException {
        if (leftBox == null) {
            return rightBox;
        }
        if (rightBox == null) {
            return leftBox;
        }
        return new BoundingBox(leftBox.image, leftBox.topLeft, leftBox.bottomLeft, rightBox.topRight, rightBox.bottomRight);
    }

    /**
     * isLeft picks the left or right corner pair. missingStartRows moves that side's top corner up
     * and missingEndRows moves its bottom corner down, and a count of zero or less leaves that end
     * unchanged. The other side keeps its corners, and the new box recomputes the extents.
     */
    public BoundingBox addMissingRows(int missingStartRows, int missingEndRows, boolean isLeft) throws NotFoundException {
        ScanPoint bottomRight;
        ScanPoint topRight;
        ScanPoint bottomLeft;
        ScanPoint topLeft = this.topLeft;
        ScanPoint bottomLeft2 = this.bottomLeft;
        ScanPoint topRight2 = this.topRight;
        ScanPoint bottomRight2 = this.bottomRight;
        if (missingStartRows > 0) {
            ScanPoint top = isLeft ? topLeft : topRight2;
            // Example: top y 5 with missingStartRows 8 gives -3, which is clamped to row 0.
            int newMinY = ((int) top.getY()) - missingStartRows;
            if (newMinY < 0) {
                newMinY = 0;
            }
            ScanPoint newTop = new ScanPoint(top.getX(), newMinY);
            if (isLeft) {
                topLeft = newTop;
                bottomLeft = bottomLeft2;
                topRight = topRight2;
                bottomRight = bottomRight2;
            } else {
                // On the right side only topRight changes; topLeft keeps the value it was given at
                // its declaration.
                bottomLeft = bottomLeft2;
                topRight = newTop;
                bottomRight = bottomRight2;
            }
        } else {
            bottomLeft = bottomLeft2;
            topRight = topRight2;
            bottomRight = bottomRight2;
        }
        if (missingEndRows > 0) {
            // Reads the box's own bottom corners; the top step above never replaces a bottom
            // corner, so these are still the current ones.
            ScanPoint bottom = isLeft ? this.bottomLeft : this.bottomRight;
            int newMaxY = ((int) bottom.getY()) + missingEndRows;
            // Clamped to the last row: with height 100, bottom y 95 and missingEndRows 10, the
            // value 105 becomes 99.
            if (newMaxY >= this.image.getHeight()) {
                newMaxY = this.image.getHeight() - 1;
            }
            ScanPoint newBottom = new ScanPoint(bottom.getX(), newMaxY);
            if (isLeft) {
                bottomLeft = newBottom;
            } else {
                bottomRight = newBottom;
            }
        }
        return new BoundingBox(this.image, topLeft, bottomLeft, topRight, bottomRight);
    }

    public ScanPoint getBottomRight() {
        return this.bottomRight;
    }

    public int getMaxX() {
        return this.maxX;
    }

    public int getMaxY() {
        return this.maxY;
    }

    public int getMinX() {
        return this.minX;
    }

    public int getMinY() {
        return this.minY;
    }

    public ScanPoint getTopLeft() {
        return this.topLeft;
    }

    public ScanPoint getTopRight() {
        return this.topRight;
    }

    public ScanPoint getBottomLeft() {
        return this.bottomLeft;
    }
}
