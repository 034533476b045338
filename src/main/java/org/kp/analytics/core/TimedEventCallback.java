package org.kp.analytics.core;

import java.util.Map;

/**
 * The end call takes the TimedEvent in place of the name and params given at start.
 */
public interface TimedEventCallback {

  /**
   * Starts timing an event.
   */
  void startTimedEvent(final String eventName, final Map<String, String> params, final KPAnalytics.EventType eventType, String currentScreen, String screenReferrer);

  /**
   * Ends timing an event.
   */
  void endTimedEvent(final String currentScreen, final TimedEvent timedEvent);
}
