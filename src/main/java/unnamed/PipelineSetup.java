/*
 * Signing pipeline that must be attached before use. attach builds the key provider from the
 * context, the hasher, and the request and response interceptors, which share one
 * InterceptorListener pointing back at this pipeline; sign then hashes content with the provider's
 * current key.
 */
package unnamed;

public class PipelineSetup implements SignPipeline {
    public KeyProvider keyProvider;

    public Hasher hasher;

    public RequestInterceptor requestListener;

    public ResponseInterceptor responseListener;

    /**
     * Static accessor for the key provider; it returns null until attach has run.
     */
    public static KeyProvider keyProviderOf(PipelineSetup pipelineSetup) { return pipelineSetup.keyProvider; }

    @Override
    public void onSuccess(PipelineRequest request, PipelineResponse response) {

    }

    @Override
    public void onFailure(PipelineRequest request, Throwable t) {

    }

    @Override
    public SignPipeline attach(PipelineContext context) {
        // 密钥管理组件.
        this.keyProvider = new KeyProvider(context);

        // 生成签名的 hasher 组件.
        this.hasher = new Hasher();

        // 请求和响应组件共用的监听.
        InterceptorListener listener = new InterceptorListener(this);

        // 请求监听组件.
        this.requestListener = new RequestInterceptor(context);
        this.requestListener.setListener(listener);

        // 响应监听组件.
        this.responseListener = new ResponseInterceptor(context);
        this.responseListener.setListener(listener);

        return this;
    }

    @Override
    public String sign(String content) {
        // Calling sign before attach throws a NullPointerException, since hasher and keyProvider
        // are still null.
        return hasher.hash(content, keyProvider.getKey());
    }



}
