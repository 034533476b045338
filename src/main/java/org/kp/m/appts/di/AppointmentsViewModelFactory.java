/*
 * Supplies the appointments ViewModel by passing ten resolved dependencies to
 * AppointmentViewModelModule.provideAppointmentsViewModel. Providers are stored at construction.
 * Each get() resolves them and routes the values through the static provideAppointmentsViewModel,
 * which enforces a non-null result. The declared product type is the ViewModel base class, so
 * callers see only that type.
 */
package org.kp.m.appts.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.appts.domain.AppointmentFeatureChecker;
import org.kp.m.appts.domain.AppointmentListUseCase;
import org.kp.m.appts.domain.AppointmentsRepository;
import org.kp.m.appts.util.AppointmentChangeNotifier;
import org.kp.m.appts.util.VideoVisitNowFinder;
import org.kp.m.commons.SessionManager;
import org.kp.m.sharedfeatures.enterprisebooking.utils.AppointmentDataChangePublisher;
import org.kp.mdk.log.KaiserDeviceLog;

import javax.inject.Provider;

public final class AppointmentsViewModelFactory implements Factory<ViewModel> {
  /**
   * Unlike most factories in this package, this one calls a provide method on
   * AppointmentViewModelModule rather than on AppointmentsDiModule.
   */
  public final AppointmentViewModelModule module;

  public final Provider<AppointmentListUseCase> domainProvider;

  /**
   * Field names do not follow the types they hold: this one supplies the AppointmentsRepository,
   * while domainProvider supplies the AppointmentListUseCase. Arguments reach the module by
   * position. Every slot has a distinct type, so the compiler rejects a swapped pair.
   */
  public final Provider<AppointmentsRepository> useCaseProvider;

  public final Provider<AppointmentFeatureChecker> domainGatewayProvider;

  public final Provider<AnalyticsManager2> analyticsProvider;

  public final Provider<VideoVisitNowFinder> appointmentUtilProvider;

  public final Provider<SessionManager> commonsProvider;

  public final Provider<AppFlow> appFlowProvider;

  /**
   * This AppointmentChangeNotifier comes from the appts.util package. It is a different type from
   * the AppointmentChangeNotifier in the appts package that
   * NcalAppointmentLocalDbCoordinatorFactory takes.
   */
  public final Provider<AppointmentChangeNotifier> schedulerUtilProvider;

  public final Provider<AppointmentDataChangePublisher> enterpriseUtilsProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public AppointmentsViewModelFactory(AppointmentViewModelModule module,
      Provider<AppointmentListUseCase> domainProvider,
      Provider<AppointmentsRepository> useCaseProvider,
      Provider<AppointmentFeatureChecker> domainGatewayProvider,
      Provider<AnalyticsManager2> analyticsProvider,
      Provider<VideoVisitNowFinder> appointmentUtilProvider,
      Provider<SessionManager> commonsProvider, Provider<AppFlow> appFlowProvider,
      Provider<AppointmentChangeNotifier> schedulerUtilProvider,
      Provider<AppointmentDataChangePublisher> enterpriseUtilsProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.module = module;
    this.domainProvider = domainProvider;
    this.useCaseProvider = useCaseProvider;
    this.domainGatewayProvider = domainGatewayProvider;
    this.analyticsProvider = analyticsProvider;
    this.appointmentUtilProvider = appointmentUtilProvider;
    this.commonsProvider = commonsProvider;
    this.appFlowProvider = appFlowProvider;
    this.schedulerUtilProvider = schedulerUtilProvider;
    this.enterpriseUtilsProvider = enterpriseUtilsProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public ViewModel get() {
    // Resolves all ten providers on every call, left to right in declaration order. No value is
    // kept between calls, and an exception from any provider stops the module method from running.
    return provideAppointmentsViewModel(module, domainProvider.get(), useCaseProvider.get(), domainGatewayProvider.get(), analyticsProvider.get(), appointmentUtilProvider.get(), commonsProvider.get(), appFlowProvider.get(), schedulerUtilProvider.get(), enterpriseUtilsProvider.get(), deviceLogProvider.get());
  }

  public static AppointmentsViewModelFactory create(AppointmentViewModelModule module,
      Provider<AppointmentListUseCase> domainProvider,
      Provider<AppointmentsRepository> useCaseProvider,
      Provider<AppointmentFeatureChecker> domainGatewayProvider,
      Provider<AnalyticsManager2> analyticsProvider,
      Provider<VideoVisitNowFinder> appointmentUtilProvider,
      Provider<SessionManager> commonsProvider, Provider<AppFlow> appFlowProvider,
      Provider<AppointmentChangeNotifier> schedulerUtilProvider,
      Provider<AppointmentDataChangePublisher> enterpriseUtilsProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    // Same as calling the constructor; a new factory each time, sharing the given providers.
    return new AppointmentsViewModelFactory(module, domainProvider, useCaseProvider, domainGatewayProvider, analyticsProvider, appointmentUtilProvider, commonsProvider, appFlowProvider, schedulerUtilProvider, enterpriseUtilsProvider, deviceLogProvider);
  }

  public static ViewModel provideAppointmentsViewModel(AppointmentViewModelModule instance,
      AppointmentListUseCase domainProvider, AppointmentsRepository useCaseProvider,
      AppointmentFeatureChecker domainGatewayProvider, AnalyticsManager2 analyticsProvider,
      VideoVisitNowFinder appointmentUtilProvider, SessionManager commonsProvider,
      AppFlow appFlowProvider, AppointmentChangeNotifier schedulerUtilProvider,
      AppointmentDataChangePublisher enterpriseUtilsProvider, KaiserDeviceLog deviceLogProvider) {
    // Callable without a factory when the ten values are already resolved.
    // checkNotNullFromProvides turns a null from the module into a NullPointerException instead of
    // passing it on.
    return Preconditions.checkNotNullFromProvides(instance.provideAppointmentsViewModel(domainProvider, useCaseProvider, domainGatewayProvider, analyticsProvider, appointmentUtilProvider, commonsProvider, appFlowProvider, schedulerUtilProvider, enterpriseUtilsProvider, deviceLogProvider));
  }
}
