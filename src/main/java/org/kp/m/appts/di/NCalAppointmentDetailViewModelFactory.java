/*
 * A Dagger factory for the NCal appointment-detail view model. It holds eight providers plus the
 * DI module: the NCal domain repository, an analytics manager, the session manager, appointment
 * entitlements, an appointments data observable, a survey manager, the appointments repository and
 * a log. Each get resolves all eight and passes them to the DI module, which builds the view
 * model. A null result is rejected. The result is typed only as ViewModel, so callers must cast it
 * to the concrete type.
 */
package org.kp.m.appts.di;

import androidx.lifecycle.ViewModel;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appts.AppointmentsDataObservable;
import org.kp.m.appts.appointmentdetail.ncal.domain.NCalAppointmentDomainRepository;
import org.kp.m.appts.data.killswitchentitlement.AppointmentEntitlements;
import org.kp.m.appts.domain.AppointmentsRepository;
import org.kp.m.commons.SessionManager;
import org.kp.m.qualtrics.QualtricsManager;
import org.kp.mdk.log.KaiserDeviceLog;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NCalAppointmentDetailViewModelFactory implements Factory<ViewModel> {
  public final AppointmentsDiModule component;

  /**
   * Supplies an NCalAppointmentDomainRepository, which NCalAppointmentDetailUseCaseFactory can
   * produce.
   */
  public final Provider<NCalAppointmentDomainRepository> ncalUseCaseProvider;

  public final Provider<AnalyticsManager2> analyticsManagerProvider;

  public final Provider<SessionManager> sessionManagerProvider;

  /**
   * Despite its name, this provider supplies AppointmentEntitlements.
   */
  public final Provider<AppointmentEntitlements> killSwitchEntitlementProvider;

  /**
   * Despite its name, this provider supplies an AppointmentsDataObservable rather than a
   * repository.
   */
  public final Provider<AppointmentsDataObservable> apptsRepositoryProvider;

  public final Provider<QualtricsManager> qualtricsAnalyticsProvider;

  /**
   * Supplies the AppointmentsRepository, which is a different type from the data observable two
   * fields up.
   */
  public final Provider<AppointmentsRepository> apptsDomainUseCaseProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  public NCalAppointmentDetailViewModelFactory(AppointmentsDiModule component,
      Provider<NCalAppointmentDomainRepository> ncalUseCaseProvider,
      Provider<AnalyticsManager2> analyticsManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppointmentEntitlements> killSwitchEntitlementProvider,
      Provider<AppointmentsDataObservable> apptsRepositoryProvider,
      Provider<QualtricsManager> qualtricsAnalyticsProvider,
      Provider<AppointmentsRepository> apptsDomainUseCaseProvider,
      Provider<KaiserDeviceLog> logProvider) {
    this.component = component;
    this.ncalUseCaseProvider = ncalUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.killSwitchEntitlementProvider = killSwitchEntitlementProvider;
    this.apptsRepositoryProvider = apptsRepositoryProvider;
    this.qualtricsAnalyticsProvider = qualtricsAnalyticsProvider;
    this.apptsDomainUseCaseProvider = apptsDomainUseCaseProvider;
    this.logProvider = logProvider;
  }

  @Override
  public ViewModel get() {
    // All eight dependencies are resolved on every get, so each call can rebuild the domain
    // repository as well.
    return provideNCalAppointmentDetailViewModel(component, ncalUseCaseProvider.get(), analyticsManagerProvider.get(), sessionManagerProvider.get(), killSwitchEntitlementProvider.get(), apptsRepositoryProvider.get(), qualtricsAnalyticsProvider.get(), apptsDomainUseCaseProvider.get(), logProvider.get());
  }

  public static NCalAppointmentDetailViewModelFactory create(AppointmentsDiModule component,
      Provider<NCalAppointmentDomainRepository> ncalUseCaseProvider,
      Provider<AnalyticsManager2> analyticsManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AppointmentEntitlements> killSwitchEntitlementProvider,
      Provider<AppointmentsDataObservable> apptsRepositoryProvider,
      Provider<QualtricsManager> qualtricsAnalyticsProvider,
      Provider<AppointmentsRepository> apptsDomainUseCaseProvider,
      Provider<KaiserDeviceLog> logProvider) {
    // create only wraps the providers; nothing is resolved until get is called.
    return new NCalAppointmentDetailViewModelFactory(component, ncalUseCaseProvider, analyticsManagerProvider, sessionManagerProvider, killSwitchEntitlementProvider, apptsRepositoryProvider, qualtricsAnalyticsProvider, apptsDomainUseCaseProvider, logProvider);
  }

  public static ViewModel provideNCalAppointmentDetailViewModel(AppointmentsDiModule instance,
      NCalAppointmentDomainRepository ncalUseCase, AnalyticsManager2 analyticsManager,
      SessionManager sessionManager, AppointmentEntitlements killSwitchEntitlement,
      AppointmentsDataObservable apptsRepository, QualtricsManager qualtricsAnalytics,
      AppointmentsRepository apptsDomainUseCase, KaiserDeviceLog log) {
    // Throws NullPointerException if the module returns null. The declared return type is
    // ViewModel, so callers cast the result to the concrete view model.
    return Preconditions.checkNotNullFromProvides(instance.provideNCalAppointmentDetailViewModel(ncalUseCase, analyticsManager, sessionManager, killSwitchEntitlement, apptsRepository, qualtricsAnalytics, apptsDomainUseCase, log));
  }
}
