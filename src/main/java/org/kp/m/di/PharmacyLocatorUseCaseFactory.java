/*
 * Supplies the PharmacyListUseCase, which AppModule.Companion builds from eleven inputs, among
 * them a PharmacyListLocalStore and a PharmacyRemoteDataSource of the types that
 * PharmacyLocatorLocalRepositoryImplFactory and PharmacyLocatorRemoteRepositoryImplFactory supply,
 * plus session, entitlement, access, content, locator, log and default-pharmacy dependencies. Each
 * get resolves all eleven providers left to right and passes them positionally to the static
 * method, which rejects a null result. Both the local store and this use case take a
 * DefaultPickupPharmacyManager and a UserSessionManager, so whether they share those objects
 * depends on how those providers are scoped.
 */
package org.kp.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.repository.AemContentRepository;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.locationsprovider.locator.business.DefaultPickupPharmacyManager;
import org.kp.m.locationsprovider.locator.business.DepartmentLocator;
import org.kp.m.locator.LocatorManager;
import org.kp.m.locator.pharmacylocator.pharmacylist.repository.local.PharmacyListLocalStore;
import org.kp.m.locator.pharmacylocator.pharmacylist.repository.remote.PharmacyRemoteDataSource;
import org.kp.m.locator.pharmacylocator.pharmacylist.usecase.PharmacyListUseCase;
import org.kp.m.sharedfeatures.pharmacylocator.usecase.UpdateDefaultPharmacyUseCase;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PharmacyLocatorUseCaseFactory implements Factory<PharmacyListUseCase> {

  public final Provider<UserSessionManager> userSessionUseCaseProvider;

  public final Provider<EntitlementRepository> entitlementsProvider;

  /**
   * Supplies a DepartmentLocator; the DefaultPickupPharmacyManager comes separately from
   * locationBusinessAProvider, and since the two are different types the compiler catches a swap.
   */
  public final Provider<DepartmentLocator> locatorBusinessProvider;

  public final Provider<AccessLevelProvider> accessProvider;

  /**
   * The local and remote sources arrive already built; their own inputs, such as SharedPreferences
   * or the RequestExecutor, are not parameters of this factory.
   */
  public final Provider<PharmacyListLocalStore> localRepositoryProvider;

  public final Provider<PharmacyRemoteDataSource> remoteRepositoryProvider;

  public final Provider<DefaultPickupPharmacyManager> locationBusinessAProvider;

  /**
   * Supplies the AemContentRepository; despite the generic name, this is not one of the two
   * pharmacy sources.
   */
  public final Provider<AemContentRepository> repositoryProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  public final Provider<LocatorManager> locatorProvider;

  public final Provider<UpdateDefaultPharmacyUseCase> sharedFeaturesUseCaseProvider;

  /**
   * Resolves every provider on each call, so eleven lookups happen per use case requested; the
   * argument list must mirror the static method's parameter order.
   */
  @Override
  public PharmacyListUseCase get() {
    return providePharmacyLocatorUseCase(userSessionUseCaseProvider.get(), entitlementsProvider.get(), locatorBusinessProvider.get(), accessProvider.get(), localRepositoryProvider.get(), remoteRepositoryProvider.get(), locationBusinessAProvider.get(), repositoryProvider.get(), logProvider.get(), locatorProvider.get(), sharedFeaturesUseCaseProvider.get());
  }

  /**
   * Stores the eleven providers without resolving any, so a dependency that cannot be built fails
   * only when get is called.
   */
  public PharmacyLocatorUseCaseFactory(Provider<UserSessionManager> userSessionUseCaseProvider,
      Provider<EntitlementRepository> entitlementsProvider, Provider<DepartmentLocator> locatorBusinessProvider,
      Provider<AccessLevelProvider> accessProvider, Provider<PharmacyListLocalStore> localRepositoryProvider,
      Provider<PharmacyRemoteDataSource> remoteRepositoryProvider, Provider<DefaultPickupPharmacyManager> locationBusinessAProvider,
      Provider<AemContentRepository> repositoryProvider, Provider<KaiserDeviceLog> logProvider, Provider<LocatorManager> locatorProvider,
      Provider<UpdateDefaultPharmacyUseCase> sharedFeaturesUseCaseProvider) {
    this.userSessionUseCaseProvider = userSessionUseCaseProvider;
    this.entitlementsProvider = entitlementsProvider;
    this.locatorBusinessProvider = locatorBusinessProvider;
    this.accessProvider = accessProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.locationBusinessAProvider = locationBusinessAProvider;
    this.repositoryProvider = repositoryProvider;
    this.logProvider = logProvider;
    this.locatorProvider = locatorProvider;
    this.sharedFeaturesUseCaseProvider = sharedFeaturesUseCaseProvider;
  }

  /**
   * Returns a new factory on each call; there is no InstanceHolder because each factory must keep
   * its own providers.
   */
  public static PharmacyLocatorUseCaseFactory create(Provider<UserSessionManager> userSessionUseCaseProvider,
      Provider<EntitlementRepository> entitlementsProvider, Provider<DepartmentLocator> locatorBusinessProvider,
      Provider<AccessLevelProvider> accessProvider, Provider<PharmacyListLocalStore> localRepositoryProvider,
      Provider<PharmacyRemoteDataSource> remoteRepositoryProvider, Provider<DefaultPickupPharmacyManager> locationBusinessAProvider,
      Provider<AemContentRepository> repositoryProvider, Provider<KaiserDeviceLog> logProvider, Provider<LocatorManager> locatorProvider,
      Provider<UpdateDefaultPharmacyUseCase> sharedFeaturesUseCaseProvider) {
    return new PharmacyLocatorUseCaseFactory(userSessionUseCaseProvider, entitlementsProvider, locatorBusinessProvider, accessProvider, localRepositoryProvider, remoteRepositoryProvider, locationBusinessAProvider, repositoryProvider, logProvider, locatorProvider, sharedFeaturesUseCaseProvider);
  }

  public static PharmacyListUseCase providePharmacyLocatorUseCase(
      UserSessionManager userSessionUseCase, EntitlementRepository entitlements,
      DepartmentLocator locatorBusiness, AccessLevelProvider access,
      PharmacyListLocalStore localRepository,
      PharmacyRemoteDataSource remoteRepository,
      DefaultPickupPharmacyManager locationBusinessA, AemContentRepository repository,
      KaiserDeviceLog log, LocatorManager locator,
      UpdateDefaultPharmacyUseCase sharedFeaturesUseCase) {
    // Throws a NullPointerException when the module returns no use case.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providePharmacyLocatorUseCase(userSessionUseCase, entitlements, locatorBusiness, access, localRepository, remoteRepository, locationBusinessA, repository, log, locator, sharedFeaturesUseCase));
  }
}
