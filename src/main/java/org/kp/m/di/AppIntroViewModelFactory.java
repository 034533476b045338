/*
 * Builds the app intro ViewModel from twelve injected dependencies, each held as a Provider. Every
 * call to get resolves all twelve providers afresh, left to right in field order, and passes the
 * results positionally to the static provideAppIntroViewModel. That method delegates to
 * AppModule.Companion and turns a null result into a NullPointerException. The static method can
 * also be called directly with already-resolved objects, bypassing the providers. Because every
 * hand-off is positional, the parameter order of get, the constructor, create and the module call
 * must stay aligned.
 */
package org.kp.m.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.SessionManager;
import org.kp.m.dynatrace.TraceManager;

import org.kp.m.locationsprovider.usecase.LocationProviderUseCase;
import org.kp.m.login.LoginModule;
import org.kp.m.navigation.di.Navigator;
import org.kp.mobile.session.SessionButtonConfigProvider;
import org.kp.mobile.session.SessionFacade;
import org.kp.m.session.usecase.SessionUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class AppIntroViewModelFactory implements Factory<ViewModel> {

  /**
   * The provider fields are final; none is read until get runs, so constructing the factory
   * creates no dependency.
   */
  public final Provider<SessionFacade> sessionProvider;

  /**
   * Supplies a SessionButtonConfigProvider, which the static method receives as its sessionManager
   * parameter.
   */
  public final Provider<SessionButtonConfigProvider> sessionManagerProvider;

  public final Provider<SessionUseCase> sessionUseCaseProvider;

  public final Provider<Navigator> navigationProvider;

  /**
   * Supplies the org.kp.m.commons SessionManager; the last field carries a second type with the
   * same simple name from another package.
   */
  public final Provider<SessionManager> commonsProvider;

  public final Provider<LoginModule> loginProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  public final Provider<TraceManager> dynatraceProvider;

  public final Provider<AnalyticsManager> analyticsProvider;

  public final Provider<AppFlow> appFlowProvider;

  public final Provider<LocationProviderUseCase> locationUseCaseProvider;

  /**
   * Written with its full package name because the simple name SessionManager already refers to
   * the imported org.kp.m.commons type.
   */
  public final Provider<org.kp.m.epicmychart.session.SessionManager> epicMyChartSessionProvider;

  /**
   * This factory caches nothing; whether repeated calls yield the same ViewModel is decided by
   * AppModule.Companion and by how the providers were built.
   */
  @Override
  public ViewModel get() {
    return provideAppIntroViewModel(sessionProvider.get(), sessionManagerProvider.get(), sessionUseCaseProvider.get(), navigationProvider.get(), commonsProvider.get(), loginProvider.get(), logProvider.get(), dynatraceProvider.get(), analyticsProvider.get(), appFlowProvider.get(), locationUseCaseProvider.get(), epicMyChartSessionProvider.get());
  }

  /**
   * Only stores the providers, in the same order as the static method's parameters.
   */
  public AppIntroViewModelFactory(Provider<SessionFacade> sessionProvider,
      Provider<SessionButtonConfigProvider> sessionManagerProvider, Provider<SessionUseCase> sessionUseCaseProvider,
      Provider<Navigator> navigationProvider, Provider<SessionManager> commonsProvider, Provider<LoginModule> loginProvider,
      Provider<KaiserDeviceLog> logProvider, Provider<TraceManager> dynatraceProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<AppFlow> appFlowProvider, Provider<LocationProviderUseCase> locationUseCaseProvider,
      Provider<org.kp.m.epicmychart.session.SessionManager> epicMyChartSessionProvider) {
    this.sessionProvider = sessionProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sessionUseCaseProvider = sessionUseCaseProvider;
    this.navigationProvider = navigationProvider;
    this.commonsProvider = commonsProvider;
    this.loginProvider = loginProvider;
    this.logProvider = logProvider;
    this.dynatraceProvider = dynatraceProvider;
    this.analyticsProvider = analyticsProvider;
    this.appFlowProvider = appFlowProvider;
    this.locationUseCaseProvider = locationUseCaseProvider;
    this.epicMyChartSessionProvider = epicMyChartSessionProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it adds no checks and returns a fresh
   * factory on each call.
   */
  public static AppIntroViewModelFactory create(Provider<SessionFacade> sessionProvider,
      Provider<SessionButtonConfigProvider> sessionManagerProvider, Provider<SessionUseCase> sessionUseCaseProvider,
      Provider<Navigator> navigationProvider, Provider<SessionManager> commonsProvider, Provider<LoginModule> loginProvider,
      Provider<KaiserDeviceLog> logProvider, Provider<TraceManager> dynatraceProvider, Provider<AnalyticsManager> analyticsProvider,
      Provider<AppFlow> appFlowProvider, Provider<LocationProviderUseCase> locationUseCaseProvider,
      Provider<org.kp.m.epicmychart.session.SessionManager> epicMyChartSessionProvider) {
    return new AppIntroViewModelFactory(sessionProvider, sessionManagerProvider, sessionUseCaseProvider, navigationProvider, commonsProvider, loginProvider, logProvider, dynatraceProvider, analyticsProvider, appFlowProvider, locationUseCaseProvider, epicMyChartSessionProvider);
  }

  /**
   * Wraps the module call in checkNotNullFromProvides, so the ViewModel handed out is never null;
   * a null from AppModule.Companion surfaces here as a NullPointerException.
   */
  public static ViewModel provideAppIntroViewModel(SessionFacade session,
      SessionButtonConfigProvider sessionManager, SessionUseCase sessionUseCase,
      Navigator navigation, SessionManager commons, LoginModule login, KaiserDeviceLog log,
      TraceManager dynatrace, AnalyticsManager analytics, AppFlow appFlow,
      LocationProviderUseCase locationUseCase,
      org.kp.m.epicmychart.session.SessionManager epicMyChartSession) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideAppIntroViewModel(session, sessionManager, sessionUseCase, navigation, commons, login, log, dynatrace, analytics, appFlow, locationUseCase, epicMyChartSession));
  }
}
