/*
 * Supplies a ViewModel built by the module's legalConsentNameViewModel from an analytics manager,
 * an audit logger use case and a device log. The three providers are held unresolved; get()
 * resolves them in that order on each call, and the module instance stays the same throughout.
 */
package org.kp.m.appts.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.auditlogging.usecase.AuditLoggerUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

public final class LegalConsentNameViewModelFactory implements Factory<ViewModel> {
  /**
   * Set once in the constructor and used for every get().
   */
  public final AppointmentsDiModule appointmentComponent;

  public final Provider<AnalyticsManager2> analyticsProvider;

  public final Provider<AuditLoggerUseCase> auditLoggingProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  public LegalConsentNameViewModelFactory(AppointmentsDiModule appointmentComponent,
      Provider<AnalyticsManager2> analyticsProvider,
      Provider<AuditLoggerUseCase> auditLoggingProvider, Provider<KaiserDeviceLog> logProvider) {
    this.appointmentComponent = appointmentComponent;
    this.analyticsProvider = analyticsProvider;
    this.auditLoggingProvider = auditLoggingProvider;
    this.logProvider = logProvider;
  }

  @Override
  public ViewModel get() {
    // Nothing is cached, so two get() calls make two module calls and may yield distinct ViewModel
    // objects.
    return legalConsentNameViewModel(appointmentComponent, analyticsProvider.get(), auditLoggingProvider.get(), logProvider.get());
  }

  public static LegalConsentNameViewModelFactory create(
      AppointmentsDiModule appointmentComponent, Provider<AnalyticsManager2> analyticsProvider,
      Provider<AuditLoggerUseCase> auditLoggingProvider, Provider<KaiserDeviceLog> logProvider) {
    return new LegalConsentNameViewModelFactory(appointmentComponent, analyticsProvider, auditLoggingProvider, logProvider);
  }

  /**
   * Usable without a factory when the three dependencies are already resolved; a null ViewModel
   * from the module raises NullPointerException.
   */
  public static ViewModel legalConsentNameViewModel(AppointmentsDiModule appointmentComponent,
      AnalyticsManager2 analytics, AuditLoggerUseCase auditLogger, KaiserDeviceLog log) {
    return checkNotNullFromProvides(appointmentComponent.legalConsentNameViewModel(analytics, auditLogger, log));
  }
}
