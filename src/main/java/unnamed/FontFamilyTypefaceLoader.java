/*
 * Builds Typefaces with the android.graphics.fonts Font and FontFamily builders. Fonts come from
 * app resources or from content URIs opened read-only, and each loaded font is added to one
 * family. The requested style bits then set the resulting Typeface's weight and slant. Fonts that
 * fail with IOException are skipped, a family with no loaded fonts yields null, and other
 * exceptions also end in null. The stream-based and best-info methods throw instead.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public class FontFamilyTypefaceLoader extends TypefaceFactory {

    @Override
    public Typeface createFromInputStream(Context context, InputStream is) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public FontInfo findBestInfo(FontInfo[] fonts, int style) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public Typeface createFromResourcesFontFile(Context context, Resources resources, int id, String path, int style) {
        try {
            // Weight and slant come from the font file itself; the path and style arguments are
            // not read.
            Font font = new Font.Builder(resources, id).build();
            FontFamily family = new FontFamily.Builder(font).build();
            FontStyle fontStyle = font.getStyle();
            Typeface typeface = new Typeface.CustomFallbackBuilder(family)
                    .setStyle(fontStyle)
                    .build();
            return typeface;
        }
        catch (Exception e) {
            return null;
        }
    }

    @Override
    public Typeface createFromFamilyEntry(Context context, FontFamilyEntry info,
            Resources resources, int style) {
        FontFamily.Builder familyBuilder = null;
        try {
            for (FontFileEntry fontFileInfo : info.entries) {
                try {
                    Font font = new Font.Builder(
                            resources, fontFileInfo.resourceId)
                            .setWeight(fontFileInfo.weight)
                            .setSlant(fontFileInfo.italic ? FontStyle.FONT_SLANT_ITALIC
                                    : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(fontFileInfo.ttcIndex)
                            .setFontVariationSettings(fontFileInfo.variationSettings)
                            .build();
                    // The first loaded font starts the family builder and later ones are added, so
                    // an empty or fully failing entry list leaves it null.
                    if (familyBuilder == null) {
                        familyBuilder = new FontFamily.Builder(font);
                    } else {
                        familyBuilder.addFont(font);
                    }
                } catch (IOException e) {
                    // skip fonts that cannot be loaded
                }
            }
            if (familyBuilder == null) {
                return null;
            }

            FontFamily fontFamily = familyBuilder.build();
            // Maps the Typeface style bits to a FontStyle. For example, BOLD|ITALIC gives bold
            // weight and italic slant, and 0 gives normal upright.
            FontStyle normal = new FontStyle(
                    (style & Typeface.BOLD) != 0 ? FontStyle.FONT_WEIGHT_BOLD
                            : FontStyle.FONT_WEIGHT_NORMAL,
                    (style & Typeface.ITALIC) != 0 ? FontStyle.FONT_SLANT_ITALIC
                            : FontStyle.FONT_SLANT_UPRIGHT);
            return new Typeface.CustomFallbackBuilder(fontFamily)
                    .setStyle(normal)
                    .build();
        }
        catch (Exception e) {
            return null;
        }
    }

    @Override
    public Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal,
            FontInfo[] fonts, int style) {
        ContentResolver resolver = context.getContentResolver();
        FontFamily.Builder familyBuilder = null;
        // Exceptions other than IOException, such as cancellation through the signal, escape the
        // per-font catches, end the whole loop and return null.
        try {
            for (FontInfo fontInfo : fonts) {
                // try-with-resources closes each descriptor after its font is built; a null
                // descriptor or a failed open just skips that font.
                try (ParcelFileDescriptor pfd =
                        resolver.openFileDescriptor(fontInfo.uri, "r", cancellationSignal)) {
                    if (pfd != null) {
                        try {
                            Font font = new Font.Builder(pfd)
                                    .setWeight(fontInfo.weight)
                                    .setSlant(fontInfo.italic ? FontStyle.FONT_SLANT_ITALIC
                                            : FontStyle.FONT_SLANT_UPRIGHT)
                                    .setTtcIndex(fontInfo.ttcIndex)
                                    .build();
                            if (familyBuilder == null) {
                                familyBuilder = new FontFamily.Builder(font);
                            } else {
                                familyBuilder.addFont(font);
                            }
                        } catch (IOException e) {
                            // skip fonts that cannot be loaded
                        }
                    }
                } catch (IOException e) {
                    // No need to handle this. Ignore.
                }
            }
            if (familyBuilder == null) {
                return null;
            }
            FontFamily fontFamily = familyBuilder.build();
            FontStyle normal = new FontStyle(
                    (style & Typeface.BOLD) != 0 ? FontStyle.FONT_WEIGHT_BOLD
                            : FontStyle.FONT_WEIGHT_NORMAL,
                    (style & Typeface.ITALIC) != 0 ? FontStyle.FONT_SLANT_ITALIC
                            : FontStyle.FONT_SLANT_UPRIGHT);
            return new Typeface.CustomFallbackBuilder(fontFamily)
                    .setStyle(normal)
                    .build();
        }
        catch (Exception e) {
            return null;
        }
    }
}
