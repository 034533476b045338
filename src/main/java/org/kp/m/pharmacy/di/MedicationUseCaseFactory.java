/*
 * Dagger factory that assembles the medication list use case from twenty-six dependencies. Each
 * arrives as a Provider held in a public final field; get reads every provider once, left to right
 * in declaration order, and passes the values positionally to the static provideMedicationUseCase,
 * which forwards them to the Companion of the PharmacyModule in this package and rejects a null
 * result. The constructor, create, get and the provide method all list the parameters in one
 * shared order, and that order must be kept identical across all four when a dependency is added
 * or removed.
 */
package org.kp.m.pharmacy.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.SessionManager;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.locationsprovider.locator.business.DepartmentLocator;
import org.kp.m.pharmacy.data.model.PharmacyCartState;
import org.kp.m.pharmacy.data.model.PharmacyContentCache;
import org.kp.m.pharmacy.data.model.PharmacyOrderSession;
import org.kp.m.pharmacy.data.model.ShoppingCartState;
import org.kp.m.pharmacy.medicationlist.repository.local.MedicationListLocalDataSource;
import org.kp.m.pharmacy.medicationlist.repository.remote.MedicationListRepository;
import org.kp.m.pharmacy.medicationlist.usecase.MedicationListUseCase;
import org.kp.m.pharmacy.observables.PharmacyApiStatusObservables;
import org.kp.m.pharmacy.prescriptiondetails.usecase.PrescriptionDetailsUseCase;
import org.kp.m.pharmacy.prescriptionreadyforpickup.repository.local.PrescriptionReadyForPickupLocalDataSource;
import org.kp.m.pharmacy.refillreminder.repository.local.RefillReminderLocalDataSource;
import org.kp.m.pharmacy.repository.local.PharmacyCache;
import org.kp.m.pharmacy.usecase.PharmacyNotificationUseCase;
import org.kp.m.pharmacy.usecase.PharmacyOrderFacade;
import org.kp.m.pharmacy.usecase.PharmacyUseCases;
import org.kp.m.remindertotakeprovider.repository.local.ReminderToTakeDao;
import org.kp.mdk.log.KaiserDeviceLog;

public final class MedicationUseCaseFactory implements Factory<MedicationListUseCase> {
  /**
   * Supplies the SessionManager, which reaches the module as its first argument, named commons.
   */
  public final Provider<SessionManager> commonsProvider;

  public final Provider<EntitlementRepository> entitlementsProvider;

  public final Provider<MedicationListLocalDataSource> localRepositoryProvider;

  /**
   * Supplies ShoppingCartState; PharmacyCartState comes from userPreferencesProvider and
   * PharmacyOrderSession from pharmacyPreferencesProvider, so go by the declared types rather than
   * the field names when wiring these.
   */
  public final Provider<ShoppingCartState> userDataModelProvider;

  /**
   * Supplies the PharmacyCache, while localRepositoryProvider supplies the
   * MedicationListLocalDataSource and remoteRepositoryProvider the MedicationListRepository.
   */
  public final Provider<PharmacyCache> pharmacyLocalRepositoryProvider;

  public final Provider<MedicationListRepository> remoteRepositoryProvider;

  public final Provider<PrescriptionDetailsUseCase> prescriptionDetailsUseCaseProvider;

  /**
   * The Android Context is passed straight through to the module along with everything else.
   */
  public final Provider<Context> contextProvider;

  public final Provider<DepartmentLocator> locatorProvider;

  /**
   * Yields a PharmacyContentCache, a different type from the PharmacyCache held by
   * pharmacyLocalRepositoryProvider.
   */
  public final Provider<PharmacyContentCache> pharmacyDataModelProvider;

  /**
   * Yields a ReminderToTakeDao, while the next field yields a RefillReminderLocalDataSource; the
   * two are separate dependencies.
   */
  public final Provider<ReminderToTakeDao> reminderLocalRepositoryProvider;

  public final Provider<RefillReminderLocalDataSource> refillReminderRepositoryProvider;

  public final Provider<KillSwitch> killSwitchProvider;

  /**
   * This provider yields a PharmacyNotificationUseCase; the PharmacyUseCases instance comes from
   * prescriptionUseCaseProvider and the PharmacyOrderFacade from refillUseCaseProvider.
   */
  public final Provider<PharmacyNotificationUseCase> pharmacyUseCaseProvider;

  /**
   * Yields a LocalAemContentPreferenceRepo instance rather than a content object.
   */
  public final Provider<LocalAemContentPreferenceRepo> aemContentProvider;

  /**
   * Typed with the fully qualified org.kp.m.pharmacy.PharmacyModule, a class in another package
   * from the PharmacyModule whose Companion this factory calls; the unqualified name resolves to
   * org.kp.m.pharmacy.di because no other type of that name is imported.
   */
  public final Provider<org.kp.m.pharmacy.PharmacyModule> pharmacyStatusProvider;

  /**
   * Yields an AppSettingsStore.
   */
  public final Provider<AppSettingsStore> commonsUtilsProvider;

