/*
 * Static helpers that assign the logger, view model factory and app flow into an
 * EmailCardActivity's fields; each one writes a single field and returns nothing.
 */
package org.kp.m.dmc.emailcard.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class EmailCardActivityInjector {
  public static void injectLogger(EmailCardActivity instance, KaiserDeviceLog logger) {
    instance.logger = logger;
  }

  public static void injectViewModelFactory(EmailCardActivity instance,
      ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppFlow(EmailCardActivity instance, AppFlow appFlow) {
    instance.appFlow = appFlow;
  }
}
