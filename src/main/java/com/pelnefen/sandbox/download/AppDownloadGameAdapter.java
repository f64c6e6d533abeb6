/*
 * Shows download-task games in a RecyclerView and manages a single floating action menu for them.
 * Each row's holder reports clicks to the shared listener, which calls showMenu. The menu is
 * inflated once into the activity's decor view, moved next to the clicked view, and its one button
 * pauses or deletes that game's download. Deleting removes the game from the list the adapter was
 * given, which is the caller's own list object. The host calls hideMenu to hide the menu and
 * removeMenu to detach it.
 */
package com.pelnefen.sandbox.download;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnefen.sandbox.download.events.RemoveGameEvent;
import com.pelnefen.sandbox.download.holder.DownloadGameHolder;
import com.pelnefen.sandbox.download.listener.OnGameItemActionListener;
import com.mgc.leto.game.base.bean.GameModel;
import com.mgc.leto.game.base.event.RecentedRefreshEvent;
import com.mgc.leto.game.base.trace.LetoTrace;
import com.mgc.leto.game.base.utils.DensityUtil;
import com.mgc.leto.game.base.utils.GameUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AppDownloadGameAdapter extends RecyclerView.Adapter<DownloadGameHolder> {

    public Activity activity;
    public List<GameModel> games;
    public OnGameItemActionListener listener;

    /**
     * Created on the first showMenu and then reused for every row. Hiding only sets it GONE, while
     * removeMenu detaches it and clears the field so the next showMenu rebuilds it.
     */
    public View menuView;

    public AppDownloadGameAdapter(Activity activity, List<GameModel> games) {
        this.activity = activity;
        this.games = games;
        this.listener = new OnGameItemActionListener() {
            @Override
            public void onItemClick(View view, GameModel game, int type) {
                showMenu(view, game, type);
            }

            @Override
            public void onDismiss() {
                if (menuView != null) {
                    menuView.setVisibility(View.GONE);
                }
            }
        };
    }

    public void removeMenu() {
        if (menuView != null && menuView.getParent() != null) {
            ((ViewGroup) menuView.getParent()).removeView(menuView);
            menuView = null;
        }
    }

    @Override
    public int getItemCount() {
        return games == null ? 0 : games.size();
    }

    @NonNull
    @Override
    public DownloadGameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return DownloadGameHolder.create(activity, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadGameHolder holder, int position) {
        holder.onBind(games.get(position), position);
        holder.setClickListener(listener);
    }

    private void showMenu(View view, GameModel game, int type) {
        if (menuView == null) {
            View root = activity.getWindow().getDecorView();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            menuView = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.leto_layout_app_download_menu, null);
            ((ViewGroup) root).addView(menuView, layoutParams);
        }

        int[] loc = new int[2];
        view.getLocationInWindow(loc);
        LetoTrace.d("test", "loc 0:" + loc[0] + " loc 1:" + loc[1]);

        // The cast holds because the menu was added to the decor view with
        // FrameLayout.LayoutParams.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) menuView.getLayoutParams();
        // Window coordinates become margins inside the decor view. For example, a row view at x
        // 900 and y 500 px on a 3x density screen places the menu at left 660 (900 − 240) and top
        // 572 (500 + 72).
        lp.leftMargin = loc[0] - DensityUtil.dip2px(activity, 80);
        lp.topMargin = loc[1] + DensityUtil.dip2px(activity, 24);

        menuView.setLayoutParams(lp);

        TextView textView = menuView.findViewById(R.id.leto_menu_operate);

        // Type 0 labels the button for deletion and type 1 for the task action, which pauses the
        // download. Any other value keeps the previous label, and a click then only hides the
        // menu.
        if (type == 0) {
            textView.setText("删除任务");
        } else if (type == 1) {
            textView.setText("取消任务");
        }
        // A fresh click listener is set on every show so that it captures the current game and
        // type.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    LetoAppDownloadManager.pause(game);
                } else if (type == 0) {
                    // Deletion stops the download and forgets its record, removes the game from
                    // stored list 1 through GameUtil, drops it from the adapter's list and redraws
                    // all rows. It then announces the removal on EventBus.
                    LetoAppDownloadManager.delete(game);
                    GameUtil.removeGame(activity, 1, game.getId() + "");
                    games.remove(game);
                    notifyDataSetChanged();
                    EventBus.getDefault().post(new RemoveGameEvent(game));
                    EventBus.getDefault().post(new RecentedRefreshEvent());
                }
                if (menuView != null) {
                    menuView.setVisibility(View.GONE);
                }
            }
        });
        menuView.setVisibility(View.VISIBLE);
    }

    public void hideMenu() {
        if (menuView != null && menuView.getVisibility() == View.VISIBLE) {
            menuView.setVisibility(View.GONE);
        }
    }

}
