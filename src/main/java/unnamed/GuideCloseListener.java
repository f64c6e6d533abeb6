/*
 * Click handler for the floating guide screen. Unless it was built for remind-later, it clears an
 * account flag through AccountManager, then finishes the activity.
 */
package unnamed;

import android.view.View;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import com.common.lib.prefs.AccountManager;

public class GuideCloseListener implements View.OnClickListener {

	public final NovelFloatGuideActivity activity;
	public final boolean remindLater;

	public GuideCloseListener(NovelFloatGuideActivity activity, boolean remindLater) {
		this.activity = activity;
		this.remindLater = remindLater;
	}

	@Override
	public void onClick(View view) {
		// With remindLater true the flag is left as it is, and only the activity closes.
		if (!remindLater) {
			AccountManager.getInstance(activity).setFlag(false);
		}

		activity.finish();
	}
}
