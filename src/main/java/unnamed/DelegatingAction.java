/*
 * Adapts a Callback3 to Action by forwarding onComplete to the delegate's onCallback.
 */
package unnamed;

public class DelegatingAction implements Action {

  public final Callback3 delegate;

  public DelegatingAction(Callback3 delegate) {
    this.delegate = delegate;
  }

  @Override public void onComplete() {
    delegate.onCallback();
  }
}
