package org.kp.m.network;

import android.os.Build;

public abstract class NetworkUtils2 {

  // Device name as reported by OS
  public static final String deviceName;
  public static final char[] emptyCharArray = {};
  public static final String androidVersion;

  static {
    deviceName = Build.MANUFACTURER + Build.MODEL + "(" + Build.PRODUCT + ")";
    androidVersion = Build.VERSION.RELEASE;
  }

  /**
   * Returns the http timeout for the given build type.
   *
   * @param buildType timeout value for the build type
   * @return http timeout
   */
  public static int getTimeoutForBuildType(final int buildType) {
    int timeout;
    if (BuildConfig.DEBUG) {
      timeout = buildType;
    } else {
      timeout = buildType;
    }
    return timeout;
  }

  /**
   * Returns user_agent to be sent in request headers.
   *
   * @return the system "http.agent" property.
   */
  public static String getUserAgent() {
    return System.getProperty("http.agent");
  }
}
