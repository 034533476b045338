/*
 * Assembles the PrescriptionDetailsUseCase from twenty collaborators. They span session and app
 * settings, build configuration, shopping-cart state, a cache, local reminder and auto-refill
 * sources, notification, reminder and pharmacy use cases, the landing remote repository,
 * entitlements, API status observables, the kill switch, access levels, app flow and a device log.
 * The constructor stores one Provider per collaborator. get resolves all twenty and passes them to
 * the static providePrescriptionDetailUseCase, which calls PharmacyModule.Companion and rejects a
 * null result. The twenty keep one order across fields, constructor, create, get and the module
 * call, so each new dependency must be threaded through all of them.
 */
package org.kp.m.pharmacy.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.SessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.pharmacy.data.model.ShoppingCartState;
import org.kp.m.pharmacy.landingscreen.repository.remote.PharmacyLandingRemoteRepository;
import org.kp.m.pharmacy.observables.PharmacyApiStatusObservables;
import org.kp.m.pharmacy.prescriptiondetails.usecase.PrescriptionDetailsUseCase;
import org.kp.m.pharmacy.repository.local.AutoRefillLocalDataSource;
import org.kp.m.pharmacy.repository.local.PharmacyCache;
import org.kp.m.pharmacy.repository.local.RefillReminderLocalDataSource;
import org.kp.m.pharmacy.setreminder.usecase.SetReminderUseCase;
import org.kp.m.pharmacy.usecase.PharmacyNotificationUseCase;
import org.kp.m.pharmacy.usecase.PharmacyUseCases;
import org.kp.m.remindertotakeprovider.repository.local.ReminderToTakeDao;
import org.kp.mdk.log.KaiserDeviceLog;

public final class PrescriptionDetailUseCaseFactory implements Factory<PrescriptionDetailsUseCase> {
  /**
   * SessionManager Provider, named commons and passed first; OrderByRxUseCaseFactory takes the
   * same type.
   */
  public final Provider<SessionManager> commonsProvider;

  /**
   * Named as commons utilities but supplies an AppSettingsStore, passed second.
   */
  public final Provider<AppSettingsStore> commonsUtilsProvider;

  /**
   * BuildConfiguration Provider, the third argument.
   */
  public final Provider<BuildConfiguration> configurationProvider;

  /**
   * Typed as ShoppingCartState despite the prescription-data-model name; it is the fourth module
   * argument.
   */
  public final Provider<ShoppingCartState> prescriptionDataModelProvider;

  /**
   * Named as a local repository but typed as PharmacyCache, the same type
   * PharmacyLocalRepositoryFactory supplies with no inputs.
   */
  public final Provider<PharmacyCache> pharmacyLocalRepositoryProvider;

  /**
   * The simple name RefillReminderLocalDataSource resolves through the import to
   * org.kp.m.pharmacy.repository.local, so this is the sixth argument, not the
   * refillreminder-package type held below.
   */
  public final Provider<RefillReminderLocalDataSource> prescriptionLocalRepositoryProvider;

  /**
   * Typed as AutoRefillLocalDataSource, passed seventh, whatever its name suggests.
   */
  public final Provider<AutoRefillLocalDataSource> refillLocalRepositoryProvider;

  /**
   * Holds a PharmacyNotificationUseCase under a prescription-use-case name.
   */
  public final Provider<PharmacyNotificationUseCase> prescriptionUseCaseProvider;

  /**
   * A ReminderToTakeDao from the reminder-to-take provider package, passed ninth.
   */
  public final Provider<ReminderToTakeDao> reminderLocalRepositoryProvider;

  /**
   * SetReminderUseCase Provider, the tenth argument.
   */
  public final Provider<SetReminderUseCase> setReminderUseCaseProvider;

  /**
   * Fully qualified because its simple name clashes with the imported
   * RefillReminderLocalDataSource; this one, from the refillreminder package, is the eleventh
   * argument.
   */
  public final Provider<org.kp.m.pharmacy.refillreminder.repository.local.RefillReminderLocalDataSource> refillReminderLocalRepositoryProvider;

  /**
   * KillSwitch Provider; it is only forwarded here, and any gating it does happens inside the use
   * case.
   */
  public final Provider<KillSwitch> killSwitchProvider;

  /**
   * The Application Provider, thirteenth; of the two use-case factories in this package, only this
   * one takes the Application directly.
   */
  public final Provider<Application> applicationProvider;

  /**
   * PharmacyUseCases Provider; OrderByRxUseCaseFactory depends on this type and on
   * PrescriptionDetailsUseCase itself, so this factory sits beneath that one.
   */
  public final Provider<PharmacyUseCases> pharmacyUseCaseProvider;

  /**
   * Remote landing repository, passed fifteenth.
   */
  public final Provider<PharmacyLandingRemoteRepository> landingRemoteRepositoryProvider;

