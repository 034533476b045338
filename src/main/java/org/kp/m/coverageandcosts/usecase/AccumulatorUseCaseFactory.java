/*
 * Dagger factory that builds a HowYourPlanWorksUseCaseImpl from a content repository, a logger and
 * the AccumulatorApi. Each get() casts the three provider values and calls the constructor through
 * newInstance, so each call returns a new instance.
 */
package org.kp.m.coverageandcosts.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.repository.AemContentRepository;
import org.kp.m.coverageandcosts.repository.remote.AccumulatorApi;
import org.kp.mdk.log.KaiserDeviceLog;

public final class AccumulatorUseCaseFactory implements Factory {
  public final Provider repositoryProvider;

  public final Provider loggerProvider;

  public final Provider accumulatorApiProvider;

  public AccumulatorUseCaseFactory(Provider repositoryProvider,
      Provider loggerProvider, Provider accumulatorApiProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loggerProvider = loggerProvider;
    this.accumulatorApiProvider = accumulatorApiProvider;
  }

  @Override
  public HowYourPlanWorksUseCaseImpl get() {
    // Argument order must match the constructor: repository, then logger, then API. The raw casts
    // fail with ClassCastException if a provider yields another type.
    return newInstance((AemContentRepository) repositoryProvider.get(), (KaiserDeviceLog) loggerProvider.get(),
        (AccumulatorApi) accumulatorApiProvider.get());
  }

  public static AccumulatorUseCaseFactory create(Provider repositoryProvider,
      Provider loggerProvider, Provider accumulatorApiProvider) {
    // Stores the providers only; no instance is built here.
    return new AccumulatorUseCaseFactory(repositoryProvider, loggerProvider, accumulatorApiProvider);
  }

  /**
   * Proxies {@link HowYourPlanWorksUseCaseImpl#HowYourPlanWorksUseCaseImpl(AemContentRepository, KaiserDeviceLog, AccumulatorApi)}.
   */
  public static HowYourPlanWorksUseCaseImpl newInstance(AemContentRepository repo,
      KaiserDeviceLog logger, AccumulatorApi accumulatorApi) {
    return new HowYourPlanWorksUseCaseImpl(repo, logger, accumulatorApi);
  }
}
