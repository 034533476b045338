/*
 * Fills the five injected fields of a BillingAndClaimsActivity through static setters. Each setter
 * assigns exactly one field with no null check, so passing null leaves that field null.
 */
package org.kp.m.coverageandcosts.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.dynatrace.TraceManager;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * The target fields must be visible within this package, because the setters assign them directly
 * rather than through methods.
 */
public abstract class BillingAndClaimsActivityInjector {

  public static void injectViewModelFactory(BillingAndClaimsActivity instance,
      ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(BillingAndClaimsActivity instance,
      org.kp.m.navigation.di.Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectTraceManager(BillingAndClaimsActivity instance,
      TraceManager traceManager) {
    instance.traceManager = traceManager;
  }

  public static void injectAppFlow(BillingAndClaimsActivity instance, AppFlow appFlow) {
    instance.appFlow = appFlow;
  }

  public static void injectKaiserDeviceLog(BillingAndClaimsActivity instance,
      KaiserDeviceLog kaiserDeviceLog) {
    instance.kaiserDeviceLog = kaiserDeviceLog;
  }
}
