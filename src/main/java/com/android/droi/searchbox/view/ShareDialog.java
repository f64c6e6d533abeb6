/*
 * Shows a bottom sheet of share actions. It holds fixed buttons from a layout resource plus a
 * horizontal list of installed apps that accept a plain-text ACTION_SEND, minus one excluded
 * package. The constructor builds everything through initView, which sets the content view, wires
 * the fixed buttons to this dialog and fills the list. A tap on a fixed button goes to the
 * ShareActionListener set via setListener and then closes the sheet. Each list row gets a
 * ShareItemClickListener holding the adapter and the row's ResolveInfo.
 */
package com.android.droi.searchbox.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.ShareItemClickListener;

public class ShareDialog extends BottomSheetDialog implements View.OnClickListener {

    public ShareActionListener listener;

    public class ShareViewHolder extends RecyclerView.ViewHolder {

        public TextView label;
        public ImageView icon;

        public ShareViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both views come from the row layout inflated in onCreateViewHolder.
            label = itemView.findViewById(2131299040);
            icon = itemView.findViewById(2131299036);
        }
    }

    public class ShareAdapter extends RecyclerView.Adapter<ShareViewHolder> {

        public List<ResolveInfo> items = new ArrayList<>();

        /**
         * Entries whose package name equals the fixed string are removed from the passed list
         * itself before it is copied into items.
         */
        public ShareAdapter(List<ResolveInfo> items) {
            this.items.clear();
            for (int i =0;i<items.size();i++){
                if("com.tencent.mobileqq".equals(items.get(i).activityInfo.packageName)) {
                    items.remove(i);
                    // Stepping back after a removal re-checks the entry that slid into index i.
                    // For example, removing index 2 of [a,b,x,y] moves y to index 2, and without
                    // the step back y would be skipped.
                    i--;
                }
            }
            this.items.addAll(items);
        }

        @Override
        public void onBindViewHolder(@NonNull ShareViewHolder holder, int position) {
            final ResolveInfo info = items.get(position);
            holder.label.setText(info.loadLabel(getContext().getPackageManager()).toString());
            // The app icon is set as the row's background, not as its image.
            holder.icon.setBackground(info.loadIcon(getContext().getPackageManager()));

            holder.itemView.setOnClickListener(new ShareItemClickListener(this, info));
        }

        /**
         * Lets code holding only the adapter reach the enclosing dialog.
         */
        public ShareDialog getDialog() {
            return ShareDialog.this;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public ShareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ShareViewHolder(LayoutInflater.from(getContext()).inflate(2131493758, parent, false));
        }
    }

    public ShareDialog(@NonNull Context context) {
        // Defaults to the bottom-dialog theme.
        this(context, R.style.AppTheme_BottomDialog);
    }

    public static ShareActionListener getListener(ShareDialog dialog) {
        return dialog.listener;
    }

    public interface ShareActionListener {
        void onSaveImage();

        void onShareToFriend();

        void onShareToQq();

        void onCopyLink();

        void onTargetSelected(ComponentName cn);

        void onRefresh();
    }

    public ShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
        // Window gravity BOTTOM anchors the sheet to the bottom of the screen.
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public final void initView() {
        // Must run before setContentView, since window features can only be requested before
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(2131493757);
        bindClickListeners();
        initShareList();
    }

    /**
     * Returns the dialog itself so calls can be chained.
     */
    public ShareDialog setFirstItemVisible(boolean visible) {
        findViewById(2131299030).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public final void bindClickListeners() {
        // Six views are bound, but 2131299034 has no case in onClick, so tapping it only closes
        // the sheet when a listener is set.
        findViewById(2131299039).setOnClickListener(this);
        findViewById(2131299037).setOnClickListener(this);
        findViewById(2131299030).setOnClickListener(this);
        findViewById(2131299035).setOnClickListener(this);
        findViewById(2131299038).setOnClickListener(this);
        findViewById(2131299034).setOnClickListener(this);
    }

    public final void initShareList() {
        RecyclerView rvShares = findViewById(2131299029);
        rvShares.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvShares.setAdapter(new ShareAdapter(queryShareTargets(getContext())));
    }

    /**
     * Asks the package manager for activities handling a plain-text ACTION_SEND in the default
     * category; flags 0 adds no extra filtering.
     */
    public final List<ResolveInfo> queryShareTargets(Context host) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType("text/plain");
        PackageManager pm = host.getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
        return activities;
    }

    public void setListener(ShareActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the tap is ignored and the sheet stays open.
        if (listener == null)
            return;

        switch (v.getId()) {
            case 2131299037:
                listener.onSaveImage();
                break;
            case 2131299035:
                listener.onCopyLink();
                break;
            case 2131299030:
                listener.onShareToFriend();
                break;
            case 2131299039:
                listener.onShareToQq();
                break;
            case 2131299038:
                listener.onRefresh();
                break;
        }
        // Reached for every id, matched or not, so each bound button closes the sheet.
        dismiss();
    }
}
