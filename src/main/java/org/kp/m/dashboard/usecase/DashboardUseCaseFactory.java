/*
 * Dagger factory that builds a DashboardDataUseCase from a DashboardRemoteService, a
 * VisitedRegionDao, a CrossRegionRepository and a Transformer2, creating a new instance on each
 * get call.
 */
package org.kp.m.dashboard.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.Transformer2;
import org.kp.m.core.repository.local.CrossRegionRepository;
import org.kp.m.dashboard.repository.local.VisitedRegionDao;
import org.kp.m.dashboard.repository.remote.DashboardRemoteService;

public final class DashboardUseCaseFactory implements Factory<DashboardDataUseCase> {
  public final Provider remoteRepositoryProvider;

  public final Provider localRepositoryProvider;

  public final Provider coreLocalRepositoryProvider;

  public final Provider commonsProvider;

  public DashboardUseCaseFactory(Provider remoteRepositoryProvider,
      Provider localRepositoryProvider, Provider coreLocalRepositoryProvider,
      Provider commonsProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.coreLocalRepositoryProvider = coreLocalRepositoryProvider;
    this.commonsProvider = commonsProvider;
  }

  @Override
  public DashboardDataUseCase get() {
    // Casts are positional: remoteRepositoryProvider yields the remote service,
    // localRepositoryProvider the visited-region DAO, coreLocalRepositoryProvider the cross-region
    // repository and commonsProvider the Transformer2.
    return newInstance((DashboardRemoteService) remoteRepositoryProvider.get(), (VisitedRegionDao) localRepositoryProvider.get(), (CrossRegionRepository) coreLocalRepositoryProvider.get(), (Transformer2) commonsProvider.get());
  }

  public static DashboardUseCaseFactory create(Provider remoteRepositoryProvider,
      Provider localRepositoryProvider, Provider coreLocalRepositoryProvider,
      Provider commonsProvider) {
    // Arguments must keep constructor order, since all four share the raw Provider type and a swap
    // only fails when get casts.
    return new DashboardUseCaseFactory(remoteRepositoryProvider, localRepositoryProvider, coreLocalRepositoryProvider, commonsProvider);
  }

  public static DashboardDataUseCase newInstance(DashboardRemoteService remoteRepository,
      VisitedRegionDao localRepository, CrossRegionRepository coreLocalRepository,
      Transformer2 commons) {
    return new DashboardDataUseCase(remoteRepository, localRepository, coreLocalRepository, commons);
  }
}
