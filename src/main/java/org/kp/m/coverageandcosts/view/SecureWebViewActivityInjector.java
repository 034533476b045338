/*
 * Writes six injected dependencies into a SecureWebViewActivity. Each static setter assigns one
 * field with no checks, so the last call for a field wins.
 */
package org.kp.m.coverageandcosts.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.dynatrace.TraceManager;

public abstract class SecureWebViewActivityInjector {

  public static void injectViewModelFactory(SecureWebViewActivity instance,
      ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTraceManager(SecureWebViewActivity instance,
      TraceManager traceManager) {
    instance.traceManager = traceManager;
  }

  public static void injectAppFlow(SecureWebViewActivity instance, AppFlow appFlow) {
    instance.appFlow = appFlow;
  }

  public static void injectKillSwitch(SecureWebViewActivity instance, KillSwitch killSwitch) {
    instance.killSwitch = killSwitch;
  }

  /**
   * The method name and parameter say mFeatureAccessManager, but the value is stored in the
   * activity's accessLevelProvider field. When tracing where this dependency is used, look for
   * that field rather than a matching name.
   */
  public static void injectMFeatureAccessManager(SecureWebViewActivity instance,
      AccessLevelProvider mFeatureAccessManager) {
    instance.accessLevelProvider = mFeatureAccessManager;
  }

  public static void injectBuildConfiguration(SecureWebViewActivity instance,
      BuildConfiguration buildConfiguration) {
    instance.buildConfiguration = buildConfiguration;
  }
}
