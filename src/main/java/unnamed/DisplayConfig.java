/*
 * Process-wide display settings held in static fields: grid layout, mode bounds, padding, scale
 * range and step, and x/y offsets. Any code can read or overwrite them through the static getters
 * and setters, and every reader sees the latest write.
 */
package unnamed;

public class DisplayConfig {
    /**
     * Defaults hold until a setter runs; nothing here resets them, so a value set once persists
     * for the rest of the process.
     */
    public static int gridColumns = 3;
    public static int gridRows = 0;
    public static int gridGap = 0;
    public static int minMode = 1;
    public static int maxMode = 2;
    public static int padding = 0;
    public static float scaleMin = 0.9f;
    public static float scaleMax = 9f;
    public static float scaleStep = 2f;
    public static float scaleDefault = 1.0f;
    public static int offsetX = 0;
    public static int offsetY = 0;

    /**
     * Setters store values as given with no range or consistency check, so, for example,
     * gridColumns of 0 or a scaleMin above scaleMax is accepted here.
     */
    public static void setGridColumns(int gridColumns) {
        DisplayConfig.gridColumns = gridColumns;
    }

    public static void setGridRows(int gridRows) {
        DisplayConfig.gridRows = gridRows;
    }

    public static void setGridGap(int gridGap) {
        DisplayConfig.gridGap = gridGap;
    }

    public static void setMinMode(int minMode) {
        DisplayConfig.minMode = minMode;
    }

    public static void setMaxMode(int maxMode) {
        DisplayConfig.maxMode = maxMode;
    }

    public static void setPadding(int padding) {
        DisplayConfig.padding = padding;
    }

    /**
     * The fields are also public, so writes may come directly without going through these setters.
     */
    public static float getScaleMin() {
        return scaleMin;
    }

    public static float getScaleMax() {
        return scaleMax;
    }

    public static float getScaleStep() {
        return scaleStep;
    }

    public static float getScaleDefault() {
        return scaleDefault;
    }

    public static int getOffsetX() {
        return offsetX;
    }

    public static int getOffsetY() {
        return offsetY;
    }

    public static int getGridColumns() {
        return gridColumns;
    }

    public static int getGridRows() {
        return gridRows;
    }

    public static int getGridGap() {
        return gridGap;
    }

    public static int getMinMode() {
        return minMode;
    }

    public static int getMaxMode() {
        return maxMode;
    }

    public static int getPadding() {
        return padding;
    }

    public static void setOffsetX(int offsetX) {
        DisplayConfig.offsetX = offsetX;
    }

    public static void setOffsetY(int offsetY) {
        DisplayConfig.offsetY = offsetY;
    }

    public static void setScaleMin(float scaleMin) {
        DisplayConfig.scaleMin = scaleMin;
    }

    public static void setScaleMax(float scaleMax) {
        DisplayConfig.scaleMax = scaleMax;
    }

    public static void setScaleStep(float scaleStep) {
        DisplayConfig.scaleStep = scaleStep;
    }

    public static void setScaleDefault(float scaleDefault) {
        DisplayConfig.scaleDefault = scaleDefault;
    }
}
