/*
 * Builds the PharmacyListUseCase, where most pharmacy locator dependencies meet: session,
 * entitlements, access level, department locator, default pickup pharmacy manager, the local store
 * and remote data source, a content repository, the device log, LocatorManager and the shared
 * default-pharmacy update use case. get() resolves all eleven providers in declaration order, and
 * the static method passes them positionally to the module, throwing if the result is null. The
 * list, detail and search ViewModel factories all take a provider of the type built here.
 */
package org.kp.m.locator.di;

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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PharmacyLocatorUseCaseFactory implements Factory<PharmacyListUseCase> {
  public final LocatorDiModule module;

  // Supplies the UserSessionManager, passed as userSessionUseCase; the local and remote repository
  // factories take the same type.
  public final Provider<UserSessionManager> userSessionUseCaseProvider;

  // Supplies the EntitlementRepository, which reaches the module as entitlementUseCase.
  public final Provider<EntitlementRepository> entitlementsProvider;

  // DepartmentLocator provider, passed to the module as locationsBusiness. It is a different type
  // from locationsBusinessProvider below despite the near-identical name.
  public final Provider<DepartmentLocator> locationBusinessProvider;

  // Supplies the AccessLevelProvider, passed as accessChecker.
  public final Provider<AccessLevelProvider> accessCheckerProvider;

  // The type PharmacyLocatorLocalRepositoryFactory builds.
  public final Provider<PharmacyListLocalStore> localRepositoryProvider;

  // The type PharmacyLocatorRemoteRepositoryFactory builds.
  public final Provider<PharmacyRemoteDataSource> remoteRepositoryProvider;

  // DefaultPickupPharmacyManager provider, passed to the module as locationsBusinessDao. The same
  // type also feeds PharmacyLocatorLocalRepositoryFactory, so the use case and its local store
  // each receive it.
  public final Provider<DefaultPickupPharmacyManager> locationsBusinessProvider;

  // Content repository, the same type RegionalAlertRemoteRepositoryFactory takes.
  public final Provider<AemContentRepository> commonsRepositoryProvider;

  public final Provider<KaiserDeviceLog> logProvider;

  // The LocatorManager type that LocatorModuleFactory supplies.
  public final Provider<LocatorManager> locatorModuleProvider;

  // Supplies the UpdateDefaultPharmacyUseCase, passed as defaultPharmacyUseCase.
  public final Provider<UpdateDefaultPharmacyUseCase> sharedPharmacyUseCaseProvider;

  public PharmacyLocatorUseCaseFactory(LocatorDiModule module,
      Provider<UserSessionManager> userSessionUseCaseProvider,
      Provider<EntitlementRepository> entitlementsProvider,
      Provider<DepartmentLocator> locationBusinessProvider,
      Provider<AccessLevelProvider> accessCheckerProvider,
      Provider<PharmacyListLocalStore> localRepositoryProvider,
      Provider<PharmacyRemoteDataSource> remoteRepositoryProvider,
      Provider<DefaultPickupPharmacyManager> locationsBusinessProvider,
      Provider<AemContentRepository> commonsRepositoryProvider, Provider<KaiserDeviceLog> logProvider,
      Provider<LocatorManager> locatorModuleProvider,
      Provider<UpdateDefaultPharmacyUseCase> sharedPharmacyUseCaseProvider) {
    this.module = module;
    this.userSessionUseCaseProvider = userSessionUseCaseProvider;
    this.entitlementsProvider = entitlementsProvider;
    this.locationBusinessProvider = locationBusinessProvider;
    this.accessCheckerProvider = accessCheckerProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.locationsBusinessProvider = locationsBusinessProvider;
    this.commonsRepositoryProvider = commonsRepositoryProvider;
    this.logProvider = logProvider;
    this.locatorModuleProvider = locatorModuleProvider;
    this.sharedPharmacyUseCaseProvider = sharedPharmacyUseCaseProvider;
  }

  @Override
  public PharmacyListUseCase get() {
    // Resolving eleven providers on each call means any failure among them, including a null
    // rejected by another factory, surfaces here before the use case is built. The order is the
    // parameter order of the static method below.
    return providePharmacyLocatorUseCase(module, userSessionUseCaseProvider.get(), entitlementsProvider.get(), locationBusinessProvider.get(), accessCheckerProvider.get(), localRepositoryProvider.get(), remoteRepositoryProvider.get(), locationsBusinessProvider.get(), commonsRepositoryProvider.get(), logProvider.get(), locatorModuleProvider.get(), sharedPharmacyUseCaseProvider.get());
  }

  public static PharmacyLocatorUseCaseFactory create(LocatorDiModule module,
      Provider<UserSessionManager> userSessionUseCaseProvider,
      Provider<EntitlementRepository> entitlementsProvider,
      Provider<DepartmentLocator> locationBusinessProvider,
      Provider<AccessLevelProvider> accessCheckerProvider,
      Provider<PharmacyListLocalStore> localRepositoryProvider,
      Provider<PharmacyRemoteDataSource> remoteRepositoryProvider,
      Provider<DefaultPickupPharmacyManager> locationsBusinessProvider,
      Provider<AemContentRepository> commonsRepositoryProvider, Provider<KaiserDeviceLog> logProvider,
      Provider<LocatorManager> locatorModuleProvider,
      Provider<UpdateDefaultPharmacyUseCase> sharedPharmacyUseCaseProvider) {
    return new PharmacyLocatorUseCaseFactory(module, userSessionUseCaseProvider, entitlementsProvider, locationBusinessProvider, accessCheckerProvider, localRepositoryProvider, remoteRepositoryProvider, locationsBusinessProvider, commonsRepositoryProvider, logProvider, locatorModuleProvider, sharedPharmacyUseCaseProvider);
  }

  // Parameter names differ from the field names: entitlementUseCase, locationsBusiness for the
  // DepartmentLocator and locationsBusinessDao for the pickup pharmacy manager. Keep positions
  // aligned with the module method when adding a dependency.
  public static PharmacyListUseCase providePharmacyLocatorUseCase(LocatorDiModule module,
      UserSessionManager userSessionUseCase, EntitlementRepository entitlementUseCase,
      DepartmentLocator locationsBusiness, AccessLevelProvider accessChecker,
      PharmacyListLocalStore localRepository, PharmacyRemoteDataSource remoteRepository,
      DefaultPickupPharmacyManager locationsBusinessDao,
      AemContentRepository commonsRepository, KaiserDeviceLog log, LocatorManager locatorModule,
      UpdateDefaultPharmacyUseCase defaultPharmacyUseCase) {
    return Preconditions.checkNotNullFromProvides(module.providePharmacyLocatorUseCase(userSessionUseCase, entitlementUseCase, locationsBusiness, accessChecker, localRepository, remoteRepository, locationsBusinessDao, commonsRepository, log, locatorModule, defaultPharmacyUseCase));
  }
}
