/*
 * Scores how likely a byte buffer is UTF-8 and returns a result carrying that score, or null when
 * the score is zero. It counts well-formed and malformed multi-byte sequences over the first
 * params.length bytes, then maps those counts and any byte-order mark to a confidence.
 */
package unnamed;

public class Utf8Detector extends AdProvider {
    @Override
    public AdView2 createAd(AdParams params) {
        byte[] data = params.data;
        int length = params.length;
        // EF BB BF is the UTF-8 byte-order mark, and the loop also counts it as one valid
        // three-byte sequence.
        boolean hasBom = length >= 3 && (data[0] & 255) == 239 && (data[1] & 255) == 187 && (data[2] & 255) == 191;
        int invalidCount = 0;
        int validCount = 0;
        // Count well-formed and malformed multi-byte sequences
        for (int i = 0; i < params.length; i++) {
            byte b = data[i];
            if ((b & 128) != 0) {
                // seqLen is the number of continuation bytes expected after the lead byte: one for
                // 110xxxxx, two for 1110xxxx and three for 11110xxx. Any other byte with the high
                // bit set is malformed.
                int seqLen = 0;
                if ((b & 224) == 192) {
                    seqLen = 1;
                } else if ((b & 240) == 224) {
                    seqLen = 2;
                } else if ((b & 248) == 240) {
                    seqLen = 3;
                }
                if (seqLen == 0) {
                    invalidCount++;
                } else {
                    while (true) {
                        i++;
                        // A sequence cut off by the end of the buffer counts as neither valid nor
                        // invalid.
                        if (i >= params.length) {
                            break;
                        }
                        if ((data[i] & 192) != 128) {
                            invalidCount++;
                            break;
                        }
                        seqLen--;
                        if (seqLen == 0) {
                            validCount++;
                            break;
                        }
                    }
                }
            }
        }
        // Confidence: a BOM or clean sequences score highest
        int score = 0;
        if (hasBom && invalidCount == 0) {
            score = 100;
        } else if (hasBom && validCount > invalidCount * 10) {
            score = 80;
        } else if (validCount > 3 && invalidCount == 0) {
            score = 100;
        } else if (validCount > 0 && invalidCount == 0) {
            score = 80;
        } else if (validCount != 0 || invalidCount != 0) {
            if (validCount > invalidCount * 10) {
                score = 25;
            }
        } else {
            score = 15;
        }
        if (score == 0) {
            return null;
        }
        return new AdView2(params, this, score);
    }

    @Override
    public String getType() {
        return "UTF-8";
    }
}
