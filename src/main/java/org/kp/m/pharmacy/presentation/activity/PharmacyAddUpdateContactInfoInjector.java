/*
 * Sets the contact-info activity's device log and view-model factory fields by direct assignment.
 * Each call fills one field and leaves the others alone.
 */
package org.kp.m.pharmacy.presentation.activity;

import org.kp.m.core.di.ViewModelFactory2;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class PharmacyAddUpdateContactInfoInjector {
  public static void injectMKaiserDeviceLog(
      PharmacyAddUpdateContactInfoActivity target, KaiserDeviceLog mKaiserDeviceLog) {
    target.mKaiserDeviceLog = mKaiserDeviceLog;
  }

  public static void injectViewModelFactory(
      PharmacyAddUpdateContactInfoActivity target, ViewModelFactory2 viewModelFactory) {
    target.viewModelFactory = viewModelFactory;
  }
}
