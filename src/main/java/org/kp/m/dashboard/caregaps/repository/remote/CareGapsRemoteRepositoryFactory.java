/*
 * Builds CareGapsRemoteRepositoryImpl objects from four injected dependencies: a SessionManager, a
 * RequestExecutor, a BuildConfiguration and a KaiserDeviceLog. create wraps the four providers in
 * a factory. get then asks each provider for its current value and hands the results to
 * newInstance, which calls the repository constructor directly.
 */
package org.kp.m.dashboard.caregaps.repository.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class CareGapsRemoteRepositoryFactory implements Factory<CareGapsRemoteRepositoryImpl> {
  /**
   * The fields hold providers rather than values, so nothing is resolved until get runs, and
   * constructing the factory does nothing beyond storing them.
   */
  private final Provider<SessionManager> commonsProvider;

  private final Provider<RequestExecutor> networkProvider;

  private final Provider<BuildConfiguration> configProvider;

  private final Provider<KaiserDeviceLog> deviceLogProvider;

  public CareGapsRemoteRepositoryFactory(Provider<SessionManager> commonsProvider,
      Provider<RequestExecutor> networkProvider, Provider<BuildConfiguration> configProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    this.commonsProvider = commonsProvider;
    this.networkProvider = networkProvider;
    this.configProvider = configProvider;
    this.deviceLogProvider = deviceLogProvider;
  }

  @Override
  public CareGapsRemoteRepositoryImpl get() {
    // Each call builds a new repository; whether the four dependencies are shared between calls
    // depends on how their providers are scoped.
    return newInstance(commonsProvider.get(), networkProvider.get(), configProvider.get(), deviceLogProvider.get());
  }

  public static CareGapsRemoteRepositoryFactory create(Provider<SessionManager> commonsProvider,
      Provider<RequestExecutor> networkProvider, Provider<BuildConfiguration> configProvider,
      Provider<KaiserDeviceLog> deviceLogProvider) {
    return new CareGapsRemoteRepositoryFactory(commonsProvider, networkProvider, configProvider, deviceLogProvider);
  }

  public static CareGapsRemoteRepositoryImpl newInstance(SessionManager commons,
      RequestExecutor network, BuildConfiguration config, KaiserDeviceLog deviceLog) {
    return new CareGapsRemoteRepositoryImpl(commons, network, config, deviceLog);
  }
}
