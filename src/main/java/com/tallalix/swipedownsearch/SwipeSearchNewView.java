/*
 * Swipe-down search panel built on BaseSearchView. The binding is inflated only in
 * onFinishInflate, so the view must come from XML before showContent runs. showContent makes the
 * view visible, runs initSearchHelper the first time only, clears the search input and places a
 * ContentFragment into R.id.content_layout, reusing the last fragment while its SoftReference
 * still holds it. The shared blurred wallpaper from SearchUtils is drawn on the background
 * whenever the view becomes visible, and all touches stop at this view.
 */
package com.tallalix.swipedownsearch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.tallalix.swipedownsearch.databinding.SwipeSearchNewLayoutBinding;
import com.tallalix.swipedownsearch.newview.ContentFragment;
import com.tallalix.swipedownsearch.viewmodel.SearchViewModel;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

import unnamed.SearchUtils;

public class SwipeSearchNewView extends BaseSearchView {
    public SwipeSearchNewLayoutBinding binding;

    /**
     * Set after the first initSearchHelper, so later showContent calls skip the helper reload and
     * the scan button setup.
     */
    public boolean initialized = false;
    /**
     * Starts empty. The fragment is reused across showContent calls until the garbage collector
     * clears the soft reference, after which showContent creates a new one.
     */
    public SoftReference<ContentFragment> cachedFragment = new SoftReference<>(null);


    public SwipeSearchNewView(Context context) {
        super(context);
    }

    @Override
    public void initSearchHelper(){
        super.initSearchHelper();
        binding.searchEdit.setupScanButton();
        SearchUtils.swipeBackground = new WeakReference<>(binding.background);
    }

    @Override
    public void showContent() {
        setVisibility(VISIBLE);
        setAlpha(1f);
        if (!initialized) {
            initSearchHelper();
            initialized = true;
        }
        binding.searchEdit.clearInput();
        ContentFragment contentFragment = cachedFragment.get();
        if (contentFragment == null) {
            contentFragment = new ContentFragment();
            cachedFragment = new SoftReference<>(contentFragment);
        }
        // context must be a FragmentActivity or this cast throws ClassCastException.
        // commitNowAllowingStateLoss applies the replace before returning and does not throw if
        // the activity's state has already been saved.
        FragmentTransaction transaction =((FragmentActivity)context).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_layout, contentFragment);
        transaction.commitNowAllowingStateLoss();
    }

    public void initLayout() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Creates or returns the activity-scoped SearchViewModel. activity must implement
        // ViewModelStoreOwner, or the cast throws.
        SearchViewModel viewModel = new ViewModelProvider((ViewModelStoreOwner)activity).get(SearchViewModel.class);
        binding = SwipeSearchNewLayoutBinding.inflate(inflater, this, true);
        // Pads the root constraint layout by the system bars' top and bottom insets each time
        // insets are dispatched. The insets are returned unchanged, so children still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.constraintLayout, new androidx.core.view.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                v.setPadding(0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).top, 0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom);
                return insets;
            }
        });
        adjustHeight();
        binding.searchEdit.setup();
    }

    /**
     * Changes only the height in the bottom bar's existing layout params, setting it to
     * SearchUtils.getSearchHeight, and keeps its width and other params.
     */
    public final void adjustHeight() {
        int height = SearchUtils.getSearchHeight(context);
        ViewGroup.LayoutParams params = binding.bottomBarView.getLayoutParams();
        params.height = height;
        binding.bottomBarView.setLayoutParams(params);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initLayout();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Skipped while no blurred bitmap exists, so the background keeps its last image.
        if ( visibility == VISIBLE && SearchUtils.wallpaperBlur.get() != null) {
            binding.background.setImageBitmap(SearchUtils.wallpaperBlur.get());
        }
    }

    public SwipeSearchNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeSearchNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Consume every touch so it does not reach the views underneath.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
