/*
 * Builds SessionDataRemoteRepositoryImpl instances for dependency injection from three providers:
 * a request executor, a build configuration and a device log. The constructor and create() only
 * store the providers, and nothing is resolved until get() runs. Each get() call asks every
 * provider for a value, casts it to the type newInstance expects and builds a new repository. A
 * provider bound to another type fails with ClassCastException at get() time, not when the factory
 * is created.
 */
package org.kp.m.core.usersession.repository.remote;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class UserSessionRemoteRepositoryFactory implements Factory<SessionDataRemoteRepositoryImpl> {
  public final Provider networkProvider;

  public final Provider configProvider;

  public final Provider logProvider;

  @Override
  public SessionDataRemoteRepositoryImpl get() {
    // The three casts follow the argument order of newInstance, so swapping two providers at
    // construction only shows up here.
    return newInstance((RequestExecutor) networkProvider.get(), (BuildConfiguration) configProvider.get(),
        (KaiserDeviceLog) logProvider.get());
  }

  public UserSessionRemoteRepositoryFactory(Provider networkProvider, Provider configProvider,
                                            Provider logProvider) {
    this.networkProvider = networkProvider;
    this.configProvider = configProvider;
    this.logProvider = logProvider;
  }

  public static UserSessionRemoteRepositoryFactory create(
      Provider networkProvider,
      Provider configProvider,
      Provider logProvider) {
    return new UserSessionRemoteRepositoryFactory(networkProvider, configProvider, logProvider);
  }

  public static SessionDataRemoteRepositoryImpl newInstance(RequestExecutor network,
                                                            BuildConfiguration config,
                                                            KaiserDeviceLog log) {
    return new SessionDataRemoteRepositoryImpl(network, config, log);
  }
}
