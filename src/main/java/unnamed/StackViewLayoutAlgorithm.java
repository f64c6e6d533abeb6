package unnamed;

import android.graphics.Rect;
import android.util.Log;

import java.util.HashMap;

import overview.misc.OverviewConfiguration;

/**
 * Lays out a vertical card stack. Task progress is measured as arc length along curve(x), so equal
 * progress steps give equal distance along the curve, not equal screen distance. The lookup tables
 * convert between the two.
 */
public class StackViewLayoutAlgorithm {

    /**
     * Sample count for the lookup tables. Each table holds 251 entries, indexes 0 to 250.
     */
    private static final int BEZIER_CURVE_NUM_STEPS = 250;

    public int peekHeight;
    public int stackIndex;

    public float initialScrollP;

    public float minScrollP;
    public float maxScrollP;

    public HashMap<Integer, Float> taskScrollProgress;

    public Rect baseStackRect;

    /**
     * Shared by all instances and built once, by the first constructor call.
     */
    public static float[] inverseCurve;
    public static float[] arcLengthCurve;

    public Rect displayRect;
    public Rect stackRect;
    public Rect taskRect;

    public OverviewConfiguration config;

    public static float decayFactor(float x) {
        return (-1.75f * x + 1);
    }

    /**
     * Rises from 0 at x = 0 to just under 1 at x = 1, steeply at first. The exponent reaches 0
     * near x = 0.571, where the value is 1 - 1/3000.
     */
    public static float curve(float x) {
        return 1.0f - (float) Math.pow(3000, decayFactor(x)) / 3000.0f;
    }

    public StackViewLayoutAlgorithm(OverviewConfiguration configuration) {
        displayRect = new Rect();
        baseStackRect = new Rect();
        stackRect = new Rect();
        taskRect = new Rect();
        taskScrollProgress = new HashMap<Integer, Float>();

        config = configuration;
        initLookupTables();
    }

    /**
     * Must run before computeMinMaxScroll and getStackTransform, which read the rects and
     * peekHeight set here.
     */
    public void computeRects(int display_width, int display_height, Rect stackRect) {
        Log.e("zr_multi", "OverviewStackViewLayoutAlgorithm computeRects > " + display_width + ", " + display_height + ", " + stackRect);

        // Compute the display rect
        displayRect.set(0, 0, display_width, display_height);

        // Compute the stack rect; the base stack rect extends down to the bottom of the display
        this.stackRect.set(stackRect);
        // The base rect keeps the given top and sides but reaches the display bottom, so the space
        // below the stack is part of the progress range.
        this.baseStackRect.set(stackRect);
        this.baseStackRect.bottom = displayRect.bottom;

        // Compute the task rect
        int widthPadding = config.stackInsetX;
        int heightPadding = config.stackTopPaddingPx;

        Log.d("zr_multi", "OverviewStackViewLayoutAlgorithm mStackRect > " + this.stackRect + ", heightPadding=" + heightPadding);

        // Rect.inset shrinks both sides, so the top padding is also taken off the bottom.
        this.stackRect.inset(widthPadding, heightPadding);

        int width = this.stackRect.width();
        int height = this.stackRect.height();

        Log.d("zr_multi", "OverviewStackViewLayoutAlgorithm widthPadding > " + widthPadding + ", width=" + width + ", " + height);
        // Width is already the inset width, so the centering term is zero and the task rect equals
        // the inset stack rect.
        int left = this.stackRect.left + (this.stackRect.width() - width) / 2;
        this.taskRect.set(left, this.stackRect.top, left + width, this.stackRect.top + height);

        Log.e("zr_multi", "OverviewStackViewLayoutAlgorithm mTaskRect =  " + taskRect);

        stackIndex = 0;
        // Truncated, e.g. a 1000 px task rect gives 400.
        peekHeight = (int) (0.40f * taskRect.height());
    }

    /**
     * Returns the scroll progress stored for the task at the given index.
     */
    public float getTaskProgress(int index) {
        // The index must have been stored by computeMinMaxScroll. A missing index unboxes null and
        // throws NullPointerException.
        return taskScrollProgress.get(index).floatValue();
    }

