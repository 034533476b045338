/*
 * Assigns injected dependencies straight into the kaiserDeviceLog, viewModelFactory and navigator
 * fields of CovidBoosterActivity, so those fields must be visible within this package. Each method
 * sets one field, independently of the others, and stores null as given.
 */
package org.kp.m.dashboard.caregaps.view;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class CovidBoosterActivityMembersInjector {
  public static void injectKaiserDeviceLog(CovidBoosterActivity instance,
      KaiserDeviceLog kaiserDeviceLog) {
    instance.kaiserDeviceLog = kaiserDeviceLog;
  }

  public static void injectViewModelFactory(CovidBoosterActivity instance,
      ViewModelFactory2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(CovidBoosterActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
