/*
 * Supplies a PharmacyRemoteDataSource built by AppModule.Companion from six inputs: a
 * RequestExecutor, a UserSessionManager, a BuildConfiguration, a log object, a Gson instance and a
 * KpNetworkConfig. get resolves all six providers on every call, left to right, and hands them in
 * the same order to the static method, which rejects a null result. Nothing is cached here, so any
 * reuse of the data source depends on how the graph wraps this factory.
 */
package org.kp.m.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.locator.pharmacylocator.pharmacylist.repository.remote.PharmacyRemoteDataSource;
import org.kp.m.network.KpNetworkConfig;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PharmacyLocatorRemoteRepositoryImplFactory implements Factory<PharmacyRemoteDataSource> {

  /**
   * Resolved only when get runs, like every provider here, so building the factory triggers no
   * network setup.
   */
  public final Provider<RequestExecutor> networkProvider;

  public final Provider<UserSessionManager> userSessionUseCaseProvider;

  public final Provider<BuildConfiguration> configurationProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  /**
   * Gson is injected rather than created here, so JSON settings come from whichever Gson binding
   * the graph supplies.
   */
  public final Provider<Gson> gsonProvider;

  public final Provider<KpNetworkConfig> networkConfigProvider;

  @Override
  public PharmacyRemoteDataSource get() {
    return providePharmacyLocatorRemoteRepositoryImpl(networkProvider.get(), userSessionUseCaseProvider.get(), configurationProvider.get(), logProvider.get(), gsonProvider.get(), networkConfigProvider.get());
  }

  /**
   * Only stores the providers, in the order in which the static method expects its arguments.
   */
  public PharmacyLocatorRemoteRepositoryImplFactory(Provider<RequestExecutor> networkProvider,
      Provider<UserSessionManager> userSessionUseCaseProvider, Provider<BuildConfiguration> configurationProvider, Provider<KaiserDeviceLog> logProvider,
      Provider<Gson> gsonProvider, Provider<KpNetworkConfig> networkConfigProvider) {
    this.networkProvider = networkProvider;
    this.userSessionUseCaseProvider = userSessionUseCaseProvider;
    this.configurationProvider = configurationProvider;
    this.logProvider = logProvider;
    this.gsonProvider = gsonProvider;
    this.networkConfigProvider = networkConfigProvider;
  }

  public static PharmacyLocatorRemoteRepositoryImplFactory create(
      Provider<RequestExecutor> networkProvider, Provider<UserSessionManager> userSessionUseCaseProvider,
      Provider<BuildConfiguration> configurationProvider, Provider<KaiserDeviceLog> logProvider, Provider<Gson> gsonProvider,
      Provider<KpNetworkConfig> networkConfigProvider) {
    return new PharmacyLocatorRemoteRepositoryImplFactory(networkProvider, userSessionUseCaseProvider, configurationProvider, logProvider, gsonProvider, networkConfigProvider);
  }

  public static PharmacyRemoteDataSource providePharmacyLocatorRemoteRepositoryImpl(
      RequestExecutor network, UserSessionManager userSessionUseCase,
      BuildConfiguration configuration, KaiserDeviceLog log, Gson gson,
      KpNetworkConfig networkConfig) {
    // A null data source from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providePharmacyLocatorRemoteRepositoryImpl(network, userSessionUseCase, configuration, log, gson, networkConfig));
  }
}