    /**
     * Maps a task progress [0, 1] to a screen Y within the base stack rect.
     */
    public int progressToScreenY(float p) {
        int offset;
        int rectHeight;
        // Outside [0, 1] the mapping is linear, with no curve lookup.
        if (p < 0f || p > 1f) {
            offset = baseStackRect.top;
            rectHeight = baseStackRect.height();
        } else {
            // Interpolates between neighbouring entries, e.g. p = 0.502 scales to 125.5, halfway
            // between entries 125 and 126. Whole steps and p = 1 read a single entry.
            float scaledP = p * (BEZIER_CURVE_NUM_STEPS);
            double lowerBound = Math.floor((double) scaledP);
            double upperBound = Math.ceil((double) scaledP);
            int lowerIndex = (int) lowerBound;
            float progress = 0.0f;
            if (lowerIndex < BEZIER_CURVE_NUM_STEPS && upperBound != lowerBound) {
                progress = inverseCurve[(int) upperBound] - inverseCurve[lowerIndex];
                progress = progress * ((scaledP - ((float) lowerBound)) / ((float) (((int) upperBound) - ((int) lowerBound))));
            }
            p = inverseCurve[lowerIndex] + progress;

            offset = (baseStackRect.top);
            rectHeight = baseStackRect.height();
        }
        // The int cast truncates toward zero.
        return offset + (int) (p * rectHeight);
    }

    /**
     * Maps a screen y to a task progress [0, 1] offset from the top of the stack rect.
     */
    public float screenYToProgress(int screenY) {
        float pY = (screenY - baseStackRect.top) / (float) baseStackRect.height();
        // Outside the base rect the linear fraction is returned as is, possibly negative or above
        // 1.
        if (pY < 0f || pY > 1f)
            return pY;

        // Same interpolation as progressToScreenY, but read from the arc-length table, so the two
        // mappings roughly invert each other.
        float scaledP = pY * (BEZIER_CURVE_NUM_STEPS);
        double lowerBound = Math.floor((double) scaledP);
        double upperBound = Math.ceil((double) scaledP);
        int lowerIndex = (int) lowerBound;
        float y = 0.0f;
        if (lowerIndex < BEZIER_CURVE_NUM_STEPS && upperBound != lowerBound) {
            y = arcLengthCurve[(int) upperBound] - arcLengthCurve[lowerIndex];
            y = y * ((scaledP - ((float) lowerBound)) / ((float) (((int) upperBound) - ((int) lowerBound))));
        }
        return arcLengthCurve[lowerIndex] + y;
    }

    /**
     * Computes the scroll progress of each task and the min, max and initial scroll progress.
     */
    public void computeMinMaxScroll(int numTasks) {
        // Cleared first so indices from an earlier, larger task count do not survive.
        // getStackTransformForIndex resets any index missing from the map.
        taskScrollProgress.clear();

        // With no tasks, initialScrollP keeps its previous value.
        if (numTasks < 1) {
            minScrollP = maxScrollP = 0f;
            return;
        }

        // Calculate the min/mid/max scroll progress
        int taskHeight = taskRect.height();
        float pAtBottomOfStackPeekTop = screenYToProgress(baseStackRect.bottom);
        // Each offset is the progress span of a screen distance measured up from the base rect
        // bottom: peekHeight, one task height, and the gap between the inset stack bottom and the
        // display bottom.
        float pAtTopOfStackPeekBottom = pAtBottomOfStackPeekTop -
                screenYToProgress(baseStackRect.bottom - peekHeight);
        float pTaskHeightOffset = pAtBottomOfStackPeekTop -
                screenYToProgress(baseStackRect.bottom - taskHeight);
        float pNavBarOffset = pAtBottomOfStackPeekTop -
                screenYToProgress(baseStackRect.bottom - (baseStackRect.bottom - stackRect.bottom));

        float pAtTopOfStackPeekTop = 0.5f;

        // Calculate the task progress
        float pAtFrontMostCardTop = pAtTopOfStackPeekTop;
        // Index 0 starts at 0.5 and each later task is one peek span further. The loop leaves the
        // last task's progress behind, e.g. a step of 0.1 over three tasks gives 0.5, 0.6 and 0.7.
        for (int i = 0; i < numTasks; i++) {
            taskScrollProgress.put(i, pAtFrontMostCardTop);
            Log.e("zr_multi", "computeMinMaxScroll [" + i + "]=" + pAtFrontMostCardTop);
            if (i < numTasks - 1)
                pAtFrontMostCardTop += pAtTopOfStackPeekBottom;
        }

        // Calculate the max/min scroll progress
        maxScrollP = pAtFrontMostCardTop - (1f - pTaskHeightOffset - pNavBarOffset);

        // maxScrollP leaves the front-most task at relative progress 1 minus the task-height and
        // bottom-gap spans. A single task's minimum is that value floored at 0, otherwise the
        // minimum is 0.
        if (numTasks == 1)
            minScrollP = Math.max(maxScrollP, 0f);
        else
            minScrollP = 0f;

        // Set the initial scroll progress to the front-most card
        initialScrollP = Math.max(0f, maxScrollP);

        Log.e("zr_multi", "computeMinMaxScroll pAtFrontMostCardTop=" + pAtFrontMostCardTop + ", pTaskHeightOffset=" + pTaskHeightOffset
            + ",pNavBarOffset=" + pNavBarOffset + ",mMaxScrollP=" + maxScrollP + ",mMinScrollP=" + minScrollP + ",mInitialScrollP=" +initialScrollP);
    }

