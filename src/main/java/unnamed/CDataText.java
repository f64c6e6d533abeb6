/*
 * Markup node that holds a growing run of text and writes it either escaped or as a CDATA section.
 * Appends grow the buffer and invalidate the node, and hashing, equality, cloning and getText all
 * work from the buffer's current string.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

/**
 * Node for CDATA.
 */
public class CDataText extends MarkupNode {

    public StringBuffer text;

    public CDataText(String text) {
        this.text = new StringBuffer(text);
    }

    @Override
    public int computeHash() {
        return text.toString().hashCode();
    }

    @Override
    public void writeContent(Writer writer) throws IOException {
        writer.write(text.toString());
    }

    public void appendChars(char[] chars, int start, int length) {
        text.append(chars, start, length);
        // Each append changes the string that computeHash and equals read, so the node is
        // invalidated after it.
        invalidate();
    }

    // Short text is written escaped, longer text as a CDATA section.
    @Override
    public void write(Writer writer) throws IOException {
        String string = text.toString();
        int length = string.length();
        // The threshold is 50 characters: a 49-character string is escaped, and a 50-character one
        // is wrapped in CDATA as is.
        if (length < 50) {
            writeEscaped(writer, string);
        } else {
            writer.write("<![CDATA[");
            writer.write(string);
            writer.write("]]>");
        }
    }

    @Override
    public Object clone() {
        // The clone gets its own buffer built from the current text, so appending to one leaves
        // the other as it was.
        return new CDataText(text.toString());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CDataText)) {
            return false;
        }

        CDataText that = (CDataText) other;
        return text.toString().equals(that.text.toString());
    }

    /**
     * @return Returns the text.
     */
    public String getText() {
        return text.toString();
    }
}
