/*
 * Assigns the device log, view-model factory and navigator fields of
 * PharmacyPaymentMethodActivity. The activity reads all three during onCreate, so they must be set
 * before then.
 */
package org.kp.m.pharmacy.presentation.activity;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.navigation.di.Navigator;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class PharmacyPaymentMethodInjector {
  public static void injectMKaiserDeviceLog(
      PharmacyPaymentMethodActivity target, KaiserDeviceLog mKaiserDeviceLog) {
    target.kaiserDeviceLog = mKaiserDeviceLog;
  }

  public static void injectMViewModelFactory(PharmacyPaymentMethodActivity target,
      ViewModelFactory2 viewModelFactory) {
    target.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(PharmacyPaymentMethodActivity target,
      Navigator navigator) {
    target.navigator = navigator;
  }
}
