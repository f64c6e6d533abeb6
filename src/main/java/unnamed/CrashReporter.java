/*
 * Contract for reporting a crash with its time and thread, and for deciding which throwables can
 * be ignored.
 */
package unnamed;

public interface CrashReporter {
  void reportCrash(long timestamp, Thread thread, Throwable throwable);

  boolean isIgnorable(Throwable exception);
}
