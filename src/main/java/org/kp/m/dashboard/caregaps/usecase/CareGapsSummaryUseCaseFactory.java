/*
 * Supplies InfluenzaUseCaseImpl instances from five dependencies: a CareGapsContentSource, a
 * FluShotDismissedUserSource, the SessionManager, a FluCareGapsMapper and a FluShotSeasonUtil. The
 * constructor and create only record the providers. get resolves all five, left to right, and
 * passes them to newInstance, which calls the InfluenzaUseCaseImpl constructor. The parameter
 * order is the same in the constructor, create and newInstance, so a new dependency has to go at
 * the same position in all three lists and in the call inside get.
 */
package org.kp.m.dashboard.caregaps.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.dashboard.caregaps.mapper.FluCareGapsMapper;
import org.kp.m.dashboard.caregaps.repository.local.CareGapsContentSource;
import org.kp.m.dashboard.caregaps.repository.local.FluShotDismissedUserSource;
import org.kp.m.dashboard.caregaps.util.FluShotSeasonUtil;

public final class CareGapsSummaryUseCaseFactory implements Factory<InfluenzaUseCaseImpl> {
  private final Provider<CareGapsContentSource> careGapsLocalSourceProvider;

  /**
   * Despite the field name, this provider yields a FluShotDismissedUserSource, which reaches the
   * use case as careGapsLocalRepository.
   */
  private final Provider<FluShotDismissedUserSource> careGapsLocalRepositoryProvider;

  private final Provider<SessionManager> commonsProvider;

  private final Provider<FluCareGapsMapper> careGapsMapperProvider;

  private final Provider<FluShotSeasonUtil> careGapsUtilProvider;

  public CareGapsSummaryUseCaseFactory(
      Provider<CareGapsContentSource> careGapsLocalSourceProvider,
      Provider<FluShotDismissedUserSource> careGapsLocalRepositoryProvider,
      Provider<SessionManager> commonsProvider,
      Provider<FluCareGapsMapper> careGapsMapperProvider,
      Provider<FluShotSeasonUtil> careGapsUtilProvider) {
    this.careGapsLocalSourceProvider = careGapsLocalSourceProvider;
    this.careGapsLocalRepositoryProvider = careGapsLocalRepositoryProvider;
    this.commonsProvider = commonsProvider;
    this.careGapsMapperProvider = careGapsMapperProvider;
    this.careGapsUtilProvider = careGapsUtilProvider;
  }

  @Override
  public InfluenzaUseCaseImpl get() {
    // If any provider throws, the later ones are not called and no use case is returned.
    return newInstance(careGapsLocalSourceProvider.get(), careGapsLocalRepositoryProvider.get(), commonsProvider.get(), careGapsMapperProvider.get(), careGapsUtilProvider.get());
  }

  public static CareGapsSummaryUseCaseFactory create(
      Provider<CareGapsContentSource> careGapsLocalSourceProvider,
      Provider<FluShotDismissedUserSource> careGapsLocalRepositoryProvider,
      Provider<SessionManager> commonsProvider,
      Provider<FluCareGapsMapper> careGapsMapperProvider,
      Provider<FluShotSeasonUtil> careGapsUtilProvider) {
    return new CareGapsSummaryUseCaseFactory(careGapsLocalSourceProvider, careGapsLocalRepositoryProvider, commonsProvider, careGapsMapperProvider, careGapsUtilProvider);
  }

  public static InfluenzaUseCaseImpl newInstance(CareGapsContentSource careGapsLocalSource,
      FluShotDismissedUserSource careGapsLocalRepository, SessionManager commons,
      FluCareGapsMapper careGapsMapper, FluShotSeasonUtil careGapsUtil) {
    return new InfluenzaUseCaseImpl(careGapsLocalSource, careGapsLocalRepository, commons, careGapsMapper, careGapsUtil);
  }
}
