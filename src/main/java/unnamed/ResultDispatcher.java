/*
 * Result listener that ignores the cache result it receives and has its owner dispatch the
 * request, target and callback captured at construction.
 */
package unnamed;

public class ResultDispatcher implements ResultListener {

	public final LottieDrawable owner;
	public final ResultRequest request;
	public final Object target;
	public final ResultHolder callback;

	public ResultDispatcher(LottieDrawable owner, ResultRequest request, Object target, ResultHolder callback) {
		this.owner = owner;
		this.request = request;
		this.target = target;
		this.callback = callback;
	}

	@Override
	public void onResult(CacheResult result) {
		this.owner.dispatch(ResultDispatcher.this.request, ResultDispatcher.this.target, ResultDispatcher.this.callback);
	}
}
