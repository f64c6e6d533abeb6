/*
 * Holds a name passed once through Sparta.a at construction and combines it with the parent's
 * string form and a predicate into a bracketed, single-quoted condition string.
 */
package unnamed;

import com.hp.hpl.sparta.Sparta;

public abstract class AbstractXPathStep extends NamedToken {
    public final String escapedName;

    public AbstractXPathStep(String token, String name) {
        super(token);
        this.escapedName = Sparta.a(name);
    }

    /**
     * The result is "[" + super.toString() + predicate + "'" + escapedName + "']". Only the name
     * is quoted; the predicate is inserted as given.
     */
    public String withPredicate(String predicate) {
        return "[" + super.toString() + predicate + "'" + this.escapedName + "']";
    }

    public String getEscapedName() {
        return this.escapedName;
    }
}
