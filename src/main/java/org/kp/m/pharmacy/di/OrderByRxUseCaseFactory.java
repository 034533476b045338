/*
 * Assembles a FindByRxUseCase from thirteen collaborators: the pharmacy and prescription-details
 * use cases, session state, remote and local medication-list sources, local and remote find-by-Rx
 * repositories, two caches, a department locator, entitlements, access levels and a device log.
 * The instance holds one Provider per collaborator. get resolves all thirteen and passes them to
 * the static provideOrderByRxUseCase, which calls PharmacyModule.Companion.provideOrderByRxUseCase
 * and rejects a null result. The thirteen appear in one fixed order in the fields, constructor,
 * create, get and both provide calls, so a new dependency must be added in each of those places.
 */
package org.kp.m.pharmacy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.commons.SessionManager;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.locationsprovider.locator.business.DepartmentLocator;
import org.kp.m.pharmacy.data.model.PharmacyContentCache;
import org.kp.m.pharmacy.findByRx.repository.local.FindByRxLocalRepository;
import org.kp.m.pharmacy.findByRx.repository.remote.FindByRxRemoteRepository;
import org.kp.m.pharmacy.findByRx.usecase.FindByRxUseCase;
import org.kp.m.pharmacy.medicationlist.repository.local.MedicationListLocalDataSource;
import org.kp.m.pharmacy.medicationlist.repository.remote.MedicationListRepository;
import org.kp.m.pharmacy.prescriptiondetails.usecase.PrescriptionDetailsUseCase;
import org.kp.m.pharmacy.repository.local.PharmacyCache;
import org.kp.m.pharmacy.usecase.PharmacyUseCases;
import org.kp.mdk.log.KaiserDeviceLog;

public final class OrderByRxUseCaseFactory implements Factory<FindByRxUseCase> {
  public final Provider<PharmacyUseCases> pharmacyUseCaseProvider;

  public final Provider<SessionManager> commonsProvider;

  public final Provider<MedicationListRepository> medicationListRemoteRepositoryProvider;

  /**
   * Local counterpart of the medication-list remote repository above; the module receives the
   * remote one third and this one fourth.
   */
  public final Provider<MedicationListLocalDataSource> medicationListLocalRepositoryProvider;

  public final Provider<FindByRxLocalRepository> findByRxLocalRepositoryProvider;

  /**
   * Named as a local repository but typed as a PharmacyCache Provider; the value goes to the
   * module in sixth position.
   */
  public final Provider<PharmacyCache> pharmacyLocalRepositoryProvider;

  /**
   * Provider of PrescriptionDetailsUseCase, so this use case sits above PrescriptionDetailsUseCase
   * and cannot be resolved unless that one can.
   */
  public final Provider<PrescriptionDetailsUseCase> prescriptionDetailsUseCaseProvider;

  public final Provider<KaiserDeviceLog> kaiserDeviceLogProvider;

  /**
   * Holds a PharmacyContentCache Provider despite the order-model name; it is forwarded ninth.
   */
  public final Provider<PharmacyContentCache> pharmacyOrderModelProvider;

  public final Provider<DepartmentLocator> locatorServiceProvider;

  /**
   * Remote find-by-Rx repository, passed eleventh, well after its local counterpart in fifth
   * position.
   */
  public final Provider<FindByRxRemoteRepository> findByRxRemoteRepositoryProvider;

  /**
   * Typed as EntitlementRepository, not a use case; only the type decides what gets supplied here.
   */
  public final Provider<EntitlementRepository> entitlementsUseCaseProvider;

  public final Provider<AccessLevelProvider> accessControlProvider;

  /**
   * Stores each Provider without calling it, so constructing the factory resolves nothing; all
   * lookups wait until get.
   */
  public OrderByRxUseCaseFactory(
      Provider<PharmacyUseCases> pharmacyUseCaseProvider,
      Provider<SessionManager> commonsProvider,
      Provider<MedicationListRepository> medicationListRemoteRepositoryProvider,
      Provider<MedicationListLocalDataSource> medicationListLocalRepositoryProvider,
      Provider<FindByRxLocalRepository> findByRxLocalRepositoryProvider,
      Provider<PharmacyCache> pharmacyLocalRepositoryProvider,
      Provider<PrescriptionDetailsUseCase> prescriptionDetailsUseCaseProvider,
      Provider<KaiserDeviceLog> kaiserDeviceLogProvider,
      Provider<PharmacyContentCache> pharmacyOrderModelProvider,
      Provider<DepartmentLocator> locatorServiceProvider,
      Provider<FindByRxRemoteRepository> findByRxRemoteRepositoryProvider,
      Provider<EntitlementRepository> entitlementsUseCaseProvider,
      Provider<AccessLevelProvider> accessControlProvider) {
    this.pharmacyUseCaseProvider = pharmacyUseCaseProvider;
    this.commonsProvider = commonsProvider;
    this.medicationListRemoteRepositoryProvider = medicationListRemoteRepositoryProvider;
    this.medicationListLocalRepositoryProvider = medicationListLocalRepositoryProvider;
    this.findByRxLocalRepositoryProvider = findByRxLocalRepositoryProvider;
    this.pharmacyLocalRepositoryProvider = pharmacyLocalRepositoryProvider;
    this.prescriptionDetailsUseCaseProvider = prescriptionDetailsUseCaseProvider;
    this.kaiserDeviceLogProvider = kaiserDeviceLogProvider;
    this.pharmacyOrderModelProvider = pharmacyOrderModelProvider;
    this.locatorServiceProvider = locatorServiceProvider;
    this.findByRxRemoteRepositoryProvider = findByRxRemoteRepositoryProvider;
    this.entitlementsUseCaseProvider = entitlementsUseCaseProvider;
    this.accessControlProvider = accessControlProvider;
  }

