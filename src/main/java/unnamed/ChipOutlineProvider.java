/*
 * Supplies a Chip's view outline. When Chip.a gives a non-null value, that value's getOutline
 * fills the outline; otherwise the outline is made fully transparent.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    @TargetApi(21)
    public void getOutline(View view, Outline outline) {
        if (Chip.a(this.chip) != null) {
            Chip.a(this.chip).getOutline(outline);
        } else {
            // A zero-alpha outline casts no visible shadow.
            outline.setAlpha(0.0f);
        }
    }
}
