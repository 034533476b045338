/*
 * Static setters that place a logger, view model factory and app flow into a
 * MemberCheckInActivity. Each writes one field directly, so those fields must be reachable from
 * this package.
 */
package org.kp.m.dmc.membercheckin.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class MemberCheckInActivityInjector {
  public static void injectLogger(MemberCheckInActivity instance, KaiserDeviceLog logger) {
    instance.logger = logger;
  }

  public static void injectViewModelFactory(MemberCheckInActivity instance,
      ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppFlow(MemberCheckInActivity instance, AppFlow appFlow) {
    instance.appFlow = appFlow;
  }
}
