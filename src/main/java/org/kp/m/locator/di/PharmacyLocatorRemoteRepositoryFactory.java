/*
 * Builds the PharmacyRemoteDataSource from a RequestExecutor, the network config, build
 * configuration, a Gson instance, the user session manager and a device log. get() resolves all
 * six providers left to right, the static method passes them to the module's
 * providePharmacyLocatorRemoteRepository, and a null result raises an exception.
 * PharmacyLocatorUseCaseFactory consumes this type through its remoteRepositoryProvider.
 */
package org.kp.m.locator.di;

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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PharmacyLocatorRemoteRepositoryFactory implements Factory<PharmacyRemoteDataSource> {
  public final LocatorDiModule module;

  // Supplies the RequestExecutor, passed to the module as networkClient.
  public final Provider<RequestExecutor> networkClientProvider;

  public final Provider<UserSessionManager> userSessionUseCaseProvider;

  // Supplies the BuildConfiguration, passed as configuration.
  public final Provider<BuildConfiguration> configurationProvider;

  // Supplies the network config object, passed as networkService.
  public final Provider<KpNetworkConfig> networkServiceProvider;

  // The Gson instance goes to the module as is; this class does not use it.
  public final Provider<Gson> gsonProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  public PharmacyLocatorRemoteRepositoryFactory(LocatorDiModule module,
      Provider<RequestExecutor> networkClientProvider,
      Provider<UserSessionManager> userSessionUseCaseProvider,
      Provider<BuildConfiguration> configurationProvider, Provider<KpNetworkConfig> networkServiceProvider,
      Provider<Gson> gsonProvider, Provider<KaiserDeviceLog> logProvider) {
    this.module = module;
    this.networkClientProvider = networkClientProvider;
    this.userSessionUseCaseProvider = userSessionUseCaseProvider;
    this.configurationProvider = configurationProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.gsonProvider = gsonProvider;
    this.logProvider = logProvider;
  }

  @Override
  public PharmacyRemoteDataSource get() {
    // Providers are resolved on every get() in declaration order; a provider that throws leaves
    // the later ones unresolved and no data source is built.
    return providePharmacyLocatorRemoteRepository(module, networkClientProvider.get(), userSessionUseCaseProvider.get(), configurationProvider.get(), networkServiceProvider.get(), gsonProvider.get(), logProvider.get());
  }

  public static PharmacyLocatorRemoteRepositoryFactory create(LocatorDiModule module,
      Provider<RequestExecutor> networkClientProvider,
      Provider<UserSessionManager> userSessionUseCaseProvider,
      Provider<BuildConfiguration> configurationProvider, Provider<KpNetworkConfig> networkServiceProvider,
      Provider<Gson> gsonProvider, Provider<KaiserDeviceLog> logProvider) {
    return new PharmacyLocatorRemoteRepositoryFactory(module, networkClientProvider, userSessionUseCaseProvider, configurationProvider, networkServiceProvider, gsonProvider, logProvider);
  }

  public static PharmacyRemoteDataSource providePharmacyLocatorRemoteRepository(
      LocatorDiModule module, RequestExecutor networkClient, UserSessionManager userSessionUseCase,
      BuildConfiguration configuration, KpNetworkConfig networkService, Gson gson,
      KaiserDeviceLog log) {
    // Arguments are positional, matching the module method's order: client, session,
    // configuration, network config, Gson, log.
    return Preconditions.checkNotNullFromProvides(module.providePharmacyLocatorRemoteRepository(networkClient, userSessionUseCase, configuration, networkService, gson, log));
  }
}
