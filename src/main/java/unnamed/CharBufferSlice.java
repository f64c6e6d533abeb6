/*
 * A text element viewing chars from offset for length characters, keeping the given array rather
 * than copying it; toString copies that range into a new String on every call.
 */
package unnamed;

public final class CharBufferSlice extends TextElement {
    public TextContainer owner;
    public final char[] chars;
    public final int offset;
    public final int length;
    public int cachedHash = -1;

    public CharBufferSlice(char[] buffer, int start, int length, int unused) {
        this.chars = buffer;
        this.offset = start;
        this.length = length;
    }

    @Override
    public String toString() {
        return new String(chars, offset, length);
    }

}
