/*
 * Switches a shelf RecyclerView between a three-column grid and a one-column list. Each mode has
 * its own ShelfController2, created on first use and kept. A switch appends the other adapter's
 * items, swaps the active flags, reattaches the extra views and installs the adapter in edit mode.
 * The value read through N() before the switch is passed to h() afterwards. Calls for the mode
 * already shown return early once a layout manager exists.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.novel.recyclerview.widget.GridLayoutManager;
import androidx.novel.recyclerview.widget.LinearLayoutManager;
import androidx.novel.recyclerview.widget.RecyclerView;

import com.baidu.searchbox.novel.shelf.widget.base.NovelBaseShelfItemView;

import java.util.List;

public class ShelfLayoutSwitcher {
  public Context context;
  public RecyclerView recyclerView;
  /**
   * Views handed to whichever adapter is current; on each switch they are detached from their old
   * parents.
   */
  public List<View> extraViews;
  /**
   * itemCallback and adapterListener reach an adapter only when that adapter is created, so later
   * changes do not affect adapters already made.
   */
  public NovelBaseShelfItemView.ItemCallback itemCallback;
  public ProgressListeners.ProgressListener adapterListener;
  public ShelfController2 gridAdapter;
  public ShelfController2 linearAdapter;
  /**
   * Null before the first switch, then always the same object as gridAdapter or linearAdapter.
   */
  public ShelfController2 currentAdapter;

  public ShelfLayoutSwitcher(Context context, RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
    this.context = context;
  }

  public ShelfController2 getCurrentAdapter() {
    return currentAdapter;
  }

  /**
   * 切换书架列表样式，1为三列网格，其他为单列
   *
   * @param style 列表样式
   */
  public void setLayoutMode(int style) {
    // With no RecyclerView nothing changes, not even currentAdapter.
    if (null == recyclerView) {
      return;
    }

    boolean isGrid = 1 == style;

    ShelfController2 tempAdapter;
    int visible;
    // The same-mode check only runs once a layout manager exists, so the first call always builds.
    if (recyclerView.getLayoutManager() != null) {
      if (isGrid && (currentAdapter == gridAdapter)) {
        return;
      }
      if (!isGrid && (currentAdapter == linearAdapter)) {
        return;
      }
    }

    {
      for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
        recyclerView.g(i);
      }

      // For example, style 1 gives 3 columns, while 0, 2 or any other value gives 1.
      int listCol = isGrid ? 3 : 1;
      if (recyclerView != null) {
        RecyclerView.n layoutManager = recyclerView.getLayoutManager();
        // An existing GridLayoutManager is kept and only given the new column count; otherwise a
        // ShelfGridLayoutManager is created with that count.
        if (layoutManager instanceof GridLayoutManager) {
          ((GridLayoutManager) layoutManager).n(listCol);
        } else {
          ShelfGridLayoutManager gridLayoutManager = new ShelfGridLayoutManager(context,
                  listCol);
          recyclerView.setLayoutManager(gridLayoutManager);
        }
      }

      // Only grid mode adds a ShelfItemDecoration, with 18 dp vertical and 10 dp horizontal
      // spacing converted to pixels.
      if (isGrid) {
        int verticalSpace = DimensionUtils.dp2px(18.0f);
        int horizontalSpace = DimensionUtils.dp2px(10.0f);
        recyclerView.a(new ShelfItemDecoration(verticalSpace, horizontalSpace));
      }

      // Read before removeAllViews and the adapter swap, and used by h() at the end; it stays 0
      // for other layout manager types.
      visible = 0;
      RecyclerView.n layoutManager = recyclerView.getLayoutManager();
      if (layoutManager instanceof GridLayoutManager) {
        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        visible = gridLayoutManager.N();
      } else if (layoutManager instanceof LinearLayoutManager) {
        LinearLayoutManager listLayoutManager = (LinearLayoutManager) layoutManager;
        visible = listLayoutManager.N();
      }

      recyclerView.removeAllViews();
    }

    if (isGrid) {
      tempAdapter = gridAdapter;
      // Created at most once per mode; this is the only place the callbacks are set on it.
      if (tempAdapter == null) {
        BookShelfAdapter bookShelfAdapter = new BookShelfAdapter();
        tempAdapter = new ShelfController2(bookShelfAdapter);
        gridAdapter = tempAdapter;
        gridAdapter.setItemCallback(itemCallback);
        gridAdapter.setProgressListener(adapterListener);
      }
    } else {
      tempAdapter = linearAdapter;
      if (tempAdapter == null) {
        NovelShelfRecyclerAdapter recyclerAdapter = new NovelShelfRecyclerAdapter();
        tempAdapter = new ShelfController2(recyclerAdapter);
        linearAdapter = tempAdapter;
        linearAdapter.setItemCallback(itemCallback);
        linearAdapter.setProgressListener(adapterListener);
      }
    }
    currentAdapter = tempAdapter;

    // The new adapter appends the other adapter's items before the flags swap, and only the chosen
    // adapter ends up with active set to true.
    if (isGrid) {
      gridAdapter.appendItemsFrom(linearAdapter);
      if (linearAdapter != null) {
        linearAdapter.active = false;
      }
      if (gridAdapter != null) {
        gridAdapter.active = true;
      }
      currentAdapter = gridAdapter;
    } else {
      linearAdapter.appendItemsFrom(gridAdapter);
      if (gridAdapter != null) {
        gridAdapter.active = false;
      }
      if (linearAdapter != null) {
        linearAdapter.active = true;
      }
      currentAdapter = linearAdapter;
    }

    // Android lets a view have only one parent, so each view leaves its old ViewGroup first. Both
    // adapters drop their extra views, and only the current one gets them back.
    if (extraViews != null) {
      for (View view : extraViews) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
          ((ViewGroup) parent).removeView(view);
        }
      }
      if (gridAdapter != null) {
        gridAdapter.clearExtraViews();
      }
      if (linearAdapter != null) {
        linearAdapter.clearExtraViews();
      }
      currentAdapter.addExtraViews(extraViews);
    }

    recyclerView.setAdapter(currentAdapter);
    // Edit mode is set to true on every switch, whichever style was chosen.
    currentAdapter.setEditMode(true);

    // h(visible) is skipped when no layout manager is set.
    if (recyclerView.getLayoutManager() != null) {
      recyclerView.h(visible);
    }
  }
}
