/*
 * Wraps each bitmap delivered through onResourceReady in a BitmapDrawable and sets it as the
 * background of the view given at construction; onStart does nothing.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

public class BitmapBackgroundTarget implements BitmapLoadCallback {
    public final View targetView;
    public final Resources resources;

    public BitmapBackgroundTarget(NovelIconLoader iconLoader, View view, Resources resources) {
        this.targetView = view;
        this.resources = resources;
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onResourceReady(Bitmap bitmap) {
        // Passing the resources lets the drawable take its target density from them, so the bitmap
        // is scaled for the display.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(this.resources, bitmap);
        this.targetView.setBackground(bitmapDrawable);
    }
}
