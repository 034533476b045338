/*
 * Creates the Epic appointment details ViewModel for injection from ten dependencies, each drawn
 * from its own provider, and hands them to AppointmentsDiModule. The module method carries the
 * $appointments_release suffix and the static helper here uses the same name, so the two must be
 * renamed together. Control runs through create() to store the providers, then get() to resolve
 * them all, then the static helper, which calls the module and rejects a null result.
 */
package org.kp.m.appts.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.appts.AppointmentsDataObservable;
import org.kp.m.appts.appointmentdetail.epic.usecase.EpicAppointmentDetailUseCase;
import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements;
import org.kp.m.appts.domain.AppointmentsRepository;
import org.kp.m.commons.SessionManager;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.qualtrics.QualtricsManager;
import org.kp.mdk.log.KaiserDeviceLog;

public final class EpicAppointmentDetailsViewModelFactory implements Factory<ViewModel> {
  public final AppointmentsDiModule module;

  public final Provider<EpicAppointmentDetailUseCase> epicDetailsUseCaseProvider;

  public final Provider<SessionManager> commonsProvider;

  public final Provider<AppFlow> appFlowProvider;

  /**
   * Typed AppointmentEntitlements; it fills the module's fourth parameter.
   */
  public final Provider<AppointmentEntitlements> killSwitchEntitlementProvider;

  public final Provider<AnalyticsManager2> analyticsProvider;

  public final Provider<AppointmentsDataObservable> apptsProvider;

  public final Provider<QualtricsManager> qualtricsProvider;

  public final Provider<AccessLevelProvider> accessProvider;

  public final Provider<AppointmentsRepository> apptDomainUseCaseProvider;

  /**
   * One of ten final providers. Their order must stay aligned across the constructor, create(),
   * get() and the helper; every type is distinct, so a misplaced argument fails to compile.
   */
  public final Provider<KaiserDeviceLog> deviceLogProvider;

  /**
   * Stores each provider without resolving it, so building the factory creates no dependencies.
   */
  public EpicAppointmentDetailsViewModelFactory(AppointmentsDiModule module,
      Provider<EpicAppointmentDetailUseCase> epicDetailsUseCaseProvider,
      Provider<SessionManager> commonsProvider,
      Provider<AppFlow> appFlowProvider,
      Provider<AppointmentEntitlements> killSwitchEntitlementProvider,
      Provider<AnalyticsManager2> analyticsProvider,
      Provider<AppointmentsDataObservable> apptsProvider,
      Provider<QualtricsManager> qualtricsProvider,
      Provider<AccessLevelProvider> accessProvider,
      Provider<AppointmentsRepository> apptDomainUseCaseProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.module = module;
    this.epicDetailsUseCaseProvider = epicDetailsUseCaseProvider;
    this.commonsProvider = commonsProvider;
    this.appFlowProvider = appFlowProvider;
    this.killSwitchEntitlementProvider = killSwitchEntitlementProvider;
    this.analyticsProvider = analyticsProvider;
    this.apptsProvider = apptsProvider;
    this.qualtricsProvider = qualtricsProvider;
    this.accessProvider = accessProvider;
    this.apptDomainUseCaseProvider = apptDomainUseCaseProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public ViewModel get() {
    // Each call resolves all ten providers in the listed order before the module runs, so a
    // provider that throws stops creation before any ViewModel is built.
    return provideEpicAppointmentDetailsViewModel$appointments_release(module, epicDetailsUseCaseProvider.get(), commonsProvider.get(), appFlowProvider.get(), killSwitchEntitlementProvider.get(), analyticsProvider.get(), apptsProvider.get(), qualtricsProvider.get(), accessProvider.get(), apptDomainUseCaseProvider.get(), deviceLogProvider.get());
  }

  /**
   * Returns a new factory each time; no instance is shared between calls.
   */
  public static EpicAppointmentDetailsViewModelFactory create(AppointmentsDiModule module,
      Provider<EpicAppointmentDetailUseCase> epicDetailsUseCaseProvider,
      Provider<SessionManager> commonsProvider, Provider<AppFlow> appFlowProvider,
      Provider<AppointmentEntitlements> killSwitchEntitlementProvider,
      Provider<AnalyticsManager2> analyticsProvider,
      Provider<AppointmentsDataObservable> apptsProvider,
      Provider<QualtricsManager> qualtricsProvider,
      Provider<AccessLevelProvider> accessProvider,
      Provider<AppointmentsRepository> apptDomainUseCaseProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    return new EpicAppointmentDetailsViewModelFactory(module, epicDetailsUseCaseProvider, commonsProvider, appFlowProvider, killSwitchEntitlementProvider, analyticsProvider, apptsProvider, qualtricsProvider, accessProvider, apptDomainUseCaseProvider, deviceLogProvider);
  }

  public static ViewModel provideEpicAppointmentDetailsViewModel$appointments_release(
      AppointmentsDiModule module, EpicAppointmentDetailUseCase epicDetailsUseCase,
      SessionManager commons, AppFlow appFlow, AppointmentEntitlements killSwitchEntitlement,
      AnalyticsManager2 analytics, AppointmentsDataObservable appts, QualtricsManager qualtrics,
      AccessLevelProvider access, AppointmentsRepository apptDomainUseCase,
      KaiserDeviceLog deviceLog) {
    // The module decides how these ten values become a ViewModel; this line only adds a
    // NullPointerException on a null result via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.provideEpicAppointmentDetailsViewModel$appointments_release(epicDetailsUseCase, commons, appFlow, killSwitchEntitlement, analytics, appts, qualtrics, access, apptDomainUseCase, deviceLog));
  }
}
