/*
 * Resolves children sized to match their parent. On each axis where the container is not wrapping
 * its content, the child's two edge anchors get solver variables fixed at the margins, and its
 * position and size are set directly. hasFlag is a separate bitmask test.
 */
package unnamed;

import app.ui.layout.solver.widgets.LayoutWidget;

public abstract class LayoutMatchHelper {

    public static boolean[] flags = new boolean[3];

    public static void applyMatchConstraints(LayoutContainer contain, SolverSystem system, LayoutWidget child) {
        // Both resolutions are reset to -1 first, so an axis skipped below keeps -1.
        child.horizontalResolution = -1;
        child.verticalResolution = -1;
        if (contain.sizeModes[0] != LayoutWidget.SizeMode.WRAP_CONTENT && child.sizeModes[0] == LayoutWidget.SizeMode.MATCH_PARENT) {
            int padding1 = child.left.margin;
            // Example: width 400, left margin 10 and right margin 20 give x 10 and width 370. A
            // minWidth of 390 raises the width to 390, while the right edge variable stays at 380.
            int padding2 = contain.getWidth() - child.right.margin;
            child.left.variable = system.createVariable(child.left);
            child.right.variable = system.createVariable(child.right);
            system.setValue(child.left.variable, padding1);
            system.setValue(child.right.variable, padding2);
            child.horizontalResolution = 2;
            child.x = padding1;
            child.width = padding2 - padding1;
            if (child.width < child.minWidth) {
                child.width = child.minWidth;
            }
        }
        if (contain.sizeModes[1] != LayoutWidget.SizeMode.WRAP_CONTENT && child.sizeModes[1] == LayoutWidget.SizeMode.MATCH_PARENT) {
            int padding1 = child.top.margin;
            int padding2 = contain.getHeight() - child.bottom.margin;
            child.top.variable = system.createVariable(child.top);
            child.bottom.variable = system.createVariable(child.bottom);
            system.setValue(child.top.variable, padding1);
            system.setValue(child.bottom.variable, padding2);
            // 8 is the gone visibility
            if (child.baselineDistance > 0 || child.visibility == 8) {
                // The baseline is fixed at the top margin plus baselineDistance.
                child.baseline.variable = system.createVariable(child.baseline);
                system.setValue(child.baseline.variable, padding1 + child.baselineDistance);
            }

            child.verticalResolution = 2;
            child.y = padding1;
            child.height = padding2 - padding1;
            if (child.height < child.minHeight) {
                child.height = child.minHeight;
            }
        }

    }


    public static final boolean hasFlag(int value, int flag) {
        // True only when every bit of flag is set: value 6 with flag 2 is true, and with flag 3 it
        // is false.
        return (value & flag) == flag;
    }
}
