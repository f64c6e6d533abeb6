/*
 * Immutable pair of the consent view's spanned text and its ViewCallback, both set once by the
 * constructor and handed back unchanged; every other getter is a constant null.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import com.tallalix.commonxy.view.XyMainView;

/**
 * What the consent view shows and whom it tells. The app's consent dialogs keep the layout's icon
 * and texts and the default agreement flag, so those getters give null.
 */
public class XyMainConfig {
    private final SpannableStringBuilder span;
    private final XyMainView.ViewCallback viewCallback;

    /**
     * Neither argument is checked, so a null span or callback is stored and later returned as
     * null.
     */
    public XyMainConfig(SpannableStringBuilder span, XyMainView.ViewCallback viewCallback) {
        this.span = span;
        this.viewCallback = viewCallback;
    }

    public SpannableStringBuilder getSpan() {
        return span;
    }

    public XyMainView.ViewCallback getViewCallback() {
        return viewCallback;
    }

    /**
     * No PreferencesInterface is supplied, so anything reading this gets null and has no
     * per-config setAgreed hook to call.
     */
    public XyPreferences.PreferencesInterface getPreferencesInterface() {
        return null;
    }

    public Drawable getIcon() {
        return null;
    }

    public String getText1() {
        return null;
    }

    public String getText2() {
        return null;
    }

    public String getText3() {
        return null;
    }
}
