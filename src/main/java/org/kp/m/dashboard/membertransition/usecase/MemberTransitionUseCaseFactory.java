/*
 * Builds MemberTransitionUseCase2 instances for Dagger from an EntitlementChecker provider and a
 * CoverageAndCostsUseCase provider. get() reads both providers afresh and delegates to
 * newInstance, so each call yields a new object. create only stores the providers.
 */
package org.kp.m.dashboard.membertransition.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.coverageandcosts.usecase.CoverageAndCostsUseCase;
import org.kp.m.dashboard.repository.local.EntitlementChecker;

public final class MemberTransitionUseCaseFactory implements Factory<MemberTransitionUseCase2> {
  public final Provider<EntitlementChecker> repositoryProvider;

  public final Provider<CoverageAndCostsUseCase> coverageProvider;

  public MemberTransitionUseCaseFactory(
      Provider<EntitlementChecker> repositoryProvider,
      Provider<CoverageAndCostsUseCase> coverageProvider) {
    this.repositoryProvider = repositoryProvider;
    this.coverageProvider = coverageProvider;
  }

  @Override
  public MemberTransitionUseCase2 get() {
    // The entitlement checker is passed first and the coverage use case second, which matches the
    // constructor order.
    return newInstance(repositoryProvider.get(), coverageProvider.get());
  }

  public static MemberTransitionUseCaseFactory create(
      Provider<EntitlementChecker> repositoryProvider,
      Provider<CoverageAndCostsUseCase> coverageProvider) {
    return new MemberTransitionUseCaseFactory(repositoryProvider, coverageProvider);
  }

  public static MemberTransitionUseCase2 newInstance(
      EntitlementChecker repository, CoverageAndCostsUseCase coverageAndCostsUseCase) {
    // Nothing is cached, so every call constructs a separate instance.
    return new MemberTransitionUseCase2(repository, coverageAndCostsUseCase);
  }
}