    /**
     * Computes the transform of the task at {@param index} when the scroll is at {@param
     * stackScroll}. A task without a stored progress gets a reset transform.
     */
    public StackTaskTransform getStackTransformForIndex(int index, float stackScroll,
                                                        StackTaskTransform StackTaskTransform, StackTaskTransform prevTransform) {
        // An index without stored progress gets a reset transform.
        if (!taskScrollProgress.containsKey(index)) {
            StackTaskTransform.reset();
            return StackTaskTransform;
        }

        float taskProgress = taskScrollProgress.get(index);

        // The passed transform object is filled in and returned; no new one is created.
        return getStackTransform(taskProgress, stackScroll, StackTaskTransform, prevTransform);
    }

    /* Calculate the transformation for the task with the given progress; sometimes the transform is reset instead */
    public StackTaskTransform getStackTransform(float taskProgress, float stackScroll,
                                                StackTaskTransform StackTaskTransform, StackTaskTransform prevTransform) {
        // Relative progress 0 is the base rect top and 1 its bottom. Scale and position use the
        // value clamped to [0, 1].
        float taskRelativeP = taskProgress - stackScroll;
        float scaleProgress = Math.max(0, Math.min(taskRelativeP, 1));
        Log.d("zr_multi", "getStackTransform pTaskRelative=" + taskRelativeP + ", taskProgress=" + taskProgress + ", stackScroll=" + stackScroll);

        // If the task top is outside of the bounds below the screen, then immediately reset it
        if (taskRelativeP > 1f) {
            // Below the bottom: reset, with the rect set to the unscaled task rect.
            StackTaskTransform.reset();
            StackTaskTransform.rect.set(new Rect(taskRect));
            return StackTaskTransform;
        }

        // If the task top is above the screen and the previous transform is not below the top either,
        // then immediately reset it
        if (taskRelativeP < 0f && prevTransform != null && Float.compare(prevTransform.taskRelative, 0) <= 0) {
            // Reached by a task above the top whose previous transform was also at or above the
            // top. Without a previous transform, such a task is drawn at the top at the smallest
            // scale.
            StackTaskTransform.reset();
            StackTaskTransform.rect.set(new Rect(taskRect));
            return StackTaskTransform;
        }

        float scale = scaleForProgress(scaleProgress);
        // Half the height lost to scaling, e.g. scale 0.85 on a 1000 px task gives 75.
        int heightPadding = (int) ((1 - scale) * taskRect.height() / 2); /* height padding for Recent stack */

        // Calculate the z layer of the task
        int zmin = config.zMin;
        int zmax = config.zMax;
        // Linear from zMin at progress 0 to zMax at 1, e.g. 0 and 20 give 10 at 0.5. The result is
        // never below zMin.
        float z = Math.max(zmin, scaleProgress * (float)(zmax - zmin)  + zmin);

        StackTaskTransform.scale = scale;
        // An offset from the base rect top, not an absolute screen Y.
        StackTaskTransform.translationY = progressToScreenY(scaleProgress) - baseStackRect.top - heightPadding;
        StackTaskTransform.z = z;
        StackTaskTransform.rect.set(new Rect(taskRect));
        StackTaskTransform.rect.offset(0, StackTaskTransform.translationY);
        TransformUtils.applyScale(StackTaskTransform.rect, StackTaskTransform.scale);

        StackTaskTransform.visible = true;
        StackTaskTransform.taskRelative = taskRelativeP;

        return StackTaskTransform;
    }

