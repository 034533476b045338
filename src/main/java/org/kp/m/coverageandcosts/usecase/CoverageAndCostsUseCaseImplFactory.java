/*
 * Dagger factory that builds a CoverageAndCostsUseCaseImpl from seventeen providers. create and
 * the constructor only store the providers; get() pulls one value from each, casts it to the type
 * the constructor expects and hands all seventeen to newInstance, which calls the constructor.
 * Because the providers are raw, a provider wired in the wrong position is caught only at get() as
 * a ClassCastException, and each get() builds a new use case.
 */
package org.kp.m.coverageandcosts.usecase;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.SessionManager;
import org.kp.m.commons.repository.AemContentRepository;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.coverageandcosts.CoverageAndCostsContract;
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.PendingClaimsApi;
import org.kp.m.coverageandcosts.repository.local.CoverageLocalStore;
import org.kp.m.coverageandcosts.repository.remote.AccumulatorApi;
import org.kp.m.coverageandcosts.repository.remote.CoverageBillingApi;
import org.kp.m.coverageandcosts.repository.remote.HealthPaymentApi;
import org.kp.m.coverageandcosts.repository.remote.MemberTransitionApi;
import org.kp.m.coverageandcosts.repository.remote.PaperlessDocumentsApi;
import org.kp.m.coverageandcosts.repository.remote.YourPlanInformationApi;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.mdk.log.KaiserDeviceLog;

public final class CoverageAndCostsUseCaseImplFactory implements Factory {
  /**
   * Its value is cast to AemContentRepository, the first argument.
   */
  public final Provider commonsRepositoryProvider;

  /**
   * Its value is cast to CoverageBillingApi, the second argument.
   */
  public final Provider remoteBillingApiProvider;

  public final Provider memberTransitionApiProvider;

  public final Provider yourPlanApiProvider;

  /**
   * Its value is cast to PendingClaimsApi, the fifth argument, the same API type the
   * pending-claims factory takes.
   */
  public final Provider pendingClaimsApiProvider;

  /**
   * Its value is cast to Gson, the sixth argument.
   */
  public final Provider gsonProvider;

  /**
   * Its value is cast to CoverageAndCostsContract, the seventh argument.
   */
  public final Provider coverageConfigProvider;

  /**
   * Its value is cast to LocalAemContentPreferenceRepo, the eighth argument.
   */
  public final Provider aemContentProvider;

  /**
   * Its value is cast to EntitlementRepository, the ninth argument.
   */
  public final Provider entitlementsProvider;

  /**
   * Its value is cast to SessionManager, the tenth argument.
   */
  public final Provider commonsUtilsProvider;

  public final Provider paperlessApiProvider;

  public final Provider healthPaymentApiProvider;

  public final Provider accumulatorApiProvider;

  /**
   * Its value is cast to AppSettingsStore, the fourteenth argument.
   */
  public final Provider preferencesHelperProvider;

  /**
   * Its value is cast to CoverageLocalStore, the fifteenth argument.
   */
  public final Provider localStoreProvider;

  /**
   * Its value is cast to AccessLevelProvider, the sixteenth argument.
   */
  public final Provider accessManagerProvider;

  /**
   * Supplies the logger, the seventeenth and last argument.
   */
  public final Provider loggerProvider;

