/*
 * Token with a fixed label, which toString renders as "@" followed by the label, e.g. "@name".
 */
package unnamed;

public abstract class NamedToken extends Token {
    public final String label;

    public NamedToken(String label) {
        this.label = label;
    }

    public String label() {
        return this.label;
    }

    @Override
    public String toString() {
        return new StringBuffer().append("@").append(this.label).toString();
    }
}
