/*
 * Supplies the order-confirmation ViewModel, typed only as the androidx ViewModel base class, so
 * code needing its own members has to cast it. Five inputs are held as Providers: a
 * PharmacyNotificationUseCase, a PharmacyOrderFacade, an AnalyticsManager2, a device log and
 * PharmacyUseCases. get resolves them and hands them through the static provide method to
 * PharmacyModule.Companion, and a null result is rejected.
 */
package org.kp.m.pharmacy.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.pharmacy.usecase.PharmacyNotificationUseCase;
import org.kp.m.pharmacy.usecase.PharmacyOrderFacade;
import org.kp.m.pharmacy.usecase.PharmacyUseCases;
import org.kp.mdk.log.KaiserDeviceLog;

public final class OrderConfirmationViewModelFactory implements Factory<ViewModel> {
  /**
   * Named for prescriptions but typed as a PharmacyNotificationUseCase Provider; it fills the
   * first argument.
   */
  public final Provider<PharmacyNotificationUseCase> prescriptionUseCaseProvider;

  /**
   * The order-use-case name covers a PharmacyOrderFacade, passed second.
   */
  public final Provider<PharmacyOrderFacade> orderUseCaseProvider;

  public final Provider<AnalyticsManager2> analyticsTrackerProvider;

  public final Provider<KaiserDeviceLog> kaiserDeviceLogProvider;

  public final Provider<PharmacyUseCases> pharmacyUseCaseProvider;

  public OrderConfirmationViewModelFactory(
      Provider<PharmacyNotificationUseCase> prescriptionUseCaseProvider,
      Provider<PharmacyOrderFacade> orderUseCaseProvider,
      Provider<AnalyticsManager2> analyticsTrackerProvider,
      Provider<KaiserDeviceLog> kaiserDeviceLogProvider,
      Provider<PharmacyUseCases> pharmacyUseCaseProvider) {
    this.prescriptionUseCaseProvider = prescriptionUseCaseProvider;
    this.orderUseCaseProvider = orderUseCaseProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.kaiserDeviceLogProvider = kaiserDeviceLogProvider;
    this.pharmacyUseCaseProvider = pharmacyUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    // Each call resolves all five Providers again and runs the module method again; nothing here
    // keeps the ViewModel between calls.
    return providesOrderConfirmationViewModel(prescriptionUseCaseProvider.get(), 
        orderUseCaseProvider.get(), 
        analyticsTrackerProvider.get(), 
        kaiserDeviceLogProvider.get(), 
        pharmacyUseCaseProvider.get());
  }

  /**
   * Wraps the five Providers without resolving any of them.
   */
  public static OrderConfirmationViewModelFactory create(
      Provider<PharmacyNotificationUseCase> prescriptionUseCaseProvider,
      Provider<PharmacyOrderFacade> orderUseCaseProvider,
      Provider<AnalyticsManager2> analyticsTrackerProvider,
      Provider<KaiserDeviceLog> kaiserDeviceLogProvider,
      Provider<PharmacyUseCases> pharmacyUseCaseProvider) {
    return new OrderConfirmationViewModelFactory(prescriptionUseCaseProvider,
        orderUseCaseProvider,
        analyticsTrackerProvider,
        kaiserDeviceLogProvider,
        pharmacyUseCaseProvider);
  }

  public static ViewModel providesOrderConfirmationViewModel(
      PharmacyNotificationUseCase prescriptionUseCase, PharmacyOrderFacade orderUseCase,
      AnalyticsManager2 analyticsTracker, KaiserDeviceLog kaiserDeviceLog,
      PharmacyUseCases pharmacyUseCase) {
    // A null ViewModel from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.providesOrderConfirmationViewModel(prescriptionUseCase, 
        orderUseCase, 
        analyticsTracker, 
        kaiserDeviceLog, 
        pharmacyUseCase));
  }
}
