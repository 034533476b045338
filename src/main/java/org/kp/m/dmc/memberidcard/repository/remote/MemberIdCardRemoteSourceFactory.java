/*
 * Builds MembershipCardDataRepositoryImpl objects for Dagger from providers of a request executor,
 * session manager, build configuration and logger. create stores the providers. get reads one
 * value from each and hands them to newInstance, so each get call constructs a new repository.
 */
package org.kp.m.dmc.memberidcard.repository.remote;

import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class MemberIdCardRemoteSourceFactory implements dagger.internal.Factory<MembershipCardDataRepositoryImpl> {
  /**
   * Fields are listed in a different order from the one the constructor takes; get follows the
   * constructor order, starting with the request executor.
   */
  public final Provider<BuildConfiguration> buildConfigurationProvider;

  public final Provider<KaiserDeviceLog> loggerProvider;

  public final Provider<RequestExecutor> networkServiceProvider;

  public final Provider<UserSessionManager> sessionManagerProvider;

  public MemberIdCardRemoteSourceFactory(Provider<RequestExecutor> networkServiceProvider,
      Provider<UserSessionManager> sessionManagerProvider,
      Provider<BuildConfiguration> buildConfigurationProvider,
      Provider<KaiserDeviceLog> loggerProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.buildConfigurationProvider = buildConfigurationProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Order passed: request executor, session manager, build configuration, logger, matching
   * newInstance.
   */
  @Override
  public MembershipCardDataRepositoryImpl get() {
    return newInstance(this.networkServiceProvider.get(), this.sessionManagerProvider.get(), this.buildConfigurationProvider.get(), this.loggerProvider.get());
  }

  public static MemberIdCardRemoteSourceFactory create(Provider<RequestExecutor> networkServiceProvider, Provider<UserSessionManager> sessionManagerProvider, Provider<BuildConfiguration> buildConfigurationProvider, Provider<KaiserDeviceLog> loggerProvider) {
    return new MemberIdCardRemoteSourceFactory(networkServiceProvider, sessionManagerProvider, buildConfigurationProvider, loggerProvider);
  }

  /**
   * Builds the repository from resolved dependencies without providers.
   */
  public static MembershipCardDataRepositoryImpl newInstance(RequestExecutor networkService, UserSessionManager sessionManager, BuildConfiguration buildConfiguration, KaiserDeviceLog logger) {
    return new MembershipCardDataRepositoryImpl(networkService, sessionManager, buildConfiguration, logger);
  }
}