  @Override
  public FindByRxUseCase get() {
    // Calls the thirteen Providers in argument order, left to right as Java evaluates arguments.
    // If one throws, the later ones are not reached and no use case is built. No result is cached,
    // so two get calls run the module method twice.
    return provideOrderByRxUseCase(pharmacyUseCaseProvider.get(),
        commonsProvider.get(),
        medicationListRemoteRepositoryProvider.get(),
        medicationListLocalRepositoryProvider.get(),
        findByRxLocalRepositoryProvider.get(),
        pharmacyLocalRepositoryProvider.get(),
        prescriptionDetailsUseCaseProvider.get(),
        kaiserDeviceLogProvider.get(),
        pharmacyOrderModelProvider.get(),
        locatorServiceProvider.get(),
        findByRxRemoteRepositoryProvider.get(),
        entitlementsUseCaseProvider.get(),
        accessControlProvider.get());
  }

  /**
   * Static entry point for wiring; it only wraps the Providers in a new factory and performs no
   * lookups.
   */
  public static OrderByRxUseCaseFactory create(
      Provider<PharmacyUseCases> pharmacyUseCaseProvider,
      Provider<SessionManager> commonsProvider,
      Provider<MedicationListRepository> medicationListRemoteRepositoryProvider,
      Provider<MedicationListLocalDataSource> medicationListLocalRepositoryProvider,
      Provider<FindByRxLocalRepository> findByRxLocalRepositoryProvider,
      Provider<PharmacyCache> pharmacyLocalRepositoryProvider,
      Provider<PrescriptionDetailsUseCase> prescriptionDetailsUseCaseProvider,
      Provider<KaiserDeviceLog> kaiserDeviceLogProvider,
      Provider<PharmacyContentCache> pharmacyOrderModelProvider,
      Provider<DepartmentLocator> locatorServiceProvider,
      Provider<FindByRxRemoteRepository> findByRxRemoteRepositoryProvider,
      Provider<EntitlementRepository> entitlementsUseCaseProvider,
      Provider<AccessLevelProvider> accessControlProvider) {
    return new OrderByRxUseCaseFactory(pharmacyUseCaseProvider,
        commonsProvider,
        medicationListRemoteRepositoryProvider,
        medicationListLocalRepositoryProvider,
        findByRxLocalRepositoryProvider,
        pharmacyLocalRepositoryProvider,
        prescriptionDetailsUseCaseProvider,
        kaiserDeviceLogProvider,
        pharmacyOrderModelProvider,
        locatorServiceProvider,
        findByRxRemoteRepositoryProvider,
        entitlementsUseCaseProvider,
        accessControlProvider);
  }

  /**
   * Takes ready objects rather than Providers, so it can be called without a factory instance.
   */
  public static FindByRxUseCase provideOrderByRxUseCase(
      PharmacyUseCases pharmacyUseCase,
      SessionManager commons,
      MedicationListRepository medicationListRemoteRepository,
      MedicationListLocalDataSource medicationListLocalRepository,
      FindByRxLocalRepository findByRxLocalRepository,
      PharmacyCache pharmacyLocalRepository,
      PrescriptionDetailsUseCase prescriptionDetailsUseCase,
      KaiserDeviceLog kaiserDeviceLog,
      PharmacyContentCache pharmacyOrderModel,
      DepartmentLocator locatorService,
      FindByRxRemoteRepository findByRxRemoteRepository,
      EntitlementRepository entitlementsUseCase,
      AccessLevelProvider accessControl) {
    // The module's return value passes through checkNotNullFromProvides, which throws
    // NullPointerException on null; each argument keeps the position it has in the parameter list.
    return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideOrderByRxUseCase(pharmacyUseCase, 
        commons, 
        medicationListRemoteRepository, 
        medicationListLocalRepository, 
        findByRxLocalRepository, 
        pharmacyLocalRepository, 
        prescriptionDetailsUseCase, 
        kaiserDeviceLog, 
        pharmacyOrderModel, 
        locatorService, 
        findByRxRemoteRepository, 
        entitlementsUseCase, 
        accessControl));
  }
}
