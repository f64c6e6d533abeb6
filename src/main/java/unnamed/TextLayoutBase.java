/*
 * Style changes arrive as text elements: applyElement switches to a page built by the theme's
 * builder, or returns to page.chapter, and setPage pushes each page's font settings into metrics.
 * The full width of a slice is cached on the slice. Base height is cached on this view until the
 * page object changes. Hyphenated measuring and drawing share one growable scratch buffer.
 */
package unnamed;

import com.example.novelaarmerge.R$dimen;

import org.geometerplus.zlibrary.core.filesystem.ZLFile;
import org.geometerplus.zlibrary.core.library.ZLibrary;

import reader.engine.library.core.util.Boolean3;
import reader.engine.library.core.view.BaseView;
import reader.engine.library.platform.android.application.VerticalScrollTapRecorder;

/**
 * Base text view that keeps the current style, measures text elements and
 * draws them with optional highlight ranges.
 */
public abstract class TextLayoutBase extends BaseView {
    /**
     * Current style page; changing it through setPage resets cachedBaseHeight.
     */
    public Page page;
    /**
     * -1 means the height is not yet computed for the current page.
     */
    public int cachedBaseHeight = -1;
    /**
     * Scratch space for text plus a trailing hyphen. It is replaced by a larger array when too
     * small, and the larger array is then kept.
     */
    public char[] lineBuffer = new char[20];
    /**
     * Built on the first setPage and reused after that.
     */
    public StyleKey pageMetrics;

    public TextLayoutBase(ReaderEventBus bus) {
        super(bus);
        // Starts from the shared settings so a page is set before any measuring.
        resetPage();
    }

    public void applyElement(TextElement element) {
        if (element == null) {
            return;
        }
        // A spacer returns to page.chapter; with no current page, nothing changes.
        if (element == TextElement.SPACER) {
            if (page != null) {
                setPage(page.chapter);
            }
        } else if (element instanceof TextControlElement) {
            TextControlElement ctrl = (TextControlElement) element;
            if (page != null) {
                Page next;
                if (ctrl.isStart) {
                    LayoutContext ctx = LayoutContext.getInstance();
                    byte kind = ctrl.kind;
                    // Reader mode 0 uses the fallback theme option instead.
                    int styleId = ctx.themeOption.getValue();
                    if (ReaderModeConfig.getInstance().mode == 0) {
                        styleId = ctx.fallbackThemeOption.getValue();
                    }
                    PartBuilder builder;
                    if (styleId < 10) {
                        // kind & 0xFF reads the byte as 0 to 255, so kinds above 127 index the
                        // builder array instead of going negative.
                        builder = ElementFactory.getBuilders(ctx.themeNames[styleId])[kind & 0xFF];
                    } else {
                        // Style ids 10 and above get a fixed default builder instead of a named
                        // theme.
                        Boolean3 no = Boolean3.B3_FALSE;
                        builder = new PartBuilderImpl("", "", 0, no, no, no, no, 0, 0, 0, 0, 0, 0, 0,
                                (byte) 1, 0, no);
                    }
                    // With no builder for this kind, the page is unchanged.
                    if (builder == null) {
                        return;
                    }
                    next = builder.build(this.page, null);
                } else {
                    // An end control returns to page.chapter.
                    next = page.chapter;
                }
                setPage(next);
            }
        }
    }

    public abstract TextPart createPart(PartSource source);

    /**
     * Applies elements from start up to but not including end.
     */
    public void processElements(ElementList elements, int start, int end) {
        for (int i = start; i < end; ++i) {
            applyElement(elements.getElement(i));
        }
    }

    public abstract TextPart getCurrentPart();

    public abstract int getLineHeight();

    public abstract ZLFile getFile();

    public abstract boolean hasContent();

    public final int getElementDescent(TextElement element) {
        return element != null && element instanceof CharBufferSlice ? metrics.getDescent() : 0;
    }

    /**
     * A slice gives its width from offset, the END marker takes the full page width, and anything
     * else has zero width.
     */
    public final int measureElementAt(TextElement element, int offset) {
        if (element == null) {
            return 0;
        }
        if (element instanceof CharBufferSlice) {
            return measureFrom((CharBufferSlice) element, offset);
        }
        if (element == TextElement.END && this.page != null) {
            return this.page.getWidth();
        }
        return 0;
    }

