/*
 * Handles one attempt of a GenerateKeyTask request. Any failure calls request again with
 * retryIndex + 1. Only a successful response whose JSON has message "success", and which
 * applyResult accepts, ends in finish(owner, 101).
 */
package unnamed;

import java.io.IOException;

import org.json.JSONObject;

public class RetryCallback3 extends HttpCallback {

    public final int retryIndex;

    public final GenerateKeyTask owner;

    public RetryCallback3(GenerateKeyTask task, int index) {
        owner = task;
        retryIndex = index;
    }

    @Override
    public void onFailure(HttpCall request, IOException e) {
        // Example: a callback made with index 2 that fails asks for attempt 3.
        GenerateKeyTask.request(owner, retryIndex + 1);
    }

    @Override
    public void onResponse(HttpCall request, HttpResponse response) {
        if (response != null && response.isSuccessful()) {
            String body = null;
            JSONObject obj = null;
            try {
                // An unreadable body leaves obj null, which the next check sends to a retry.
                obj = new JSONObject(response.bodyString());
            } catch (Exception e) {

            }

            if (obj == null) {
                GenerateKeyTask.request(owner, retryIndex + 1);
                return;
            }

            try {
                // A missing message leaves body null, which also fails the "success" check.
                body = obj.getString("message");
            } catch (Exception e) {

            }
            if (!"success".equals(body)) {
                GenerateKeyTask.request(owner, retryIndex + 1);
                return;
            }

            try {
                // An exception from applyResult or finish retries at the next index.
                boolean isKeyGenerate = GenerateKeyTask.applyResult(owner, obj);
                if (isKeyGenerate) {
                    GenerateKeyTask.finish(owner, 101);
                } else {
                    GenerateKeyTask.request(owner, retryIndex + 1);
                }
            } catch (Exception e) {
                GenerateKeyTask.request(owner, retryIndex + 1);
            }
        } else {
            GenerateKeyTask.request(owner, retryIndex + 1);
        }

    }
}
