/*
 * Supplies the vaccination-record ViewModel. It pulls an immunization record use case, a
 * SessionManager, an AnalyticsManager and a device log from four providers and passes them, in
 * that order, to MmrModule.provideVaccinationRecordViewModel. The providers are read on every get,
 * not when the factory is made, so each get may see new dependency instances and always makes a
 * new call to the module. The result is typed as the base ViewModel, and a null from the module
 * throws NullPointerException.
 */
package org.kp.m.mmr.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.commons.SessionManager;
import org.kp.m.mmr.vaccinationrecord.usecase.ImmunizationRecordUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class VaccinationRecordViewModelFactory implements Factory<ViewModel> {
  public final MmrModule module;

  public final Provider<ImmunizationRecordUseCase> vaccinationRecordUseCaseProvider;

  /**
   * Supplies the SessionManager, which the module receives as its commons parameter.
   */
  public final Provider<SessionManager> commonsProvider;

  public final Provider<AnalyticsManager> analyticsProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public VaccinationRecordViewModelFactory(MmrModule module,
      Provider<ImmunizationRecordUseCase> vaccinationRecordUseCaseProvider,
      Provider<SessionManager> commonsProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.module = module;
    this.vaccinationRecordUseCaseProvider = vaccinationRecordUseCaseProvider;
    this.commonsProvider = commonsProvider;
    this.analyticsProvider = analyticsProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public ViewModel get() {
    // The argument order must match the module method's parameters: use case, session manager,
    // analytics, device log. All four are fetched before the module is called, so a provider that
    // throws stops the call.
    return provideVaccinationRecordViewModel(module, vaccinationRecordUseCaseProvider.get(), commonsProvider.get(), analyticsProvider.get(), deviceLogProvider.get());
  }

  public static VaccinationRecordViewModelFactory create(MmrModule module,
      Provider<ImmunizationRecordUseCase> vaccinationRecordUseCaseProvider,
      Provider<SessionManager> commonsProvider,
      Provider<AnalyticsManager> analyticsProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    return new VaccinationRecordViewModelFactory(module, vaccinationRecordUseCaseProvider, commonsProvider, analyticsProvider, deviceLogProvider);
  }

  public static ViewModel provideVaccinationRecordViewModel(MmrModule instance,
      ImmunizationRecordUseCase vaccinationRecordUseCase, SessionManager commons,
      AnalyticsManager analytics, KaiserDeviceLog deviceLog) {
    return Preconditions.checkNotNullFromProvides(instance.provideVaccinationRecordViewModel(vaccinationRecordUseCase, commons, analytics, deviceLog));
  }
}
