/*
 * Supplies a RoleMappingUseCase from a CrossRegionRepository, a UserRemoteSource, a
 * UserSessionManager and an EntitlementRepository, four inputs LoginUseCaseFactory also takes.
 * get() resolves the providers in that order and hands the values to the static
 * providesRoleMappingUsecase, which forwards them to SessionModule.SessionProviders. The factory
 * keeps only providers, so every get() resolves its four inputs again and returns whatever the
 * module method builds from them.
 */
package org.kp.m.session.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.core.repository.local.CrossRegionRepository;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.session.repository.remote.UserRemoteSource;
import org.kp.m.session.usecase.RoleMappingUseCase;

public final class RoleMappingUsecaseFactory implements Factory<RoleMappingUseCase> {
  /**
   * First argument, the same type LoginUseCaseFactory stores as coreLocalRepositoryProvider.
   */
  public final Provider<CrossRegionRepository> coreLocalRepositoryProvider;

  /**
   * Holds the UserRemoteSource, the type LoginUseCaseFactory keeps under commonsUtilProvider.
   */
  public final Provider<UserRemoteSource> remoteRepositoryProvider;

  public final Provider<UserSessionManager> userSessionUsecaseProvider;

  public final Provider<EntitlementRepository> entitlementsProvider;

  public RoleMappingUsecaseFactory(Provider<CrossRegionRepository> coreLocalRepositoryProvider,
      Provider<UserRemoteSource> remoteRepositoryProvider,
      Provider<UserSessionManager> userSessionUsecaseProvider,
      Provider<EntitlementRepository> entitlementsProvider) {
    this.coreLocalRepositoryProvider = coreLocalRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.userSessionUsecaseProvider = userSessionUsecaseProvider;
    this.entitlementsProvider = entitlementsProvider;
  }

  @Override
  public RoleMappingUseCase get() {
    // If any provider throws, the ones after it in this list are never called.
    return providesRoleMappingUsecase(coreLocalRepositoryProvider.get(), remoteRepositoryProvider.get(), userSessionUsecaseProvider.get(), entitlementsProvider.get());
  }

  public static RoleMappingUsecaseFactory create(
      Provider<CrossRegionRepository> coreLocalRepositoryProvider,
      Provider<UserRemoteSource> remoteRepositoryProvider,
      Provider<UserSessionManager> userSessionUsecaseProvider,
      Provider<EntitlementRepository> entitlementsProvider) {
    // Does the same as calling the constructor directly.
    return new RoleMappingUsecaseFactory(coreLocalRepositoryProvider, remoteRepositoryProvider, userSessionUsecaseProvider, entitlementsProvider);
  }

  public static RoleMappingUseCase providesRoleMappingUsecase(
      CrossRegionRepository coreLocalRepository, UserRemoteSource remoteRepository,
      UserSessionManager userSessionUsecase, EntitlementRepository entitlements) {
    // Argument order must match SessionModule.SessionProviders.providesRoleMappingUsecase. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(SessionModule.SessionProviders.providesRoleMappingUsecase(coreLocalRepository, remoteRepository, userSessionUsecase, entitlements));
  }
}
