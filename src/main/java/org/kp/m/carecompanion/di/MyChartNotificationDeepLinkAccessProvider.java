/*
 * Exposes the MyChart deep-link handler from CareCompanionModule.Companion through a static method
 * only. The class is abstract, and the component calls that method on each CareCompanionActivity
 * injection.
 */
package org.kp.m.carecompanion.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.carecompanion.epicmychart.MyChartDeepLinkHandler;

public abstract class MyChartNotificationDeepLinkAccessProvider
    implements Factory<MyChartDeepLinkHandler> {
  public static MyChartDeepLinkHandler provideMyChartNotificationDeepLinkAccess() {
    return Preconditions.checkNotNullFromProvides(
        CareCompanionModule.Companion.provideMyChartNotificationDeepLinkAccess());
  }
}
