/*
 * Lets a dependency-injection component fill the intro activity's fields after the activity is
 * created, with one static method per field. Each method copies its argument directly into the
 * field without checks. A null is stored as given, and a later call replaces an earlier value.
 * Only static members exist, and no state is kept here.
 */
package org.kp.m.appintro.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.AppSettingsStore;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.dynatrace.TraceManager;
import org.kp.mobile.session.SessionFacade;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class AppIntroInjector {


  public static void injectAppFlow(AppIntroActivity instance, AppFlow appFlow) {

    instance.appFlow  = appFlow;
  }

  public static void injectBuildConfiguration(AppIntroActivity instance, BuildConfiguration buildConfiguration) {

    instance.buildConfiguration  = buildConfiguration;
  }

  /**
   * The access-level provider is stored in the field named accessibilityManager, not in one named
   * for feature access.
   */
  public static void injectFeatureAccessManager(AppIntroActivity instance, AccessLevelProvider accessibilityManager) {

    instance.accessibilityManager  = accessibilityManager;
  }

  public static void injectKaiserDeviceLog(AppIntroActivity instance, KaiserDeviceLog kaiserDeviceLog) {

    instance.kaiserDeviceLog  = kaiserDeviceLog;
  }

  /**
   * The kill switch goes into the field named killSwitchManager.
   */
  public static void injectKillSwitch(AppIntroActivity instance, KillSwitch killSwitchManager) {

    instance.killSwitchManager  = killSwitchManager;
  }

  /**
   * The session facade argument is stored under the login-wrapper name.
   */
  public static void injectLoginWrapper(AppIntroActivity instance, SessionFacade loginWrapper) {

    instance.loginWrapper  = loginWrapper;
  }

  public static void injectModelFactory(AppIntroActivity instance, ViewModelFactory2 modelFactory) {

    instance.modelFactory  = modelFactory;
  }

  public static void injectSessionManager(AppIntroActivity instance, UserSessionManager sessionManager) {

    instance.sessionManager  = sessionManager;
  }

  public static void injectSettingsManager(AppIntroActivity instance, AppSettingsStore settingsManager) {

    instance.settingsManager  = settingsManager;
  }

  public static void injectTraceManager(AppIntroActivity instance, TraceManager traceManager) {

    instance.traceManager  = traceManager;
  }
}
