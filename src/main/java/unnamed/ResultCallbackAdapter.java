/*
 * ResultCallback over String and ResultData with no members of its own; the store passed to the
 * constructor is not kept.
 */
package unnamed;

public class ResultCallbackAdapter implements ResultCallback<String, ResultData> {
    public ResultCallbackAdapter(ContentStore contentStore) {
    }
}
