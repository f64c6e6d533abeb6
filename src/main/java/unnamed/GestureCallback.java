/*
 * Gesture hook whose default onGesture, which takes the last offsets and an orientation, does
 * nothing.
 */
package unnamed;

public class GestureCallback {

  public void onGesture(
      float lastOffsetX, float lastOffsetY, GestureOrientation orientation) {
      
  }
  
}
