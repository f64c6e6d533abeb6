/*
 * Payment result callback that moves both outcomes onto the main thread, wrapping each in a
 * runnable that carries this adapter.
 */
package unnamed;

import app.novel.core.data.model.PaySingleResult;

public class ResultCallbackAdapter2 implements Callback2 {
	public final PaySingleListener owner;

	public ResultCallbackAdapter2(PaySingleListener owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure() {
		NovelUtils.runOnMainThread(new ResultFailureRunnable(this));
	}

	@Override
	public void onSuccess(Object o) {
		// The success payload must be a PaySingleResult, because the cast fails for any other
		// type.
		PaySingleResult item = (PaySingleResult) o;
		NovelUtils.runOnMainThread(new ResultSuccessRunnable(this, item));
	}
}
