/*
 * Decodes MaxiCode only from images that hold just a pure, upright barcode. The black matrix is
 * cut to its enclosing rectangle, resampled into a 30 by 33 module grid and passed to the decoder.
 * The result reports no location points, and it carries the decoder's tag as error-correction
 * metadata when there is one.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import java.util.Map;

public final class MaxiCodeReader implements BarcodeDecoder {
    /**
     * Shared empty array, since this reader never reports symbol positions.
     */
    public static final DetectedPoint[] NO_POINTS = new DetectedPoint[0];

    public final MaxiCodeDecoder decoder = new MaxiCodeDecoder();

    @Override
    public DecodeResult decode(BitmapSource image, Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException {
        // Only pure-barcode input is supported. Null hints, or hints without PURE_BARCODE, fail as
        // not found.
        if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            throw NotFoundException.getNotFoundInstance();
        }
        DataBlock decoderResult = this.decoder.decode(extractPureBits(image.getBlackMatrix()), hints);
        DecodeResult result = new DecodeResult(decoderResult.getKey(), decoderResult.getData(), NO_POINTS, BarcodeFormat.MAXICODE);
        String field = decoderResult.getTag();
        if (field != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, field);
        }
        return result;
    }

    @Override
    public void reset() {
    }

    /**
     * The rectangle is [left, top, width, height]. An image with no black pixel gives null and
     * fails as not found.
     */
    public static BitGrid extractPureBits(BitGrid image) throws NotFoundException {
        int[] enclosingRectangle = image.getEnclosingRectangle();
        if (enclosingRectangle == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        int left = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];
        BitGrid bits = new BitGrid(30, 33);
        // Samples the centre of each module; odd rows are shifted by half a module.
        for (int y = 0; y < 33; y++) {
            // Picks the pixel row at the centre of module row y, e.g. height 66 and y 0 give (0 +
            // 33) / 33 = 1, plus top.
            int iy = (((y * height) + (height / 2)) / 33) + top;
            for (int x = 0; x < 30; x++) {
                // Example with width 60: x 0 samples column 30 / 30 = 1 on even rows and (30 + 30)
                // / 30 = 2 on odd rows, plus left.
                if (image.get(((((x * width) + (width / 2)) + (((y & 1) * width) / 2)) / 30) + left, iy)) {
                    bits.set(x, y);
                }
            }
        }
        return bits;
    }
}