  /**
   * The medication list ViewModel factory takes the same PharmacyApiStatusObservables type;
   * whether both get one shared instance depends on how that provider is scoped.
   */
  public final Provider<PharmacyApiStatusObservables> observablesProvider;

  public final Provider<PrescriptionReadyForPickupLocalDataSource> readyForPickupRepositoryProvider;

  public final Provider<PharmacyUseCases> prescriptionUseCaseProvider;

  public final Provider<PharmacyOrderFacade> refillUseCaseProvider;

  public final Provider<AccessLevelProvider> accessManagerProvider;

  public final Provider<KaiserDeviceLog> deviceLogProvider;

  public final Provider<PharmacyCartState> userPreferencesProvider;

  public final Provider<PharmacyOrderSession> pharmacyPreferencesProvider;

  /**
   * Last parameter in all four lists; a new dependency placed after it must take the same position
   * in each of them.
   */
  public final Provider<AppFlow> appFlowProvider;

  /**
   * Java evaluates arguments left to right, so the providers are queried in exactly this sequence
   * on each call, which fixes the order of any side effects their lookups have.
   */
  @Override
  public MedicationListUseCase get() {
    return provideMedicationUseCase(commonsProvider.get(), entitlementsProvider.get(), localRepositoryProvider.get(), userDataModelProvider.get(), pharmacyLocalRepositoryProvider.get(), remoteRepositoryProvider.get(), prescriptionDetailsUseCaseProvider.get(), contextProvider.get(), locatorProvider.get(), pharmacyDataModelProvider.get(), reminderLocalRepositoryProvider.get(), refillReminderRepositoryProvider.get(), killSwitchProvider.get(), pharmacyUseCaseProvider.get(), aemContentProvider.get(), pharmacyStatusProvider.get(), commonsUtilsProvider.get(), observablesProvider.get(), readyForPickupRepositoryProvider.get(), prescriptionUseCaseProvider.get(), refillUseCaseProvider.get(), accessManagerProvider.get(), deviceLogProvider.get(), userPreferencesProvider.get(), pharmacyPreferencesProvider.get(), appFlowProvider.get());
  }

  /**
   * Stores each provider unchanged; the twenty-six parameter types are all distinct, so swapping
   * two positions fails to compile unless one type is assignable to the other.
   */
  public MedicationUseCaseFactory(Provider<SessionManager> commonsProvider,
      Provider<EntitlementRepository> entitlementsProvider,
      Provider<MedicationListLocalDataSource> localRepositoryProvider,
      Provider<ShoppingCartState> userDataModelProvider,
      Provider<PharmacyCache> pharmacyLocalRepositoryProvider,
      Provider<MedicationListRepository> remoteRepositoryProvider,
      Provider<PrescriptionDetailsUseCase> prescriptionDetailsUseCaseProvider, Provider<Context> contextProvider,
      Provider<DepartmentLocator> locatorProvider, Provider<PharmacyContentCache> pharmacyDataModelProvider,
      Provider<ReminderToTakeDao> reminderLocalRepositoryProvider,
      Provider<RefillReminderLocalDataSource> refillReminderRepositoryProvider,
      Provider<KillSwitch> killSwitchProvider, Provider<PharmacyNotificationUseCase> pharmacyUseCaseProvider,
      Provider<LocalAemContentPreferenceRepo> aemContentProvider,
      Provider<org.kp.m.pharmacy.PharmacyModule> pharmacyStatusProvider, Provider<AppSettingsStore> commonsUtilsProvider,
      Provider<PharmacyApiStatusObservables> observablesProvider,
      Provider<PrescriptionReadyForPickupLocalDataSource> readyForPickupRepositoryProvider,
      Provider<PharmacyUseCases> prescriptionUseCaseProvider,
      Provider<PharmacyOrderFacade> refillUseCaseProvider, Provider<AccessLevelProvider> accessManagerProvider,
      Provider<KaiserDeviceLog> deviceLogProvider, Provider<PharmacyCartState> userPreferencesProvider,
      Provider<PharmacyOrderSession> pharmacyPreferencesProvider, Provider<AppFlow> appFlowProvider) {
    this.commonsProvider = commonsProvider;
    this.entitlementsProvider = entitlementsProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.userDataModelProvider = userDataModelProvider;
    this.pharmacyLocalRepositoryProvider = pharmacyLocalRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.prescriptionDetailsUseCaseProvider = prescriptionDetailsUseCaseProvider;
    this.contextProvider = contextProvider;
    this.locatorProvider = locatorProvider;
    this.pharmacyDataModelProvider = pharmacyDataModelProvider;
    this.reminderLocalRepositoryProvider = reminderLocalRepositoryProvider;
    this.refillReminderRepositoryProvider = refillReminderRepositoryProvider;
    this.killSwitchProvider = killSwitchProvider;
    this.pharmacyUseCaseProvider = pharmacyUseCaseProvider;
    this.aemContentProvider = aemContentProvider;
    this.pharmacyStatusProvider = pharmacyStatusProvider;
    this.commonsUtilsProvider = commonsUtilsProvider;
    this.observablesProvider = observablesProvider;
    this.readyForPickupRepositoryProvider = readyForPickupRepositoryProvider;
    this.prescriptionUseCaseProvider = prescriptionUseCaseProvider;
    this.refillUseCaseProvider = refillUseCaseProvider;
    this.accessManagerProvider = accessManagerProvider;
    this.deviceLogProvider = deviceLogProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.pharmacyPreferencesProvider = pharmacyPreferencesProvider;
    this.appFlowProvider = appFlowProvider;
  }

