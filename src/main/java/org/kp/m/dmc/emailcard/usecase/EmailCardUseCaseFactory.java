/*
 * Builds EmailCardUseCaseImpl objects for Dagger from five providers: the remote source, session
 * manager, DMC use case, local data source and logger. create only stores the providers. get reads
 * one value from each and passes them to newInstance, which calls the constructor, so each get
 * call yields a new use case object.
 */
package org.kp.m.dmc.emailcard.usecase;

import javax.inject.Provider;

import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.dmc.emailcard.repository.remote.EmailCardRemoteSource;
import org.kp.m.dmc.repository.local.DmcLocalDataSource;
import org.kp.m.dmc.usecase.DmcUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class EmailCardUseCaseFactory implements dagger.internal.Factory<EmailCardUseCaseImpl> {
  /**
   * The remote dependency is typed as the EmailCardRemoteSource interface, so any implementation
   * bound to it is accepted.
   */
  public final Provider<EmailCardRemoteSource> emailCardRemoteProvider;

  public final Provider<UserSessionManager> sessionManagerProvider;

  public final Provider<DmcUseCase> dmcUseCaseProvider;

  public final Provider<DmcLocalDataSource> dmcLocalRepositoryProvider;

  public final Provider<KaiserDeviceLog> loggerProvider;

  public EmailCardUseCaseFactory(Provider<EmailCardRemoteSource> emailCardRemoteProvider,
      Provider<UserSessionManager> sessionManagerProvider,
      Provider<DmcUseCase> dmcUseCaseProvider,
      Provider<DmcLocalDataSource> dmcLocalRepositoryProvider,
      Provider<KaiserDeviceLog> loggerProvider) {
    this.emailCardRemoteProvider = emailCardRemoteProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.dmcUseCaseProvider = dmcUseCaseProvider;
    this.dmcLocalRepositoryProvider = dmcLocalRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Providers are read in the same order newInstance takes its parameters, which is also the
   * constructor's order.
   */
  @Override
  public EmailCardUseCaseImpl get() {
    return newInstance(emailCardRemoteProvider.get(), sessionManagerProvider.get(), dmcUseCaseProvider.get(), dmcLocalRepositoryProvider.get(), loggerProvider.get());
  }

  /**
   * Static shortcut equal to calling the constructor with the same five providers.
   */
  public static EmailCardUseCaseFactory create(
      Provider<EmailCardRemoteSource> emailCardRemoteProvider,
      Provider<UserSessionManager> sessionManagerProvider,
      Provider<DmcUseCase> dmcUseCaseProvider,
      Provider<DmcLocalDataSource> dmcLocalRepositoryProvider,
      Provider<KaiserDeviceLog> loggerProvider) {
    return new EmailCardUseCaseFactory(emailCardRemoteProvider, sessionManagerProvider, dmcUseCaseProvider, dmcLocalRepositoryProvider, loggerProvider);
  }

  /**
   * Builds the use case straight from already resolved dependencies, with no providers involved.
   */
  public static EmailCardUseCaseImpl newInstance(EmailCardRemoteSource emailCardRemoteSource,
      UserSessionManager sessionManager, DmcUseCase dmcUseCase,
      DmcLocalDataSource dmcLocalRepository, KaiserDeviceLog logger) {
    return new EmailCardUseCaseImpl(emailCardRemoteSource, sessionManager, dmcUseCase, dmcLocalRepository, logger);
  }
}
