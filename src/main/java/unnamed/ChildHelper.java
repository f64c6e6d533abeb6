/*
 * Keeps a RecyclerView's raw children in step with a bit set in which set bits mark hidden
 * children, so callers can use visible indices while hidden views stay in the raw child list. Adds
 * insert a bit at the raw offset before the view goes in, and removals map the index and drop the
 * bit first. The hidden list records which views are hidden. Every method reaches the RecyclerView
 * by casting the callback to CallbackImpl.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.novel.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个帮助类，用于管理子视图的子类和隐藏状态。 它在内部
 * 用于监视和管理子视图。 它用于屏蔽所有隐藏 View
 * 的逻辑让项目在主逻辑中不需要关心 View 隐藏的逻辑。
 */
public class ChildHelper {
    /**
     * Must be a CallbackImpl; any other implementation makes each call fail with
     * ClassCastException.
     */
    public final Callback2 callback;
    public final Bucket bucket;
    public final List<View> hidden;

    public interface Callback2 {

    }

    public ChildHelper(Callback2 callback) {
        this.callback = callback;
        this.bucket = new Bucket();
        this.hidden = new ArrayList<View>();
    }

    /**
     * A negative index appends after the last raw child; otherwise the visible index is turned
     * into a raw offset. The bit is inserted before the view is added so the bit set and child
     * list stay aligned.
     */
    public void addView(View child, int index, boolean hidden) {
        final int offset;
        if (index < 0) {
            offset = ((CallbackImpl) callback).recyclerView.getChildCount();
        } else {
            offset = offsetOf(index);
        }
        bucket.insert(offset, hidden);
        if (hidden) {
            this.hidden.add(child);
            ((CallbackImpl) callback).onEnteredHiddenState(child);
        }
        final CallbackImpl recyclerViewCallback = (CallbackImpl) callback;
        recyclerViewCallback.recyclerView.addView(child, offset);
        recyclerViewCallback.recyclerView.dispatchChildAttached(child);
    }

    public View getChildAt(int index) {
        final int offset = offsetOf(index);
        return ((CallbackImpl) callback).recyclerView.getChildAt(offset);
    }

    /**
     * Jumps ahead by the shortfall until the number of visible children before offset equals
     * index, then steps past hidden slots. Example: bits clear, set, clear and index 1: offset 1
     * has 0 set bits before it, diff is 0, bit 1 is set, so the result is 2. Negative input or
     * running past the child count gives -1.
     */
    public final int offsetOf(int index) {
        if (index < 0) {
            return -1; // error
        }
        final int total = ((CallbackImpl) callback).recyclerView.getChildCount();
        int offset = index;
        while (offset < total) {
            final int removedBefore = bucket.countOnesBefore(offset);
            final int diff = index - (offset - removedBefore);
            if (diff == 0) {
                while (bucket.get(offset)) {
                    offset++;
                }
                return offset;
            } else {
                offset += diff;
            }
        }
        return -1;
    }

    /**
     * Uses the raw offset, so hidden children are counted.
     */
    public View getChildDirect(int index) {
        return ((CallbackImpl) callback).recyclerView.getChildAt(index);
    }

    /**
     * Same offset and hidden bookkeeping as addView, but reattaches the child with the given
     * layout params instead of adding it.
     */
    public void addViewWithParams(View child, int index, ViewGroup.LayoutParams layoutParams, boolean hidden) {
        final int offset;
        if (index < 0) {
            offset = ((CallbackImpl) callback).recyclerView.getChildCount();
        } else {
            offset = offsetOf(index);
        }
        bucket.insert(offset, hidden);
        if (hidden) {
            this.hidden.add(child);
            ((CallbackImpl) callback).onEnteredHiddenState(child);
        }
        ((CallbackImpl) callback).attachViewToParent(child, offset, layoutParams);
    }

    /**
     * Raw count with hidden children included; getVisibleCount leaves them out.
     */
    public int getChildCount() {
        return ((CallbackImpl) callback).recyclerView.getChildCount();
    }

    /**
     * Throws IllegalArgumentException when the child's holder is already temporarily detached and
     * not ignored.
     */
    public void removeViewAt(int index) {
        final int offset = offsetOf(index);
        bucket.remove(offset);
        final CallbackImpl recyclerViewCallback = (CallbackImpl) this.callback;
        {
            final View view = recyclerViewCallback.recyclerView.getChildAt(offset);
            if (view != null) {
                final RecyclerView.ViewHolder vh = RecyclerView.getChildViewHolderInt(view);
                if (vh != null) {
                    if (vh.isTmpDetached() && !vh.shouldIgnore()) {
                        StringBuilder builder = new StringBuilder().append("called detach on an already detached child ")
                                .append(vh);
                        throw new IllegalArgumentException(Strings.withLabel(recyclerViewCallback.recyclerView, builder));
                    }
                    vh.addFlags(256);
                }
            }
            RecyclerView.a(recyclerViewCallback.recyclerView, offset);
        }
    }

    public int getVisibleCount() {
        return ((CallbackImpl) callback).recyclerView.getChildCount() - hidden.size();
    }

    /**
     * Returns the index of the child if all hidden views are un-hidden.
     */
    public int indexOfView(View view) {
        final int index = ((CallbackImpl) callback).recyclerView.indexOfChild(view);
        // An absent or hidden view gives -1; otherwise set bits before it are subtracted, so raw
        // index 3 with one hidden child before it maps to 2.
        if (index == -1 || bucket.get(index)) {
            return -1;
        }
        return index - bucket.countOnesBefore(index);
    }

    /**
     * Removes the view from the hidden list and notifies the callback; returns false when the view
     * was not listed.
     */
    public final boolean unhide(View view) {
        if (hidden.remove(view)) {
            ((CallbackImpl) callback).onLeftHiddenState(view);
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return bucket.toString() + ", hidden list:" + hidden.size();
    }
}
