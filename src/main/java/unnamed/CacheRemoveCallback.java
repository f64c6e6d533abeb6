/*
 * When invoked, removes its stored key from ResourceLoader's cache; the value passed to onValue is
 * ignored.
 */
package unnamed;

public final class CacheRemoveCallback implements ValueCallback {

  public final String key;

  @Override
  public void onValue(final Object error) {
    ResourceLoader.getCache().remove(key);
  }

  public CacheRemoveCallback(final String key) {
    this.key = key;
  }
}
