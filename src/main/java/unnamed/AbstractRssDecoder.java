/*
 * Turns a 60-bit information row into a string. The inherited helpers append a compressed GTIN and
 * then a compressed weight into one builder.
 */
package unnamed;

import com.google.zxing.NotFoundException;

public abstract class AbstractRssDecoder extends AbstractExpandedDecoder {
    public AbstractRssDecoder(IntBitArray row) {
        super(row);
    }

    @Override
    public String parseInformation() throws NotFoundException {
        IntBitArray theRow = getInformation();
        // Any other row length is rejected as not found, so the fixed offsets 5, 45 and 15 below
        // are only used on a 60-bit row.
        if (theRow.getSize() != 60) {
            throw NotFoundException.getNotFoundInstance();
        }
        StringBuilder sb = new StringBuilder();
        encodeCompressedGtin(sb, 5);
        encodeCompressedWeight(sb, 45, 15);
        return sb.toString();
    }
}
