/*
 * Creates PharmacyRefillUseCaseImpl objects for Dagger from eight providers: an
 * EntitlementChecker, a PharmacyApiCallPolicy, a LocalAemContentPreferenceRepo, a
 * MemberChatProvider, a LandingScreenRepository, a MedicationListLocalDataSource, a
 * UserSessionManager and a PharmacyCache. Each get() resolves every provider once and forwards the
 * values to newInstance, so each call yields a new use case and the factory keeps no state beyond
 * the providers. create only stores the providers.
 */
package org.kp.m.dashboard.pharmacy.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.core.refresh.PharmacyApiCallPolicy;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.dashboard.repository.local.EntitlementChecker;
import org.kp.m.memberchatprovider.MemberChatProvider;
import org.kp.m.pharmacy.landingscreen.usecase.LandingScreenRepository;
import org.kp.m.pharmacy.medicationlist.repository.local.MedicationListLocalDataSource;
import org.kp.m.pharmacy.repository.local.PharmacyCache;

public final class PharmacyUseCaseFactory implements Factory<PharmacyRefillUseCaseImpl> {
  /**
   * Provider for the EntitlementChecker, whose value is the first constructor argument, named
   * repository.
   */
  public final Provider<EntitlementChecker> repositoryProvider;

  /**
   * Supplies the PharmacyApiCallPolicy, which is passed on as pharmacyAPiCallPolicy.
   */
  public final Provider<PharmacyApiCallPolicy> refreshProvider;

  public final Provider<LocalAemContentPreferenceRepo> aemProvider;

  public final Provider<MemberChatProvider> memberChatProvider;

  /**
   * Supplies the LandingScreenRepository, which is fifth in the argument order.
   */
  public final Provider<LandingScreenRepository> landingProvider;

  public final Provider<MedicationListLocalDataSource> medicationListProvider;

  public final Provider<UserSessionManager> userSessionProvider;

  /**
   * Provides the PharmacyCache, which is passed last and named pharmacyRepository in newInstance.
   */
  public final Provider<PharmacyCache> pharmacyRepositoryProvider;

  public PharmacyUseCaseFactory(
      Provider<EntitlementChecker> repositoryProvider,
      Provider<PharmacyApiCallPolicy> refreshProvider,
      Provider<LocalAemContentPreferenceRepo> aemProvider,
      Provider<MemberChatProvider> memberChatProvider,
      Provider<LandingScreenRepository> landingProvider,
      Provider<MedicationListLocalDataSource> medicationListProvider,
      Provider<UserSessionManager> userSessionProvider,
      Provider<PharmacyCache> pharmacyRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.refreshProvider = refreshProvider;
    this.aemProvider = aemProvider;
    this.memberChatProvider = memberChatProvider;
    this.landingProvider = landingProvider;
    this.medicationListProvider = medicationListProvider;
    this.userSessionProvider = userSessionProvider;
    this.pharmacyRepositoryProvider = pharmacyRepositoryProvider;
  }

  @Override
  public PharmacyRefillUseCaseImpl get() {
    // All eight arguments are positional and must stay in the order newInstance declares. The
    // providers are queried on every call, so this factory reuses nothing between calls.
    return newInstance(
        repositoryProvider.get(),
        refreshProvider.get(),
        aemProvider.get(),
        memberChatProvider.get(),
        landingProvider.get(),
        medicationListProvider.get(),
        userSessionProvider.get(),
        pharmacyRepositoryProvider.get());
  }

  public static PharmacyUseCaseFactory create(
      Provider<EntitlementChecker> repositoryProvider,
      Provider<PharmacyApiCallPolicy> refreshProvider,
      Provider<LocalAemContentPreferenceRepo> aemProvider,
      Provider<MemberChatProvider> memberChatProvider,
      Provider<LandingScreenRepository> landingProvider,
      Provider<MedicationListLocalDataSource> medicationListProvider,
      Provider<UserSessionManager> userSessionProvider,
      Provider<PharmacyCache> pharmacyRepositoryProvider) {
    return new PharmacyUseCaseFactory(
        repositoryProvider,
        refreshProvider,
        aemProvider,
        memberChatProvider,
        landingProvider,
        medicationListProvider,
        userSessionProvider,
        pharmacyRepositoryProvider);
  }

  /**
   * This is the only call site of the PharmacyRefillUseCaseImpl constructor in this class, and
   * both get() and any direct caller pass through it.
   */
  public static PharmacyRefillUseCaseImpl newInstance(
      EntitlementChecker repository,
      PharmacyApiCallPolicy pharmacyAPiCallPolicy,
      LocalAemContentPreferenceRepo localAemContentPreferenceRepo,
      MemberChatProvider memberChatProvider,
      LandingScreenRepository landingScreenRepository,
      MedicationListLocalDataSource medicationListLocalDataSource,
      UserSessionManager userSessionManager,
      PharmacyCache pharmacyRepository) {
    return new PharmacyRefillUseCaseImpl(
        repository,
        pharmacyAPiCallPolicy,
        localAemContentPreferenceRepo,
        memberChatProvider,
        landingScreenRepository,
        medicationListLocalDataSource,
        userSessionManager,
        pharmacyRepository);
  }
}
