/*
 * Assembles the object graph for the prescription-transfer screens and pushes the values into
 * activities, fragments and a bottom sheet. Builder collects a CoreComponent and a
 * NavigationComponent, fills in default module instances, and constructs RxTransferComponentImpl.
 * The impl's constructor keeps both parent components and runs initialize once, which chains
 * Provider objects in dependency order: core lookups feed repositories, repositories feed use
 * cases, and use cases feed five view-model providers. Each inject overload hands its target to a
 * helper that writes values through the generated injector classes, either fetched straight from
 * the parent components or through a freshly built view-model factory.
 */
package org.kp.m.rxtransfer.di;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.auditlogging.di.AuditLoggerRepositoryFactory;
import org.kp.m.auditlogging.di.AuditLoggerUseCaseFactory;
import org.kp.m.commons.activity.KPActionBarActivityInjector;
import org.kp.m.commons.di.CommonsSettingsModule;
import org.kp.m.commons.di.ProvideSessionManagerFactory;
import org.kp.m.commons.di.SessionModule;
import org.kp.m.commons.di.SettingsManagerFactory;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.core.config.DeveloperConfig;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.locationsprovider.searchpharmacy.repository.local.LocalRepositoryFactory;
import org.kp.m.locationsprovider.searchpharmacy.usecase.PharmacySearchUseCaseFactory;
import org.kp.m.navigation.di.NavigationComponent;
import org.kp.m.network.RequestExecutor;
import org.kp.m.notificationsettingsprovider.di.AemContentRepositoryFactory;
import org.kp.m.notificationsettingsprovider.di.NotificationLocalRepositoryFactory;
import org.kp.m.notificationsettingsprovider.di.NotificationManagerFactory;
import org.kp.m.notificationsettingsprovider.di.NotificationSettingsProviderUseCaseFactory;
import org.kp.m.notificationsettingsprovider.di.PreferencesRemoteRepositoryFactory;
import org.kp.m.notificationsettingsprovider.di.ProfileLocalRepositoryFactory;
import org.kp.m.notificationsettingsprovider.di.ProfileRemoteRepositoryFactory;
import org.kp.m.pharmacy.landingscreen.repository.remote.PharmacyLandingRemoteRepositoryFactory;
import org.kp.m.rxtransfer.RxTransferContentProviderFactory;
import org.kp.m.rxtransfer.bottomsheet.usecase.TransferPrescriptionContentUseCaseFactory;
import org.kp.m.rxtransfer.bottomsheet.view.TransferBottomSheet;
import org.kp.m.rxtransfer.bottomsheet.view.TransferBottomSheetInjector;
import org.kp.m.rxtransfer.bottomsheet.viewmodel.RxTransferBottomSheetViewModel;
import org.kp.m.rxtransfer.business.RxTransferManager;
import org.kp.m.rxtransfer.landingscreen.usecase.RxTransferLandingUseCaseFactory;
import org.kp.m.rxtransfer.landingscreen.view.LandingScreenInjector;
import org.kp.m.rxtransfer.landingscreen.view.RxTransferLandingScreenActivity;
import org.kp.m.rxtransfer.landingscreen.viewmodel.RxTransferLandingViewModel;
import org.kp.m.rxtransfer.presentation.activity.RxPrescriptionTransferActivity;
import org.kp.m.rxtransfer.presentation.activity.RxPrescriptionTransferActivityInjector;
import org.kp.m.rxtransfer.presentation.activity.RxTransferFormActivity;
import org.kp.m.rxtransfer.presentation.activity.RxTransferFormActivityInjector;
import org.kp.m.rxtransfer.presentation.fragment.AllergiesFragment;
import org.kp.m.rxtransfer.presentation.fragment.RxDelegateFragmentInjector;
import org.kp.m.rxtransfer.presentation.fragment.RxTransferFragmentInjector;
import org.kp.m.rxtransfer.presentation.fragment.RxTransferReviewFragment;
import org.kp.m.rxtransfer.presentation.fragment.SelectPharmacyFragment;
import org.kp.m.rxtransfer.presentation.fragment.RxPrescriptionFragmentInjector;
import org.kp.m.rxtransfer.repository.local.RxTransferLocalRepositoryFactory;
import org.kp.m.rxtransfer.rxconfirmation.usecase.RxConfirmationUseCaseFactory;
import org.kp.m.rxtransfer.rxconfirmation.view.RxConfirmationActivity;
import org.kp.m.rxtransfer.rxconfirmation.view.RxConfirmationActivityInjector;
import org.kp.m.rxtransfer.rxconfirmation.viewmodel.RxConfirmationViewModel;
import org.kp.m.rxtransfer.rxform.usecase.RxFormUseCaseFactory;
import org.kp.m.rxtransfer.rxform.viewmodel.RxFormViewModel;
import org.kp.m.rxtransfer.rxtransfersteps.usecase.RxTransferStepsUseCaseFactory;
import org.kp.m.rxtransfer.rxtransfersteps.viewmodel.RxTransferStepsViewModel;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class DaggerRxTransferComponent {
    /**
     * Returns a new Builder on each call, so separate builds share no configuration.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The fields are public, so a caller can assign them directly and skip the null checks done in
     * the setter methods below.
     */
    public static final class Builder {
        public SessionModule commonsModule;
        public CommonsSettingsModule commonsUtilModule;
        public CoreComponent coreComponentRef;
        public NavigationComponent navigationComponentRef;

        /**
         * Both modules fall back to new default instances when left unset, while the two parent
         * components are mandatory; checkBuilderRequirement throws an IllegalStateException naming
         * the missing type.
         */
        public RxTransferComponent build() {
            if (commonsModule == null) {
                commonsModule = new SessionModule();
            }
            if (commonsUtilModule == null) {
                commonsUtilModule = new CommonsSettingsModule();
            }
            Preconditions.checkBuilderRequirement(coreComponentRef, CoreComponent.class);
            Preconditions.checkBuilderRequirement(navigationComponentRef, NavigationComponent.class);
            // The trailing null fills the RxTransferModule2 slot of the five-argument constructor,
            // which discards it.
            return new RxTransferComponentImpl(commonsModule, commonsUtilModule, coreComponentRef, navigationComponentRef, null);
        }

        /**
         * Rejects null at once with a NullPointerException, so a missing core component fails here
         * rather than at build().
         */
        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponentRef = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        /**
         * Same null rejection as coreComponent; the navigator for every screen that navigates
         * comes from this component.
         */
        public Builder navigationComponent(NavigationComponent navigationComponent) {
            this.navigationComponentRef = Preconditions.checkNotNull(navigationComponent);
            return this;
        }

        public Builder() {
        }
    }

    /**
     * Holds the wired Provider graph plus the two parent components; the Provider fields are
     * assigned only inside initialize and are read by the factories and by viewModelMap.
     */
    public static final class RxTransferComponentImpl implements RxTransferComponent {
        /**
         * Holds the analytics-manager provider assigned in initialize, which serves as the
         * analytics input to both the confirmation and landing view-model factories.
         */
        public javax.inject.Provider rxConfirmationViewModelProviderRef;
        public javax.inject.Provider appFlowProvider;
        /**
         * Holds the provider that builds the confirmation ViewModel; viewModelMap registers it
         * under RxConfirmationViewModel.
         */
        public javax.inject.Provider rxConfirmationViewModelFactoryProvider;
        public javax.inject.Provider landingViewModelProvider;
        public javax.inject.Provider featureAccessManagerProvider;
        public javax.inject.Provider geocoderProvider;
        public javax.inject.Provider contextProvider;
        public javax.inject.Provider departmentDbProvider;
        public javax.inject.Provider pharmacyLocalRepositoryProvider;
        public javax.inject.Provider pharmacySearchUseCaseProvider;
        public javax.inject.Provider rxTransferStepsUseCaseProvider;
        public javax.inject.Provider rxTransferStepsViewModelProvider;
        public javax.inject.Provider rxFormUseCaseProvider;
        public javax.inject.Provider rxFormViewModelProvider;
        public javax.inject.Provider bottomSheetUseCaseProvider;
        public javax.inject.Provider bottomSheetViewModelProvider;
        public javax.inject.Provider entitlementManagerProvider;
        public javax.inject.Provider localRepositoryProvider;
        public javax.inject.Provider applicationContextProvider;
        public javax.inject.Provider remoteApiExecutorProvider;
        public javax.inject.Provider commonsRepositoryProvider;
        public javax.inject.Provider buildConfigurationProvider;
        public javax.inject.Provider loggerProvider;
        public javax.inject.Provider commonsDataProvider;
        public javax.inject.Provider gsonProvider;
        public javax.inject.Provider notificationSettingsRepositoryProvider;
        public javax.inject.Provider notificationSettingsLocalProvider;
        public javax.inject.Provider sessionManagerProvider;
        public javax.inject.Provider kpMobileConfigProvider;
        public javax.inject.Provider notificationSettingsUseCaseProvider;
        public javax.inject.Provider killSwitchProvider;
        public javax.inject.Provider notificationSettingsDaoProvider;
        public javax.inject.Provider developerConfigProvider;
        public javax.inject.Provider auditLoggingRepositoryProvider;
        public javax.inject.Provider auditLoggingUseCaseProvider;
        public javax.inject.Provider notificationSettingsProvider;
        public javax.inject.Provider pharmacyLandingRemoteProvider;
        public javax.inject.Provider rxTransferLandingUseCaseProvider;
        public javax.inject.Provider rxConfirmationUseCaseProvider;

        public final RxTransferComponentImpl self;

        /**
         * Delegates to the four-argument constructor and ignores the last parameter.
         */
        public RxTransferComponentImpl(SessionModule commonsModule, CommonsSettingsModule commonsUtilModule, CoreComponent coreComponent, NavigationComponent navigationComponent, RxTransferModule2 unused) {
            this(commonsModule, commonsUtilModule, coreComponent, navigationComponent);
        }

        /**
         * The parent components are stored before initialize runs, and initialize itself works
         * from the parameters, so the order of these three steps does not affect wiring.
         */
        public RxTransferComponentImpl(SessionModule commonsModule, CommonsSettingsModule commonsUtilModule, CoreComponent coreComponent, NavigationComponent navigationComponent) {
            this.self = this;
            this.coreComponent = coreComponent;
            this.navigationComponent = navigationComponent;
            initialize(commonsModule, commonsUtilModule, coreComponent, navigationComponent);
        }

        /**
         * Kept for the direct lookups in rxTransferDelegate and the inject helpers, which read
         * from the parent components on each call instead of through the Provider fields.
         */
        public final CoreComponent coreComponent;
        public final NavigationComponent navigationComponent;

        /**
         * Statement order is a dependency order: each factory receives the provider fields as they
         * stand when it is created, so moving a line above the assignment of something it reads
         * would hand that factory null. Example: notificationSettingsProvider needs
         * auditLoggingUseCaseProvider, which in turn needs auditLoggingRepositoryProvider, so all
         * three must stay in that sequence.
         */
        public final void initialize(SessionModule commonsModule, CommonsSettingsModule commonsUtilModule, CoreComponent coreComponent, NavigationComponent navigationComponent) {
            this.entitlementManagerProvider = new EntitlementManagerProvider(coreComponent);
            // The local repository is built from a module-provided factory and shared by the
            // landing and confirmation use cases.
            this.localRepositoryProvider = RxTransferLocalRepositoryFactory.create(RxTransferModuleProvider.create());
            this.applicationContextProvider = new ApplicationContextProvider(coreComponent);
            this.remoteApiExecutorProvider = new RemoteApiExecutorProvider(coreComponent);
            this.commonsRepositoryProvider = ProvideSessionManagerFactory.create(commonsModule);
            this.buildConfigurationProvider = new BuildConfigurationProvider(coreComponent);
            // Assigning inside the cast both stores the field and keeps a typed local to pass to
            // SettingsManagerFactory on the next line.
            LoggerProvider loggerProviderCast = (LoggerProvider) (this.loggerProvider = new LoggerProvider(coreComponent));
            this.commonsDataProvider = SettingsManagerFactory.create(commonsUtilModule, this.applicationContextProvider, loggerProviderCast);
            GsonProvider gsonProviderCast = (GsonProvider) (this.gsonProvider = new GsonProvider(coreComponent));
            // Despite its name, this field holds the PreferencesRemoteRepositoryFactory result,
            // built from seven providers including the settings manager from the line above.
            this.notificationSettingsRepositoryProvider = PreferencesRemoteRepositoryFactory.create(this.applicationContextProvider, this.remoteApiExecutorProvider, this.commonsRepositoryProvider, this.buildConfigurationProvider, this.commonsDataProvider, gsonProviderCast, this.loggerProvider);
            // Despite its name, this field holds the ProfileRemoteRepositoryFactory result.
            this.notificationSettingsLocalProvider = ProfileRemoteRepositoryFactory.create(this.remoteApiExecutorProvider, this.commonsRepositoryProvider, this.buildConfigurationProvider, this.gsonProvider);
            this.sessionManagerProvider = new SessionManagerProvider(coreComponent);
            // The mobile-config factory depends only on the logger provider and is reused for the
            // content repository and the pharmacy landing remote repository.
            KPMobileConfigProvider kpMobileConfigProviderCast = (KPMobileConfigProvider) (this.kpMobileConfigProvider = KPMobileConfigProvider.create(this.loggerProvider));
            // Despite its name, this field holds the AemContentRepositoryFactory result.
            this.notificationSettingsUseCaseProvider = AemContentRepositoryFactory.create(this.remoteApiExecutorProvider, this.sessionManagerProvider, this.buildConfigurationProvider, kpMobileConfigProviderCast, this.loggerProvider);
            this.killSwitchProvider = new KillSwitchProvider(coreComponent);
            // Despite its name, this field holds the NotificationManagerFactory result, which
            // needs only the application context.
            this.notificationSettingsDaoProvider = NotificationManagerFactory.create(this.applicationContextProvider);
            this.developerConfigProvider = new DeveloperConfigProvider(coreComponent);
            // Kept in a local so the same repository factory object is both stored and passed into
            // the audit use case factory.
            AuditLoggerRepositoryFactory create = AuditLoggerRepositoryFactory.create(this.remoteApiExecutorProvider, this.loggerProvider, this.sessionManagerProvider, this.buildConfigurationProvider);
            this.auditLoggingRepositoryProvider = create;
            this.auditLoggingUseCaseProvider = AuditLoggerUseCaseFactory.create(create, this.sessionManagerProvider);
            // Combines sixteen inputs; the notification-local and profile-local repository
            // factories are created inline and not kept in fields. The resulting provider feeds
            // both the confirmation use case and the transfer-steps use case.
            this.notificationSettingsProvider = NotificationSettingsProviderUseCaseFactory.create(NotificationLocalRepositoryFactory.create(), this.notificationSettingsRepositoryProvider, this.notificationSettingsLocalProvider, ProfileLocalRepositoryFactory.create(), this.commonsDataProvider, this.notificationSettingsUseCaseProvider, this.gsonProvider, this.commonsRepositoryProvider, this.entitlementManagerProvider, this.killSwitchProvider, this.notificationSettingsDaoProvider, this.buildConfigurationProvider, this.developerConfigProvider, this.applicationContextProvider, this.auditLoggingUseCaseProvider, this.loggerProvider);
            // Stored and also passed from the local to the landing use case on the next line.
            dagger.internal.Factory create2 = PharmacyLandingRemoteRepositoryFactory.create(this.remoteApiExecutorProvider, this.commonsRepositoryProvider, this.kpMobileConfigProvider, this.buildConfigurationProvider, this.loggerProvider);
            this.pharmacyLandingRemoteProvider = create2;
            // The landing use case receives the shared PharmacyRefreshEventPublisherProvider
            // instance, since that create() returns a single held object.
            this.rxTransferLandingUseCaseProvider = RxTransferLandingUseCaseFactory.create(this.gsonProvider, create2, this.localRepositoryProvider, PharmacyRefreshEventPublisherProvider.create());
            // Uses PharmacyLocalRepositoryProvider, which is a different factory from the
            // pharmacyLocalRepositoryProvider field assigned further down from
            // LocalRepositoryFactory.
            this.rxConfirmationUseCaseProvider = RxConfirmationUseCaseFactory.create(this.entitlementManagerProvider, RxTransferFormSingletonProvider.create(), this.localRepositoryProvider, this.notificationSettingsProvider, this.rxTransferLandingUseCaseProvider, this.commonsDataProvider, PharmacyLocalRepositoryProvider.create());
            this.rxConfirmationViewModelProviderRef = new AnalyticsManagerProvider(coreComponent);
            AppFlowProvider appFlowProviderCast = (AppFlowProvider) (this.appFlowProvider = new AppFlowProvider(coreComponent));
            // The confirmation and landing view models are given the same analytics and app-flow
            // provider objects.
            this.rxConfirmationViewModelFactoryProvider = RxConfirmationViewModelProvider.create(this.rxConfirmationUseCaseProvider, this.rxConfirmationViewModelProviderRef, appFlowProviderCast);
            this.landingViewModelProvider = RxTransferLandingViewModelFactory.create(this.rxTransferLandingUseCaseProvider, this.rxConfirmationViewModelProviderRef, this.appFlowProvider);
            this.featureAccessManagerProvider = new FeatureAccessManagerProvider(coreComponent);
            // The geocoder is built from the application context, whereas the department database
            // below is built from the plain Context provider.
            this.geocoderProvider = GeocoderProvider.create(this.applicationContextProvider);
            // Chain for pharmacy search: Context provider, then database factory, then local
            // repository, then search use case together with the geocoder.
            ContextProvider contextProvider = new ContextProvider(coreComponent);
            this.contextProvider = contextProvider;
            DepartmentDbProvider departmentDbProviderCreate = DepartmentDbProvider.create(contextProvider);
            this.departmentDbProvider = departmentDbProviderCreate;
            this.pharmacyLocalRepositoryProvider = LocalRepositoryFactory.create(departmentDbProviderCreate);
            this.pharmacySearchUseCaseProvider = PharmacySearchUseCaseFactory.create(this.geocoderProvider, this.pharmacyLocalRepositoryProvider);
            // The steps use case takes seven inputs, among them the pharmacy search use case and
            // the notification-settings use case built above.
            dagger.internal.Factory rxTransferStepsUseCaseProviderCreate = RxTransferStepsUseCaseFactory.create(this.featureAccessManagerProvider, this.entitlementManagerProvider, this.commonsRepositoryProvider, RxTransferFormSingletonProvider.create(), UserAddressProvider.create(), this.pharmacySearchUseCaseProvider, this.notificationSettingsProvider);
            this.rxTransferStepsUseCaseProvider = rxTransferStepsUseCaseProviderCreate;
            this.rxTransferStepsViewModelProvider = RxProgressViewModelFactory.create(rxTransferStepsUseCaseProviderCreate);
            // The form use case and the bottom-sheet use case each get their own
            // RxTransferContentProviderFactory.create() result.
            dagger.internal.Factory rxFormUseCaseProviderCreate = RxFormUseCaseFactory.create(this.commonsRepositoryProvider, RxTransferContentProviderFactory.create());
            this.rxFormUseCaseProvider = rxFormUseCaseProviderCreate;
            this.rxFormViewModelProvider = RxFormViewModelFactory.create(rxFormUseCaseProviderCreate);
            dagger.internal.Factory create3 = TransferPrescriptionContentUseCaseFactory.create(RxTransferContentProviderFactory.create());
            this.bottomSheetUseCaseProvider = create3;
            // The bottom-sheet view model is the only one here that also takes the logger
            // provider.
            this.bottomSheetViewModelProvider = RxTransferBottomSheetViewModelFactory.create(create3, this.loggerProvider);
        }


        /**
         * Calls RxTransferDelegateProvider with four values read straight from the core component,
         * with no caching here, so each injection that needs a delegate triggers a separate call.
         * Any of the four core methods returning null throws through checkNotNullFromComponent.
         */
        public final RxTransferManager rxTransferDelegate() {
            return RxTransferDelegateProvider.provideRxTransferDelegate(Preconditions.checkNotNullFromComponent(coreComponent.provideContext()), Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()), Preconditions.checkNotNullFromComponent(coreComponent.providesEntitlementManager()), Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
        }

        /**
         * Builds a new map and a new factory on each call, so every injected screen receives its
         * own ViewModelFactory2.
         */
        public final ViewModelFactory2 viewModelFactory() {
            return ViewModelFactoryProvider.providesViewModelFactory(viewModelMap());
        }

        /**
         * Keys are ViewModel classes and values are their providers; the 5 is the expected entry
         * count and matches the five put calls, so adding a view model means adding a put and
         * raising the count.
         */
        public final Map viewModelMap() {
            return MapBuilder.newMapBuilder(5).put(RxConfirmationViewModel.class, this.rxConfirmationViewModelFactoryProvider).put(RxTransferLandingViewModel.class, this.landingViewModelProvider).put(RxTransferStepsViewModel.class, this.rxTransferStepsViewModelProvider).put(RxFormViewModel.class, this.rxFormViewModelProvider).put(RxTransferBottomSheetViewModel.class, this.bottomSheetViewModelProvider).build();
        }

        /**
         * AllergiesFragment receives the build configuration and a transfer delegate, through the
         * RxTransferFragmentInjector helpers.
         */
        public final AllergiesFragment injectRxTransferFragment(AllergiesFragment allergiesFragment) {
            RxTransferFragmentInjector.injectBuildConfiguration(allergiesFragment, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            RxTransferFragmentInjector.injectRxTransferDelegate(allergiesFragment, rxTransferDelegate());
            return allergiesFragment;
        }

        /**
         * SelectPharmacyFragment receives build configuration, navigator and logger; no view-model
         * factory is injected here.
         */
        public final SelectPharmacyFragment injectNavigatingFragment(SelectPharmacyFragment selectPharmacyFragment) {
            RxPrescriptionFragmentInjector.injectBuildConfiguration(selectPharmacyFragment, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            RxPrescriptionFragmentInjector.injectNavigator(selectPharmacyFragment, Preconditions.checkNotNullFromComponent(this.navigationComponent.providesNavigator()));
            RxPrescriptionFragmentInjector.injectKaiserDeviceLog(selectPharmacyFragment, Preconditions.checkNotNullFromComponent(this.coreComponent.provideLogger()));
            return selectPharmacyFragment;
        }

        /**
         * Base-activity members (build configuration and session manager) are written first
         * through KPActionBarActivityInjector, then the screen's own view-model factory and
         * navigator.
         */
        public final RxConfirmationActivity injectRxConfirmationActivity(RxConfirmationActivity confirmationActivity) {
            KPActionBarActivityInjector.injectMBuildConfiguration(confirmationActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(confirmationActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
            RxConfirmationActivityInjector.injectViewModelFactory(confirmationActivity, viewModelFactory());
            RxConfirmationActivityInjector.injectNavigator(confirmationActivity, Preconditions.checkNotNullFromComponent(this.navigationComponent.providesNavigator()));
            return confirmationActivity;
        }

        /**
         * Receives the most values of any target: the two base-activity members, a view-model
         * factory, the navigator, a transfer delegate and the logger.
         */
        public final RxPrescriptionTransferActivity injectRxPrescriptionTransferActivity(RxPrescriptionTransferActivity prescriptionTransferActivity) {
            KPActionBarActivityInjector.injectMBuildConfiguration(prescriptionTransferActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(prescriptionTransferActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
            RxPrescriptionTransferActivityInjector.injectViewModelFactory(prescriptionTransferActivity, viewModelFactory());
            RxPrescriptionTransferActivityInjector.injectNavigator(prescriptionTransferActivity, Preconditions.checkNotNullFromComponent(this.navigationComponent.providesNavigator()));
            RxPrescriptionTransferActivityInjector.injectRxTransferDelegate(prescriptionTransferActivity, rxTransferDelegate());
            RxPrescriptionTransferActivityInjector.injectKaiserDeviceLog(prescriptionTransferActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.provideLogger()));
            return prescriptionTransferActivity;
        }

        /**
         * Only the view-model factory is injected, so this path performs no null checks against
         * the parent components.
         */
        public final TransferBottomSheet injectBottomSheet(TransferBottomSheet bottomSheet) {
            TransferBottomSheetInjector.injectViewModelFactory(bottomSheet, viewModelFactory());
            return bottomSheet;
        }

        /**
         * The form activity gets the base-activity members and a view-model factory, but no
         * navigator.
         */
        public final RxTransferFormActivity injectRxTransferFormActivity(RxTransferFormActivity formActivity) {
            KPActionBarActivityInjector.injectMBuildConfiguration(formActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(formActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
            RxTransferFormActivityInjector.injectViewModelFactory(formActivity, viewModelFactory());
            return formActivity;
        }

        /**
         * AppFlow is read directly from the core component here rather than through
         * appFlowProvider; both routes call providesAppFlow.
         */
        public final RxTransferLandingScreenActivity injectRxTransferLandingScreenActivity(RxTransferLandingScreenActivity landingScreenActivity) {
            KPActionBarActivityInjector.injectMBuildConfiguration(landingScreenActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(landingScreenActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
            LandingScreenInjector.injectViewModelFactory(landingScreenActivity, viewModelFactory());
            LandingScreenInjector.injectNavigator(landingScreenActivity, Preconditions.checkNotNullFromComponent(this.navigationComponent.providesNavigator()));
            LandingScreenInjector.injectAppFlow(landingScreenActivity, Preconditions.checkNotNullFromComponent(this.coreComponent.providesAppFlow()));
            return landingScreenActivity;
        }

        /**
         * The review fragment receives build configuration and a transfer delegate through
         * RxDelegateFragmentInjector.
         */
        public final RxTransferReviewFragment injectRxDelegateFragment(RxTransferReviewFragment reviewFragment) {
            RxDelegateFragmentInjector.injectBuildConfiguration(reviewFragment, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            RxDelegateFragmentInjector.injectRxDelegate(reviewFragment, rxTransferDelegate());
            return reviewFragment;
        }

        /**
         * One of thirteen adapters below, each turning a single CoreComponent accessor into a
         * Provider. get() asks the core component again every time and throws if it returns null,
         * so nothing is cached at this level.
         */
        public static final class EntitlementManagerProvider implements javax.inject.Provider {
            public final CoreComponent coreComponent;

            public EntitlementManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public EntitlementRepository get() {
                // Returns the EntitlementRepository exposed by providesEntitlementManager.
                return Preconditions.checkNotNullFromComponent(this.coreComponent.providesEntitlementManager());
            }
        }

        /**
         * Returns the Application from providesApplicationContext; it feeds the geocoder, the
         * settings manager and the notification factories.
         */
        public static final class ApplicationContextProvider implements javax.inject.Provider {
            public final CoreComponent coreComponent;

            public ApplicationContextProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public Application get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.providesApplicationContext());
            }
        }

        /**
         * The remote executor is the network input to every remote repository wired in initialize.
         */
        public static final class RemoteApiExecutorProvider implements javax.inject.Provider {
            public final CoreComponent coreComponent;

            public RemoteApiExecutorProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public RequestExecutor get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.provideRemoteApiExecutor());
            }
        }

        public static final class BuildConfigurationProvider implements javax.inject.Provider {
            public final CoreComponent coreComponent;

            public BuildConfigurationProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public BuildConfiguration get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration());
            }
        }

        /**
         * The logger is the input most widely shared in initialize, reaching the settings manager,
         * mobile config, the remote repositories and the bottom-sheet view model.
         */
        public static final class LoggerProvider implements javax.inject.Provider {
            public final CoreComponent coreComponent;

            public LoggerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public KaiserDeviceLog get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.provideLogger());
            }
        }

        public static final class GsonProvider implements javax.inject.Provider {
            public final CoreComponent coreComponent;

            public GsonProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public Gson get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.provideGson());
            }
        }

        public static final class SessionManagerProvider implements javax.inject.Provider {
            public final CoreComponent coreComponent;

            public SessionManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public UserSessionManager get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager());
            }
        }

        /**
         * Kill-switch values reach only the notification-settings use case.
         */
        public static final class KillSwitchProvider implements javax.inject.Provider {
            public final CoreComponent coreComponent;

            public KillSwitchProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public KillSwitch get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.provideKillSwitch());
            }
        }

        public static final class DeveloperConfigProvider implements javax.inject.Provider {
            public final CoreComponent coreComponent;

            public DeveloperConfigProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public DeveloperConfig get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.provideDeveloperConfig());
            }
        }

        /**
         * Serves as the analytics input to the confirmation and landing view models.
         */
        public static final class AnalyticsManagerProvider implements javax.inject.Provider {
            public final CoreComponent coreComponent;

            public AnalyticsManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public AnalyticsManager2 get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.providesAnalyticsManager());
            }
        }

        public static final class AppFlowProvider implements javax.inject.Provider {
            public final CoreComponent coreComponent;

            public AppFlowProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public AppFlow get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.providesAppFlow());
            }
        }

        /**
         * Returns an AccessLevelProvider from provideFeatureAccessManager; only the transfer-steps
         * use case consumes it.
         */
        public static final class FeatureAccessManagerProvider implements javax.inject.Provider {
            public final CoreComponent coreComponent;

            public FeatureAccessManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public AccessLevelProvider get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.provideFeatureAccessManager());
            }
        }

        /**
         * Returns the Context from provideContext, which is distinct from the Application adapter
         * above and feeds only the department database.
         */
        public static final class ContextProvider implements javax.inject.Provider {
            public final CoreComponent coreComponent;

            public ContextProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.provideContext());
            }
        }

        /**
         * Each inject overload forwards to its helper and discards the returned instance; Java
         * picks the overload from the argument's static type at compile time.
         */
        @Override
        public void inject(RxConfirmationActivity rxConfirmationActivity) {
            injectRxConfirmationActivity(rxConfirmationActivity);
        }

        @Override
        public void inject(RxPrescriptionTransferActivity rxPrescriptionTransferActivity) {
            injectRxPrescriptionTransferActivity(rxPrescriptionTransferActivity);
        }

        @Override
        public void inject(RxTransferReviewFragment rxDelegateFragment) {
            injectRxDelegateFragment(rxDelegateFragment);
        }

        @Override
        public void inject(AllergiesFragment rxTransferFragment) {
            injectRxTransferFragment(rxTransferFragment);
        }

        /**
         * The SelectPharmacyFragment overload routes to injectNavigatingFragment.
         */
        @Override
        public void inject(SelectPharmacyFragment navigatingFragment) {
            injectNavigatingFragment(navigatingFragment);
        }

        @Override
        public void inject(RxTransferLandingScreenActivity rxTransferLandingScreenActivity) {
            injectRxTransferLandingScreenActivity(rxTransferLandingScreenActivity);
        }

        @Override
        public void inject(RxTransferFormActivity rxTransferFormActivity) {
            injectRxTransferFormActivity(rxTransferFormActivity);
        }

        /**
         * The bottom-sheet overload only sets the view-model factory.
         */
        @Override
        public void inject(TransferBottomSheet transferBottomSheet) {
            injectBottomSheet(transferBottomSheet);
        }
    }
}
