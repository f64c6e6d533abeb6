/*
 * Event step that ignores the composition it receives and calls select on its owner with the fixed
 * index.
 */
package unnamed;

public class IndexedCallback implements ActionStep {

	public final Context2 owner;
	public final int index;

	public IndexedCallback(Context2 owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public void onEvent(LottieComposition composition) {
        this.owner.select(IndexedCallback.this.index);
	}
}
