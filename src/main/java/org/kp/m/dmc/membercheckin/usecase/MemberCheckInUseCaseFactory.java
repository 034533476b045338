/*
 * Builds MemberCheckInUseCaseImpl objects for Dagger from four providers: local data source, DMC
 * use case, session manager and logger. create stores them, and get reads one value from each and
 * forwards them to newInstance, so every get call constructs a new use case object.
 */
package org.kp.m.dmc.membercheckin.usecase;

import javax.inject.Provider;

import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.dmc.repository.local.DmcLocalDataSource;
import org.kp.m.dmc.usecase.DmcUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class MemberCheckInUseCaseFactory implements dagger.internal.Factory<MemberCheckInUseCaseImpl> {
  /**
   * Providers are held, not their values; nothing is resolved until get runs.
   */
  public final Provider<DmcLocalDataSource> dmcLocalRepositoryProvider;

  public final Provider<DmcUseCase> dmcUseCaseProvider;

  public final Provider<UserSessionManager> sessionManagerProvider;

  public final Provider<KaiserDeviceLog> loggerProvider;

  public MemberCheckInUseCaseFactory(Provider<DmcLocalDataSource> dmcLocalRepositoryProvider,
      Provider<DmcUseCase> dmcUseCaseProvider,
      Provider<UserSessionManager> sessionManagerProvider,
      Provider<KaiserDeviceLog> loggerProvider) {
    this.dmcLocalRepositoryProvider = dmcLocalRepositoryProvider;
    this.dmcUseCaseProvider = dmcUseCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Argument order matches newInstance and the constructor: local data source first, logger last.
   */
  @Override
  public MemberCheckInUseCaseImpl get() {
    return newInstance(dmcLocalRepositoryProvider.get(), dmcUseCaseProvider.get(), sessionManagerProvider.get(), loggerProvider.get());
  }

  public static MemberCheckInUseCaseFactory create(
      Provider<DmcLocalDataSource> dmcLocalRepositoryProvider,
      Provider<DmcUseCase> dmcUseCaseProvider,
      Provider<UserSessionManager> sessionManagerProvider,
      Provider<KaiserDeviceLog> loggerProvider) {
    return new MemberCheckInUseCaseFactory(dmcLocalRepositoryProvider, dmcUseCaseProvider, sessionManagerProvider, loggerProvider);
  }

  /**
   * Builds the use case directly from resolved dependencies, bypassing the providers.
   */
  public static MemberCheckInUseCaseImpl newInstance(DmcLocalDataSource dmcLocalRepository,
      DmcUseCase dmcUseCase, UserSessionManager sessionManager, KaiserDeviceLog logger) {
    return new MemberCheckInUseCaseImpl(dmcLocalRepository, dmcUseCase, sessionManager, logger);
  }
}
