/*
 * Builds EmailCardRemoteRepositoryImpl objects for Dagger from four providers. create stores the
 * providers, get pulls one value from each, and newInstance calls the constructor with those
 * values. Every get call makes a new repository object, while whether the four dependencies are
 * shared depends on the providers passed in.
 */
package org.kp.m.dmc.emailcard.repository.remote;

import javax.inject.Provider;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

public final class EmailCardRemoteSourceFactory implements dagger.internal.Factory<EmailCardRemoteRepositoryImpl> {
  /**
   * Each provider is read only inside get, so its value is fetched when a repository is built, not
   * when the factory is created.
   */
  public final Provider<RequestExecutor> networkServiceProvider;

  public final Provider<UserSessionManager> sessionManagerProvider;

  public final Provider<BuildConfiguration> buildConfigurationProvider;

  public final Provider<KaiserDeviceLog> loggerProvider;

  public EmailCardRemoteSourceFactory(Provider<RequestExecutor> networkServiceProvider,
      Provider<UserSessionManager> sessionManagerProvider,
      Provider<BuildConfiguration> buildConfigurationProvider,
      Provider<KaiserDeviceLog> loggerProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.buildConfigurationProvider = buildConfigurationProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Argument order here must match newInstance: executor, session manager, build configuration,
   * logger.
   */
  @Override
  public EmailCardRemoteRepositoryImpl get() {
    return newInstance(networkServiceProvider.get(), sessionManagerProvider.get(), buildConfigurationProvider.get(), loggerProvider.get());
  }

  public static EmailCardRemoteSourceFactory create(
      Provider<RequestExecutor> networkServiceProvider,
      Provider<UserSessionManager> sessionManagerProvider,
      Provider<BuildConfiguration> buildConfigurationProvider,
      Provider<KaiserDeviceLog> loggerProvider) {
    return new EmailCardRemoteSourceFactory(networkServiceProvider, sessionManagerProvider, buildConfigurationProvider, loggerProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the repository without providers.
   */
  public static EmailCardRemoteRepositoryImpl newInstance(RequestExecutor requestExecutor,
      UserSessionManager sessionManager, BuildConfiguration buildConfiguration,
      KaiserDeviceLog logger) {
    return new EmailCardRemoteRepositoryImpl(requestExecutor, sessionManager, buildConfiguration, logger);
  }
}
