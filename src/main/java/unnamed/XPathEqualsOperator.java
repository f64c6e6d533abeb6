/*
 * XPath step for the equals test. It accepts a visitor by dispatching to the visitor's overload
 * for this type, and prints itself through withPredicate with the = sign.
 */
package unnamed;

import com.hp.hpl.sparta.xpath.XPathException;

/**
 * Equals operator (=)
 */
public class XPathEqualsOperator extends AbstractXPathStep {

    public XPathEqualsOperator(String child, String pValue) {
        super(child, pValue);
    }

    @Override
    public void accept(XPathVisitor visitor) throws XPathException {
        visitor.visit(this);
    }

    @Override
    public String toString() {
        return withPredicate("=");
    }
}
