/*
 * Produces the provider-detail ViewModel from six inputs: a DoctorDetailUseCase, an
 * AnalyticsManager2, a SessionManager, a DoctorDetailsPublisher, a KaiserDeviceLog and an AppFlow.
 * create() or the constructor captures one provider for each input. get() resolves all six in a
 * fixed order and forwards them to FindDoctorModule.Companion.providesProviderDetailViewModel,
 * then returns its non-null result as a plain ViewModel.
 */
package org.kp.m.finddoctor.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.SessionManager;
import org.kp.m.finddoctor.doctordetail.usecase.DoctorDetailUseCase;
import org.kp.m.finddoctor.observables.DoctorDetailsPublisher;
import org.kp.mdk.log.KaiserDeviceLog;

public final class ProviderDetailViewModelFactory implements Factory<ViewModel> {
  public final Provider<DoctorDetailUseCase> useCaseProvider;

  public final Provider<AnalyticsManager2> analyticsProvider;

  public final Provider<SessionManager> sessionManagerProvider;

  /**
   * This field holds the DoctorDetailsPublisher, which goes to the module as the observables
   * argument.
   */
  public final Provider<DoctorDetailsPublisher> observablesProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  public final Provider<AppFlow> appFlowProvider;

  /**
   * The arguments are stored in the same order that get() later resolves them, so keep create()
   * and this constructor in step when adding one.
   */
  public ProviderDetailViewModelFactory(Provider<DoctorDetailUseCase> useCaseProvider,
      Provider<AnalyticsManager2> analyticsProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<DoctorDetailsPublisher> observablesProvider, Provider<KaiserDeviceLog> logProvider,
      Provider<AppFlow> appFlowProvider) {
    this.useCaseProvider = useCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.observablesProvider = observablesProvider;
    this.logProvider = logProvider;
    this.appFlowProvider = appFlowProvider;
  }

  @Override
  public ViewModel get() {
    // The resolution order follows the module method's parameters. All six providers are asked
    // again on each call, so this factory carries nothing from one ViewModel to the next.
    return providesProviderDetailViewModel(useCaseProvider.get(), analyticsProvider.get(), sessionManagerProvider.get(), observablesProvider.get(), logProvider.get(), appFlowProvider.get());
  }

  public static ProviderDetailViewModelFactory create(Provider<DoctorDetailUseCase> useCaseProvider,
      Provider<AnalyticsManager2> analyticsProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<DoctorDetailsPublisher> observablesProvider, Provider<KaiserDeviceLog> logProvider,
      Provider<AppFlow> appFlowProvider) {
    return new ProviderDetailViewModelFactory(useCaseProvider, analyticsProvider, sessionManagerProvider, observablesProvider, logProvider, appFlowProvider);
  }

  public static ViewModel providesProviderDetailViewModel(DoctorDetailUseCase useCase,
      AnalyticsManager2 analytics, SessionManager sessionManager,
      DoctorDetailsPublisher observables, KaiserDeviceLog log, AppFlow appFlow) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(FindDoctorModule.Companion.providesProviderDetailViewModel(useCase, analytics, sessionManager, observables, log, appFlow));
  }
}
