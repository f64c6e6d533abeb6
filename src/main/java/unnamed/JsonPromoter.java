/*
 * Turns a JSON reader's pending name token into a value token by rewriting its peekedState: codes
 * 13, 12 and 14 become 9, 8 and 10. Any other token throws IllegalStateException naming the token
 * and location.
 */
package unnamed;

import java.io.IOException;

public final class JsonPromoter {
    public static JsonPromoter instance;

    public void promoteNameToValue(JsonReader2 reader) throws IOException {
        int state;
        int i = reader.peekedState;
        // A peekedState of 0 means nothing has been peeked yet, so doPeek fills it before the
        // check.
        if (i == 0) {
            i = reader.doPeek();
        }
        if (i == 13) {
            state = 9;
        } else if (i == 12) {
            state = 8;
        } else if (i == 14) {
            state = 10;
        } else {
            StringBuilder l = Strings.builder("Expected a name but was ");
            l.append(reader.peek());
            l.append(reader.locationString());
            throw new IllegalStateException(l.toString());
        }
        reader.peekedState = state;
    }
}
