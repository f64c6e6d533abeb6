/*
 * XML text node that stores its string after passing it once through Sparta.a at construction.
 * Visitors receive the node through accept, and getText and toString both return the stored
 * string.
 */
package unnamed;

import com.hp.hpl.sparta.Sparta;

public class EscapedText extends XmlNode {
    public final String text;

    public EscapedText(String text) {
        this.text = Sparta.a(text);
    }

    @Override
    public void accept(XmlVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public boolean isElement() {
        // Text nodes never report themselves as elements.
        return false;
    }

    public String getText() {
        return this.text;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
