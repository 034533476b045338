/*
 * Writes five dependencies straight into a ProfileSettingsActivity's fields: the view model
 * factory, navigator, AppFlow, a session manager and the device log. Each method sets exactly one
 * field and returns nothing, so those fields must be accessible from this package.
 */
package org.kp.m.dashboard.profilesettings.landingpage;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.epicmychart.session.SessionManager;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class ProfileSettingsActivityMembersInjector {
  public static void injectViewModelFactory(ProfileSettingsActivity instance,
      ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(ProfileSettingsActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAppFlow(ProfileSettingsActivity instance, AppFlow appFlow) {
    instance.appFlow = appFlow;
  }

  /**
   * This SessionManager is imported from a different package than the commons SessionManager used
   * by the preventive care and profile settings factories; the import decides which type is
   * expected.
   */
  public static void injectMyChartSessionManager(ProfileSettingsActivity instance,
      SessionManager myChartSessionManager) {
    instance.myChartSessionManager = myChartSessionManager;
  }

  public static void injectKaiserDeviceLog(ProfileSettingsActivity instance,
      KaiserDeviceLog kaiserDeviceLog) {
    instance.kaiserDeviceLog = kaiserDeviceLog;
  }
}
