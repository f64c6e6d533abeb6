/*
 * XPath relational test for the less-than operator: it passes itself to the visitor and formats
 * itself with the "<" symbol.
 */
package unnamed;

import com.hp.hpl.sparta.xpath.XPathException;

public class LessThanTest extends RelationalTest {

    public LessThanTest(String name, int arity) {
        super(name, arity);
    }

    @Override
    public void accept(XPathTestVisitor visitor) throws XPathException {
        visitor.visit(this);
    }

    @Override
    public String toString() {
        return format("<");
    }

}