    public final int getElementHeight(TextElement element) {
        if (element == null) {
            return 0;
        }
        if (element instanceof CharBufferSlice) {
            return getBaseHeight();
        }
        return 0;
    }

    /**
     * Example: height 2000, insets 100 and 80, 8dp as 24 px, footer 60 and banner 150 gives 1586.
     * In ad mode the same screen gives 1920, which skips the top inset, the 8dp, the footer and
     * the banner.
     */
    public int getAvailableHeight() {
        int height = metrics.getHeight() - getTopInset() - getBottomInset();
        VerticalScrollTapRecorder recorder = (VerticalScrollTapRecorder) ZLibrary.Instance();
        if (recorder != null) {
            height -= recorder.getDimensionPixelSize(R$dimen.dimen_8dp);
        }

        if (ShiftPageViewController.isAdModeActive()) {
            return metrics.getHeight() - getBottomInset();
        }
        Footer footer = getFooter();
        if (footer != null) {
            height -= ((ReaderFooter) footer).getHeight();
        }
        // Assumes this view is a ReaderTextView, or the cast fails.
        OfflineBannerView bannerLayout = ((ReaderTextView) this).getBannerView();
        return bannerLayout != null ? height - bannerLayout.getHeight() : height;
    }

    /**
     * Any control element counts, whether start or end.
     */
    public boolean isSpacer(TextElement element) {
        if (element == TextElement.SPACER) {
            return true;
        }
        return element instanceof TextControlElement && element != null;
    }

    /**
     * Scales the font's string height by the page percent with truncation, then adds the top
     * offset: 40 at 150 percent plus 5 gives 65.
     */
    public final int getBaseHeight() {
        if (cachedBaseHeight == -1) {
            Page p = this.page;
            int lineHeight = metrics.getStringHeight();
            int height = lineHeight * p.getPercent() / 100;
            height += p.getTopOffset();
            cachedBaseHeight = height;
        }
        return cachedBaseHeight;
    }

    /**
     * At offset 0, slice.cachedHash is reused as the full width. A stored 0 or 1 counts as not
     * cached and is measured again.
     */
    public final int measureFrom(CharBufferSlice slice, int offset) {
        if (slice == null) {
            return 0;
        }
        if (offset == 0) {
            int cached = slice.cachedHash;
            if (cached > 1) {
                return cached;
            }
            int measured = metrics.getStringWidth(slice.chars, slice.offset, slice.length);
            slice.cachedHash = measured;
            return measured;
        }
        return metrics.getStringWidth(slice.chars, slice.offset + offset, slice.length - offset);
    }

    /**
     * A length of -1 means the end of the slice. With append, a hyphen is measured after the text,
     * so start 0 and length 4 of "reading" measures "read-".
     */
    public final int measureRange(CharBufferSlice slice, int start, int length, boolean append) {
        if (slice == null) {
            return 0;
        }
        if (length == -1) {
            if (start == 0) {
                int cached = slice.cachedHash;
                if (cached > 1) {
                    return cached;
                }
                int measured = metrics.getStringWidth(slice.chars, slice.offset, slice.length);
                slice.cachedHash = measured;
                return measured;
            }
            length = slice.length - start;
        }

        if (!append) {
            return metrics.getStringWidth(slice.chars, slice.offset + start, length);
        }

        int tempLen = length + 1;
        char[] buffer = this.lineBuffer;
        if (tempLen > buffer.length) {
            buffer = new char[tempLen];
            this.lineBuffer = buffer;
        }
        System.arraycopy(slice.chars, slice.offset + start, buffer, 0, length);
        buffer[length] = '-';
        return metrics.getStringWidth(buffer, 0, tempLen);
    }

