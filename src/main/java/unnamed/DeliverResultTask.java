/*
 * Delivers a stored result to its owner unless the result is missing or the future was cancelled.
 * A non-null value is set as the value; otherwise the throwable is set as the error.
 */
package unnamed;

public class DeliverResultTask implements Runnable {
  public final ResultFuture owner;

  public DeliverResultTask(ResultFuture owner) {
    this.owner = owner;
  }

  @Override public void run() {
    if (owner.result != null && !owner.future.isCancelled()) {
      Result result = owner.result;
      Object value = result.value;
      if (value != null) {
        owner.setValue(value);
      } else {
        owner.setError(result.throwable);
      }
    }
  }
}
