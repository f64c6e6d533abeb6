/*
 * Shows a non-cancelable, full-width dialog that lists a game's tag entries in a vertical
 * RecyclerView through GameDialogTagAdapter. The close icon and the back key report
 * BUTTON_NEGATIVE to _listener when one is set, and the close icon also dismisses the dialog.
 */
package com.pelnefen.sandbox.download.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnefen.sandbox.download.R;
import com.pelnefen.sandbox.download.adapters.GameDialogTagAdapter;
import com.pelnefen.sandbox.download.beans.GameDetail;
import com.mgc.leto.game.base.utils.BaseAppUtil;
import com.mgc.leto.game.base.utils.MResource;

import java.util.List;

@Keep
public class GameTagsDialog extends Dialog {
    private ImageView _closeButton;

    public GameDialogTagAdapter _adapter;
    private DialogInterface.OnClickListener _listener;


    public GameTagsDialog(@NonNull Context context, List<GameDetail.GameTagsBean> listData) {
        super(context, MResource.getIdByName(context, "R.style.leto_custom_dialog"));
        View dView = LayoutInflater.from(context).inflate(R.layout.leto_game_tag_readme_dialog, null);

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        RecyclerView mRecyclerView = dView.findViewById(R.id.leto_recyclerView);
        ImageView mClose = dView.findViewById(R.id.leto_close);

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_listener != null) {
                    _listener.onClick(GameTagsDialog.this, DialogInterface.BUTTON_NEGATIVE);
                }
                dismiss();
            }
        });

        // The list reference is passed straight to the adapter. The public _adapter field lets
        // callers reach that adapter after construction.
        _adapter = new GameDialogTagAdapter(context, listData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(_adapter);
        // Turning off nested scrolling keeps the list out of nested-scroll handling with any
        // enclosing scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);

        setContentView(dView);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // This uses the full device width with no side margin, unlike GameLoadedDialog.
        params.width = BaseAppUtil.getDeviceWidth(context);
    }

    @Override
    public void onBackPressed() {
        if (_listener != null) {
            _listener.onClick(GameTagsDialog.this, DialogInterface.BUTTON_NEGATIVE);
        }
        super.onBackPressed();
    }
}
