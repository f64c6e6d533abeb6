/*
 * Interface of single-letter methods over a refresh layout. Seven of them return a RefreshKernel,
 * so calls can be chained; one returns a ValueAnimator for an offset, and one returns the
 * RefreshLayout.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshKernel {
    ValueAnimator a(int offset);

    RefreshKernel a();

    RefreshKernel a(int value, boolean flag);

    RefreshKernel a(@NonNull RefreshState state);

    RefreshKernel a(@NonNull RefreshComponent component, int value);

    RefreshKernel a(@NonNull RefreshComponent component, boolean flag);

    RefreshKernel a(boolean flag);

    RefreshKernel b(int value);

    @NonNull
    RefreshLayout b();
}
