/*
 * Assembles MyCareTeamInteractor objects for Dagger from five providers: a
 * MyCareTeamRemoteDataSource, a Transformer2, an EntitlementChecker, a
 * LocalAemContentPreferenceRepo and a SessionManager. get() resolves every provider on each call
 * and forwards the values to newInstance, which is the only spot in this class that calls the
 * interactor constructor. create merely stores the providers, so a factory can exist before any
 * dependency is built.
 */
package org.kp.m.dashboard.mycareteam.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.commons.Transformer2;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.dashboard.mycareteam.repository.remote.MyCareTeamRemoteDataSource;
import org.kp.m.dashboard.repository.local.EntitlementChecker;

public final class MyCareTeamUseCaseFactory implements Factory<MyCareTeamInteractor> {
  public final Provider<MyCareTeamRemoteDataSource> remoteDataSourceProvider;

  /**
   * Supplies the Transformer2 that is passed to the interactor as its dataMapper argument.
   */
  public final Provider<Transformer2> helperProvider;

  /**
   * The EntitlementChecker reaches the interactor under the parameter name
   * killSwitchAndEntitlementRepository.
   */
  public final Provider<EntitlementChecker> repositoryProvider;

  public final Provider<LocalAemContentPreferenceRepo> aemProvider;

  public final Provider<SessionManager> commonsProvider;

  public MyCareTeamUseCaseFactory(
      Provider<MyCareTeamRemoteDataSource> remoteDataSourceProvider,
      Provider<Transformer2> helperProvider,
      Provider<EntitlementChecker> repositoryProvider,
      Provider<LocalAemContentPreferenceRepo> aemProvider,
      Provider<SessionManager> commonsProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.helperProvider = helperProvider;
    this.repositoryProvider = repositoryProvider;
    this.aemProvider = aemProvider;
    this.commonsProvider = commonsProvider;
  }

  @Override
  public MyCareTeamInteractor get() {
    // The arguments are positional, so this order must stay aligned with newInstance's parameters.
    return newInstance(
        remoteDataSourceProvider.get(),
        helperProvider.get(),
        repositoryProvider.get(),
        aemProvider.get(),
        commonsProvider.get());
  }

  public static MyCareTeamUseCaseFactory create(
      Provider<MyCareTeamRemoteDataSource> remoteDataSourceProvider,
      Provider<Transformer2> helperProvider,
      Provider<EntitlementChecker> repositoryProvider,
      Provider<LocalAemContentPreferenceRepo> aemProvider,
      Provider<SessionManager> commonsProvider) {
    return new MyCareTeamUseCaseFactory(
        remoteDataSourceProvider, helperProvider, repositoryProvider, aemProvider, commonsProvider);
  }

  /**
   * The remote data source is passed under the parameter name repository.
   */
  public static MyCareTeamInteractor newInstance(
      MyCareTeamRemoteDataSource repository,
      Transformer2 dataMapper,
      EntitlementChecker killSwitchAndEntitlementRepository,
      LocalAemContentPreferenceRepo localAemContentPreferenceRepo,
      SessionManager sessionManager) {
    return new MyCareTeamInteractor(
        repository,
        dataMapper,
        killSwitchAndEntitlementRepository,
        localAemContentPreferenceRepo,
        sessionManager);
  }
}
