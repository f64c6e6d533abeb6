package unnamed;

public interface StartupGate {
  /**
   * Evaluated once, when the interface is initialised, and always true.
   */
  boolean started = checkStarted();

  // Touches the marker so its class is initialised.
  static boolean checkStarted() {
    Object marker = StartupMarker.token;
    return true;
  }
}
