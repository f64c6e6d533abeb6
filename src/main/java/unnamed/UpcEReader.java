/*
 * Decodes the middle of a UPC-E barcode row: six digits, whose mix of L and G encodings carries
 * the number system and check digit. decodeMiddle reads the digits, recording a G-encoded digit as
 * a bit in a six-bit mask. The mask is then matched against the parity table to wrap the digits
 * with a leading number system and a trailing check digit. decodeEnd finds the closing guard.
 * Checksums are verified by expanding to the equivalent UPC-A code and using the base class check.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

/**
 * Implements decoding of the UPC-E format.
 */
public final class UpcEReader extends UpcEanReaderBase {

    /**
     * See {@link UpcEanReaderBase#L_AND_G_PATTERNS}; these values similarly represent patterns of
     * even-odd parity encodings of digits that imply both the number system (0 or 1)
     * used, and the check digit.
     */
    public static final int[][] NUMSYS_AND_CHECK_DIGIT_PATTERNS = {
            {0x38, 0x34, 0x32, 0x31, 0x2C, 0x26, 0x23, 0x2A, 0x29, 0x25},
            {0x07, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A}
    };

    /**
     * Passed to findGuardPattern to locate the end guard after the six digits.
     */
    public static final int[] MIDDLE_END_PATTERN =
            {1, 1, 1, 1, 1, 1};

    /**
     * Reused on every decode to avoid allocation, so decodeMiddle zeroes it before each use.
     */
    public final int[] decodeMiddleCounters;

    public UpcEReader() {
        decodeMiddleCounters = new int[4];
    }

    @Override
    public int decodeMiddle(IntBitArray row,
                           int[] startGuardRange, StringBuilder buffer)
            throws NotFoundException {

        int[] counters = decodeMiddleCounters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.getSize();
        int rowOffset = startGuardRange[1];

        int lgPatternFound = 0;

        // At most six digits are read, and reading stops early if the row runs out.
        for (int x = 0; x < 6 && rowOffset < end; x++) {
            int bestMatch = UpcEanReaderBase.decodeDigit(row, counters, rowOffset, UpcEanReaderBase.L_AND_G_PATTERNS);
            // Indexes 10 and up in L_AND_G_PATTERNS are the second parity set, so the remainder
            // gives the digit itself.
            buffer.append((char) ('0' + bestMatch % 10));
            for (int counter : counters) {
                rowOffset += counter;
            }
            if (bestMatch >= 10) {
                // The first digit sets the highest bit, so G parity on digits 0 and 2 gives
                // 0b101000 = 40.
                lgPatternFound |= 1 << (5 - x);
            }
        }

        // Afterwards the buffer holds eight characters: number system, six digits, check digit.
        determineNumSysAndCheckDigit(buffer, lgPatternFound);

        // The offset just past the last digit is where decodeEnd starts looking for the guard.
        return rowOffset;
    }

    @Override
    public int[] decodeEnd(IntBitArray row, int rowOffset) throws NotFoundException {
        return UpcEanReaderBase.findGuardPattern(row, rowOffset, true, MIDDLE_END_PATTERN);
    }

    @Override
    public BarcodeFormat getBarcodeFormat() {
        return BarcodeFormat.UPC_E;
    }

    /**
     * Checks the checksum of the equivalent UPC-A code.
     */
    @Override
    public boolean checkChecksum(String s) throws FormatException {
        return super.checkChecksum(convertUPCEtoUPCA(s));
    }

    /**
     * Expands a UPC-E value back into its full, equivalent UPC-A code value.
     *
     * @param upce UPC-E code as string of digits
     * @return equivalent UPC-A code as string of digits
     */
    public static String convertUPCEtoUPCA(String upce) {
        char[] upceChars = new char[6];
        // Characters 1 through 6 are the six data digits, so the input needs at least seven
        // characters.
        upce.getChars(1, 7, upceChars, 0);
        StringBuilder result = new StringBuilder(12);
        result.append(upce.charAt(0));
        char lastChar = upceChars[5];
        // The last data digit picks where the zero run goes. For "01234565" the last digit is '6',
        // so the default branch gives "0" + "12345" + "0000" + "6", plus check '5':
        // "012345000065".
        switch (lastChar) {
            case '0':
            case '1':
            case '2':
                result.append(upceChars, 0, 2);
                result.append(lastChar);
                result.append("0000");
                result.append(upceChars, 2, 3);
                break;
            case '3':
                result.append(upceChars, 0, 3);
                result.append("00000");
                result.append(upceChars, 3, 2);
                break;
            case '4':
                result.append(upceChars, 0, 4);
                result.append("00000");
                result.append(upceChars[4]);
                break;
            default:
                result.append(upceChars, 0, 5);
                result.append("0000");
                result.append(lastChar);
                break;
        }
        // Only append check digit in conversion if supplied
        if (upce.length() >= 8) {
            result.append(upce.charAt(7));
        }
        return result.toString();
    }

    public static void determineNumSysAndCheckDigit(StringBuilder resultString, int lgPatternFound)
            throws NotFoundException {

        // The first matching entry wins; if no pattern matches, no valid UPC-E was read.
        for (int numSys = 0; numSys <= 1; numSys++) {
            for (int d = 0; d < 10; d++) {
                if (lgPatternFound == NUMSYS_AND_CHECK_DIGIT_PATTERNS[numSys][d]) {
                    // If the mask equals entry 7 of row 0, the result gets "0" at the front and
                    // "7" at the end.
                    resultString.insert(0, (char) ('0' + numSys));
                    resultString.append((char) ('0' + d));
                    return;
                }
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

}
