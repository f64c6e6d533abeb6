/*
 * Decoder variant that appends the fixed text "(3103)" for any special code and returns each value
 * unchanged.
 */
package unnamed;

public final class SpecialCodeEncoder extends AbstractRssDecoder {
    public SpecialCodeEncoder(IntBitArray iba) {
        super(iba);
    }

    @Override
    public void appendCode(StringBuilder buffer, int specialcode) {
        buffer.append("(3103)");
    }

    @Override
    public int mapValue(int value) {
        return value;
    }
}
