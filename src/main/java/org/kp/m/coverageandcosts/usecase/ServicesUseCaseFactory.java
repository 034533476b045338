/*
 * Dagger factory that builds a CostForCareServicesUseCaseImpl from a CostEstimateApi, a
 * ServicesListCache and a logger. get() resolves the three providers, casts their values and
 * passes them to newInstance, which calls the constructor, so each get() returns a new use case.
 */
package org.kp.m.coverageandcosts.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.coverageandcosts.repository.local.ServicesListCache;
import org.kp.m.coverageandcosts.repository.remote.CostEstimateApi;
import org.kp.mdk.log.KaiserDeviceLog;

public final class ServicesUseCaseFactory implements Factory {
  public final Provider apiProvider;

  /**
   * Its value is cast to ServicesListCache, the second argument.
   */
  public final Provider localStoreProvider;

  public final Provider loggerProvider;

  public ServicesUseCaseFactory(Provider apiProvider,
      Provider localStoreProvider,
      Provider loggerProvider) {
    this.apiProvider = apiProvider;
    this.localStoreProvider = localStoreProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CostForCareServicesUseCaseImpl get() {
    // Raw providers mean a wrong type fails here with ClassCastException, not at compile time.
    return newInstance((CostEstimateApi) apiProvider.get(), (ServicesListCache) localStoreProvider.get(),
        (KaiserDeviceLog) loggerProvider.get());
  }

  public static ServicesUseCaseFactory create(Provider apiProvider,
      Provider localStoreProvider,
      Provider loggerProvider) {
    // Only stores the providers.
    return new ServicesUseCaseFactory(apiProvider, localStoreProvider, loggerProvider);
  }

  /**
   * Proxies {@link CostForCareServicesUseCaseImpl#CostForCareServicesUseCaseImpl(CostEstimateApi, ServicesListCache, KaiserDeviceLog)}.
   */
  public static CostForCareServicesUseCaseImpl newInstance(CostEstimateApi api,
      ServicesListCache localStore, KaiserDeviceLog logger) {
    return new CostForCareServicesUseCaseImpl(api, localStore, logger);
  }
}
