/*
 * Lets the user choose one of four font scale types from a bottom-sheet list, with a check mark on
 * the current choice. Construction builds one FontScaleBean per fontScaleOptions row, binds them
 * to a RecyclerView and reads the current type from the "key_font_scale" preference, defaulting to
 * 2. Tapping a different row reports its type through OnFontScaleListener; every tap, and the
 * cancel button, dismisses. Dismissal re-reads the preference so the check mark reflects the
 * stored value when the sheet is shown again.
 */
package com.android.droi.searchbox.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.data.FontScaleBean;
import com.android.droi.searchbox.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.SearchBoxPrefs;

public class SettingFontSizeDialog extends BottomSheetDialog {
    /**
     * Each row pairs a title string resource with its scale type. Types run 1 to 4 in row order,
     * which getScaleTitle relies on.
     */
    public int[][] fontScaleOptions = {
            new int[]{R.string.font_scale_small, 1},
            new int[]{R.string.font_scale_normal, 2},
            new int[]{R.string.font_scale_big, 3},
            new int[]{R.string.font_scale_huge, 4},
    };
    /**
     * Type whose row shows the check mark. It is compared with each bean's type during binding.
     */
    public int selectedFontScale;
    public interface OnFontScaleListener {
        void onFontScaleSelected(int fontScaleType);
    }
    public OnFontScaleListener listener;
    public FontScaleAdapter adapter;
    public RecyclerView recyclerView;
    public SettingFontSizeDialog(@NonNull Context context) {
        this(context, R.style.AppTheme_BottomDialog);
    }

    public SettingFontSizeDialog(@NonNull Context context, int theme) {
        super(context, theme);
        initContent();
        setCanceledOnTouchOutside(true); //外部点击取消
        getWindow().setGravity(Gravity.BOTTOM);
    }

    /**
     * @param fontScaleType 传入类型，取值 1~4
     * @return 返回对应标题
     */
    public String getScaleTitle(int fontScaleType) {
        // The type maps to row type minus one, e.g. 3 gives row 2, font_scale_big. Values outside
        // 1 to 4 throw ArrayIndexOutOfBoundsException.
        return getContext().getResources().getString(fontScaleOptions[fontScaleType - 1][0]);
    }

    public final void initContent() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(2131493065);
        List<FontScaleBean> list = new ArrayList<>();
        for (int[] fontScaleOption: fontScaleOptions) {
            FontScaleBean bean = new FontScaleBean();
            bean.setTitle(fontScaleOption[0]);
            bean.setFontScaleType(fontScaleOption[1]);
            list.add(bean);
        }
        adapter = new FontScaleAdapter(list);
        recyclerView = findViewById(com.android.droi.searchbox.R.id.rv_font_scale);
        recyclerView.setAdapter(adapter);
        // The default 2 marks the second row as selected when nothing has been stored yet.
        selectedFontScale = SearchBoxPrefs.getInt(getContext(), "key_font_scale", 2);
        bindCancelListener();
    }

    @Override
    public void dismiss() {
        // The sheet never writes the preference itself. Re-reading it here and refreshing the list
        // lets a change saved elsewhere move the check mark before the next show.
        selectedFontScale = SearchBoxPrefs.getInt(getContext(), "key_font_scale", 2);
        adapter.notifyDataSetChanged();
        super.dismiss();
    }

    public final void bindCancelListener() {
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public class FontScaleAdapter extends RecyclerView.Adapter{
        public List<FontScaleBean> items;
        public FontScaleAdapter(List<FontScaleBean> items) {
            this.items = items;
        }
        @Override
        public int getItemCount() {
            return items.size();
        }
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
            // Captured at bind time. A click on the row that was already checked skips the
            // listener and only dismisses.
            final boolean selectedCopy = selectedFontScale == items.get(position).getFontScaleType();
            FontScaleViewHolder holder = (FontScaleViewHolder) viewHolder;
            holder.titleView.setText(items.get(position).getTitle());
            holder.checkView.setVisibility(selectedCopy ? View.VISIBLE : View.GONE);
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && !selectedCopy) {
                        // The listener receives the scale type (1 to 4), not the row position.
                        listener.onFontScaleSelected(items.get(position).getFontScaleType());
                    }
                    dismiss();
                }
            });
        }
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // The row layout is inflated with attachToRoot false, so the RecyclerView controls
            // when the row is added.
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(2131493064, viewGroup, false);
            return new FontScaleViewHolder(itemView);
        }
    }

    /**
     * Holds the title, check mark and clickable row container, looked up once per inflated row.
     */
    public static class FontScaleViewHolder extends RecyclerView.ViewHolder{
        public TextView titleView;
        public ImageView checkView;
        public View itemLayout;
        public FontScaleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(com.android.droi.searchbox.R.id.tv_size);
            checkView = itemView.findViewById(com.android.droi.searchbox.R.id.iv_size_selected);
            itemLayout = itemView.findViewById(com.android.droi.searchbox.R.id.lv_whole_item);
        }
    }

    public void setListener(OnFontScaleListener listener) {
        this.listener = listener;
    }
}
