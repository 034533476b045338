/*
 * Dagger factory that builds a PageSplitFeatureUseCase from an access level provider and an
 * entitlement checker, constructing a new use case on every get call.
 */
package org.kp.m.dashboard.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.dashboard.repository.local.EntitlementChecker;

public final class DashboardAccessUseCaseFactory implements Factory<PageSplitFeatureUseCase> {
  public final Provider accessProvider;

  public final Provider localRepositoryProvider;

  public DashboardAccessUseCaseFactory(Provider accessProvider,
      Provider localRepositoryProvider) {
    this.accessProvider = accessProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public PageSplitFeatureUseCase get() {
    // accessProvider must yield an AccessLevelProvider and localRepositoryProvider an
    // EntitlementChecker; a mismatch surfaces here as ClassCastException.
    return newInstance((AccessLevelProvider) accessProvider.get(), (EntitlementChecker) localRepositoryProvider.get());
  }

  public static DashboardAccessUseCaseFactory create(Provider accessProvider,
      Provider localRepositoryProvider) {
    return new DashboardAccessUseCaseFactory(accessProvider, localRepositoryProvider);
  }

  public static PageSplitFeatureUseCase newInstance(AccessLevelProvider access,
      EntitlementChecker localRepository) {
    return new PageSplitFeatureUseCase(access, localRepository);
  }
}
