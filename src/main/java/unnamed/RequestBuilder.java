/*
 * Fluent HTTP request builder over a RequestOptionsBuilder. Setters record headers, params and
 * options on the builder, and each setter is ignored while builder is null. build creates a
 * RealHttpCall only when a non-empty url has been set. submit enqueues that call asynchronously
 * through a CallbackBridge, and fetch executes it synchronously and wraps the Response in an
 * HttpResult. Calling either before a successful build throws RuntimeException.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.searchbox.novel.okhttp3.Response;

import java.io.IOException;

public class RequestBuilder implements RequestSpec, BuiltRequest, BaseBridge {
    public RealHttpCall call;
    public RequestOptionsBuilder builder;
    /**
     * Kept so that build can require a non-empty url. It is assigned only when the builder exists.
     */
    public String url;

    @Override
    public RequestSpec addHeader(String name, String value) {
        if (this.builder != null) {
            this.builder.headers.add(name, value);
        }
        return this;
    }

    @Override
    public RequestSpec addParam(String name, String value) {
        if (this.builder != null) {
            this.builder.params.put(name, value);
        }
        return this;
    }

    @Override
    public RequestSpec setAllowRetry(boolean allowRetry) {
        if (this.builder != null) {
            this.builder.allowRetry = allowRetry;
        }
        return this;
    }

    @Override
    public RequestSpec setAllowCache(boolean allowCache) {
        if (this.builder != null) {
            this.builder.allowCache = allowCache;
        }
        return this;
    }

    @Override
    public RequestSpec setRetries(int retries) {
        if (this.builder != null) {
            this.builder.retries = retries;
        }
        return this;
    }

    @Override
    public RequestSpec setPriority(int priority) {
        if (this.builder != null) {
            this.builder.priority = priority;
        }
        return this;
    }

    @Override
    public RequestSpec setTag(Object tag) {
        // Only RequestTag instances are stored. A null tag or any other type leaves the current
        // tag unchanged.
        if (tag == null || !(tag instanceof RequestTag)) {
            return this;
        }
        if (this.builder != null) {
            this.builder.tag = (RequestTag) tag;
        }
        return this;
    }

    @Override
    public RequestSpec setTimeout(int timeout) {
        if (this.builder != null) {
            this.builder.timeout = timeout;
        }
        return this;
    }

    @Override
    public RequestSpec setCode(int code) {
        if (this.builder != null) {
            this.builder.code = code;
        }
        return this;
    }

    @Override
    public RequestSpec setSize(int size) {
        if (this.builder != null) {
            this.builder.size = size;
        }
        return this;
    }

    @Override
    public void submit(ResponseCallback cb) throws RuntimeException {
        if (this.call != null) {
            // The bridge receives this builder and the caller's callback, and the call runs
            // asynchronously.
            this.call.enqueue(new CallbackBridge(this, cb));
            return;
        }
        throw new RuntimeException("调用executeAsync方法前必须通过build方法构建Request对象");
    }

    @Override
    public RequestSpec setUrl(String url) {
        if (this.builder != null) {
            this.url = url;
            this.builder.setUrl(url);
        }
        return this;
    }

    @Override
    public BuiltRequest build() {
        // With no url or no builder, build leaves call as it was. A later submit or fetch then
        // throws unless an earlier build succeeded.
        if (!TextUtils.isEmpty(this.url) && this.builder != null) {
            this.call = this.builder.build();
        }
        return this;
    }

    @Override
    public HttpResult fetch() throws RuntimeException, IOException {
        if (this.call == null) {
            throw new RuntimeException("调用executeSync方法前必须通过build方法构建Request对象");
        }
        // Blocks the current thread, and any IOException from execute propagates. Returns null
        // when the call produces no Response.
        Response response = this.call.execute();
        if (response != null) {
            return new HttpResult(response);
        }
        return null;
    }
}
