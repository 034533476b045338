/*
 * Builds the record item list ViewModel for Dagger. The constructor stores the module and seven
 * providers, and get pulls one value from each provider in a fixed order. It passes them to the
 * static helper, which calls MmrModule and rejects a null result. Providers are resolved on every
 * get call, so each call asks each provider anew, and the module method decides whether a new
 * ViewModel is made.
 */
package org.kp.m.mmr.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.auditlogging.usecase.AuditLoggerUseCase;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.model.alerts.AlertManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.mmr.recordlist.usecase.RecordListUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class MedicalRecordItemListViewModelFactory implements Factory<ViewModel> {
  /**
   * Module whose instance method builds the ViewModel; the static helper receives it as an
   * explicit argument instead of reading this field.
   */
  public final MmrModule module;

  public final Provider<RecordListUseCase> recordListUseCaseProvider;

  public final Provider<SessionManager> commonsProvider;

  public final Provider<AlertManager> alertsUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsProvider;

  public final Provider<BuildConfiguration> configurationProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public final Provider<AuditLoggerUseCase> auditLoggingUseCaseProvider;

  public MedicalRecordItemListViewModelFactory(MmrModule module,
      Provider<RecordListUseCase> recordListUseCaseProvider,
      Provider<SessionManager> commonsProvider,
      Provider<AlertManager> alertsUseCaseProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<BuildConfiguration> configurationProvider,
      Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<AuditLoggerUseCase> auditLoggingUseCaseProvider) {
    this.module = module;
    this.recordListUseCaseProvider = recordListUseCaseProvider;
    this.commonsProvider = commonsProvider;
    this.alertsUseCaseProvider = alertsUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.configurationProvider = configurationProvider;
    this.deviceLogProvider = deviceLogProvider;
    this.auditLoggingUseCaseProvider = auditLoggingUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    // Argument order must match the helper's parameters: use case, session, alerts, analytics,
    // configuration, device log, audit logger. Every type differs, so a swapped pair fails to
    // compile rather than passing the wrong object.
    return provideMedicalRecordItemListViewModel(module, recordListUseCaseProvider.get(), commonsProvider.get(), alertsUseCaseProvider.get(), analyticsProvider.get(), configurationProvider.get(), deviceLogProvider.get(), auditLoggingUseCaseProvider.get());
  }

  /**
   * Only wraps the providers, so creating the factory triggers none of the seven dependencies
   * until get is called.
   */
  public static MedicalRecordItemListViewModelFactory create(MmrModule module,
      Provider<RecordListUseCase> recordListUseCaseProvider,
      Provider<SessionManager> commonsProvider,
      Provider<AlertManager> alertsUseCaseProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<BuildConfiguration> configurationProvider,
      Provider<KaiserDeviceLog> deviceLogProvider,
      Provider<AuditLoggerUseCase> auditLoggingUseCaseProvider) {
    return new MedicalRecordItemListViewModelFactory(module, recordListUseCaseProvider, commonsProvider, alertsUseCaseProvider, analyticsProvider, configurationProvider, deviceLogProvider, auditLoggingUseCaseProvider);
  }

  public static ViewModel provideMedicalRecordItemListViewModel(MmrModule instance,
      RecordListUseCase recordListUseCase, SessionManager sessionManager,
      AlertManager alertManager, AnalyticsManager analyticsManager,
      BuildConfiguration buildConfiguration, KaiserDeviceLog deviceLog,
      AuditLoggerUseCase auditLoggerUseCase) {
    // The null check turns a null return from the module into an immediate exception at injection
    // time rather than a later failure in the screen.
    return checkNotNullFromProvides(instance.provideMedicalRecordItemListViewModel(recordListUseCase, sessionManager, alertManager, analyticsManager, buildConfiguration, deviceLog, auditLoggerUseCase));
  }
}
