/*
 * Exposes a static method that obtains a MyChartDeepLinkActionHandler from AppModule.Companion and
 * throws a NullPointerException if the result is null.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.fcm.mychartdeeplink.MyChartDeepLinkActionHandler;

public abstract class MyChartDeepLinkModule implements Factory<MyChartDeepLinkActionHandler> {

  public MyChartDeepLinkModule() {
  }

  public static MyChartDeepLinkActionHandler providesKPMyChartDeepLinkActionHandler() {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesKPMyChartDeepLinkActionHandler());
  }
}