  /**
   * Parameter order is the constructor order of the use case; the fields keep it so that get() can
   * cast each value to its matching type.
   */
  public CoverageAndCostsUseCaseImplFactory(Provider commonsRepositoryProvider,
      Provider remoteBillingApiProvider,
      Provider memberTransitionApiProvider,
      Provider yourPlanApiProvider,
      Provider pendingClaimsApiProvider,
      Provider gsonProvider,
      Provider coverageConfigProvider,
      Provider aemContentProvider,
      Provider entitlementsProvider,
      Provider commonsUtilsProvider,
      Provider paperlessApiProvider,
      Provider healthPaymentApiProvider,
      Provider accumulatorApiProvider,
      Provider preferencesHelperProvider,
      Provider localStoreProvider,
      Provider accessManagerProvider,
      Provider loggerProvider) {
    this.commonsRepositoryProvider = commonsRepositoryProvider;
    this.remoteBillingApiProvider = remoteBillingApiProvider;
    this.memberTransitionApiProvider = memberTransitionApiProvider;
    this.yourPlanApiProvider = yourPlanApiProvider;
    this.pendingClaimsApiProvider = pendingClaimsApiProvider;
    this.gsonProvider = gsonProvider;
    this.coverageConfigProvider = coverageConfigProvider;
    this.aemContentProvider = aemContentProvider;
    this.entitlementsProvider = entitlementsProvider;
    this.commonsUtilsProvider = commonsUtilsProvider;
    this.paperlessApiProvider = paperlessApiProvider;
    this.healthPaymentApiProvider = healthPaymentApiProvider;
    this.accumulatorApiProvider = accumulatorApiProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.localStoreProvider = localStoreProvider;
    this.accessManagerProvider = accessManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CoverageAndCostsUseCaseImpl get() {
    // Casts line up one-to-one with the providers in field order. Since Provider is raw, swapping
    // two providers still compiles and fails only here with ClassCastException.
    return newInstance((AemContentRepository) commonsRepositoryProvider.get(),
        (CoverageBillingApi) remoteBillingApiProvider.get(), (MemberTransitionApi) memberTransitionApiProvider.get(),
        (YourPlanInformationApi) yourPlanApiProvider.get(), (PendingClaimsApi) pendingClaimsApiProvider.get(),
        (Gson) gsonProvider.get(), (CoverageAndCostsContract) coverageConfigProvider.get(),
        (LocalAemContentPreferenceRepo) aemContentProvider.get(), (EntitlementRepository) entitlementsProvider.get(),
        (SessionManager) commonsUtilsProvider.get(), (PaperlessDocumentsApi) paperlessApiProvider.get(),
        (HealthPaymentApi) healthPaymentApiProvider.get(), (AccumulatorApi) accumulatorApiProvider.get(),
        (AppSettingsStore) preferencesHelperProvider.get(), (CoverageLocalStore) localStoreProvider.get(),
        (AccessLevelProvider) accessManagerProvider.get(), (KaiserDeviceLog) loggerProvider.get());
  }

  /**
   * Static entry point with the same parameter order; it only builds the factory, so no provider
   * is called until get().
   */
  public static CoverageAndCostsUseCaseImplFactory create(Provider commonsRepositoryProvider,
      Provider remoteBillingApiProvider,
      Provider memberTransitionApiProvider,
      Provider yourPlanApiProvider,
      Provider pendingClaimsApiProvider,
      Provider gsonProvider,
      Provider coverageConfigProvider,
      Provider aemContentProvider,
      Provider entitlementsProvider,
      Provider commonsUtilsProvider,
      Provider paperlessApiProvider,
      Provider healthPaymentApiProvider,
      Provider accumulatorApiProvider,
      Provider preferencesHelperProvider,
      Provider localStoreProvider,
      Provider accessManagerProvider,
      Provider loggerProvider) {
    return new CoverageAndCostsUseCaseImplFactory(commonsRepositoryProvider, remoteBillingApiProvider, memberTransitionApiProvider, yourPlanApiProvider, pendingClaimsApiProvider, gsonProvider, coverageConfigProvider, aemContentProvider, entitlementsProvider, commonsUtilsProvider, paperlessApiProvider, healthPaymentApiProvider, accumulatorApiProvider, preferencesHelperProvider, localStoreProvider, accessManagerProvider, loggerProvider);
  }

  /**
   * Proxies {@link CoverageAndCostsUseCaseImpl#CoverageAndCostsUseCaseImpl(AemContentRepository, CoverageBillingApi, MemberTransitionApi, YourPlanInformationApi, PendingClaimsApi, Gson, CoverageAndCostsContract, LocalAemContentPreferenceRepo, EntitlementRepository, SessionManager, PaperlessDocumentsApi, HealthPaymentApi, AccumulatorApi, AppSettingsStore, CoverageLocalStore, AccessLevelProvider, KaiserDeviceLog)}.
   */
  public static CoverageAndCostsUseCaseImpl newInstance(AemContentRepository commonsRepo,
      CoverageBillingApi remoteBillingApi, MemberTransitionApi mtApi, YourPlanInformationApi yourPlanApi,
      PendingClaimsApi pendingClaimsApi, Gson gson, CoverageAndCostsContract coverageRemoteConfig,
      LocalAemContentPreferenceRepo aemContentPreferenceRepo, EntitlementRepository entitlementRepository,
      SessionManager commonsUtils, PaperlessDocumentsApi paperlessApi, HealthPaymentApi healthPaymentApi,
      AccumulatorApi accumulatorApi, AppSettingsStore appSettingsStore, CoverageLocalStore coverageLocalStore,
      AccessLevelProvider accessLevelProvider, KaiserDeviceLog logger) {
    // Every get() reaches this line, so each call returns a new CoverageAndCostsUseCaseImpl;
    // newInstance can also be called directly with dependencies that are already resolved.
    return new CoverageAndCostsUseCaseImpl(commonsRepo, remoteBillingApi, mtApi, yourPlanApi, pendingClaimsApi, gson, coverageRemoteConfig, aemContentPreferenceRepo, entitlementRepository, commonsUtils, paperlessApi, healthPaymentApi, accumulatorApi, appSettingsStore, coverageLocalStore, accessLevelProvider, logger);
  }
}
