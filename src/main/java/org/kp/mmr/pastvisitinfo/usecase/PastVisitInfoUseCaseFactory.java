/*
 * Dependency injection factory for PastVisitInfoUseCaseImpl that holds raw providers for the
 * remote source, local source, content preferences and user session manager. get pulls one
 * instance from each provider, casts it to the expected type and passes it to newInstance, which
 * calls the constructor directly. create is the static way to build the factory from the four
 * providers.
 */
package org.kp.mmr.pastvisitinfo.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.mmr.pastvisitinfo.repository.local.PastVisitInfoLocalSource;
import org.kp.m.mmr.pastvisitinfo.repository.remote.PastVisitInfoRemoteSource;

public final class PastVisitInfoUseCaseFactory implements Factory {
  /**
   * Providers are raw, so their element types are checked only when get casts the values.
   */
  public final Provider remoteSource;
  public final Provider localSource;
  public final Provider aemContentSource;
  public final Provider userSessionUseCase;

  public PastVisitInfoUseCaseFactory(Provider remoteSourceProvider, Provider localSourceProvider, Provider aemContentSourceProvider, Provider userSessionUseCaseProvider) {
    remoteSource = remoteSourceProvider;
    localSource = localSourceProvider;
    aemContentSource = aemContentSourceProvider;
    userSessionUseCase = userSessionUseCaseProvider;
  }

  public static PastVisitInfoUseCaseFactory create(Provider remoteSourceProvider, Provider localSourceProvider, Provider aemContentSourceProvider, Provider userSessionUseCaseProvider) {
    return new PastVisitInfoUseCaseFactory(remoteSourceProvider, localSourceProvider, aemContentSourceProvider, userSessionUseCaseProvider);
  }

  public static PastVisitInfoUseCaseImpl newInstance(PastVisitInfoRemoteSource remoteSource, PastVisitInfoLocalSource localSource, LocalAemContentPreferenceRepo aemContentPreferenceRepo, UserSessionManager userSessionUseCase) {
    return new PastVisitInfoUseCaseImpl(remoteSource, localSource, aemContentPreferenceRepo, userSessionUseCase);
  }

  @Override
  public PastVisitInfoUseCaseImpl get() {
    // Providers are read in the constructor's parameter order; a provider of the wrong type causes
    // a ClassCastException at this line.
    return newInstance((PastVisitInfoRemoteSource) remoteSource.get(), (PastVisitInfoLocalSource) localSource.get(), (LocalAemContentPreferenceRepo) aemContentSource.get(), (UserSessionManager) userSessionUseCase.get());
  }
}