  /**
   * Typed as EntitlementRepository despite the use-case name.
   */
  public final Provider<EntitlementRepository> entitlementsUseCaseProvider;

  /**
   * PharmacyApiStatusObservables Provider, passed seventeenth.
   */
  public final Provider<PharmacyApiStatusObservables> pharmacyObservablesProvider;

  /**
   * Device log Provider, the eighteenth argument.
   */
  public final Provider<KaiserDeviceLog> kaiserDeviceLogProvider;

  /**
   * The AccessLevelProvider is itself wrapped in a Provider; get calls this outer get to obtain
   * the AccessLevelProvider instance.
   */
  public final Provider<AccessLevelProvider> accessControlProvider;

  /**
   * AppFlow Provider, the last of the twenty and the last module argument.
   */
  public final Provider<AppFlow> appFlowProvider;

  /**
   * Keeps the twenty Providers as they are; none is called here, so constructing the factory
   * resolves nothing.
   */
  public PrescriptionDetailUseCaseFactory(Provider<SessionManager> commonsProvider,
      Provider<AppSettingsStore> commonsUtilsProvider,
      Provider<BuildConfiguration> configurationProvider,
      Provider<ShoppingCartState> prescriptionDataModelProvider,
      Provider<PharmacyCache> pharmacyLocalRepositoryProvider,
      Provider<RefillReminderLocalDataSource> prescriptionLocalRepositoryProvider,
      Provider<AutoRefillLocalDataSource> refillLocalRepositoryProvider,
      Provider<PharmacyNotificationUseCase> prescriptionUseCaseProvider,
      Provider<ReminderToTakeDao> reminderLocalRepositoryProvider,
      Provider<SetReminderUseCase> setReminderUseCaseProvider,
      Provider<org.kp.m.pharmacy.refillreminder.repository.local.RefillReminderLocalDataSource> refillReminderLocalRepositoryProvider,
      Provider<KillSwitch> killSwitchProvider, Provider<Application> applicationProvider,
      Provider<PharmacyUseCases> pharmacyUseCaseProvider,
      Provider<PharmacyLandingRemoteRepository> landingRemoteRepositoryProvider,
      Provider<EntitlementRepository> entitlementsUseCaseProvider,
      Provider<PharmacyApiStatusObservables> pharmacyObservablesProvider,
      Provider<KaiserDeviceLog> kaiserDeviceLogProvider, Provider<AccessLevelProvider> accessControlProvider,
      Provider<AppFlow> appFlowProvider) {
    this.commonsProvider = commonsProvider;
    this.commonsUtilsProvider = commonsUtilsProvider;
    this.configurationProvider = configurationProvider;
    this.prescriptionDataModelProvider = prescriptionDataModelProvider;
    this.pharmacyLocalRepositoryProvider = pharmacyLocalRepositoryProvider;
    this.prescriptionLocalRepositoryProvider = prescriptionLocalRepositoryProvider;
    this.refillLocalRepositoryProvider = refillLocalRepositoryProvider;
    this.prescriptionUseCaseProvider = prescriptionUseCaseProvider;
    this.reminderLocalRepositoryProvider = reminderLocalRepositoryProvider;
    this.setReminderUseCaseProvider = setReminderUseCaseProvider;
    this.refillReminderLocalRepositoryProvider = refillReminderLocalRepositoryProvider;
    this.killSwitchProvider = killSwitchProvider;
    this.applicationProvider = applicationProvider;
    this.pharmacyUseCaseProvider = pharmacyUseCaseProvider;
    this.landingRemoteRepositoryProvider = landingRemoteRepositoryProvider;
    this.entitlementsUseCaseProvider = entitlementsUseCaseProvider;
    this.pharmacyObservablesProvider = pharmacyObservablesProvider;
    this.kaiserDeviceLogProvider = kaiserDeviceLogProvider;
    this.accessControlProvider = accessControlProvider;
    this.appFlowProvider = appFlowProvider;
  }

  @Override
  public PrescriptionDetailsUseCase get() {
    // All twenty Providers are read left to right on each call and the module method runs again,
    // so this factory keeps no use case between calls. An exception from any Provider stops the
    // rest from being read.
    return providePrescriptionDetailUseCase(commonsProvider.get(), 
        commonsUtilsProvider.get(), 
        configurationProvider.get(), 
        prescriptionDataModelProvider.get(), 
        pharmacyLocalRepositoryProvider.get(), 
        prescriptionLocalRepositoryProvider.get(), 
        refillLocalRepositoryProvider.get(), 
        prescriptionUseCaseProvider.get(), 
        reminderLocalRepositoryProvider.get(), 
        setReminderUseCaseProvider.get(), 
        refillReminderLocalRepositoryProvider.get(), 
        killSwitchProvider.get(), 
        applicationProvider.get(), 
        pharmacyUseCaseProvider.get(), 
        landingRemoteRepositoryProvider.get(), 
        entitlementsUseCaseProvider.get(), 
        pharmacyObservablesProvider.get(), 
        kaiserDeviceLogProvider.get(), 
        accessControlProvider.get(), 
        appFlowProvider.get());
  }

