/*
 * Dagger factory that builds the trial claims remote data source. Besides the network executor,
 * session manager and build configuration that the member details source also uses, it takes the
 * pharmacy cart state, a prescriptions delegate and the pharmacy cache. get resolves all six
 * providers left to right and passes them to the module's Companion, whose result must not be
 * null.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.RequestExecutor;
import org.kp.m.pharmacy.business.PrescriptionsDelegate;
import org.kp.m.pharmacy.data.model.PharmacyCartState;
import org.kp.m.pharmacy.repository.local.PharmacyCache;
import org.kp.m.pharmacy.trialclaims.repository.remote.TrialClaimsRemoteDataSource;

public final class TrialClaimsRemoteRepositoryFactory implements Factory<TrialClaimsRemoteDataSource> {
  public final Provider<RequestExecutor> networkProvider;

  public final Provider<SessionManager> commonsProvider;

  public final Provider<BuildConfiguration> configurationProvider;

  /**
   * Yields the PharmacyCartState; go by that type rather than the field name.
   */
  public final Provider<PharmacyCartState> userDataProvider;

  /**
   * Yields a PrescriptionsDelegate, while localRepositoryProvider yields the PharmacyCache, the
   * same cache type MedicationUseCaseFactory receives.
   */
  public final Provider<PrescriptionsDelegate> businessLogicProvider;

  public final Provider<PharmacyCache> localRepositoryProvider;

  @Override
  public TrialClaimsRemoteDataSource get() {
    return provideTrialClaimsRemoteRepository(networkProvider.get(), commonsProvider.get(), configurationProvider.get(), userDataProvider.get(), businessLogicProvider.get(), localRepositoryProvider.get());
  }

  /**
   * Stores the providers unchanged; a null provider surfaces only as a NullPointerException once
   * get dereferences it.
   */
  public TrialClaimsRemoteRepositoryFactory(Provider<RequestExecutor> networkProvider,
      Provider<SessionManager> commonsProvider, Provider<BuildConfiguration> configurationProvider,
      Provider<PharmacyCartState> userDataProvider, Provider<PrescriptionsDelegate> businessLogicProvider,
      Provider<PharmacyCache> localRepositoryProvider) {
    this.networkProvider = networkProvider;
    this.commonsProvider = commonsProvider;
    this.configurationProvider = configurationProvider;
    this.userDataProvider = userDataProvider;
    this.businessLogicProvider = businessLogicProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  public static TrialClaimsRemoteRepositoryFactory create(Provider<RequestExecutor> networkProvider,
      Provider<SessionManager> commonsProvider, Provider<BuildConfiguration> configurationProvider,
      Provider<PharmacyCartState> userDataProvider, Provider<PrescriptionsDelegate> businessLogicProvider,
      Provider<PharmacyCache> localRepositoryProvider) {
    return new TrialClaimsRemoteRepositoryFactory(networkProvider, commonsProvider, configurationProvider, userDataProvider, businessLogicProvider, localRepositoryProvider);
  }

  /**
   * Static form usable with resolved dependencies; the six arguments reach the module in the same
   * positions, and a null result throws a NullPointerException.
   */
  public static TrialClaimsRemoteDataSource provideTrialClaimsRemoteRepository(
      RequestExecutor network, SessionManager commons, BuildConfiguration configuration,
      PharmacyCartState userData, PrescriptionsDelegate businessLogic,
      PharmacyCache localRepository) {
    return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideTrialClaimsRemoteRepository(network, commons, configuration, userData, businessLogic, localRepository));
  }
}
