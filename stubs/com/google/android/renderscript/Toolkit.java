/*
 * Stands in for the RenderScript Intrinsics Replacement Toolkit (com.google.android.renderscript),
 * which no registry serves: blur() is a coarse box blur (a 3x3 grid of samples, radius apart).
 */
package com.google.android.renderscript;

import android.graphics.Bitmap;

public final class Toolkit {
    public static final Toolkit INSTANCE = new Toolkit();

    /**
     * Any radius is taken here, unlike the toolkit's blur, which rejects a radius outside 1 to 25
     * and blurs with a Gaussian.
     */
    public Bitmap blur(Bitmap input, int radius) {
        int w = input.getWidth();
        int h = input.getHeight();
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        input.getPixels(in, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int yy = Math.max(0, y - radius); yy <= Math.min(h - 1, y + radius); yy += radius) {
                    for (int xx = Math.max(0, x - radius); xx <= Math.min(w - 1, x + radius); xx += radius) {
                        int c = in[yy * w + xx];
                        a += c >>> 24;
                        r += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                        n++;
                    }
                }
                out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }
}
