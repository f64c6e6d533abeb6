/*
 * An XPath attribute comparison for "!=". Visitors dispatch to the visit overload for this type,
 * and its text form passes the operator to the base class.
 */
package unnamed;

import com.hp.hpl.sparta.xpath.XPathException;

public class XPathNotEqualsExpr extends AttrComparisonExpr {
    public XPathNotEqualsExpr(String str) {
        super(str);
    }

    @Override
    public void accept(XPathVisitor xPathVisitor) throws XPathException {
        xPathVisitor.visit(this);
    }

    @Override
    public String toString() {
        return toString("!=");
    }
}
