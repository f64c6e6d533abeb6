/*
 * Callback for a load that either completes or fails with a message.
 */
package unnamed;

public interface LoadCallback2 {

	public void onComplete();
	
	public void onError(String error);
}
