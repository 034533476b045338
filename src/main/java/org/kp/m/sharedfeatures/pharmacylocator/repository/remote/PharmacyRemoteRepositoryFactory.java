/*
 * Dagger-style factory that builds PharmacyLocatorRemoteRepositoryImpl from six dependencies: a
 * request executor, the user session manager, build configuration, network config, Gson and a
 * device logger. The providers are held from construction and resolved only inside get(), which
 * passes them in constructor order to newInstance and returns a new repository each time.
 */
package org.kp.m.sharedfeatures.pharmacylocator.repository.remote;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.network.KpNetworkConfig;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PharmacyRemoteRepositoryFactory implements Factory<PharmacyLocatorRemoteRepositoryImpl> {
  public final Provider<RequestExecutor> networkAdapterProvider;

  public final Provider<UserSessionManager> userSessionUseCaseProvider;

  public final Provider<BuildConfiguration> configProvider;

  public final Provider<KpNetworkConfig> apiServiceProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<KaiserDeviceLog> loggerProvider;

  /**
   * All six providers are stored as given and none is checked for null here, so a missing provider
   * fails only when get() calls it.
   */
  public PharmacyRemoteRepositoryFactory(Provider<RequestExecutor> networkAdapterProvider,
      Provider<UserSessionManager> userSessionUseCaseProvider, Provider<BuildConfiguration> configProvider,
      Provider<KpNetworkConfig> apiServiceProvider, Provider<Gson> gsonProvider,
      Provider<KaiserDeviceLog> loggerProvider) {
    this.networkAdapterProvider = networkAdapterProvider;
    this.userSessionUseCaseProvider = userSessionUseCaseProvider;
    this.configProvider = configProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.loggerProvider = loggerProvider;
  }

  public static PharmacyRemoteRepositoryFactory create(Provider<RequestExecutor> networkAdapterProvider,
      Provider<UserSessionManager> userSessionUseCaseProvider, Provider<BuildConfiguration> configProvider,
      Provider<KpNetworkConfig> apiServiceProvider, Provider<Gson> gsonProvider,
      Provider<KaiserDeviceLog> loggerProvider) {
    return new PharmacyRemoteRepositoryFactory(networkAdapterProvider, userSessionUseCaseProvider, configProvider, apiServiceProvider, gsonProvider, loggerProvider);
  }

  /**
   * Argument order matters and must match the implementation's constructor: executor, session,
   * build config, network config, Gson, then logger.
   */
  public static PharmacyLocatorRemoteRepositoryImpl newInstance(
      RequestExecutor RequestExecutor, UserSessionManager userSessionUseCase,
      BuildConfiguration buildConfig, KpNetworkConfig kpNetworkConfigService, Gson gson,
      KaiserDeviceLog KaiserDeviceLog) {
    return new PharmacyLocatorRemoteRepositoryImpl(RequestExecutor, userSessionUseCase, buildConfig, kpNetworkConfigService, gson, KaiserDeviceLog);
  }

  @Override
  public PharmacyLocatorRemoteRepositoryImpl get() {
    // Resolves every provider on each call, in the order newInstance expects; no instance is
    // cached here.
    return newInstance(networkAdapterProvider.get(), userSessionUseCaseProvider.get(), configProvider.get(), apiServiceProvider.get(), gsonProvider.get(), loggerProvider.get());
  }
}
