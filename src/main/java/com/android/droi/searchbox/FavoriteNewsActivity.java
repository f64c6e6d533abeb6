/*
 * Shows saved news and link entries in a RecyclerView and lets the user select entries and delete
 * them. onCreate starts a FavoriteNewsLoadTask to fill the list, and setEditMode does nothing
 * until an adapter is present. The edit control toggles edit mode, which clears the adapter's
 * selection and shows a checkbox on each row. The adapter reports selection changes through
 * SelectionListener, and the activity updates the delete label and the select-all box. In edit
 * mode the delete control removes the selected rows and their bookmarks; outside edit mode the
 * same control closes the screen.
 */
package com.android.droi.searchbox;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.provider.DataBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;

import unnamed.BookmarkManager;
import unnamed.DescendingIndexComparator;
import unnamed.FavoriteCheckListener;
import unnamed.FavoriteNewsLoadTask;
import com.bumptech.glide.Glide;
import unnamed.ItemClickListener5;
import unnamed.SelectionListener;

public class FavoriteNewsActivity extends Search_BaseActivity
    implements View.OnClickListener, SelectionListener {

  public AppCompatCheckBox checkBox;
  public TextView editButton, deleteButton, selectAllLabel;
  /**
   * True while rows show checkboxes; it decides whether the delete control deletes rows or
   * finishes the activity.
   */
  public boolean editMode;
  public RecyclerView recyclerView;
  /**
   * Stays null until it is assigned, for example through setAdapter; setEditMode returns early
   * while it is null.
   */
  public FavoriteNewsAdapter adapter;

  /**
   * These static accessors let code that holds an activity reference read or replace its views and
   * adapter.
   */
  public static TextView getEditButton(FavoriteNewsActivity activity) {
    return activity.editButton;
  }

  public static RecyclerView getRecyclerView(FavoriteNewsActivity activity) {
    return activity.recyclerView;
  }

  public static FavoriteNewsAdapter getAdapter(FavoriteNewsActivity activity) {
    return activity.adapter;
  }

  /**
   * Returns the adapter it stored so the caller can keep using it in the same expression.
   */
  public static FavoriteNewsAdapter setAdapter(FavoriteNewsActivity activity, FavoriteNewsAdapter adapter) {
    activity.adapter = adapter;
    return adapter;
  }

  @Override
  public void onClick(View v) {
    // The ids are the ones wired in initViews: the edit control, the delete control, the
    // select-all checkbox and its label.
    switch (v.getId()) {
      case 2131296944:
        setEditMode(!editMode);
        break;
      case 2131296942:
        if (editMode) {
          // The label is reset to the plain grey text here because deleteSelected does not call
          // the selection listener.
          deleteButton.setText(getString(2131821079));
          deleteButton.setTextColor(Color.parseColor("#CCCCCC"));
          adapter.deleteSelected();
        } else {
          finish();
        }
        break;
      case 2131296946:
        // The checkbox has already toggled by the time its click arrives, so isChecked gives the
        // new state to apply to every row.
        adapter.selectAll(checkBox.isChecked());
        break;

      case 2131296947:
        // A click on the label is forwarded to the checkbox, which toggles it and then runs the
        // select-all case above.
        checkBox.performClick();
        break;

      default:
        break;
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131492908);
    initViews();
  }

  public final void initViews() {
    checkBox = findViewById(2131296946);
    deleteButton = findViewById(2131296942);
    editButton = findViewById(2131296944);
    recyclerView = findViewById(2131296945);
    selectAllLabel = findViewById(2131296947);

    selectAllLabel.setOnClickListener(this);
    checkBox.setOnClickListener(this);
    deleteButton.setOnClickListener(this);
    editButton.setOnClickListener(this);
    loadFavorites();
  }

  public final void loadFavorites() {
    // SERIAL_EXECUTOR runs load tasks one at a time, in the order they were submitted.
    new FavoriteNewsLoadTask(this).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
  }

  public final void setEditMode(boolean editMode) {
    // Without an adapter the list has not loaded, so the mode, the labels and the checkboxes stay
    // as they were.
    if (adapter == null) {
      return;
    }
    this.editMode = editMode;
    if (editMode) {
      deleteButton.setText(2131821079);
      selectAllLabel.setVisibility(View.VISIBLE);
      checkBox.setVisibility(View.VISIBLE);
      editButton.setText(2131820901);
      // Select-all starts unchecked because setSelectable below clears any earlier selection.
      checkBox.setChecked(false);
      deleteButton.setCompoundDrawables(null, null, null, null);
    } else {
      // setCompoundDrawables draws the drawable using its own bounds, so the bounds are first set
      // to its intrinsic size.
      Drawable drawable = getDrawable(2131624082);
      drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
      deleteButton.setCompoundDrawables(drawable, null, null, null);
      deleteButton.setText("");
      selectAllLabel.setVisibility(View.GONE);
      checkBox.setVisibility(View.GONE);
      editButton.setText(2131820900);
    }
    // setSelectionListener keeps the first listener it receives, so later calls leave it
    // unchanged.
    adapter.setSelectionListener(this);
    // Also clears the selection and rebinds every row, so checkboxes appear or disappear at once.
    adapter.setSelectable(editMode);
  }

  @Override
  public void onSelectionChanged(boolean all, int selectedCount) {
    // With 3 rows selected, the label becomes the delete text followed by "(3)" in red; with none
    // it goes back to the plain grey text.
    if (selectedCount > 0) {
      deleteButton.setText(
          getString(2131821079)
              .concat("(")
              .concat(String.valueOf(selectedCount))
              .concat(")"));
      deleteButton.setTextColor(Color.parseColor("#F43430"));
    } else {
      deleteButton.setText(getString(2131821079));
      deleteButton.setTextColor(Color.parseColor("#CCCCCC"));
    }
    checkBox.setChecked(all);
  }

  /**
   * Holds the views of one row, looked up once when the holder is created.
   */
  public class FavoriteNewsViewHolder extends RecyclerView.ViewHolder {

    public TextView urlView, timeView, titleView;
    public ImageView iconView;
    public AppCompatCheckBox checkBox;

    public FavoriteNewsViewHolder(@NonNull View itemView) {
      super(itemView);
      bindViews(itemView);
    }

    public final void bindViews(View view) {
      checkBox = view.findViewById(2131297155);
      titleView = view.findViewById(2131297150);
      timeView = view.findViewById(2131297151);
      iconView = view.findViewById(2131297149);
      urlView = view.findViewById(2131297148);
      titleView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Selection is stored as row positions rather than items, so it must be cleared whenever the
   * list changes; setSelectable and deleteSelected both clear it.
   */
  public class FavoriteNewsAdapter extends RecyclerView.Adapter {
    public HashSet<Integer> selectedPositions = new HashSet<>();
    public SelectionListener selectionListener;
    public ArrayList<DataBean> dataList;
    public boolean selectable;
    /**
     * The last select-all state; setSelectable and deleteSelected reset it.
     */
    public boolean allSelected;

    public FavoriteNewsAdapter(ArrayList<DataBean> dataList) {
      this.dataList = dataList;
    }

    public static HashSet<Integer> getSelectedPositions(FavoriteNewsAdapter adapter) {
      return adapter.selectedPositions;
    }

    public static SelectionListener getSelectionListener(FavoriteNewsAdapter adapter) {
      return adapter.selectionListener;
    }

    public static ArrayList<DataBean> getAllItems(FavoriteNewsAdapter adapter) {
      return adapter.dataList;
    }

    @Override
    public int getItemCount() {
      return this.dataList.size();
    }

    /**
     * Removes every selected row from the list and from BookmarkManager, then rebinds the list.
     */
    public void deleteSelected() {
      if (selectedPositions.size() == 0) {
        return;
      }
      allSelected = false;
      // The set has no order, so the positions are copied into a list that can be sorted.
      ArrayList<Integer> delete = new ArrayList<>(selectedPositions);
      // Each removal by index shifts later elements down, so the order set by this comparator
      // decides which entries go. Removing the highest index first keeps the remaining indices
      // pointing at the intended rows.
      Collections.sort(delete, new DescendingIndexComparator(this));

      for (int index = 0; index < delete.size(); index++) {
        // intValue forces remove(int), which removes by position, instead of remove(Object), which
        // would look for an equal element.
        DataBean dataBean = dataList.remove(delete.get(index).intValue());
        BookmarkManager.getInstance(context.getApplicationContext()).removeBookmark(dataBean);
      }

      // Once the list is empty, the edit and select-all controls are hidden because nothing is
      // left to select.
      if (dataList.size() == 0) {
        editButton.setVisibility(View.GONE);
        checkBox.setVisibility(View.GONE);
        selectAllLabel.setVisibility(View.GONE);
      }
      notifyDataSetChanged();
      // The stored positions referred to the old list, so they are dropped after the removal.
      selectedPositions.clear();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      FavoriteNewsViewHolder viewHolder = (FavoriteNewsViewHolder) holder;
      DataBean dataBean = dataList.get(position);
      // The view named timeView gets the item's title, and titleView gets the formatted time
      // further down.
      viewHolder.timeView.setText(dataBean.getTitle());
      // Recycled holders keep the layout values of an earlier row, so both branches set the
      // height, the bottom margin and the second line of text. Rows without an icon also hide the
      // icon view, and loadIcon makes it visible again for rows that have one.
      if (TextUtils.isEmpty(dataBean.getIcon())) {
        viewHolder.itemView.getLayoutParams().height =
            context.getResources().getDimensionPixelSize(2131165330);
        ((ViewGroup.MarginLayoutParams) viewHolder.timeView.getLayoutParams()).bottomMargin =
            context.getResources().getDimensionPixelSize(2131165331);
        viewHolder.iconView.setVisibility(View.GONE);
        viewHolder.urlView.setText(dataBean.getUrl());
      } else {
        viewHolder.itemView.getLayoutParams().height =
            context.getResources().getDimensionPixelSize(2131165328);
        ((ViewGroup.MarginLayoutParams) viewHolder.timeView.getLayoutParams()).bottomMargin =
            context.getResources().getDimensionPixelSize(2131165329);
        viewHolder.urlView.setText(dataBean.getSource());
        loadIcon(dataBean.getIcon(), viewHolder.iconView);
      }
      viewHolder.titleView.setText(formatTime(dataBean.getTime()));
      viewHolder.checkBox.setVisibility(selectable ? View.VISIBLE : View.GONE);
      if (selectable) {
        // Checked state is set only while selectable; a hidden checkbox keeps whatever state it
        // had.
        viewHolder.checkBox.setChecked(selectedPositions.contains(position));
      }
      // The listeners capture the position at bind time, which stays valid because every list
      // change rebinds through notifyDataSetChanged.
      viewHolder.checkBox.setOnClickListener(new FavoriteCheckListener(this, viewHolder, position));
      viewHolder.itemView.setOnClickListener(new ItemClickListener5(this, viewHolder, dataBean));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view =
          LayoutInflater.from(parent.getContext())
              .inflate(2131492901, parent, false);
      return new FavoriteNewsViewHolder(view);
    }

    public void setSelectionListener(SelectionListener listener) {
      if (selectionListener == null) {
        selectionListener = listener;
      }
    }

    /**
     * Selecting all adds each index from 0 to size minus 1; for 4 rows the set becomes {0,1,2,3}
     * and the listener receives (true, 4). Clearing passes (false, 0).
     */
    public void selectAll(boolean selected) {
      allSelected = selected;
      if (allSelected) {
        for (int i = 0; i < dataList.size(); i++) {
          selectedPositions.add(i);
        }
      } else {
        selectedPositions.clear();
      }

      if (selectionListener != null) {
        selectionListener.onSelectionChanged(selected, selectedPositions.size());
      }
      notifyDataSetChanged();
    }

    public void setSelectable(boolean enable) {
      allSelected = false;
      selectedPositions.clear();
      selectable = enable;
      notifyDataSetChanged();
    }

    /**
     * Formats only the two-digit month and day, with no year, in the default time zone.
     */
    public final String formatTime(long timeMillis) {
      SimpleDateFormat format = new SimpleDateFormat("MM-dd");
      return format.format(new Date(timeMillis));
    }

    /**
     * The view is made visible first because icon-less rows set it to GONE and holders are reused.
     */
    public void loadIcon(String str, ImageView imageView) {
      imageView.setVisibility(View.VISIBLE);
      Glide.with(context).load(str).into(imageView);
    }
  }
}
