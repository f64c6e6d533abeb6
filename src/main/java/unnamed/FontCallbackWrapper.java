/*
 * Wraps a font callback so that a FontLoader's state is updated before the wrapped callback hears
 * the result. On success the loader stores the typeface restyled with its own style, the raw
 * typeface is applied to the paint, and the loader is marked resolved. On failure the loader
 * switches to its fallback and is marked resolved. In both cases the delegate is called last.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

public class FontCallbackWrapper extends ResourcesCompat.FontCallback {
    public final ResourcesCompat.FontCallback delegate;
    public final FontLoader owner;
    public final TextPaint paint;

    public FontCallbackWrapper(FontLoader owner, TextPaint paint, ResourcesCompat.FontCallback delegate) {
        this.owner = owner;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public void onFontRetrieved(@NonNull Typeface typeface) {
        FontLoader.setFont(this.owner, Typeface.create(typeface, this.owner.style));
        this.owner.applyTo(this.paint, typeface);
        FontLoader.setResolved(this.owner, true);
        this.delegate.onFontRetrieved(typeface);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        FontLoader.useFallback(this.owner);
        FontLoader.setResolved(this.owner, true);
        this.delegate.onFontRetrievalFailed(reason);
    }
}
