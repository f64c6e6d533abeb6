/*
 * Writes the outcome of a string request into the first slot of a shared boolean array. On success
 * the slot holds the checker's verdict on the returned data. On failure it holds false, after the
 * failure is reported with code 2.
 */
package unnamed;

public class ResultCallback2 implements StringResultCallback {
    public final CheckRequest context;
    /**
     * Only index 0 is ever written.
     */
    public final boolean[] result;

    public ResultCallback2(CheckRequest context, boolean[] result) {
        this.context = context;
        this.result = result;
    }

    @Override
    public void onSuccess(String data) {
        result[0] = ResultChecker.check(
                context.host,
                context.config,
                context.info,
                data);
    }

    @Override
    public void onFailure(Throwable ex) {
        FailureReporter.report(2, context.info);
        result[0] = false;
    }
}
