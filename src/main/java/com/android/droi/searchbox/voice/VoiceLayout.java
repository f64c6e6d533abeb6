/*
 * Draws one horizontally centred rectangle across the middle third of its height, sized from
 * volume. updateVolume clamps the value and redraws, and start resets it to zero and shows the
 * view. init gives the paint its colour; without it the bar draws with the default paint.
 */
package com.android.droi.searchbox.voice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The voice dialog's level meter: a bar as wide as the last volume level (0-100) the recognizer
 * reported.
 */
public class VoiceLayout extends View {
    public final Paint paint = new Paint();
    public int volume;

    public VoiceLayout(Context context) {
        super(context);
    }

    public void init() {
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#3A8FFF"));
    }

    public void start() {
        updateVolume(0);
        setVisibility(VISIBLE);
    }

    public void updateVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume));
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half-width is width × (0.1 + volume/250): volume 0 gives a bar 20% of the width, and 100
        // gives the full width (0.5 on each side).
        float half = getWidth() * (0.1f + volume / 250f);
        canvas.drawRect(getWidth() / 2f - half, getHeight() / 3f, getWidth() / 2f + half, getHeight() * 2 / 3f, paint);
    }
}
