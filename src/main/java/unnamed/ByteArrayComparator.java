/*
 * Orders byte arrays first by length, then by their bytes compared as signed values.
 */
package unnamed;

import java.util.Comparator;

public final class ByteArrayComparator implements Comparator<byte[]> {
    public ByteArrayComparator() {
    }

    // Shorter arrays sort first; equal lengths compare byte by byte.
    @Override
    public int compare(byte[] left, byte[] right) {
        if (left.length != right.length) {
            return left.length - right.length;
        } else {
            for(int i = 0; i < left.length; ++i) {
                if (left[i] != right[i]) {
                    // Bytes are signed, so (byte) 0xFF, which is -1, sorts before 0x01.
                    return left[i] - right[i];
                }
            }

            return 0;
        }
    }
}
