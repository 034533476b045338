/*
 * Supplies CovidBoosterUseCaseImpl instances, wiring in a CareGapsContentSource and a
 * Covid19CareGapsMapper. The two providers are kept until get, which resolves them in that order
 * and passes the values to newInstance. newInstance can also be called directly with ready
 * objects, skipping the providers.
 */
package org.kp.m.dashboard.caregaps.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.dashboard.caregaps.mapper.Covid19CareGapsMapper;
import org.kp.m.dashboard.caregaps.repository.local.CareGapsContentSource;

public final class CareGapsDataUseCaseFactory implements Factory<CovidBoosterUseCaseImpl> {
  private final Provider<CareGapsContentSource> careGapsLocalSourceProvider;

  private final Provider<Covid19CareGapsMapper> careGapsMapperProvider;

  public CareGapsDataUseCaseFactory(
      Provider<CareGapsContentSource> careGapsLocalSourceProvider,
      Provider<Covid19CareGapsMapper> careGapsMapperProvider) {
    this.careGapsLocalSourceProvider = careGapsLocalSourceProvider;
    this.careGapsMapperProvider = careGapsMapperProvider;
  }

  @Override
  public CovidBoosterUseCaseImpl get() {
    // A new use case is created on every call; the content source and mapper are whatever their
    // providers return at that moment.
    return newInstance(careGapsLocalSourceProvider.get(), careGapsMapperProvider.get());
  }

  public static CareGapsDataUseCaseFactory create(
      Provider<CareGapsContentSource> careGapsLocalSourceProvider,
      Provider<Covid19CareGapsMapper> careGapsMapperProvider) {
    return new CareGapsDataUseCaseFactory(careGapsLocalSourceProvider, careGapsMapperProvider);
  }

  public static CovidBoosterUseCaseImpl newInstance(CareGapsContentSource careGapsLocalSource,
      Covid19CareGapsMapper careGapsMapper) {
    return new CovidBoosterUseCaseImpl(careGapsLocalSource, careGapsMapper);
  }
}
