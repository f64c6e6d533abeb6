/*
 * An OkHttp callback for the hot word request. A failure is logged and passed to the listener, if
 * one is set. A response body is read as a string, logged, and handed to a HotWordLoadTask that is
 * posted to the main thread.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class HotWordCallback implements Callback {

  public final HotWordResultListener callback;

  public HotWordCallback(HotWordResultListener callback) {
    this.callback = callback;
  }

  @Override
  public void onFailure(Call call, IOException e) {
    SearchLog.v("loadHotWord", ">>>>response e = " + e);
    if (callback != null) {
      callback.onError(e);
    }
  }

  @Override
  public void onResponse(Call call, Response response) throws IOException {
    // A missing response or body returns without posting any task.
    if (response == null || response.body() == null) {
      return;
    }
    String data = response.body().string();
    SearchLog.v("loadHotWord", ">>>>response data = " + data);
    AsyncHandlers.postMain(new HotWordLoadTask(this, data));
  }
}
