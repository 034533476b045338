/*
 * Writes injected dependencies straight into the fields of a BenefitsAndCoverageActivity, with one
 * static setter per field. Each setter touches a single distinct field, so the setters can run in
 * any order, and a second call simply overwrites the earlier value.
 */
package org.kp.m.coverageandcosts.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.dynatrace.TraceManager;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * The class is abstract and has only static members, so it is never instantiated and callers use
 * the setters directly.
 */
public abstract class BenefitsAndCoverageActivityInjector {

  public static void injectViewModelFactory(BenefitsAndCoverageActivity instance,
      ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(BenefitsAndCoverageActivity instance,
      org.kp.m.navigation.di.Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectTraceManager(BenefitsAndCoverageActivity instance,
      TraceManager traceManager) {
    instance.traceManager = traceManager;
  }

  public static void injectAppFlow(BenefitsAndCoverageActivity instance, AppFlow appFlow) {
    instance.appFlow = appFlow;
  }

  public static void injectKaiserDeviceLog(BenefitsAndCoverageActivity instance,
      KaiserDeviceLog kaiserDeviceLog) {
    instance.kaiserDeviceLog = kaiserDeviceLog;
  }
}
