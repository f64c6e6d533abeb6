package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode PDF417 codes in an image.
 */
public final class Pdf417Reader implements BarcodeDecoder, MultiBarcodeDecoder {

  /**
   * Horizontal distance between two points, or 0 when either point is missing.
   */
  public static int pointDistance(BarcodePoint a, BarcodePoint b) {
    return a != null && b != null ? (int) Math.abs(a.getX() - b.getX()) : 0;
  }

  /**
   * Same horizontal distance, but Integer.MAX_VALUE when either point is missing.
   */
  public static int pointDistanceOrMax(BarcodePoint a, BarcodePoint b) {
    return a != null && b != null ? (int) Math.abs(a.getX() - b.getX()) : Integer.MAX_VALUE;
  }

  /**
   * Locates and decodes a PDF417 code in an image.
   *
   * @throws NotFoundException if a PDF417 code cannot be found
   */
  @Override
  public BarcodeResult decode(BarcodeImage image, Map<DecodeHintType, ?> hints)
      throws NotFoundException, FormatException, ChecksumException {
    // Searches in single-symbol mode and keeps only the first result.
    BarcodeResult[] results = decodeAll(image, hints, false);
    // A null, empty or null-first result array is reported as not found.
    if (results == null || results.length == 0 || results[0] == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    return results[0];
  }

  @Override
  public void reset() {
    // nothing needs to be reset
  }

  /**
   * Smallest of four horizontal spans, where the p[6]/p[2] and p[7]/p[3] spans are scaled by
   * 17/18. For example, a span of 180 counts as 170 after integer division.
   */
  public static int getMinCodewordWidth(BarcodePoint[] p) {
    return Math.min(
        Math.min(pointDistanceOrMax(p[0], p[4]), pointDistanceOrMax(p[6], p[2]) * 17 / 18),
        Math.min(pointDistanceOrMax(p[1], p[5]), pointDistanceOrMax(p[7], p[3]) * 17 / 18));
  }

  /**
   * Largest of the same four spans with the same 17/18 scaling. Missing points count as 0 here.
   */
  public static int getMaxCodewordWidth(BarcodePoint[] p) {
    return Math.max(
        Math.max(pointDistance(p[0], p[4]), pointDistance(p[6], p[2]) * 17 / 18),
        Math.max(pointDistance(p[1], p[5]), pointDistance(p[7], p[3]) * 17 / 18));
  }

  /**
   * Decodes every PDF417 code found in the image.
   *
   * @param image the image to search
   * @param hints optional hints to detector
   * @param multiple passed on to the detector
   * @return Array of results containing decoded text
   */
  public static BarcodeResult[] decodeAll(BarcodeImage image,
                                   Map<DecodeHintType,?> hints,
                                   boolean multiple)
      throws NotFoundException, FormatException, ChecksumException {
    List<BarcodeResult> results = new ArrayList<>();
    DetectedSymbols detection = Pdf417Detector.detect(image, hints, multiple);
    // Decodes once per detected symbol, passing points 4 to 7 plus the codeword width bounds.
    for (BarcodePoint[] points : detection.getPoints()) {
      DecodedContent content = Pdf417ScanDecoder.decode(detection.getBits(),
          points[4], points[5],
          points[6], points[7],
          getMinCodewordWidth(points), getMaxCodewordWidth(points));
      BarcodeResult result = new BarcodeResult(content.getText(), content.getRawBytes(), points, BarcodeFormat.PDF_417);
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, content.getEcLevel());
      // Extra metadata is attached only when the decoder supplied it.
      Pdf417ExtraMetadata extra = (Pdf417ExtraMetadata) content.getOther();
      if (extra != null) {
        result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, extra);
      }
      results.add(result);
    }
    return results.toArray(new BarcodeResult[results.size()]);
  }
}