  /**
   * Static equivalent of the constructor; it adds no caching and returns a new factory on every
   * call.
   */
  public static MedicationUseCaseFactory create(Provider<SessionManager> commonsProvider,
      Provider<EntitlementRepository> entitlementsProvider,
      Provider<MedicationListLocalDataSource> localRepositoryProvider,
      Provider<ShoppingCartState> userDataModelProvider,
      Provider<PharmacyCache> pharmacyLocalRepositoryProvider,
      Provider<MedicationListRepository> remoteRepositoryProvider,
      Provider<PrescriptionDetailsUseCase> prescriptionDetailsUseCaseProvider, Provider<Context> contextProvider,
      Provider<DepartmentLocator> locatorProvider, Provider<PharmacyContentCache> pharmacyDataModelProvider,
      Provider<ReminderToTakeDao> reminderLocalRepositoryProvider,
      Provider<RefillReminderLocalDataSource> refillReminderRepositoryProvider,
      Provider<KillSwitch> killSwitchProvider, Provider<PharmacyNotificationUseCase> pharmacyUseCaseProvider,
      Provider<LocalAemContentPreferenceRepo> aemContentProvider,
      Provider<org.kp.m.pharmacy.PharmacyModule> pharmacyStatusProvider, Provider<AppSettingsStore> commonsUtilsProvider,
      Provider<PharmacyApiStatusObservables> observablesProvider,
      Provider<PrescriptionReadyForPickupLocalDataSource> readyForPickupRepositoryProvider,
      Provider<PharmacyUseCases> prescriptionUseCaseProvider,
      Provider<PharmacyOrderFacade> refillUseCaseProvider, Provider<AccessLevelProvider> accessManagerProvider,
      Provider<KaiserDeviceLog> deviceLogProvider, Provider<PharmacyCartState> userPreferencesProvider,
      Provider<PharmacyOrderSession> pharmacyPreferencesProvider, Provider<AppFlow> appFlowProvider) {
    return new MedicationUseCaseFactory(commonsProvider, entitlementsProvider, localRepositoryProvider, userDataModelProvider, pharmacyLocalRepositoryProvider, remoteRepositoryProvider, prescriptionDetailsUseCaseProvider, contextProvider, locatorProvider, pharmacyDataModelProvider, reminderLocalRepositoryProvider, refillReminderRepositoryProvider, killSwitchProvider, pharmacyUseCaseProvider, aemContentProvider, pharmacyStatusProvider, commonsUtilsProvider, observablesProvider, readyForPickupRepositoryProvider, prescriptionUseCaseProvider, refillUseCaseProvider, accessManagerProvider, deviceLogProvider, userPreferencesProvider, pharmacyPreferencesProvider, appFlowProvider);
  }

  /**
   * Usable without a factory instance when every dependency is already resolved. Arguments go to
   * the module's Companion in the same positions, and checkNotNullFromProvides throws a
   * NullPointerException if it returns null rather than letting a null use case escape.
   */
  public static MedicationListUseCase provideMedicationUseCase(SessionManager commons,
      EntitlementRepository entitlements, MedicationListLocalDataSource localRepository,
      ShoppingCartState userDataModel, PharmacyCache pharmacyLocalRepository,
      MedicationListRepository remoteRepository,
      PrescriptionDetailsUseCase prescriptionDetailsUseCase, Context context,
      DepartmentLocator locator, PharmacyContentCache pharmacyDataModel,
      ReminderToTakeDao reminderLocalRepository,
      RefillReminderLocalDataSource refillReminderRepository, KillSwitch killSwitch,
      PharmacyNotificationUseCase pharmacyUseCase, LocalAemContentPreferenceRepo aemContent,
      org.kp.m.pharmacy.PharmacyModule pharmacyStatus, AppSettingsStore commonsUtils,
      PharmacyApiStatusObservables observables,
      PrescriptionReadyForPickupLocalDataSource readyForPickupRepository,
      PharmacyUseCases prescriptionUseCase, PharmacyOrderFacade refillUseCase,
      AccessLevelProvider accessManager, KaiserDeviceLog deviceLog,
      PharmacyCartState userPreferences, PharmacyOrderSession pharmacyPreferences,
      AppFlow appFlow) {
    return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.provideMedicationUseCase(commons, entitlements, localRepository, userDataModel, pharmacyLocalRepository, remoteRepository, prescriptionDetailsUseCase, context, locator, pharmacyDataModel, reminderLocalRepository, refillReminderRepository, killSwitch, pharmacyUseCase, aemContent, pharmacyStatus, commonsUtils, observables, readyForPickupRepository, prescriptionUseCase, refillUseCase, accessManager, deviceLog, userPreferences, pharmacyPreferences, appFlow));
  }
}
