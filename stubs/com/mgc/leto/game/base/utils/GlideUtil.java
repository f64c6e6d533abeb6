// Stand-in for the Leto mini-game SDK (com.mgc.leto / com.ledong.lib), which no registry serves: only the members the app calls.
package com.mgc.leto.game.base.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mgc.leto.game.base.listener.IGlideLoadListener;

public class GlideUtil {
    public static void loadCircle(Context context, String url, ImageView view) {
        Glide.with(context).load(url).circleCrop().into(view);
    }

    public static void loadRoundedCorner(Context context, String url, ImageView view, int radius) {
        Glide.with(context).load(url).transform(new RoundedCorners(Math.max(1, radius))).into(view);
    }

    public static void loadImageResource(Context context, String url, final IGlideLoadListener listener) {
        Glide.with(context).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                listener.onResourceReady(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public static void loadDrawable(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void loadDrawable(View view, Drawable drawable, int radius) {
        view.setBackground(drawable);
    }

    public static void loadDrawable(View view, Drawable drawable, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        view.setBackground(drawable);
    }
}
