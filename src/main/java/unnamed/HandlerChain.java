/*
 * Runs every handler twice against one shared EmptyMapHolder: first all of them with the flag
 * false, then all with true, in array order. Each true-pass call therefore follows every handler's
 * false-pass call.
 */
package unnamed;

import support.core.chain.callback.CompletionCallback;

public class HandlerChain implements ResponseCallback2 {

  public final ResponseHandler[] handlers;

  public HandlerChain(ResponseHandler[] handlers) {
    this.handlers = handlers;
  }

  @Override
  public void onResponse(BaseInterface baseInterface, CompletionCallback z) {
    EmptyMapHolder baseMap = new EmptyMapHolder();
    for (ResponseHandler handler : this.handlers) {
      handler.handle(baseInterface, z, false, baseMap);
    }
    for (ResponseHandler handler : this.handlers) {
      handler.handle(baseInterface, z, true, baseMap);
    }
  }
}
