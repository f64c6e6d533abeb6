/*
 * Immutable text element marking the start or end of a control of a given byte kind. The two
 * 256-slot arrays have room for one element per possible byte value.
 */
package unnamed;

public class TextControlElement extends TextElement {

    public static final TextControlElement[] startCache = new TextControlElement[256];
    public static final TextControlElement[] endCache = new TextControlElement[256];
    public final byte kind;
    public final boolean isStart;

    public TextControlElement(byte kind, boolean isStart) {
        this.kind = kind;
        this.isStart = isStart;
    }

    public String toString() {
        StringBuilder result = Strings.newBuilder("ZLTextControlElement [Kind=");
        result.append(kind);
        result.append(", IsStart=");
        result.append(isStart);
        result.append("]");
        return result.toString();
    }
}
