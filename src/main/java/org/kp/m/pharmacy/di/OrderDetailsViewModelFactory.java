/*
 * Supplies the order-details ViewModel, exposed as the base ViewModel type.
 * PharmacyModule.Companion builds it from a PharmacyOrderFacade, an AuditLoggerUseCase, an
 * AnalyticsManager2 and a device log. The instance keeps a Provider for each input and resolves
 * all four on every get. It then goes through the static provide method, which turns a null result
 * into NullPointerException.
 */
package org.kp.m.pharmacy.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.auditlogging.usecase.AuditLoggerUseCase;
import org.kp.m.pharmacy.usecase.PharmacyOrderFacade;
import org.kp.mdk.log.KaiserDeviceLog;

public final class OrderDetailsViewModelFactory implements Factory<ViewModel> {
  public final Provider<PharmacyOrderFacade> orderUseCaseProvider;

  /**
   * Provider of AuditLoggerUseCase; among the order ViewModel factories in this package, only this
   * one passes an audit logger.
   */
  public final Provider<AuditLoggerUseCase> auditLoggingUseCaseProvider;

  public final Provider<AnalyticsManager2> analyticsTrackerProvider;

  public final Provider<KaiserDeviceLog> kaiserDeviceLogProvider;

  public OrderDetailsViewModelFactory(Provider<PharmacyOrderFacade> orderUseCaseProvider,
      Provider<AuditLoggerUseCase> auditLoggingUseCaseProvider,
      Provider<AnalyticsManager2> analyticsTrackerProvider,
      Provider<KaiserDeviceLog> kaiserDeviceLogProvider) {
    this.orderUseCaseProvider = orderUseCaseProvider;
    this.auditLoggingUseCaseProvider = auditLoggingUseCaseProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.kaiserDeviceLogProvider = kaiserDeviceLogProvider;
  }

  @Override
  public ViewModel get() {
    // Arguments are resolved left to right; a failure in one Provider stops the build before the
    // module is called.
    return provideOrderDetailsViewModel(orderUseCaseProvider.get(), 
        auditLoggingUseCaseProvider.get(), 
        analyticsTrackerProvider.get(), 
        kaiserDeviceLogProvider.get());
  }

  public static OrderDetailsViewModelFactory create(
      Provider<PharmacyOrderFacade> orderUseCaseProvider,
      Provider<AuditLoggerUseCase> auditLoggingUseCaseProvider,
      Provider<AnalyticsManager2> analyticsTrackerProvider,
      Provider<KaiserDeviceLog> kaiserDeviceLogProvider) {
    return new OrderDetailsViewModelFactory(orderUseCaseProvider,
        auditLoggingUseCaseProvider,
        analyticsTrackerProvider,
        kaiserDeviceLogProvider);
  }

  /**
   * Can be called directly with resolved objects when no factory instance exists.
   */
  public static ViewModel provideOrderDetailsViewModel(PharmacyOrderFacade orderUseCase,
      AuditLoggerUseCase auditLoggingUseCase, AnalyticsManager2 analyticsTracker,
      KaiserDeviceLog kaiserDeviceLog) {
    return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideOrderDetailsViewModel(orderUseCase, 
        auditLoggingUseCase, 
        analyticsTracker, 
        kaiserDeviceLog));
  }
}
