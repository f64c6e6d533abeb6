/*
 * Resolves one element's layout values against its parent. Mode 0 inherits the parent's mode, and
 * top padding, bottom margin and right padding add the parent's value to the element's own. Left
 * padding is inherited only when it is -1.
 */
package unnamed;

public class LayoutInsetsCalculator extends LayoutCalculator {
    public final LayoutAttributes params;

    public LayoutInsetsCalculator(LayoutContext layoutContext, LayoutAttributes params, TagInfo2 tagInfo) {
        super(layoutContext, params, tagInfo);
        this.params = params;
    }


    @Override
    public byte getMode() {
        byte mode = (byte) params.mode.getValue();
        if (mode == 0) {
            mode = parent.getMode();
        }
        return mode;
    }

    @Override
    public int getPaddingTop() {
        // Mode 3 drops top padding entirely, inherited part included; otherwise a parent value of
        // 8 plus an own value of 4 gives 12.
        return getMode() == 3 ? 0 : (parent.getPaddingTop() + params.paddingTop.getValue());
    }

    @Override
    public int getMarginBottom() {
        return parent.getMarginBottom() + params.marginBottom.getValue();
    }

    @Override
    public int getPaddingLeft() {
        int paddingLeft = params.paddingLeft.getValue();
        // Here -1 replaces rather than adds: an own value of 5 gives 5 whatever the parent holds.
        if (paddingLeft == -1) {
            paddingLeft = parent.getPaddingLeft();
        }
        return paddingLeft;
    }

    @Override
    public int getPaddingRight() {
        return parent.getPaddingRight() + params.paddingRight.getValue();
    }

    @Override
    public int getWidth() {
        return params.width.getValue();
    }

    @Override
    public int getHeight() {
        return params.height.getValue();
    }
}