  /**
   * Static wiring entry; it forwards the Providers unchanged into a new factory.
   */
  public static PrescriptionDetailUseCaseFactory create(Provider<SessionManager> commonsProvider,
      Provider<AppSettingsStore> commonsUtilsProvider,
      Provider<BuildConfiguration> configurationProvider,
      Provider<ShoppingCartState> prescriptionDataModelProvider,
      Provider<PharmacyCache> pharmacyLocalRepositoryProvider,
      Provider<RefillReminderLocalDataSource> prescriptionLocalRepositoryProvider,
      Provider<AutoRefillLocalDataSource> refillLocalRepositoryProvider,
      Provider<PharmacyNotificationUseCase> prescriptionUseCaseProvider,
      Provider<ReminderToTakeDao> reminderLocalRepositoryProvider,
      Provider<SetReminderUseCase> setReminderUseCaseProvider,
      Provider<org.kp.m.pharmacy.refillreminder.repository.local.RefillReminderLocalDataSource> refillReminderLocalRepositoryProvider,
      Provider<KillSwitch> killSwitchProvider, Provider<Application> applicationProvider,
      Provider<PharmacyUseCases> pharmacyUseCaseProvider,
      Provider<PharmacyLandingRemoteRepository> landingRemoteRepositoryProvider,
      Provider<EntitlementRepository> entitlementsUseCaseProvider,
      Provider<PharmacyApiStatusObservables> pharmacyObservablesProvider,
      Provider<KaiserDeviceLog> kaiserDeviceLogProvider, Provider<AccessLevelProvider> accessControlProvider,
      Provider<AppFlow> appFlowProvider) {
    return new PrescriptionDetailUseCaseFactory(commonsProvider,
        commonsUtilsProvider,
        configurationProvider,
        prescriptionDataModelProvider,
        pharmacyLocalRepositoryProvider,
        prescriptionLocalRepositoryProvider,
        refillLocalRepositoryProvider,
        prescriptionUseCaseProvider,
        reminderLocalRepositoryProvider,
        setReminderUseCaseProvider,
        refillReminderLocalRepositoryProvider,
        killSwitchProvider,
        applicationProvider,
        pharmacyUseCaseProvider,
        landingRemoteRepositoryProvider,
        entitlementsUseCaseProvider,
        pharmacyObservablesProvider,
        kaiserDeviceLogProvider,
        accessControlProvider,
        appFlowProvider);
  }

  /**
   * Can be called with ready-made objects instead of providers. RefillReminderLocalDataSource and
   * org.kp.m.pharmacy.refillreminder.repository.local.RefillReminderLocalDataSource are two distinct parameters, and both are passed on to the
   * module.
   */
  public static PrescriptionDetailsUseCase providePrescriptionDetailUseCase(
      SessionManager commons, AppSettingsStore commonsUtils, BuildConfiguration configuration,
      ShoppingCartState prescriptionDataModel, PharmacyCache pharmacyLocalRepository,
      RefillReminderLocalDataSource prescriptionLocalRepository,
      AutoRefillLocalDataSource refillLocalRepository,
      PharmacyNotificationUseCase prescriptionUseCase, ReminderToTakeDao reminderLocalRepository,
      SetReminderUseCase setReminderUseCase,
      org.kp.m.pharmacy.refillreminder.repository.local.RefillReminderLocalDataSource refillReminderLocalRepository, KillSwitch killSwitch,
      Application application, PharmacyUseCases pharmacyUseCase,
      PharmacyLandingRemoteRepository landingRemoteRepository,
      EntitlementRepository entitlementsUseCase, PharmacyApiStatusObservables pharmacyObservables,
      KaiserDeviceLog kaiserDeviceLog, AccessLevelProvider accessControl, AppFlow appFlow) {
    // The module receives the arguments in parameter order, with the two refill-reminder sources
    // in sixth and eleventh place. Because their types differ, swapping them is a compile error
    // rather than a silent mix-up. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(PharmacyModule.Companion.providePrescriptionDetailUseCase(commons, 
        commonsUtils, 
        configuration, 
        prescriptionDataModel, 
        pharmacyLocalRepository, 
        prescriptionLocalRepository, 
        refillLocalRepository, 
        prescriptionUseCase, 
        reminderLocalRepository, 
        setReminderUseCase, 
        refillReminderLocalRepository, 
        killSwitch, 
        application, 
        pharmacyUseCase, 
        landingRemoteRepository, 
        entitlementsUseCase, 
        pharmacyObservables, 
        kaiserDeviceLog, 
        accessControl,
        appFlow));
  }
}
