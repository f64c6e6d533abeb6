/*
 * Locates a square symbol with a concentric bull's-eye finder pattern (the Aztec layout) in a
 * BitGrid and samples it into a square module grid. detect runs the steps in an order the shared
 * fields depend on: getMatrixCenter estimates the center, findBullsEye walks outward ring by ring
 * and sets layer and compact, and readModeMessage reads the bits around the bull's-eye to set
 * shift, nbLayers and nbDatablocks. Only after that can getMatrixSize, sampleGrid and
 * getMatrixCornerPoints work. findBullsEye and readModeMessage throw NotFoundException when the
 * candidate does not hold up. Corner arrays run around the square, with indices 0 and 2, and 1 and
 * 3, on opposite corners.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

public final class AztecDetector {
    // One orientation pattern per rotation; a match may differ in up to two bits.
    public static final int[] formatInfoTable = {3808, 476, 2107, 1799};
    /**
     * True when the bull's-eye has 5 rings and false for 7; set by findBullsEye and read by the
     * mode-message and size calculations.
     */
    public boolean compact;
    public final BitGrid image;
    /**
     * Ring count from findBullsEye, 5 or 7 after a successful search; layer * 2 is the side, in
     * modules, of the square that carries the mode message.
     */
    public int layer;
    /**
     * Both come from the corrected mode message: nbLayers is 1 to 4 for compact symbols and 1 to
     * 32 otherwise, and nbDatablocks is one more than the stored count.
     */
    public int nbDatablocks;
    public int nbLayers;
    /**
     * Rotation index 0 to 3 chosen by getRotation; detect starts sampling at corner shift so the
     * sampled grid comes out upright.
     */
    public int shift;

    public DetectionResult detect(boolean mirror) throws NotFoundException {
        GridPoint[] patternCornerPoints = findBullsEye(getMatrixCenter());
        // Swapping corners 0 and 2 reverses the order the corners are walked, so a mirrored symbol
        // is read with the right handedness.
        if (mirror) {
            GridPoint point = patternCornerPoints[0];
            patternCornerPoints[0] = patternCornerPoints[2];
            patternCornerPoints[2] = point;
        }
        // Must run before sampleGrid and getMatrixCornerPoints, which size the grid from the
        // nbLayers and compact values this call sets.
        readModeMessage(patternCornerPoints);
        BitGrid extractBits = this.image;
        int i = this.shift;
        // Rotating the corner list by shift makes the sampler's first corner the one the
        // orientation marks pick out; e.g. shift 2 passes corners 2, 3, 0, 1.
        GridPoint firstCorner = patternCornerPoints[i % 4];
        BitGrid extractBits2 = sampleGrid(extractBits, firstCorner, patternCornerPoints[(i + 1) % 4], patternCornerPoints[(i + 2) % 4], patternCornerPoints[(i + 3) % 4]);
        // Uses the unrotated corners, scaled from the mode-message square out to the full matrix
        // edge.
        GridPoint[] matrixCornerPoints = getMatrixCornerPoints(patternCornerPoints);
        return new DetectionResult(extractBits2, matrixCornerPoints, this.compact, this.nbDatablocks, this.nbLayers);
    }

    /**
     * Two passes: a coarse center from a square search over the whole image, then a refined one
     * from a search of initial size 15 around that coarse center. When a square search throws,
     * that pass falls back to four diagonal boundary walks started 7 pixels from its center. Each
     * center is the rounded mean of four points, so their order does not matter.
     */
    public final Point2 getMatrixCenter() {
        GridPoint[] points;
        try {
            points = new SquareFinder(this.image).detect();
        } catch (NotFoundException e) {
            // Fallback from the image middle: each walk starts 7 pixels out along one diagonal and
            // follows unset pixels in that direction.
            int cx = this.image.getWidth() / 2;
            int cy = this.image.getHeight() / 2;
            GridPoint pointWithOffset = this.findBoundary(new Point2(cx + 7, cy - 7), false, 1, -1).toResultPoint();
            GridPoint pointWithOffset2 = this.findBoundary(new Point2(cx + 7, cy + 7), false, 1, 1).toResultPoint();
            GridPoint pointWithOffset3 = this.findBoundary(new Point2(cx - 7, cy + 7), false, -1, 1).toResultPoint();
            points = new GridPoint[]{pointWithOffset, pointWithOffset2, pointWithOffset3, this.findBoundary(new Point2(cx - 7, cy - 7), false, -1, -1).toResultPoint()};
        }
        int centerX = GridMath.round((((points[0].getX() + points[3].getX()) + points[1].getX()) + points[2].getX()) / 4.0f);
        int centerY = GridMath.round((((points[0].getY() + points[3].getY()) + points[1].getY()) + points[2].getY()) / 4.0f);
        try {
            points = new SquareFinder(this.image, 15, centerX, centerY).detect();
        } catch (NotFoundException e) {
            GridPoint pointWithOffset4 = this.findBoundary(new Point2(centerX + 7, centerY - 7), false, 1, -1).toResultPoint();
            GridPoint pointWithOffset5 = this.findBoundary(new Point2(centerX + 7, centerY + 7), false, 1, 1).toResultPoint();
            GridPoint pointWithOffset6 = this.findBoundary(new Point2(centerX - 7, centerY + 7), false, -1, 1).toResultPoint();
            points = new GridPoint[]{pointWithOffset4, pointWithOffset5, pointWithOffset6, this.findBoundary(new Point2(centerX - 7, centerY - 7), false, -1, -1).toResultPoint()};
        }
        return new Point2(GridMath.round((((points[0].getX() + points[3].getX()) + points[1].getX()) + points[2].getX()) / 4.0f), GridMath.round((((points[0].getY() + points[3].getY()) + points[1].getY()) + points[2].getY()) / 4.0f));
    }

    public final void readModeMessage(GridPoint[] points) throws NotFoundException {
        int i;
        // All four corners must lie inside the image; otherwise NotFoundException is thrown before
        // any sampling.
        if (isValidPoint(points[0]) && isValidPoint(points[1]) && isValidPoint(points[2]) && isValidPoint(points[3])) {
            // Each side is sampled as layer * 2 modules, 10 for compact and 14 for full symbols,
            // one bit per module with the first module in the highest bit.
            int length = this.layer * 2;
            int[] sides = {sampleSideBits(points[0], points[1], length), sampleSideBits(points[1], points[2], length), sampleSideBits(points[2], points[3], length), sampleSideBits(points[3], points[0], length)};
            this.shift = getRotation(sides, length);
            long modeMessage = 0L;
            // Sides are concatenated starting at side shift, so the message is read in the
            // symbol's own orientation.
            for (int side = 0; side < 4; side++) {
                int bits = sides[(this.shift + side) % 4];
                if (this.compact) {
                    // Compact: keeps samples 2 to 8 of the 10, dropping samples 0, 1 and 9; 7 bits
                    // per side, 28 bits in all.
                    modeMessage = (modeMessage << 7) + ((bits >> 1) & 127);
                } else {
                    // Full: puts samples 2 to 6 in the upper five bits and 8 to 12 in the lower
                    // five, skipping the corner samples and the middle sample 7; 10 bits per side,
                    // 40 in all.
                    modeMessage = (modeMessage << 10) + (((bits >> 2) & 992) + ((bits >> 1) & 31));
                }
            }
            // Returns only the data words: 8 bits for compact, 16 for full.
            int correctModeMessage = correctModeMessage(modeMessage, this.compact);
            if (this.compact) {
                // Compact: the top 2 bits give 1 to 4 layers and the low 6 bits give 1 to 64 data
                // blocks; e.g. 0x45 gives 2 layers and 6 blocks.
                this.nbLayers = (correctModeMessage >> 6) + 1;
                i = correctModeMessage & 63;
            } else {
                // Full: the top 5 bits give 1 to 32 layers and the low 11 bits give 1 to 2048 data
                // blocks.
                this.nbLayers = (correctModeMessage >> 11) + 1;
                i = correctModeMessage & 2047;
            }
            this.nbDatablocks = i + 1;
            return;
        }
        throw NotFoundException.getNotFoundInstance();
    }

    public final GridPoint[] getMatrixCornerPoints(GridPoint[] points) {
        // Scales the mode-message square out to the full matrix size; e.g. compact with one layer
        // goes from 10 to 15, so each corner moves 1.5 times as far from the center.
        return scaleCorners(points, this.layer * 2, getMatrixSize());
    }

    // Returns 1 if the line is mostly set, -1 if mostly unset, 0 if it is mixed.
    public final int classifyLine(Point2 from, Point2 to) {
        // Takes ceil(distance) unit steps from from toward to and counts samples whose value
        // differs from the pixel at from; that count divided by distance decides the result.
        float distance = distance(from, to);
        float dx = (float) ((to.getX() - from.getX()) / distance);
        float dy = (float) ((to.getY() - from.getY()) / distance);
        float px = (float) (from.getX());
        float py = (float) (from.getY());
        boolean color = this.image.get(from.getX(), from.getY());
        int ceil = (int) Math.ceil((double) distance);
        int errors = 0;
        for (int i = 0; i < ceil; i++) {
            px += dx;
            py += dy;
            if (this.image.get(GridMath.round(px), GridMath.round(py)) != color) {
                errors++;
            }
        }
        float f = (float) errors;
        float errRatio = f / distance;
        // With between 10% and 90% of samples differing the line counts as mixed; e.g. 3 differing
        // out of 20 is 0.15 and gives 0.
        if (errRatio > 0.1f && errRatio < 0.9f) {
            return 0;
        }
        // Few differences mean the line has the start color. Nearly all differing means the
        // opposite color, so an unset start with over 90% differing counts as set.
        return (errRatio <= 0.1f) == color ? 1 : -1;
    }

    public static int getRotation(int[] sides, int length) throws NotFoundException {
        int cornerBits = 0;
        for (int side : sides) {
            // Takes three bits per side, the first two samples and the last one, for 12 bits over
            // the four sides.
            cornerBits = (cornerBits << 3) + ((side >> (length - 2)) << 1) + (side & 1);
        }
        // Rotates the 12 bits right by one so the final side's last sample moves to the top. Each
        // group of three then holds one side's last sample and the next side's first two, around
        // one corner.
        int rotated = ((cornerBits & 1) << 11) + (cornerBits >> 1);
        for (int i = 0; i < 4; i++) {
            if (Integer.bitCount(rotated ^ formatInfoTable[i]) <= 2) {
                // The returned rotation is the index of the first table entry that matches; with
                // no match the candidate is rejected.
                return i;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    public static int correctModeMessage(long bits, boolean compact) throws NotFoundException {
        int result;
        int dataWords;
        int words;
        if (compact) {
            words = 7;
            dataWords = 2;
        } else {
            words = 10;
            dataWords = 4;
        }
        int eccWords = words - dataWords;
        int[] codewords = new int[words];
        // Cuts the message into 4-bit words from the low end backwards, so word 0 holds the
        // highest bits. Compact gives 7 words (2 data, 5 check), full gives 10 (4 data, 6 check).
        for (int i = words - 1; i >= 0; i--) {
            codewords[i] = ((int) bits) & 15;
            bits >>= 4;
        }
        try {
            // Reed-Solomon decoding corrects the codewords in place; a failure becomes
            // NotFoundException, so callers see one failure type.
            new ErrorCorrectionDecoder(GaloisField.MODE_FIELD).decode(codewords, eccWords);
            result = 0;
            // Packs the corrected data words from high to low: 8 bits for compact, 16 for full.
            for (int i = 0; i < dataWords; i++) {
                result = (result << 4) + codewords[i];
            }
            return result;
        } catch (ReedSolomonException e) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    public final GridPoint[] findBullsEye(Point2 center) throws NotFoundException {
        // Rings are counted from the center outward, alternating set and unset and starting with
        // set; each pass moves the four diagonal points to the outer edge of the current ring.
        this.layer = 1;
        Point2 pointA = center;
        Point2 pointB = pointA;
        Point2 pointC = pointB;
        Point2 pointD = pointC;
        boolean color = true;
        // At most 8 passes, so layer ends between 1 and 9.
        while (this.layer < 9) {
            Point2 nextA = findBoundary(pointA, color, 1, -1);
            Point2 nextB = findBoundary(pointB, color, 1, 1);
            Point2 nextC = findBoundary(pointC, color, -1, 1);
            Point2 nextD = findBoundary(pointD, color, -1, -1);
            if (this.layer > 2) {
                // From the third ring on, the side should grow by the factor (layer + 2) / layer,
                // e.g. 6/4 at layer 4. The formula divides that out and accepts 0.75 to 1.25.
                double ratio = distance(nextD, nextA) * this.layer / (distance(pointD, pointA) * (this.layer + 2));
                // checkCorners also requires a uniform ring just inside the new corners; a failure
                // stops the loop with layer at the last good count.
                if (ratio < 0.75d || ratio > 1.25d || !checkCorners(nextA, nextB, nextC, nextD)) {
                    break;
                }
            }
            color = !color;
            this.layer++;
            pointD = nextD;
            pointA = nextA;
            pointB = nextB;
            pointC = nextC;
        }
        int i = this.layer;
        // Only 5 rings (compact) or 7 rings (full) are accepted.
        if (i != 5 && i != 7) {
            throw NotFoundException.getNotFoundInstance();
        }
        this.compact = this.layer == 5;
        // Moves each corner half a pixel outward along its diagonal, so it sits on the outer edge
        // of its pixel.
        GridPoint[] corners = {new GridPoint(pointA.getX() + 0.5f, pointA.getY() - 0.5f), new GridPoint(pointB.getX() + 0.5f, pointB.getY() + 0.5f), new GridPoint(pointC.getX() - 0.5f, pointC.getY() + 0.5f), new GridPoint(pointD.getX() - 0.5f, pointD.getY() - 0.5f)};
        int layers = this.layer;
        // Treats the found square as 2 * layer - 3 modules wide and scales it to the 2 * layer
        // mode-message square: 7 to 10 for compact, 11 to 14 for full.
        return scaleCorners(corners, layers * 2 - 3, layers * 2);
    }

    public final BitGrid sampleGrid(BitGrid grid, GridPoint corner0, GridPoint corner1, GridPoint corner2, GridPoint corner3) throws NotFoundException {
        int matrixSize = getMatrixSize();
        // The four corners map to a square of side 2 * layer centered in the matrix. E.g. compact
        // with one layer: size 15, center 7.5, square from 2.5 to 12.5, the 10-module mode-message
        // square.
        float f = ((float) matrixSize) / 2.0f;
        float f2 = f - ((float) this.layer);
        float f3 = f + ((float) this.layer);
        return PerspectiveSampler.getInstance().sampleGrid(grid, matrixSize, matrixSize, f2, f2, f3, f2, f3, f3, f2, f3, corner0.getX(), corner0.getY(), corner1.getX(), corner1.getY(), corner2.getX(), corner2.getY(), corner3.getX(), corner3.getY());
    }

    public final int sampleSideBits(GridPoint from, GridPoint to, int size) {
        float length = distance(from, to);
        // Samples size modules starting at from itself and stepping one module width toward to, so
        // the last sample lies one module short of to. Module i sets bit size - 1 - i.
        float moduleSize = length / ((float) size);
        float px = from.getX();
        float py = from.getY();
        float dx = ((to.getX() - from.getX()) * moduleSize) / length;
        float dy = (moduleSize * (to.getY() - from.getY())) / length;
        int result = 0;
        for (int i = 0; i < size; i++) {
            if (this.image.get(GridMath.round(((float) i) * dx + px), GridMath.round(((float) i) * dy + py))) {
                result |= 1 << ((size - i) - 1);
            }
        }
        return result;
    }

    public final boolean checkCorners(Point2 pointA, Point2 pointB, Point2 pointC, Point2 pointD) {
        // Pulls each corner 3 pixels diagonally inward, then requires all four sides of that
        // smaller square to be uniform and of one color.
        Point2 shiftedA = new Point2(pointA.getX() - 3, pointA.getY() + 3);
        Point2 shiftedB = new Point2(pointB.getX() - 3, pointB.getY() - 3);
        Point2 shiftedC = new Point2(pointC.getX() + 3, pointC.getY() - 3);
        Point2 shiftedD = new Point2(pointD.getX() + 3, pointD.getY() + 3);
        int classifyLine = classifyLine(shiftedD, shiftedA);
        if (classifyLine == 0 || classifyLine(shiftedA, shiftedB) != classifyLine || classifyLine(shiftedB, shiftedC) != classifyLine || classifyLine(shiftedC, shiftedD) != classifyLine) {
            return false;
        }
        return true;
    }

    /**
     * Walks diagonally from init while pixels match color, then steps back to the last match. It
     * then slides along x and then along y while the color holds, returning the last matching
     * point. Leaving the image also ends each walk.
     */
    public final Point2 findBoundary(Point2 init, boolean color, int dx, int dy) {
        // The first point tested is init offset by (dx, dy); init itself is not checked.
        int x = init.getX() + dx;
        int y = init.getY();
        while (true) {
            y += dy;
            if (!isValidCoordinate(x, y) || this.image.get(x, y) != color) {
                break;
            }
            x += dx;
        }
        int x2 = x - dx;
        int y2 = y - dy;
        while (isValidCoordinate(x2, y2) && this.image.get(x2, y2) == color) {
            x2 += dx;
        }
        int x3 = x2 - dx;
        while (isValidCoordinate(x3, y2) && this.image.get(x3, y2) == color) {
            y2 += dy;
        }
        return new Point2(x3, y2 - dy);
    }

    public static GridPoint[] scaleCorners(GridPoint[] points, int oldSide, int newSide) {
        // Scales each diagonal about its midpoint by newSide / oldSide; f is half of that because
        // the offset is the full diagonal. E.g. corners (14,0) and (0,14) scaled from 7 to 10:
        // midpoint (7,7), f = 10/14, results (17,-3) and (-3,17).
        float f = ((float) newSide) / (((float) oldSide) * 2.0f);
        float dx0 = points[0].getX() - points[2].getX();
        float dy0 = points[0].getY() - points[2].getY();
        float cx0 = (points[0].getX() + points[2].getX()) / 2.0f;
        float cy0 = (points[0].getY() + points[2].getY()) / 2.0f;
        GridPoint result0 = new GridPoint((dx0 * f) + cx0, (dy0 * f) + cy0);
        GridPoint result2 = new GridPoint(cx0 - (dx0 * f), cy0 - (f * dy0));
        float dx1 = points[1].getX() - points[3].getX();
        float dy1 = points[1].getY() - points[3].getY();
        float cx1 = (points[1].getX() + points[3].getX()) / 2.0f;
        float cy1 = (points[1].getY() + points[3].getY()) / 2.0f;
        return new GridPoint[]{result0, new GridPoint((dx1 * f) + cx1, (dy1 * f) + cy1), result2, new GridPoint(cx1 - (dx1 * f), cy1 - (f * dy1))};
    }

    public final boolean isValidCoordinate(int x, int y) {
        return x >= 0 && x < this.image.getWidth() && y > 0 && y < this.image.getHeight();
    }

    public final boolean isValidPoint(GridPoint point) {
        return isValidCoordinate(GridMath.round(point.getX()), GridMath.round(point.getY()));
    }

    public static float distance(Point2 point, Point2 other) {
        return GridMath.distance(point.getX(), point.getY(), other.getX(), other.getY());
    }

    public static float distance(GridPoint point, GridPoint other) {
        return GridMath.distance(point.getX(), point.getY(), other.getX(), other.getY());
    }

    public final int getMatrixSize() {
        if (this.compact) {
            // Compact: 4 modules per layer plus 11, e.g. one layer gives 15.
            return (this.nbLayers * 4) + 11;
        }
        int i = this.nbLayers;
        if (i <= 4) {
            // Full with up to 4 layers: 4 per layer plus 15, e.g. 4 layers give 31.
            return (i * 4) + 15;
        }
        // Beyond 4 layers, 2 modules are added for each started group of 8 extra layers; e.g. 5
        // layers give 20 + 2 + 15 = 37 and 12 layers give 48 + 4 + 15 = 67.
        return (i * 4) + ((((i - 4) / 8) + 1) * 2) + 15;
    }

    /**
     * Integer pixel position used by the boundary walks; toResultPoint turns it into the float
     * GridPoint used for corners.
     */
    static final class Point2 {
        public final int x;
        public final int y;

        public Point2(int x, int y) {
            this.x = x;
            this.y = y;
        }

        public int getX() {
            return this.x;
        }

        public int getY() {
            return this.y;
        }

        public GridPoint toResultPoint() {
            return new GridPoint((float) getX(), (float) getY());
        }

        @Override
        public String toString() {
            return "<" + this.x + ' ' + this.y + '>';
        }
    }

    public AztecDetector(BitGrid grid) {
        this.image = grid;
    }
}
