/*
 * Full-screen view that inflates its own data-binding layout in every constructor and pads the top
 * container by the status bar height. Whenever it becomes visible, it shows the shared blurred
 * wallpaper bitmap held in SearchUtils. On attach it publishes its background ImageView through a
 * WeakReference in SearchUtils.libraryBackground, which does not keep the view from being
 * collected.
 */
package com.tallalix.swipedownsearch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tallalix.swipedownsearch.databinding.SearchLibraryLayoutBinding;

import java.lang.ref.WeakReference;

import unnamed.SearchLog;
import unnamed.SearchUtils;

public class SearchLibraryView extends ConstraintLayout {

    public SearchLibraryLayoutBinding binding;

    public SearchLibraryView(@NonNull Context context) {
        super(context);
        initBinding();
    }

    /**
     * Inflates with attachToParent true, so the layout's root becomes a child of this view. The
     * status bar height is read once, at construction, and applied only as top padding.
     */
    public final void initBinding() {
        Context context = getContext();
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = SearchLibraryLayoutBinding.inflate(inflater, this, true);
        binding.topContainer.setPadding(0, SearchUtils.getStatusBarHeight(getContext()), 0, 0);
    }



    /**
     * Leaves the current image in place when no blurred bitmap is available, instead of clearing
     * it.
     */
    public void showWallpaperBlur() {
        SearchLog.v("WallpaperReceiver", ">>>>>onWallpaperBlur = " + SearchUtils.wallpaperBlur.get());
        if (null == SearchUtils.wallpaperBlur.get()){
            return;
        }
        binding.background.setImageBitmap(SearchUtils.wallpaperBlur.get());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Set on every attach, replacing any earlier reference. It is not cleared on detach, so
        // readers of it may get null or a view that is no longer attached.
        SearchUtils.libraryBackground = new WeakReference<>(binding.background);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            showWallpaperBlur();
        }
    }

    public SearchLibraryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public SearchLibraryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }
}
