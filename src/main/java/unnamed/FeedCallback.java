/*
 * Contract for a feed component: size, config, callbacks and extras setters, start, stop and
 * release calls, start and end state queries, and a listener for state reports.
 */
package unnamed;

import java.util.Map;

public interface FeedCallback  {

  void setStateListener(StateListener variant);

  FeedState getStartState();

  FeedState getEndState();

  void setSize(int cols, int rows);

  void setConfig(FeedConfig config);

  void setCallbacks(Marker marker, MarkerCallback callback);

  void start();

  void stop();

  void release();

  void setExtras(Map<String, Object> named, Map<String, Object> positional);
}
