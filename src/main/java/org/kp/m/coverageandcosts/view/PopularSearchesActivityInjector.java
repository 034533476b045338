/*
 * Assigns the four injected fields of a PopularSearchesActivity, with one static method per field.
 */
package org.kp.m.coverageandcosts.view;

import org.kp.m.appflow.AppFlow;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class PopularSearchesActivityInjector {

  public static void injectViewModelFactory(PopularSearchesActivity instance,
      ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The navigator type is written fully qualified rather than imported, but it is the same
   * Navigator type that ScreenInjector imports.
   */
  public static void injectNavigator(PopularSearchesActivity instance,
      org.kp.m.navigation.di.Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAppFlow(PopularSearchesActivity instance, AppFlow appFlow) {
    instance.appFlow = appFlow;
  }

  public static void injectKaiserDeviceLog(PopularSearchesActivity instance,
      KaiserDeviceLog kaiserDeviceLog) {
    instance.kaiserDeviceLog = kaiserDeviceLog;
  }
}
