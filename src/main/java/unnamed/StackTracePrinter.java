/*
 * ThrowableHandler that prints a throwable's stack trace, either to standard error or to the given
 * PrintWriter.
 */
package unnamed;

import java.io.PrintWriter;

public final class StackTracePrinter extends ThrowableHandler {

    @Override
    public final void logThrowable(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public final void logThrowable(Throwable throwable, PrintWriter printWriter) {
        throwable.printStackTrace(printWriter);
    }

}
