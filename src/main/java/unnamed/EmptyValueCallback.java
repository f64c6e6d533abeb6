/*
 * Parser that ignores its reader and returns null for every input.
 */
package unnamed;

public final class EmptyValueCallback implements ValueParser2 {
    @Override
    public Object parse(ChainBuilder reader) {
        return null;
    }
}
