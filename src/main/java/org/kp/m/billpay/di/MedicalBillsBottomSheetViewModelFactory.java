/*
 * Creates the medical bills bottom sheet ViewModel from an analytics manager and a device log.
 * Each is fetched from its provider whenever get() runs and passed to the held module's factory
 * method.
 */
package org.kp.m.billpay.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.mdk.log.KaiserDeviceLog;

public final class MedicalBillsBottomSheetViewModelFactory implements Factory<ViewModel> {
  public final BillPayModule2 module;

  public final Provider<AnalyticsManager2> analyticsProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public MedicalBillsBottomSheetViewModelFactory(
      BillPayModule2 module,
      Provider<AnalyticsManager2> analyticsProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public ViewModel get() {
    // Analytics is resolved before the device log, so an exception from the analytics provider
    // means the log provider is never queried.
    return providesMedicalBillsBottomSheetViewModel(module, analyticsProvider.get(), deviceLogProvider.get());
  }

  public static MedicalBillsBottomSheetViewModelFactory create(
      BillPayModule2 module,
      Provider<AnalyticsManager2> analyticsProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    return new MedicalBillsBottomSheetViewModelFactory(module, analyticsProvider, deviceLogProvider);
  }

  public static ViewModel providesMedicalBillsBottomSheetViewModel(BillPayModule2 instance,
      AnalyticsManager2 analyticsManager2, KaiserDeviceLog kaiserDeviceLog) {
    // The module's result is returned as a plain ViewModel after the null check, which throws a
    // NullPointerException on null.
    return checkNotNullFromProvides(instance.providesMedicalBillsBottomSheetViewModel(analyticsManager2, kaiserDeviceLog));
  }
}
