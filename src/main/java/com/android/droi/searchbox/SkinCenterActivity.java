/*
 * Shows skins in a two-column grid. On every resume it rebuilds the list from the server skin JSON
 * stored in AdPrefs, puts a classic entry first, and marks as used the entry whose background
 * equals the saved one. SkinListAdapter holds the same list instance, so clearing and refilling it
 * and then calling notifyDataSetChanged refreshes the grid. When the adapter reports a selection,
 * ToMainRunnable runs 500 ms later.
 */
package com.android.droi.searchbox;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.droi.searchbox.response.AppDataBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdPrefs;
import unnamed.CloseButtonListener;
import unnamed.SkinListAdapter;
import unnamed.SkinListTypeToken;
import unnamed.ToMainRunnable;

public class SkinCenterActivity extends Search_BaseActivity implements SkinListAdapter.SkinSelectListener {
    public RecyclerView recyclerView;
    public SkinListAdapter adapter;
    /**
     * Shared by reference with the adapter, so it must be changed in place, never replaced.
     */
    public List<AppDataBean.SkinBean> skinList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skin_center_layout);
        findViewById(R.id.iv_skin_center_close).setOnClickListener(new CloseButtonListener(this));
        recyclerView = (RecyclerView) findViewById(R.id.rcvw_skin_center);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);

        recyclerView.setLayoutManager(layoutManager);

        int spacingInPixels = getResources().getDimensionPixelOffset(R.dimen.skin_grid_distance);
        // The gap size comes from the skin_grid_distance dimension.
        recyclerView.addItemDecoration(new GridSpacingDecoration(spacingInPixels));
        adapter = new SkinListAdapter(this, skinList);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadSkins();
    }

    @Override
    public void onSelected() {
        // The Handler is bound to the looper of the thread that calls onSelected.
        Handler handler = new Handler();
        handler.postDelayed(new ToMainRunnable(this), 500);
    }

    public final void loadSkins() {
        Gson gson = new Gson();
        String skins = AdPrefs.getServerSkinData(context);
        // A null stored string makes fromJson return null, which leaves only the classic entry in
        // the list.
        List<AppDataBean.SkinBean> list = gson.fromJson(skins, (new SkinListTypeToken(this)).getType());
        skinList.clear();
        if (list != null && list.size() > 0) {
            skinList.addAll(list);
        }

        //添加恢复经典
        AppDataBean.SkinBean skinBean = new AppDataBean.SkinBean();
        // The classic entry has an empty bg and thumbnail and is inserted at index 0, ahead of the
        // server skins.
        skinBean.setBg("");
        skinBean.setThumbnail("");
        skinBean.setAbc("经典皮肤");

        if (skinList != null) {
            skinList.add(0, skinBean);
        }

        if (skinList != null && skinList.size() > 0) {
            String bg = AdPrefs.getPreSkinCenterBg(this);
            // With a saved background, only the first entry whose bg equals it is marked, and if
            // nothing matches, no entry is marked. With none saved, the classic entry at index 0
            // is marked.
            if (!TextUtils.isEmpty(bg)) {
                for (AppDataBean.SkinBean s : skinList) {
                    if (bg.equals(s.getBg())) {
                        s.setUsed(true);
                        break;
                    }
                }
            } else {
                skinList.get(0).setUsed(true);
            }
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        public int space;

        public GridSpacingDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildLayoutPosition(view); // item position
            outRect.left = space;
            outRect.bottom = space;

            // Even positions form the left column of this two-span grid, so they get no left gap,
            // while every item gets a bottom gap. With space 10, position 0 gets left 0 and
            // position 1 gets left 10.
            if ((position % 2) == 0) {
                outRect.left = 0;
            }
        }
    }
}
