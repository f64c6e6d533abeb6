/*
 * Callable that holds a context and a type until call() runs ResourceLoader.load with them,
 * returning its result or propagating its exception.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ContextCallable implements Callable {
  public final Context context;
  public final int type;

  public ContextCallable(Context context, int type) {
    this.context = context;
    this.type = type;
  }

  @Override public Object call() throws Exception {
    return ResourceLoader.load(context, type);
  }
}
