/*
 * Runnable that calls o() on the held refresh content view when run.
 */
package unnamed;

import com.andview.refreshview.XRefreshContentView;

public class RefreshRunnable2 implements Runnable {

	public final XRefreshContentView contentView;

	public RefreshRunnable2(XRefreshContentView contentView) {
		this.contentView = contentView;
	}

	@Override
	public void run() {
        contentView.o();
	}
}
