/*
 * Animation property that passes the float and 0 to ValueConverter.convert and applies the result
 * as horizontal translation.
 */
package unnamed;

import android.view.View;

public class TranslationXSetter extends FloatViewProperty {
    public TranslationXSetter() {
    }

    @Override
    public void setValue(View object, float value) {
        object.setTranslationX((float) ValueConverter.convert(value, 0));
    }
}
