/*
 * Blurs a bitmap and sets the result as the background of the owning request's image view, drawn
 * at half alpha. It shrinks the bitmap to half size, runs RenderScript's intrinsic blur, and wraps
 * the result in a BitmapDrawable. A null bitmap makes run do nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.widget.ImageView;

public class BlurTask implements Runnable {
  public final BlurHolder holder;
  public final Bitmap bitmap;

  public BlurTask(BlurHolder holder, Bitmap bitmap) {
    this.holder = holder;
    this.bitmap = bitmap;
  }

  @Override public void run() {
    if (bitmap != null) {
      Context context = holder.request.owner.context;
      float scaleFactor = 0.5f;
      float radius = 8f;
      // Scaling by 0.5 turns a 400x300 bitmap into 200x150, so the blur processes a quarter of the
      // pixels.
      Bitmap overlay = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scaleFactor),
        Math.round(bitmap.getHeight() * scaleFactor), false);
      RenderScript rs = RenderScript.create(context);
      Allocation input = Allocation.createFromBitmap(rs, overlay);
      Allocation output = Allocation.createTyped(rs, input.getType());
      ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
      script.setInput(input);
      script.setRadius(radius);
      script.forEach(output);
      // Copies the blurred output back into the scaled bitmap, which is also the input
      // allocation's source; that bitmap then becomes the drawable.
      output.copyTo(overlay);
      rs.destroy();
      BitmapDrawable drawable = new BitmapDrawable(overlay);
      ImageView imageView = holder.request.owner.imageView;
      if (imageView != null) {
        imageView.setBackground(drawable);
        // An alpha of 128 out of 255 draws the background at about half opacity.
        holder.request.owner.imageView.getBackground().setAlpha(128);
      }
    }
  }
}
