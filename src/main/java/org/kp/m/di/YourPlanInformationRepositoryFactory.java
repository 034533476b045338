/*
 * Supplies a YourPlanInformationApi, built by CoverageAndCostsModule.Companion from a
 * RequestExecutor, the commons SessionManager, a BuildConfiguration, a log object and an AppFlow.
 * Each get resolves the five providers left to right and passes them in that order to the static
 * method, which turns a null result into a NullPointerException. It uses the same module as
 * CoverageAndCostLocalRepositoryFactory and CoverageAndCostsModuleImplFactory but, unlike them,
 * has inputs, so create builds a new factory each time.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.coverageandcosts.repository.remote.YourPlanInformationApi;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class YourPlanInformationRepositoryFactory implements Factory<YourPlanInformationApi> {

  public final Provider<RequestExecutor> networkProvider;

  /**
   * SessionManager here is the org.kp.m.commons type, the same one AppIntroViewModelFactory takes
   * through commonsProvider.
   */
  public final Provider<SessionManager> commonsProvider;

  public final Provider<BuildConfiguration> configurationProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  public final Provider<AppFlow> appFlowProvider;

  @Override
  public YourPlanInformationApi get() {
    return provideYourPlanInformationRepository(networkProvider.get(), commonsProvider.get(), configurationProvider.get(), logProvider.get(), appFlowProvider.get());
  }

  /**
   * Keeps the providers unresolved until get runs.
   */
  public YourPlanInformationRepositoryFactory(Provider<RequestExecutor> networkProvider,
      Provider<SessionManager> commonsProvider, Provider<BuildConfiguration> configurationProvider, Provider<KaiserDeviceLog> logProvider,
      Provider<AppFlow> appFlowProvider) {
    this.networkProvider = networkProvider;
    this.commonsProvider = commonsProvider;
    this.configurationProvider = configurationProvider;
    this.logProvider = logProvider;
    this.appFlowProvider = appFlowProvider;
  }

  public static YourPlanInformationRepositoryFactory create(Provider<RequestExecutor> networkProvider,
      Provider<SessionManager> commonsProvider, Provider<BuildConfiguration> configurationProvider, Provider<KaiserDeviceLog> logProvider,
      Provider<AppFlow> appFlowProvider) {
    return new YourPlanInformationRepositoryFactory(networkProvider, commonsProvider, configurationProvider, logProvider, appFlowProvider);
  }

  public static YourPlanInformationApi provideYourPlanInformationRepository(
      RequestExecutor network, SessionManager commons, BuildConfiguration configuration,
      KaiserDeviceLog log, AppFlow appFlow) {
    return Preconditions.checkNotNullFromProvides(CoverageAndCostsModule.Companion.provideYourPlanInformationRepository(network, commons, configuration, log, appFlow));
  }
}
