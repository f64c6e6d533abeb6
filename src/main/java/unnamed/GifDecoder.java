/*
 * Contract for a GIF decoder with a frame cursor: advance moves the cursor, getNextFrame returns a
 * bitmap, and resetFrameIndex rewinds. The nested BitmapProvider hands out and takes back bitmaps
 * and int and byte arrays of requested sizes.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

public interface GifDecoder {
    interface BitmapProvider {
        @NonNull
        Bitmap obtainBitmap(int width, int height, @NonNull Bitmap.Config config);
        @NonNull
        int[] obtainIntArray(int size);
        @NonNull
        byte[] obtainByteArray(int size);
        void releaseBitmap(@NonNull Bitmap bitmap);
        void releaseIntArray(@NonNull int[] array);
        void releaseByteArray(@NonNull byte[] bytesArray);
    }

    int getWidth();
    int getHeight();

    @NonNull
    ByteBuffer getData();

    int getCurrentFrameIndex();
    void advance();

    void resetFrameIndex();

    int getFrameCount();

    void clear();

    void setBitmapConfig(@NonNull Bitmap.Config config);

    /**
     * The frame is nullable, so callers must handle a null result.
     */
    @Nullable
    Bitmap getNextFrame();
}