    // Scales linearly from 0.7 to 1.0 with the progress
    public float scaleForProgress(float progress) {
        if (progress < 0f) {
            return 0.7f;
        } else if (progress > 1f) {
            return 1.0f;
        }

        // E.g. progress 0.5 gives 0.85.
        return progress * (1.0f-0.7f) + 0.7f;
    }

    /**
     * Initializes the curves.
     */
    public static void initLookupTables() {
        if (inverseCurve != null && arcLengthCurve != null) {
            return;
        }

        inverseCurve = new float[BEZIER_CURVE_NUM_STEPS + 1];
        arcLengthCurve = new float[BEZIER_CURVE_NUM_STEPS + 1];

        // Initialize the curves
        float[] curve = new float[BEZIER_CURVE_NUM_STEPS + 1];
        float x = 0f;
        // Samples x = i / 250 by repeated addition, so the last x can drift slightly from 1.
        for (int i = 0; i <= BEZIER_CURVE_NUM_STEPS; i++) {
            curve[i] = curve(x);
            Log.e("fx[xStep]: ", "fx[xStep] : "+ i + "  " + curve[i]);
            x += 1f / (float) BEZIER_CURVE_NUM_STEPS;
        }

        // Calculate the segment sizes and total size
        float[] segments = new float[BEZIER_CURVE_NUM_STEPS + 1];
        segments[0] = 0;
        float tTotal = 0f;
        // Chord lengths between neighbouring samples. tTotal is their sum, used to normalise.
        for (int i = 1; i < BEZIER_CURVE_NUM_STEPS; i++) {
            float scaleX =  (1f/BEZIER_CURVE_NUM_STEPS);					// scale h
            float scaleY =  (curve[i] - curve[i - 1]);	// scale v
            float tSegment = (float) Math.sqrt(Math.pow(scaleX, 2) + Math.pow(scaleY, 2));
            tTotal += tSegment;
            segments[i] = tSegment;
        }

        // Now calculate each lookup value as the ratio of the length of curve at each segment
        // over the total length
        arcLengthCurve[0] = 0f;
        arcLengthCurve[BEZIER_CURVE_NUM_STEPS] = 1f;
        float prevL = 0f;
        for (int i = 1; i <= BEZIER_CURVE_NUM_STEPS; i++) {
            prevL += Math.abs(segments[i] / tTotal);
            arcLengthCurve[i] = prevL;
        }

        // Calculate the inverse curves
        inverseCurve[0] = 0f;
        inverseCurve[BEZIER_CURVE_NUM_STEPS] = 1f;
        int j = 0;
        float currT = 0f;
        // For each arc-length target i / 250, finds the first sample whose arc length exceeds it
        // and interpolates x against the previous sample. Targets only grow, so j only moves
        // forward.
        for (int i = 0; i < BEZIER_CURVE_NUM_STEPS; i++) {
            while (j < BEZIER_CURVE_NUM_STEPS && !(arcLengthCurve[j] > currT)) {
                j++;
            }
            if (j == 0) {
                inverseCurve[i] = 0;
            } else {
                int prevIndex = j - 1;
                inverseCurve[i] = (prevIndex + (currT - arcLengthCurve[prevIndex])
                        / (arcLengthCurve[j] - arcLengthCurve[prevIndex])) * (1f / (float) BEZIER_CURVE_NUM_STEPS);
            }
            currT += 1f / (float) BEZIER_CURVE_NUM_STEPS;
        }
    }
}
