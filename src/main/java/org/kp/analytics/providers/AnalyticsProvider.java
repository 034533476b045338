package org.kp.analytics.providers;

import android.app.Activity;

import java.util.Map;

import org.kp.analytics.core.KPAnalytics;
import org.kp.analytics.util.KPAnalyticsError;

/**
 * Receives activity lifecycle calls plus event, value and error records. Events and errors also
 * carry the event level, the current screen and a screen referrer.
 */
public interface AnalyticsProvider {

  /**
   * Called when the given activity is created.
   */
  void create(Activity activity);

  /**
   * Called when the given activity is started.
   */
  void start(Activity activity);

  /**
   * Called when the given activity is resumed.
   */
  void resume(Activity activity);

  /**
   * Called when the given activity is paused.
   */
  void pause(Activity activity);

  /**
   * Called when tracking stops.
   */
  void stop();

  /**
   * Records an event.
   */
  void recordEvent(
      String message,
      Map<String, String> params,
      KPAnalytics.EventType eventLevel,
      String currentScreen,
      String screenReferrer
  );

  /**
   * Records a value under the given key.
   */
  void recordValue(String key, Object value);

  /**
   * Records an error.
   */
  void recordError(
      KPAnalyticsError errInfo,
      Map<String, String> params,
      KPAnalytics.EventType eventLevel,
      String currentScreen,
      String screenReferrer
  );
}