    /**
     * Highlights form a linked list whose starts count from base, so h.start - base is the
     * position within this run.
     */
    public final void drawWithHighlights(int x, int y, char[] text, int start, int length, Highlight highlights, int base) {
        if (highlights == null) {
            metrics.drawString(x, y, text, start, length);
            return;
        }

        int drawn = 0;
        Highlight h = highlights;
        while (h != null && drawn < length) {
            int hStart = h.start - base;
            int hLen = h.length;
            // A highlight that starts before the drawn position is trimmed to start there. If
            // nothing is left, it is skipped.
            if (hStart < drawn) {
                hLen += hStart - drawn;
                hStart = drawn;
            }

            if (hLen > 0) {
                // The plain gap before the highlight is drawn first, and x moves on by its width.
                if (hStart > drawn) {
                    int segEnd = Math.min(hStart, length);
                    metrics.drawString(x, y, text, start + drawn, segEnd - drawn);
                    x += metrics.getStringWidth(text, start + drawn, segEnd - drawn);
                }

                if (hStart < length) {
                    metrics.setFillColor(((ReaderTextView) this).host.getColorProfile().highlightColor.getValue());

                    int segEnd = Math.min(hStart + hLen, length);
                    int segStart = start + hStart;
                    int segLen = segEnd - hStart;
                    int segWidth = metrics.getStringWidth(text, segStart, segLen);
                    int nextX = x + segWidth;
                    // The fill runs from the text top down to the descent below the baseline and
                    // ends one pixel before the next x.
                    metrics.fillRectangle(x, y - metrics.getStringHeight(), nextX - 1, y + metrics.getDescent());
                    metrics.drawString(x, y, text, segStart, segLen);
                    x = nextX;
                }
                drawn = hStart + hLen;
            }
            h = h.next;
        }

        // Draws the plain tail after the last highlight. Length 10 with one highlight at 3 for 4
        // draws 0 to 2 plain, 3 to 6 filled, then 7 to 9 here.
        if (drawn < length) {
            metrics.drawString(x, y, text, start + drawn, length - drawn);
        }
    }

    /**
     * Applies the part's style before drawing. base is start, so a highlight at slice position 7
     * drawn from start 5 lands at run offset 2. The hyphen path draws the copied text plus '-'
     * with the same base.
     */
    public final void drawTextRange(int x, int y, CharBufferSlice slice, int start, int length, boolean append, TextPart part) {
        metrics.applyPart(part);
        if (start == 0 && length == -1) {
            drawWithHighlights(x, y, slice.chars, slice.offset, slice.length, slice.owner, 0);
            return;
        }

        int drawLen = length == -1 ? slice.length - start : length;
        if (!append) {
            drawWithHighlights(x, y, slice.chars, slice.offset + start, drawLen, slice.owner, start);
            return;
        }

        int tempLen = drawLen + 1;
        char[] buffer = this.lineBuffer;
        if (tempLen > buffer.length) {
            buffer = new char[tempLen];
            this.lineBuffer = buffer;
        }
        System.arraycopy(slice.chars, slice.offset + start, buffer, 0, drawLen);
        buffer[drawLen] = '-';
        drawWithHighlights(x, y, buffer, 0, tempLen, slice.owner, start);
    }

    /**
     * Null is ignored. cachedBaseHeight resets only when a different page object arrives, but the
     * font is reapplied on every call.
     */
    public final void setPage(Page page) {
        if (page == null) {
            return;
        }

        if (this.page != page) {
            this.page = page;
            this.cachedBaseHeight = -1;
        }

        String pageText = page.getText();
        if (pageMetrics == null) {
            LayoutContext ctx = LayoutContext.getInstance();
            SettingsHolder holder = ctx.getSettings();
            ZLibrary vlib = ZLibrary.Instance();
            // Falls back to 160 dpi when there is no library instance.
            int dpi = vlib != null ? vlib.getDisplayDPI() : 160;

            int styleId = ctx.themeOption.getValue();
            if (ReaderModeConfig.getInstance().mode == 0) {
                styleId = ctx.fallbackThemeOption.getValue();
            }
            // Style ids 10 and above get font size 0.
            int fontSize = styleId < 10 ? ElementFactory.getFontSize(ctx.themeNames[styleId]) : 0;
            int aux = holder.fontSizeOption.getValue();
            // Line height is 1.5 times the font size option using integer math, so 20 gives 30.
            int lineHeight = holder.fontSizeOption.getValue() * 15 / 10;
            pageMetrics = new StyleKey(dpi, fontSize, aux, lineHeight, 100, 100);
        }

        metrics.setFont(pageText, page.layoutWith(pageMetrics), page.getLineStart(), page.getLineEnd(),
                page.getFlags(), page.getSpacing());
    }

    public final void resetPage() {
        setPage(LayoutContext.getInstance().getSettings());
    }
}
