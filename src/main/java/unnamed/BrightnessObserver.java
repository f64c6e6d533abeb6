/*
 * Watches the system brightness setting and forwards each change as a percentage to the reader and
 * to the brightness menu's listener. This happens only while an active reader holder exists.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import com.baidu.searchbox.reader.view.BrightMenuView;

import org.geometerplus.android.fbreader.FBReader;

public class BrightnessObserver extends ContentObserver {

    public final BrightMenuView brightMenuView;

    /**
     * ContentObserver dispatches onChange on the handler given here.
     */
    public BrightnessObserver(BrightMenuView brightMenuView, Handler handler) {
        super(handler);
        this.brightMenuView = brightMenuView;
    }

    @Override
    public void onChange(boolean z) {
        int i2;
        try {
            // system brightness (0..255) as a percentage
            i2 = (int) ((Settings.System.getInt(this.brightMenuView.getContext().getContentResolver(), "screen_brightness") * 100.0d) / 255.0d);
        } catch (Settings.SettingNotFoundException e2) {
            e2.printStackTrace();
            // A missing setting is forwarded as 0 percent rather than skipped.
            i2 = 0;
        }
        ActiveReaderHolder activeReaderHolder = ActiveReaderHolder.instance;
        // When no reader is active the change is dropped, not queued, so a later activation does
        // not see it.
        if (activeReaderHolder != null && activeReaderHolder.isActive()) {
            FBReader fBReader = this.brightMenuView.fbReader;
            if (fBReader != null) {
                fBReader.m(i2);
            }
            BrightMenuView.OnBrightnessChangeListener listener = this.brightMenuView.brightnessListener;
            if (listener != null) {
                ((BrightnessChangeHandler) listener).onBrightnessChanged(i2, false);
            }
        }
    }
}
