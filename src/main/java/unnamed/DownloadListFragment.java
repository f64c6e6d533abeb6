/*
 * A base fragment for download lists whose entire view is an inflated RecyclerView; loading, view
 * setup, listeners and stopping refresh are left to subclasses. Data loads on every onStart and
 * refresh stops on every onPause. Once the view exists, initView runs before bindListeners.
 * updateEmptyState tells the host activity whether the list has items, but only while the fragment
 * is visible to the user.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.download.DownloadModel;

import java.util.List;

public abstract class DownloadListFragment extends BaseFragment {

  public RecyclerView recyclerView;
  public List<DownloadModel> downloads;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    // The root of the inflated layout must be a RecyclerView, or this cast throws.
    recyclerView = (RecyclerView) inflater.inflate( 2131493070, container, false);
    return recyclerView;
  }

  @Override
  public void onPause() {
    super.onPause();
    stopRefresh();
  }

  @Override
  public void onResume() {
    super.onResume();

  }

  @Override
  public void onStart() {
    super.onStart();
    loadData();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView();
    bindListeners();
  }

  public boolean visibleToUser;

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    visibleToUser = isVisibleToUser;
  }

  /**
   * The host activity must implement EmptyStateListener, or the cast throws. A null or empty list
   * reports false.
   */
  public void updateEmptyState() {
    if (visibleToUser && getActivity() != null) {
      ((EmptyStateListener) getActivity()).onEmptyStateChanged(downloads != null &&
        downloads.size() > 0);
    }
  }

  public abstract void loadData();

  public abstract void initView();

  public abstract void bindListeners();

  public abstract void stopRefresh();

  public static interface EmptyStateListener {

    void onEmptyStateChanged(boolean hasItems);
  }
}
