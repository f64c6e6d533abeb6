/*
 * Lists the current user's games that still have a download task record. onCreate sets up the
 * title bar, then loadGames filters the stored game list against DownloadTaskManager2. The result
 * goes to AppDownloadGameAdapter, which shares the same list object. Scrolling hides the adapter's
 * floating menu, and onDestroy detaches that menu from the window. A static flag mirrors whether
 * an instance of this screen is resumed.
 */
package com.pelnefen.sandbox.download;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mgc.leto.game.base.bean.GameModel;
import com.mgc.leto.game.base.login.LoginManager;
import com.mgc.leto.game.base.main.BaseActivity;
import com.mgc.leto.game.base.trace.LetoTrace;
import com.mgc.leto.game.base.utils.ColorUtil;
import com.mgc.leto.game.base.utils.GameUtil;
import com.mgc.leto.game.base.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class LetoAppManagerActivity extends BaseActivity {

    private final static String TAG = LetoAppManagerActivity.class.getSimpleName();

    /**
     * Because it is static, it reflects the last instance to pass through onResume or onPause, not
     * necessarily this one.
     */
    private static boolean isResumed;
    private ImageView backButton;
    private TextView titleView;
    private RecyclerView recyclerView;
    private LinearLayout emptyView;
    /**
     * Passed to the adapter by reference, so the adapter's delete action removes entries from this
     * list directly.
     */
    public List<GameModel> games = new ArrayList<>();

    public AppDownloadGameAdapter adapter;

    @Keep
    public static void start(Context context) {
        Intent intent = new Intent(context, LetoAppManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        LetoTrace.d(TAG, "onBackPressed");
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The status bar is set to white only on Lollipop and above; older versions are left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtil.setStatusBarColor(this, ColorUtil.parseColor("#ffffff"));
        }
        setContentView(R.layout.leto_activity_app_manager_list);

        backButton = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.list);
        emptyView = findViewById(R.id.leto_no_data);

        titleView.setText("游戏管理");

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loadGames();

        // The menu is placed in window coordinates and does not follow its row, so any scroll
        // hides it.
        recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (adapter != null) {
                    adapter.hideMenu();
                }
            }
        });
    }

    private void loadGames() {
        // Fetches at most 50 stored games for the logged-in user, then keeps only those for which
        // DownloadTaskManager2 still has a record, keyed by the id as a string.
        List<GameModel> allDownloadGames = GameUtil.getGameList(this, LoginManager.getUserId(this), 50);
        List<GameModel> currentDownloadGames = new ArrayList<>();
        for (GameModel game: allDownloadGames) {
            if (DownloadTaskManager2.getInstance().getTaskModel(game.getId() + "") != null) {
                currentDownloadGames.add(game);
            }
        }

        // addAll appends, so this relies on loadGames running only once per instance, as it does
        // from onCreate.
        games.addAll(currentDownloadGames);

        adapter = new AppDownloadGameAdapter(this, games);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        if (games == null || games.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * The menu lives in the decor view rather than in this layout, so it has to be removed
     * explicitly.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LetoTrace.d(TAG, "onDestroy");
        if (adapter != null) {
            adapter.removeMenu();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }
}
