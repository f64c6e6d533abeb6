/*
 * Static byte helpers that check offset and count ranges, rethrow any throwable as unchecked,
 * compare byte ranges and reverse the byte order of int and short values.
 */
package unnamed;

import java.nio.charset.Charset;

public final class ByteUtil {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static void checkOffsetAndCount(long arrayLength, long offset, long byteCount) {
        // The OR is negative when either value is negative. Subtracting instead of adding offset
        // and byteCount avoids long overflow. For example, size=10, offset=4, count=7 fails
        // because 10-4=6 < 7.
        if ((offset | byteCount) < 0 || offset > arrayLength || arrayLength - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(String.format("size=%s offset=%s byteCount=%s", new Object[]{Long.valueOf(arrayLength), Long.valueOf(offset), Long.valueOf(byteCount)}));
        }
    }

    public static void throwUnchecked(Throwable throwable) {
        sneakyThrow(throwable);
        // Never reached, because sneakyThrow always throws.
        throw null;
    }

    // Rethrows any throwable without declaring it as checked
    public static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    public static boolean rangeEquals(byte[] segmentBytes, int segmentPos, byte[] bytesBytes, int bytesOffset, int bytesLimit) {
        // bytesLimit is a count of bytes, not an end index, and no bounds are checked here.
        for (int i = 0; i < bytesLimit; i++) {
            if (segmentBytes[i + segmentPos] != bytesBytes[i + bytesOffset]) {
                return false;
            }
        }
        return true;
    }

    public static int reverseBytesInt(int i) {
        // For example, 0x11223344 becomes 0x44332211. The unsigned shift keeps the top byte from
        // sign-extending.
        return ((-16777216 & i) >>> 24) | ((i & 255) << 24) | ((16711680 & i) >>> 8) | ((i & 65280) << 8);
    }

    public static short reverseBytesShort(short s) {
        // Masking to 16 bits stops sign extension, so 0x1234 becomes 0x3412.
        int unsigned = s & 65535;
        return (short) (((unsigned & 255) << 8) | ((unsigned & 65280) >>> 8));
    }
}
