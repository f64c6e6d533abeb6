/*
 * Base node of a markup tree whose siblings form a doubly linked list. Each node has an owning
 * document, attributes and a free data slot. Subclasses supply serialisation through write and
 * writeContent, a hash through computeHash, and clone. The hash is computed lazily and cached.
 * invalidate clears it and passes the change on to the owner document. render and toString
 * serialise through an in-memory writer, and writeEscaped provides entity escaping for text.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public abstract class MarkupNode {

    public MarkupDocument owner = null;
    public MarkupAttributes attributes = null;
    public MarkupNode next = null;
    public MarkupNode previous = null;
    public Object data = null;
    /**
     * Zero means not yet computed, so a computeHash that really returns 0 is recomputed on every
     * hashCode call.
     */
    public int cachedHash = 0x0;

    public void setOwner(MarkupDocument owner) {
        this.owner = owner;
    }


    public abstract int computeHash();

    public void setAttributes(MarkupAttributes attributes) {
        this.attributes = attributes;
    }


    /**
     * Sets the forward link and back-links the new neighbour. The previously linked next node
     * keeps its previous pointer to this node.
     */
    public void setNext(MarkupNode nextMarkupNode) {
        this.next = nextMarkupNode;
        if (nextMarkupNode != null)
            nextMarkupNode.previous = this;
    }

    public MarkupNode getPrevious() {
        return this.previous;
    }


    public abstract void write(Writer writer) throws IOException;


    public MarkupDocument getOwner() {
        return this.owner;
    }


    public abstract void writeContent(Writer writer) throws IOException;

    public MarkupAttributes getAttributes() {
        return attributes;
    }

    @Override
    public abstract Object clone();

    public MarkupNode getNext() {
        return this.next;
    }

    /**
     * Resets the cached hash so the next hashCode recomputes it, then passes the invalidation to
     * the owner document when there is one.
     */
    public void invalidate() {
        this.cachedHash = 0x000;
        MarkupDocument document = this.owner;
        if (document != null)
            document.invalidate();
    }

    /**
     * Joins the two neighbours to each other and detaches this node. The owner and attributes are
     * left as they are.
     */
    public void unlink() {
        if (this.next != null)
            this.next.previous = this.previous;
        if (this.previous != null)
            this.previous.next = this.next;
        this.previous = null;
        this.next = null;
    }


    /**
     * Serialises only the node's content, whereas toString uses write. Bytes are encoded and
     * decoded with the platform default charset.
     */
    public String render() throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        Writer writer = new OutputStreamWriter(output);
        this.writeContent(writer);
        writer.flush();
        return new String(output.toByteArray());
    }


    /**
     * Copies unescaped runs in blocks and writes a replacement between them. Any char at or above
     * 0x80 becomes a numeric reference, e.g. 233 -> "&#233;".
     */
    public static void writeEscaped(Writer writer, String text) throws IOException {
        String replacement = null;
        char character = 0x0;
        int start = 0;
        int end = 0;
        int length = text.length();

        // Example "a<b": at index 1 the replacement is "&lt;", so "a" is written, then "&lt;", and
        // start moves to 2. The tail "b" is written after the loop.
        for (int index = 0; index < length; index++) {
            character = text.charAt(index);
            // Works per UTF-16 unit, so a surrogate pair becomes two decimal references.
            if (character >= 0x80) {
                replacement = new StringBuffer().append("&#").append((int) character).append(";").toString();
            } else {
                switch (character) {
                    case 38: {
                        replacement = "&amp;";
                        break;
                    }

                    case 60: {
                        replacement = "&lt;";
                        break;
                    }

                    case 62: {
                        replacement = "&gt;";
                        break;
                    }

                    case 34: {
                        replacement = "&quot;";
                        break;
                    }

                    case 39: {
                        replacement = "&#39;";
                        break;
                    }

                    default: {
                        replacement = null;
                        break;
                    }
                }
            }
            if (replacement != null) {
                end = index;
                writer.write(text, start, end - start);
                writer.write(replacement);
                start = end + 1;
            }
        }
        // Writes the run after the last replacement, or the whole string when nothing needed
        // escaping.
        if (start < length) {
            writer.write(text, start, length - start);
        }
    }


    @Override
    public int hashCode() {
        if (this.cachedHash == 0x0)
            this.cachedHash = this.computeHash();
        return this.cachedHash;
    }

    @Override
    public String toString() {
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            Writer writer = new OutputStreamWriter(output);
            this.write(writer);
            writer.flush();
            return new String(output.toByteArray());
        } catch (IOException exception) {
            // If writing fails, it returns Object's identity string instead of propagating the
            // IOException.
            return super.toString();
        }
    }

}
