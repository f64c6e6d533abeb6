/*
 * Scales each page vertically by the factor getScale returns for its position, and leaves the
 * width unchanged.
 */
package unnamed;

import android.view.View;

/**
 * View transformer 可自定义的动画效果转换器
 */
public class VerticalScaleTransformer extends ViewTransformer2 {

    @Override
    public void transformPage(View view, float position) {
        view.setScaleY(getScale(position));
    }

}
