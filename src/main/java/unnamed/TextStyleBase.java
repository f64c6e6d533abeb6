/*
 * Caches a text style's label, size and bold, italic, underline and strikethrough flags, which
 * subclasses compute through the abstract compute methods. Each getter runs refresh while dirty is
 * set; refresh fills all six fields at once and clears the flag, so later getters return stored
 * values. valueFor keeps a separate one-entry cache for the most recent StyleKey.
 */
package unnamed;

public abstract class TextStyleBase extends TextStyle {
    public String label;
    public boolean bold;
    public boolean italic;
    public boolean underline;
    public boolean strikethrough;
    public int size;
    /**
     * Only the constructor sets it in this class; refresh clears it.
     */
    public boolean dirty;
    public StyleKey cachedKey;
    public int cachedValue;

    @Override
    public final String getLabel() {
        if (dirty) {
            refresh();
        }
        return label;
    }

    @Override
    public final int getSize() {
        if (dirty) {
            refresh();
        }
        return size;
    }

    @Override
    public final boolean isItalic() {
        if (dirty) {
            refresh();
        }
        return italic;
    }

    @Override
    public final boolean isBold() {
        if (dirty) {
            refresh();
        }
        return bold;
    }

    @Override
    public final boolean isStrikethrough() {
        if (dirty) {
            refresh();
        }
        return strikethrough;
    }

    @Override
    public final boolean isUnderline() {
        if (dirty) {
            refresh();
        }
        return underline;
    }

    @Override
    public final int valueFor(StyleKey key) {
        // A key that differs by equals replaces the cached pair, so alternating keys recompute on
        // every call; the first call compares against a null cachedKey and so computes.
        if (!key.equals(cachedKey)) {
            cachedKey = key;
            cachedValue = computeValue(key);
        }
        return cachedValue;
    }

    public TextStyleBase(TextStyle option, TagInfo2 info) {
        // A null info falls back to the parent option's tagInfo.
        super(option, info == null ? option.tagInfo : info);
        dirty = true;
    }

    public abstract int computeValue(StyleKey key);

    public abstract String computeLabel();

    public abstract int computeSize();

    public abstract boolean computeItalic();

    public abstract boolean computeBold();

    public abstract boolean computeStrikethrough();

    public abstract boolean computeUnderline();

    public final void refresh() {
        label = computeLabel();
        bold = computeBold();
        italic = computeItalic();
        underline = computeUnderline();
        strikethrough = computeStrikethrough();
        size = computeSize();
        dirty = false;
    }
}
