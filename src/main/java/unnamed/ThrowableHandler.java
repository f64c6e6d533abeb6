/*
 * Implementations log a throwable either to their own output or to the PrintWriter passed in.
 */
package unnamed;

import java.io.PrintWriter;

/** Prints a throwable (StackTracePrinter prints its stack trace). */
public abstract class ThrowableHandler {
    public abstract void logThrowable(Throwable throwable);

    public abstract void logThrowable(Throwable throwable, PrintWriter printWriter);
}
