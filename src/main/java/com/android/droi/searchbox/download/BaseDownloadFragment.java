/*
 * Base for fragments that list downloads in a RecyclerView. The Fragment inflates the layout given
 * to its constructor, onViewCreated keeps that root as recyclerView, and notifyEmptyState tells
 * the host activity whether downloads has entries.
 */
package com.android.droi.searchbox.download;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseDownloadFragment extends Fragment {
    public interface Listener {
        public void setHasDownloads(boolean hasDownloads);
    }

    public RecyclerView recyclerView;
    public List<DownloadModel> downloads;

    public BaseDownloadFragment() {
        // The Fragment layout-id constructor makes the default onCreateView inflate this layout,
        // whose root must be a RecyclerView.
        super(2131493081);
    }

    public void notifyEmptyState() {
        if (isVisible()) {
            // The host activity must implement Listener or this cast throws; nothing is reported
            // while the fragment is not visible.
            Listener listener = (Listener) requireActivity();
            // A null or empty list both report no downloads.
            listener.setHasDownloads(downloads != null && downloads.size() > 0);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view;
    }
}
