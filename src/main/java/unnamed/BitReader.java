/*
 * Reads bit fields of 1 to 32 bits from a byte array, most significant bit first. A byte index and
 * a bit offset within that byte form the cursor, which persists between calls.
 */
package unnamed;

public final class BitReader {
    public final byte[] data;

    /**
     * bytePos is the byte being read, and bitOffset counts its bits already consumed, from 0 to 7.
     */
    public int bytePos;
    public int bitOffset;

    public BitReader(byte[] data) {
        this.data = data;
    }

    public int readBits(int numBits) {
        // Counts outside 1..32, or larger than bitsRemaining(), throw before the cursor moves.
        if (numBits <= 0 || numBits > 32 || numBits > bitsRemaining()) {
            throw new IllegalArgumentException(String.valueOf(numBits));
        }
        int resultingBytes;
        // A partly used byte is drained first. For example, after 3 bits of 0xB5 are read,
        // readBits(4) masks with 0x1E, shifts by 1 and gives 10.
        if (bitOffset > 0 ) {
            int availBits = 8 - bitOffset;
            int sentBits = numBits < availBits ? numBits : availBits;
            int bitsToDrop = 8 - sentBits - bitOffset;
            resultingBytes = (((0xFF >> (8 - sentBits)) << bitsToDrop) & data[bytePos]) >> bitsToDrop;
            numBits -= sentBits;
            bitOffset += sentBits;
            if (bitOffset == 8) {
                bitOffset = 0;
                bytePos++;
            }
        } else {
            resultingBytes = 0;
        }
        if (numBits > 0) {
            // Whole bytes are appended eight bits at a time, and masking with 0xFF undoes the sign
            // extension of the byte.
            while (8 <= numBits) {
                resultingBytes <<= 8;
                resultingBytes |= data[bytePos] & 0xFF;
                bytePos++;

                numBits -= 8;
            }
            // Any leftover count takes the high bits of the next byte and moves only bitOffset,
            // not bytePos.
            if (0 < numBits) {
                int bitsToDrop = 8 - numBits;

                resultingBytes <<= numBits;
                resultingBytes |= ((((0xFF >> bitsToDrop) << bitsToDrop) & data[bytePos]) >> bitsToDrop);

                bitOffset += numBits;
            }
        }
        return resultingBytes;
    }

    public int getBitOffset() {
        return bitOffset;
    }

    public int getBytePos() {
        return bytePos;
    }
    /**
     * For example, 4 bytes with bytePos 1 and bitOffset 3 give 3*8-3 = 21.
     */
    public int bitsRemaining() {
        return (data.length - bytePos) * 8 - bitOffset;
    }
}
