/*
 * Shows the city picker as one RecyclerView list: row 0 can be a grid header, row 1 a nested
 * three-column list of hot cities, and every other row a plain name. getItemViewType picks the
 * kind from the row's sort key, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills it and wires taps to the shared ResultCallback. The mode field, set by
 * the constructor and updateHead, decides the header's title and whether taps go through.
 * needScroll carries a pending header rebind between calls, and refreshPending carries a pending
 * refresh.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.R;

import java.util.List;

public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.BaseHolder> {

    /**
     * Custom view types; rows matching neither header rule fall back to RecyclerView's default
     * type 0 and bind as plain text rows.
     */
    private static final int ITEM_TYPE_GRID = 10;
    private static final int ITEM_TYPE_LIST_HOT = 11;
    /**
     * Modes are compared only for equality; any other value leaves the grid title as it was.
     */
    private static final int MODE_GRID_LOADING = 123;
    private static final int MODE_GRID_ERROR = 132;
    private static final int MODE_NO_GRID = 321;

    /**
     * Held by reference and changed in place by updateHead, so the list given to the constructor
     * or setItems must allow remove and add at index 0.
     */
    public List<City> items;
    /**
     * Passed whole to a new inner adapter on each hot-row bind; nothing here changes it.
     */
    public List<HotCity> hotItems;
    public Context context;
    /**
     * Must be set before scrollToTop runs with needScroll true, since that path reads it without a
     * null check.
     */
    public LinearLayoutManager layoutManager;
    public ResultCallback callback;
    /**
     * Compared with the MODE_ constants when the header binds and again inside every tap handler,
     * so taps see the value current when they happen.
     */
    public int mode;
    /**
     * Set by updateHead when the mode changes; cleared by scrollToTop only once row 0 is visible.
     */
    public boolean needScroll;
    /**
     * Stays true until a grid bind in loading mode finds a callback.
     */
    public boolean refreshPending;

    /**
     * Leaves layoutManager and callback null; until setCallback runs every tap is ignored, and
     * until setLayoutManager runs scrollToLetter scrolls nothing.
     */
    public CityListAdapter(Context context, List<City> items, List<HotCity> hotItems, int currentMode) {
        this.items = items;
        this.context = context;
        this.hotItems = hotItems;
        this.mode = currentMode;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no rows.
        return null == items ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the grid header only when its sort key starts with "定", and position 1 is
        // the hot list only when its key starts with "热". An empty sort key throws from substring.
        if (position == 0 && TextUtils.equals("定", items.get(position).getSortKey().substring(0, 1))) {
            return ITEM_TYPE_GRID;
        }
        if (position == 1 && TextUtils.equals("热", items.get(position).getSortKey()
                .substring(0, 1))) {
            return ITEM_TYPE_LIST_HOT;
        }
        return super.getItemViewType(position);
    }

    public void scrollToTop() {
        // needScroll stays set until a call finds item 0 on screen; only then is the header
        // rebound once.
        if (needScroll) {
            if (layoutManager.findFirstVisibleItemPosition() == 0) {
                needScroll = false;
                notifyItemChanged(0);
            }
        }
    }

    public void setRefreshPending(boolean pending) {
        refreshPending = pending;
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        BaseHolder vh;

        // Each custom view type gets its own layout and holder; type 0 and any other value fall to
        // the plain text row.
        switch (type){
            case ITEM_TYPE_GRID:
                View view0 = LayoutInflater.from(context).inflate(2131493041,
                        viewGroup, false);
                vh = new GridItemHolder(view0);break;
            case ITEM_TYPE_LIST_HOT:
                View view1 = LayoutInflater.from(context).inflate(2131493040,
                        viewGroup, false);
                vh = new HotListHolder(view1);break;
            default:
                View view2 = LayoutInflater.from(context).inflate(2131493039,
                        viewGroup, false);
                vh = new TextItemHolder(view2);break;
        }

        return vh;
    }

    public void setLayoutManager(LinearLayoutManager lm) {
        layoutManager = lm;
    }

    public void setItems(List<City> items) {
        this.items = items;
        // Rebinds every row, as the new list may differ in length and in row kinds.
        notifyDataSetChanged();
    }

    public void updateHead(LocateCityCard head, int currentMode) {
        // Replaces element 0 in place, so the list must not be empty. A mode change marks the
        // header for rebinding once it becomes visible.
        items.remove(0);
        items.add(0, head);
        // Example: mode 123 and currentMode 132 set needScroll, so the header rebinds with the
        // error title when row 0 is next seen. Equal modes clear the flag, dropping any rebind
        // still pending from an earlier call.
        needScroll = mode != currentMode;
        mode = currentMode;
        scrollToTop();
    }

    public void scrollToLetter(String letter) {
        // Only the first character of the letter is compared. The view scrolls to the first
        // matching row; with no layout manager nothing scrolls.
        if (null == items || items.isEmpty() || TextUtils.isEmpty(letter)) return;

        int i = 0;
        int size = items.size();
        // Scans from the top, so the first matching row wins. The comparison is case-sensitive:
        // "b" does not match a sort key starting with "B".
        for (; i < size; i++) {
            City city = items.get(i);
            if (TextUtils.equals(letter.substring(0, 1), city.getSortKey().substring(0, 1))) {
                if (null != layoutManager){
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    // The header is rebound one second later on the calling thread's looper, after
                    // the scroll has settled.
                    if (TextUtils.equals(letter.substring(0, 1), "定"))
                        new Handler().postDelayed(() -> notifyItemChanged(0), 1000);
                    return;
                }
            }
        }
    }


    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        // The three checks are independent ifs, but each holder is created as exactly one of the
        // three unrelated subclasses, so only one block runs per bind.
        if (holder instanceof TextItemHolder) {
            // The position is captured here, so a click reports the position at bind time. Clicks
            // are ignored while the grid is loading.
            int pos = holder.getAdapterPosition();
            City head = items.get(pos);
            // A null row returns before any binding, so a recycled view keeps its earlier text and
            // listener.
            if (null == head)
                return;
            TextItemHolder textItemHolder = (TextItemHolder) holder;
            textItemHolder.titleView.setText(head.getName());
            // The handler reads mode when tapped, not when bound, so a later mode change applies
            // without a rebind; the same holds for the grid header.
            textItemHolder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != callback && mode != MODE_GRID_LOADING) {
                        callback.onResult(pos, head);
                    }
                }
            });
        }

        if (holder instanceof GridItemHolder) {
            int pos = holder.getAdapterPosition();
            City item = items.get(pos);
            if (null == item)
                return;
            // Three columns share the width left after the margins and gap. For example, (1080 -
            // 40 - 2*30 - 20) / 3 = 320 px.
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;//屏幕宽度
            TypedValue typedValueBackground = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.cpGridItemBackground, typedValueBackground, true);
            int bp = context.getResources().getDimensionPixelSize(2131165437);
            int rp = context.getResources().getDimensionPixelSize(2131165432);
            int spaceWidth = context.getResources().getDimensionPixelSize(2131165439);//网格之间的间隙
            int gridWidth = (screenWidth - rp - 2 * bp - spaceWidth) / 3;//网格可用宽度

            GridItemHolder gridItemHolder = (GridItemHolder) holder;
            // Edits the container's existing params, so only width and height change and the other
            // layout attributes stay as inflated.
            ViewGroup.LayoutParams lp = gridItemHolder.container.getLayoutParams();
            lp.width = gridWidth;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            gridItemHolder.container.setLayoutParams(lp);
            // Only the error mode shows the item's name. Other modes keep whatever title was bound
            // before.
            switch (mode){
                case MODE_NO_GRID:
                    gridItemHolder.title.setText(2131820814);
                    break;
                case MODE_GRID_LOADING:
                    gridItemHolder.title.setText(2131820815);
                    break;
                case MODE_GRID_ERROR:
                    gridItemHolder.title.setText(item.getName());
                    break;
                default:
                    break;
            }
            gridItemHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != callback && mode != MODE_GRID_LOADING) {
                        callback.onResult(pos, item);
                    }
                }
            });
            // The refresh fires at most once per setRefreshPending(true), and only if a callback
            // exists while loading. Otherwise the flag stays pending for a later bind.
            if (refreshPending && MODE_GRID_LOADING == mode) {
                if (callback != null) {
                    callback.onRefresh();
                    refreshPending = false;
                }
            }
        }

        if (holder instanceof HotListHolder) {
            int pos = holder.getAdapterPosition();
            City hotItem = items.get(pos);
            if (null == hotItem )
                return;

            // Logs every hot city's name each time this row binds.
            for(int i = 0; i < hotItems.size(); i++) Log.i("hotdate", "hotData = " + hotItems.get(i).getName());

            // A new inner adapter is built on every bind, so hotItems must be non-null and the
            // current callback is picked up.
            HotAdapter hotAdapter = new HotAdapter(context, hotItems);
            // The callback is copied at bind, so a setCallback made after this bind reaches the
            // inner list only when the row binds again.
            hotAdapter.setCallback(callback);
            ((HotListHolder) holder).recyclerView.setAdapter(hotAdapter);
        }
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Header holder; its views are looked up once, when the holder is created.
     */
    public static class GridItemHolder extends BaseHolder {
        public FrameLayout container;
        public TextView title;

        public GridItemHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.grid_container);
            title = itemView.findViewById(R.id.grid_title);
        }
    }

    /**
     * The layout manager and spacing decoration are attached once per holder, so a rebind only
     * swaps the adapter and never stacks decorations.
     */
    public static class HotListHolder extends BaseHolder {
        public RecyclerView recyclerView;

        public HotListHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recycler_hot);
            recyclerView.setHasFixedSize(true);
            // Three columns, to match the decoration's span count below.
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3, LinearLayoutManager.VERTICAL, false));
            // Reads the same dimension resource the grid header uses as bp.
            int spaceWidth = itemView.getContext().getResources().getDimensionPixelSize(2131165437);//网格之间的间隙
            recyclerView.addItemDecoration(new GridSpacingItemDecoration2(3, spaceWidth));
        }
    }

    public static class TextItemHolder extends BaseHolder {
        public TextView titleView;

        public TextItemHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_item);
        }
    }

    /**
     * Shared base so one adapter type parameter covers all three holders; it adds nothing to
     * RecyclerView.ViewHolder.
     */
    static class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
