/*
 * Listens for progress and touch events on a seek bar of the main menu seek bar control view; each
 * of the three handlers reads that view's menu callback field into a local variable.
 */
package unnamed;

import android.widget.SeekBar;

import com.baidu.searchbox.reader.view.MainMenuSeekBarControlView;

public class MainMenuSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	public final MainMenuSeekBarControlView view;

	public MainMenuSeekBarListener(MainMenuSeekBarControlView view) {
		this.view = view;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int i, boolean flag) {
        MenuSeekBarCallback callback = view.b;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
        MenuSeekBarCallback callback = view.b;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
        MenuSeekBarCallback callback = view.b;
	}
}
