/*
 * Shows a popup that lists an item's dislike reasons or filter words in a two-column grid, with an
 * optional translucent overlay behind it. Callers set a listener and the mask flag, then call show
 * with an anchor view and the item. show binds the item into ReasonAdapter, adds or removes the
 * overlay, picks a vertical offset from where the anchor sits on screen, and displays the popup.
 * ReasonAdapter recognises six item classes and reads each one's own list and label getter.
 * Clicking the button held in cancelButton notifies the listener and then dismisses the popup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.data.TN_BaiduBaseItem;
import com.android.droi.searchbox.request.BaseItem;
import com.android.droi.searchbox.response.BaiduMobBean;
import com.android.droi.searchbox.response.TN_NativeAds;
import com.android.droi.searchbox.response.TN_UcNewsArticlesItemBean;
import com.android.droi.searchbox.response.TN_YiDianzixunItemBean;
import com.android.droi.searchbox.response.ToutiaoNewsResponse_V2;
import com.baidu.speech.utils.LogUtil;

import java.util.List;

public class DislikePopup extends BaseDialog implements View.OnClickListener {
    /**
     * Created on the first bindItem and reused afterwards, so the RecyclerView keeps one adapter
     * across shows.
     */
    public ReasonAdapter adapter;
    /**
     * Replaced with a new View on every show made while maskEnabled is true.
     */
    public View overlayView;
    /**
     * Set by findContainer and kept between shows, so a later show with the mask off can remove an
     * overlay that is still attached to it.
     */
    public ViewGroup container;
    public RecyclerView recyclerView;
    public Button cancelButton;
    public Context context;
    public DislikeListener listener;
    /**
     * Off by default, so show adds no overlay unless setMaskEnabled(true) was called first.
     */
    public boolean maskEnabled = false;

    /**
     * Passes a fixed layout resource id and the screen ratios through to the four-argument
     * constructor.
     */
    public DislikePopup(Context context, int screenWidthRatio, int screenHeightRatio) {
        this(context, 2131493087, screenWidthRatio, screenHeightRatio);
        this.context = context;
    }

    /**
     * Static read-only accessors for the mask flag, overlay, container and button of a given
     * popup.
     */
    public static boolean isMaskEnabled(DislikePopup popup) {
        return popup.maskEnabled;
    }

    public static View getOverlayView(DislikePopup popup) {
        return popup.overlayView;
    }

    public static ViewGroup getContainer(DislikePopup popup) {
        return popup.container;
    }

    public static Button getCancelButton(DislikePopup popup) {
        return popup.cancelButton;
    }

    public DislikePopup(Context context, int layoutResId, int screenWidthRatio, int screenHeightRatio) {
        super(context, layoutResId, screenWidthRatio, screenHeightRatio);
        this.context = context;
    }

    /**
     * Both setters return this so they can be chained before show.
     */
    public DislikePopup setListener(DislikeListener listener) {
        this.listener = listener;
        return this;
    }

    public DislikePopup setMaskEnabled(boolean maskEnabled) {
        this.maskEnabled = maskEnabled;
        return this;
    }

    /**
     * Builds a full-size view filled with translucent black and stores it in overlayView; it is
     * not attached here, because show adds it to the container.
     */
    public final View createOverlay(View anchorView) {
        overlayView = new View(anchorView.getContext());
        overlayView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlayView.setBackgroundColor(Color.parseColor("#33000000"));
        return overlayView;
    }

    /**
     * Chooses where the overlay goes. With an Activity context it is the Activity's content view,
     * so the overlay covers the whole window. Otherwise it climbs from the anchor's parent until
     * it reaches a RecyclerView and returns that RecyclerView's parent.
     */
    public final ViewGroup findContainer(View anchorView) {
        ViewGroup parent = (ViewGroup) anchorView.getParent();
        // Starts from the anchor's direct parent; the Activity branch below replaces this value
        // when it applies.
        container = parent;
        if (context instanceof Activity) {
            View view = ((Activity) context).findViewById(android.R.id.content);
            if (view != null) {
                container = (ViewGroup) view;
                return container;
            }
        }
        // Walk up until the enclosing RecyclerView is found.
        while (!(container instanceof RecyclerView)) {
            LogUtil.d("tn_dislike", new String[]{"onClickDislike 11 outsideView=" + container});
            if (container != null && container instanceof View) {
                container = (ViewGroup) container.getParent();
            } else {
                break;
            }
        }
        LogUtil.d("tn_dislike", new String[]{"onClickDislike 22 outsideView=" + container});
        // Steps one level above the RecyclerView, so the overlay goes into the list's parent and
        // not into the list itself.
        container = (ViewGroup) container.getParent();
        return container;
    }

    /**
     * cancelButton is assigned in initViews, so this needs initViews to have run first or the call
     * throws a NullPointerException.
     */
    @Override
    public void initListeners() {
        cancelButton.setOnClickListener(this);
    }

    /**
     * Looks up the button and the list in contentView, which comes from BaseDialog, and lays the
     * reasons out two per row. Nested scrolling is turned off so the list does not take part in
     * nested scrolling with an enclosing scrolling parent.
     */
    @Override
    public void initViews() {
        cancelButton = contentView.findViewById(2131299259);
        recyclerView = contentView.findViewById(2131299260);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Needs the recyclerView set up in initViews. The first call creates and attaches the adapter;
     * later calls swap the item in place and refresh every row.
     */
    public final void bindItem(BaseItem item) {
        if (adapter == null) {
            adapter = new ReasonAdapter(item);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.updateItem(item);
        }
    }

    /**
     * Binds the item first so the grid is filled before the popup appears. Overlay handling
     * depends on maskEnabled at call time. When it is on, a new overlay is created and added to a
     * freshly found container. When it is off, an overlay left attached by an earlier masked show
     * is removed.
     */
    public void show(View anchorView, BaseItem item) {
        bindItem(item);
        if (maskEnabled) {
            createOverlay(anchorView);
            findContainer(anchorView);
            container.addView(overlayView);
        } else if (container != null) {
            // indexOfChild returns -1 when the overlay is not a child of the container, and
            // removeView runs only when it is a child.
            int count = container.indexOfChild(overlayView);
            LogUtil.e("tn_dislike", new String[]{"TN_DislikePopWindow shown indexOfChild=" + count});
            if (count != -1) {
                container.removeView(overlayView);
            }
        }

        DisplayMetrics metrics = anchorView.getContext().getResources().getDisplayMetrics();
        // Default vertical offset passed to BaseDialog.Position, kept when the anchor is in the
        // upper half.
        int yOffset = 132;
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        // Y of the anchor's top edge in window coordinates; this is the value compared with
        // halfHeight.
        int currentY = location[1];
        int statusBarHeight = 0;
        // Looks up the platform status bar height dimension by name. If the resource is not found
        // the id is 0 and the height stays 0.
        int statusBarId = anchorView.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarId > 0) {
            statusBarHeight = anchorView.getResources().getDimensionPixelSize(statusBarId);
        }

        int bottomMargin = anchorView.getResources().getDimensionPixelSize(2131165831);
        // Switch line between the two offsets. With heightPixels 1920, statusBarHeight 72 and
        // bottomMargin 48 it is (1920 + 72 + 48) / 2 = 1020, using integer division.
        int halfHeight = (metrics.heightPixels + statusBarHeight + bottomMargin) / 2;
        // Use the smaller offset when the anchor sits below the screen's center.
        if (currentY > halfHeight) {
            // An anchor at currentY 1100 against a halfHeight of 1020 takes this branch and gets
            // 36 instead of 132.
            yOffset = 36;
        }

        LogUtil.e("tn_dislike", new String[]{"onClick----currentY=" + currentY + ", centerY=" + halfHeight + ", statusBarHeight=" + statusBarHeight});
        showAtAnchor(anchorView, new BaseDialog.Position(yOffset), 0, 0);
        // A new dismiss listener is attached on every show, after the popup is displayed.
        setDismissListener(new DislikePopupDismissListener(this));
    }

    @Override
    public void onClick(View view) {
        // Only the view with this id reacts. The listener runs before popupWindow is dismissed.
        if (view.getId() == 2131299259) {
            LogUtil.e("tn_dislike", new String[]{"onclick"});
            // The listener is optional; without one the click only dismisses the popup.
            if (listener != null) {
                listener.onClick();
            }

            popupWindow.dismiss();
        }
    }

    /**
     * Callback for the click handled in onClick; it takes no arguments and is called before
     * dismissal.
     */
    public interface DislikeListener {
        public abstract void onClick();
    }

    class ReasonAdapter extends RecyclerView.Adapter<ReasonViewHolder> {
        public final DislikePopup popup = DislikePopup.this;
        /**
         * Item whose list backs the grid; updateItem replaces it.
         */
        public BaseItem item;

        public ReasonAdapter(BaseItem item) {
            this.item = item;
        }

        /**
         * notifyDataSetChanged rebinds every row because the new item may carry a different list
         * type and length.
         */
        public void updateItem(BaseItem item) {
            this.item = item;
            notifyDataSetChanged();
        }

        /**
         * Returning the position as the view type gives each row its own type, so RecyclerView
         * never recycles a holder from one position into another. onCreateViewHolder ignores
         * viewType, so every row still uses the same layout.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Returns the size of the list that matches the item's runtime class. A null item, an
         * unrecognised class or a null list all give 0, which leaves the grid empty. For example,
         * a ToutiaoNewsResponse_V2.DataBean with three filter words gives 3.
         */
        @Override
        public int getItemCount() {
            if (item instanceof TN_BaiduBaseItem) {
                List<TN_BaiduBaseItem.DislikeReasonsBean> reasons = ((TN_BaiduBaseItem) item).getDislikeReasons();
                if (reasons != null) {
                    return reasons.size();
                }
            } else if (item instanceof TN_YiDianzixunItemBean) {
                List<TN_YiDianzixunItemBean.DislikeReasonsBean> reasons = ((TN_YiDianzixunItemBean) item).getDislikeReasons();
                if (reasons != null) {
                    return reasons.size();
                }
            } else if (item instanceof TN_NativeAds) {
                List<TN_NativeAds.DislikeReasonsBean> reasons = ((TN_NativeAds) item).getDislikeReasons();
                if (reasons != null) {
                    return reasons.size();
                }
            } else if (item instanceof TN_UcNewsArticlesItemBean) {
                List<TN_UcNewsArticlesItemBean.DislikeInfosBean> infos = ((TN_UcNewsArticlesItemBean) item).getDislike_infos();
                if (infos != null) {
                    return infos.size();
                }
            } else if (item instanceof ToutiaoNewsResponse_V2.DataBean) {
                List<ToutiaoNewsResponse_V2.DataBean.FilterWordsBean> words = ((ToutiaoNewsResponse_V2.DataBean) item).getFilter_words();
                if (words != null) {
                    return words.size();
                }
            } else if (item instanceof BaiduMobBean) {
                List<BaiduMobBean.DislikeReasonsBean> reasons = ((BaiduMobBean) item).getDislikeReasons();
                if (reasons != null) {
                    return reasons.size();
                }
            }

            return 0;
        }

        /**
         * Checks the same six classes as getItemCount, in a different order, and takes the list
         * element at position. Because getItemCount returns 0 for a null list, position is within
         * range here. The text comes from getReason for most types, from getMsg for
         * TN_UcNewsArticlesItemBean and from getName for ToutiaoNewsResponse_V2.DataBean. Each
         * branch attaches a type-specific click listener that receives this adapter, the holder,
         * the element and the whole list. An item of any other class leaves the holder unchanged.
         */
        @Override
        public void onBindViewHolder(ReasonViewHolder holder, int position) {
            if (item instanceof TN_BaiduBaseItem) {
                List<TN_BaiduBaseItem.DislikeReasonsBean> reasons = ((TN_BaiduBaseItem) item).getDislikeReasons();
                TN_BaiduBaseItem.DislikeReasonsBean reason = reasons.get(position);
                LogUtil.d("tn_dislike", new String[]{"onBindViewHolder---" + reason.getReason()});
                holder.reasonText.setText(reason.getReason());
                holder.reasonText.setOnClickListener(new DislikeClickListener(this, holder, reason, reasons));
            } else if (item instanceof BaiduMobBean) {
                List<BaiduMobBean.DislikeReasonsBean> reasons = ((BaiduMobBean) item).getDislikeReasons();
                BaiduMobBean.DislikeReasonsBean reason = reasons.get(position);
                LogUtil.d("tn_dislike", new String[]{"onBindViewHolder---" + reason.getReason()});
                holder.reasonText.setText(reason.getReason());
                holder.reasonText.setOnClickListener(new DislikeClickListener2(this, holder, reason, reasons));
            } else if (item instanceof TN_YiDianzixunItemBean) {
                List<TN_YiDianzixunItemBean.DislikeReasonsBean> reasons = ((TN_YiDianzixunItemBean) item).getDislikeReasons();
                TN_YiDianzixunItemBean.DislikeReasonsBean reason = reasons.get(position);
                LogUtil.d("tn_dislike", new String[]{"onBindViewHolder---" + reasons});
                holder.reasonText.setText(reason.getReason());
                holder.reasonText.setOnClickListener(new YiDianReasonClickListener(this, holder, reason, reasons));
            } else if (item instanceof TN_UcNewsArticlesItemBean) {
                List<TN_UcNewsArticlesItemBean.DislikeInfosBean> infos = ((TN_UcNewsArticlesItemBean) item).getDislike_infos();
                TN_UcNewsArticlesItemBean.DislikeInfosBean info = infos.get(position);
                LogUtil.d("tn_dislike", new String[]{"onBindViewHolder---" + infos});
                holder.reasonText.setText(info.getMsg());
                holder.reasonText.setOnClickListener(new DislikeClickListener4(this, holder, info, infos));
            } else if (item instanceof ToutiaoNewsResponse_V2.DataBean) {
                List<ToutiaoNewsResponse_V2.DataBean.FilterWordsBean> words = ((ToutiaoNewsResponse_V2.DataBean) item).getFilter_words();
                ToutiaoNewsResponse_V2.DataBean.FilterWordsBean word = words.get(position);
                LogUtil.d("tn_dislike", new String[]{"onBindViewHolder---" + words});
                holder.reasonText.setText(word.getName());
                holder.reasonText.setOnClickListener(new DislikeWordClickListener(this, holder, word, words));
            } else if (item instanceof TN_NativeAds) {
                List<TN_NativeAds.DislikeReasonsBean> reasons = ((TN_NativeAds) item).getDislikeReasons();
                TN_NativeAds.DislikeReasonsBean reason = reasons.get(position);
                LogUtil.d("tn_dislike", new String[]{"onBindViewHolder---" + reasons});
                holder.reasonText.setText(reason.getReason());
                holder.reasonText.setOnClickListener(new NativeAdsReasonClickListener(this, holder, reason, reasons));
            }
        }

        @Override
        public ReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row inflates the same layout whatever the view type. attachToRoot is false
            // because RecyclerView adds the view itself.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(2131493088, parent, false);
            return new ReasonViewHolder(itemView);
        }
    }

    /**
     * Keeps the row's single text view so binding does not repeat the lookup.
     */
    class ReasonViewHolder extends RecyclerView.ViewHolder {
        public TextView reasonText;

        public ReasonViewHolder(View itemView) {
            super(itemView);
            reasonText = itemView.findViewById(2131299261);
        }
    }
}
