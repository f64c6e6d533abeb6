/*
 * Turns a luminance image into a black-and-white BitMatrix using local thresholds, and caches the
 * result so later calls return the same matrix. Small images use the inherited global histogram
 * method. Larger ones are cut into 8x8 blocks, and calculateBlackPoints gives each block a black
 * point. thresholdBlocks then marks a pixel black when it is at or below the mean black point of
 * the 5x5 blocks around its block. Pixels are always read as unsigned bytes.
 */
package unnamed;

import com.google.zxing.NotFoundException;

import java.lang.reflect.Array;
import com.google.zxing.LuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GlobalHistogramBinarizer;

public final class HybridBinarizer extends GlobalHistogramBinarizer {
    public BitMatrix cachedMatrix;

    public HybridBinarizer(LuminanceSource source) {
        super(source);
    }

    @Override
    public BitMatrix getBlackMatrix() throws NotFoundException {
        // The matrix is computed once per instance; after that the luminance source is not read
        // again.
        BitMatrix matrix = this.cachedMatrix;
        if (matrix != null) {
            return matrix;
        }
        LuminanceSource source = getLuminanceSource();
        int width = source.getWidth();
        int height = source.getHeight();
        // A side under 40 pixels is shorter than five full 8-pixel blocks, the width of the
        // averaging window, so the global method is used instead.
        if (width < 40 || height < 40) {
            this.cachedMatrix = super.getBlackMatrix();
        } else {
            byte[] luminances = source.getMatrix();
            // Block counts round up. A 100-pixel width gives 12 full blocks plus one partial
            // block, so subWidth is 13.
            int subWidth = width >> 3;
            if ((width & 7) != 0) {
                subWidth++;
            }
            int subHeight = height >> 3;
            if ((height & 7) != 0) {
                subHeight++;
            }
            int[][] blackPoints = calculateBlackPoints(luminances, subWidth, subHeight, width, height);
            BitMatrix newMatrix = new BitMatrix(width, height);
            thresholdBlocks(luminances, subWidth, subHeight, width, height, blackPoints, newMatrix);
            this.cachedMatrix = newMatrix;
        }
        return this.cachedMatrix;
    }

    public static void thresholdBlocks(byte[] luminances, int subWidth, int subHeight, int width, int height, int[][] blackPoints, BitMatrix matrix) {
        // Edge blocks are pulled back inside the image. With width 100 the last block would start
        // at 96, so it starts at 92 instead and overlaps its neighbour.
        int maxYOffset = height - 8;
        int maxXOffset = width - 8;
        for (int y = 0; y < subHeight; y++) {
            int yoffset = y << 3;
            if (yoffset > maxYOffset) {
                yoffset = maxYOffset;
            }
            // Clamping the window centre to between 2 and count minus 3 keeps the 5x5 window
            // inside the black-point grid. On a 13-block row, block 0 uses columns 0 to 4 and
            // block 12 uses columns 8 to 12.
            int top = clamp(y, 2, subHeight - 3);
            for (int x = 0; x < subWidth; x++) {
                int xoffset = x << 3;
                if (xoffset > maxXOffset) {
                    xoffset = maxXOffset;
                }
                int left = clamp(x, 2, subWidth - 3);
                int sum = 0;
                for (int z = -2; z <= 2; z++) {
                    int[] blackRow = blackPoints[top + z];
                    sum += blackRow[left - 2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2];
                }
                // The integer mean of the 25 black points becomes the threshold for this block's
                // pixels.
                thresholdBlock(luminances, xoffset, yoffset, sum / 25, width, matrix);
            }
        }
    }

    /**
     * Marks each pixel of one 8x8 block whose unsigned luminance is at or below the threshold.
     * offset walks the row-major array one stride per row.
     */
    public static void thresholdBlock(byte[] luminances, int xoffset, int yoffset, int threshold, int stride, BitMatrix matrix) {
        int offset = (yoffset * stride) + xoffset;
        int y = yoffset;
        while (y < yoffset + 8) {
            for (int x = 0; x < 8; x++) {
                if ((luminances[x + offset] & 255) <= threshold) {
                    matrix.set(xoffset + x, yoffset + (y - yoffset));
                }
            }
            y++;
            offset += stride;
        }
    }

    /**
     * Returns one value per block. Normally this is the mean of the block's 64 pixels, but flat
     * blocks get a value derived from their minimum or from their neighbours. Rows and columns are
     * filled in order, so the upper and left neighbours a flat block reads are already set.
     */
    public static int[][] calculateBlackPoints(byte[] luminances, int subWidth, int subHeight, int width, int height) {
        int maxYOffset = height - 8;
        int maxXOffset = width - 8;
        int[][] blackPoints = (int[][]) Array.newInstance(int.class, subHeight, subWidth);
        for (int y = 0; y < subHeight; y++) {
            int yoffset = y << 3;
            if (yoffset > maxYOffset) {
                yoffset = maxYOffset;
            }
            for (int x = 0; x < subWidth; x++) {
                int xoffset = x << 3;
                if (xoffset > maxXOffset) {
                    xoffset = maxXOffset;
                }
                int sum = 0;
                int min = 255;
                int max = 0;
                int offset = (yoffset * width) + xoffset;
                int yy = 0;
                while (true) {
                    if (yy == 8) {
                        break;
                    }
                    for (int xx = 0; xx < 8; xx++) {
                        int pixel = luminances[offset + xx] & 255;
                        sum += pixel;
                        if (pixel < min) {
                            min = pixel;
                        }
                        if (pixel > max) {
                            max = pixel;
                        }
                    }
                    // Once the range exceeds 24 the block counts as having contrast. min and max
                    // stop being tracked, and the remaining rows are only summed for the mean.
                    if (max - min > 24) {
                        yy++;
                        offset += width;
                        while (yy < 8) {
                            for (int xx2 = 0; xx2 < 8; xx2++) {
                                sum += luminances[offset + xx2] & 255;
                            }
                            yy++;
                            offset += width;
                        }
                    } else {
                        yy++;
                        offset += width;
                    }
                }
                // Shifting right by 6 divides by 64, the number of pixels in a block.
                int average = sum >> 6;
                if (max - min <= 24) {
                    // Low-contrast block: derive the black point from already computed neighbours
                    average = min / 2;
                    // The left neighbour is weighted twice. Example: upper 120, left 110 and
                    // upper-left 100 give (120 + 220 + 100) / 4 = 110. A block with minimum 100
                    // then takes 110 instead of 50.
                    if (y > 0 && x > 0) {
                        int averageNeighborBlackPoint = ((blackPoints[y - 1][x] + (blackPoints[y][x - 1] * 2)) + blackPoints[y - 1][x - 1]) / 4;
                        if (min < averageNeighborBlackPoint) {
                            average = averageNeighborBlackPoint;
                        }
                    }
                }
                blackPoints[y][x] = average;
            }
        }
        return blackPoints;
    }

    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }
}
