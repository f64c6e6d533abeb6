/*
 * Font callback for a TextDrawable. On success it flags the drawable's font as changed, refreshes
 * its text and invalidates it so it redraws; a failed load is ignored.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

public class FontLoadCallback extends ResourcesCompat.FontCallback {

  public final TextDrawable owner;

  public FontLoadCallback(TextDrawable textDrawable) {
    owner = textDrawable;
  }

  @Override
  public void onFontRetrieved(@NonNull Typeface typeface) {
    TextDrawable.setFontChanged(owner, true);
    owner.refreshText();
    owner.invalidateSelf();
  }

  @Override
  public void onFontRetrievalFailed(int i) {
  }
}
