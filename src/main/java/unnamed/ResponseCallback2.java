/*
 * Callback contract that receives a response together with a completion callback.
 */
package unnamed;

import support.base.response.handler.CompletionCallback;

public interface ResponseCallback2 extends BaseCallback{
    void onResponse(BaseInterface response, CompletionCallback callback);
}
