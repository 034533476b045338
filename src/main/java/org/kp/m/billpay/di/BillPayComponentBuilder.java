/*
 * Assembles the bill-pay object graph. A builder collects a core component and a navigation
 * component, then builds one component that wires many providers and fills the members of the
 * bill-pay activities and fragments. Construction runs initialize once. It creates every provider
 * in dependency order, and each later provider takes earlier ones as arguments. Each inject entry
 * point hands off to a matching method that sets members through static injector helpers,
 * base-class members first, and most also pass a view-model factory built over a class-to-provider
 * map. Small nested provider classes adapt the core component's accessors to the Provider
 * interface and reject null results.
 */
package org.kp.m.billpay.di;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.auditlogging.di.AuditLoggerRepositoryFactory;
import org.kp.m.auditlogging.di.AuditLoggerUseCaseFactory;
import org.kp.m.billpay.benefitclaims.view.BenefitClaimsInjector;
import org.kp.m.billpay.benefitclaims.view.BenefitClaimsSummaryActivity;
import org.kp.m.billpay.benefitclaims.viewmodel.BenefitClaimsWebViewModel;
import org.kp.m.billpay.coveragecosts.usecase.CoverageCostsUseCaseFactory;
import org.kp.m.billpay.coveragecosts.view.CoverageInformationActivity;
import org.kp.m.billpay.coveragecosts.view.CoverageInformationInjector;
import org.kp.m.billpay.coveragecosts.viewmodel.CoverageInfoViewModel;
import org.kp.m.billpay.frontdoorbillpay.view.FrontDoorPayBillsActivity;
import org.kp.m.billpay.frontdoorbillpay.view.FrontDoorPayBillsInjector;
import org.kp.m.billpay.guestpay.view.InterstitialWebViewActivity;
import org.kp.m.billpay.guestpay.view.InterstitialWebViewInjector;
import org.kp.m.billpay.guestpay.view.RegionSelectorActivity;
import org.kp.m.billpay.guestpay.view.RegionSelectorInjector;
import org.kp.m.billpay.guestpay.viewmodel.GuestPayInterstitialViewModel;
import org.kp.m.billpay.guestpay.viewmodel.RegionSelectorViewModel;
import org.kp.m.billpay.medicalbillshelp.view.MedicalBillsHelpActivity;
import org.kp.m.billpay.medicalbillshelp.view.MedicalBillsHelpActivityInjector;
import org.kp.m.billpay.medicalbillshelp.view.MedicalBillsHelpCategoryActivity;
import org.kp.m.billpay.medicalbillshelp.view.MedicalBillsHelpCategoryActivityInjector;
import org.kp.m.billpay.medicalbillshelp.view.MedicalBillsQuestionAndAnswerActivity;
import org.kp.m.billpay.medicalbillshelp.view.MedicalBillsQuestionAndAnswerActivityInjector;
import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpCategoryViewModel;
import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpViewModel;
import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsQuestionAndAnswerViewModel;
import org.kp.m.billpay.paymenthistory.view.MedicalPaymentHistoryActivity;
import org.kp.m.billpay.paymenthistory.view.MedicalPaymentHistoryActivityInjector;
import org.kp.m.billpay.paymenthistory.view.MedicalPaymentHistoryBottomSheetFragment;
import org.kp.m.billpay.paymenthistory.view.PaymentHistoryFragment;
import org.kp.m.billpay.paymenthistory.view.PaymentHistoryFragmentInjector;
import org.kp.m.billpay.paymenthistory.view.PaymentHistoryScreenInjector;
import org.kp.m.billpay.paymenthistory.viewmodel.GetMoreInfoViewModel;
import org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryViewModel;
import org.kp.m.billpay.paymenthistory.viewmodel.PaymentHistoryViewModel;
import org.kp.m.billpay.presentation.activity.BillPayViewBillActivity;
import org.kp.m.billpay.presentation.activity.BillPayViewBillActivityInjector;
import org.kp.m.billpay.presentation.activity.MyChartBillPayActivity;
import org.kp.m.billpay.presentation.activity.MyChartBillPayActivityInjector;
import org.kp.m.billpay.presentation.activity.MyChartBillPayWebActivity;
import org.kp.m.billpay.presentation.activity.MyChartBillPayWebActivityInjector;
import org.kp.m.billpay.presentation.fragment.BillPayFragmentInjector;
import org.kp.m.billpay.presentation.fragment.MedicalBillInfoBottomSheet;
import org.kp.m.billpay.presentation.fragment.PaymentFragmentInjector;
import org.kp.m.billpay.view.PaymentPlanBalanceActivity;
import org.kp.m.billpay.view.PaymentPlanBalanceActivityInjector;
import org.kp.m.billpay.view.RemainingBalanceActivity;
import org.kp.m.billpay.view.RemainingBalanceActivityInjector;
import org.kp.m.billpay.view.SingleBillingOfficeFAQWebViewActivity;
import org.kp.m.billpay.view.SingleBillingOfficeFaqActivityInjector;
import org.kp.m.billpay.viewmodel.MedicalBillsBottomSheetViewModel;
import org.kp.m.billpay.viewmodel.MyChartBillPayViewModel;
import org.kp.m.billpay.viewmodel.PaymentPlanBalanceViewModel;
import org.kp.m.billpay.viewmodel.RemainingBalanceViewModel;
import org.kp.m.billpay.viewmodel.SingleBillingOfficeFaqViewModel;
import org.kp.m.commons.AppBaseActivityMembersInjector;
import org.kp.m.commons.activity.KPActionBarActivityInjector;
import org.kp.m.commons.activity.KpWebViewActivityInjector;
import org.kp.m.commons.di.CommonsSettingsModule;
import org.kp.m.commons.di.SettingsManagerFactory;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.core.config.DeveloperConfig;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.core.usersession.usecase.UserSessionService;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.FeatureStore;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.dynatrace.TraceManager;
import org.kp.m.navigation.di.NavigationComponent;
import org.kp.m.network.RequestExecutor;
import org.kp.m.notificationsettingsprovider.di.AemContentRepositoryFactory;
import org.kp.m.notificationsettingsprovider.di.NotificationLocalRepositoryFactory;
import org.kp.m.notificationsettingsprovider.di.NotificationManagerFactory;
import org.kp.m.notificationsettingsprovider.di.NotificationSettingsProviderUseCaseFactory;
import org.kp.m.notificationsettingsprovider.di.PreferencesRemoteRepositoryFactory;
import org.kp.m.notificationsettingsprovider.di.ProfileLocalRepositoryFactory;
import org.kp.m.notificationsettingsprovider.di.ProfileRemoteRepositoryFactory;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Encloses the builder entry point and the component implementation; it declares no instance state
 * of its own.
 */
public abstract class BillPayComponentBuilder {
    /**
     * Returns a fresh builder on each call and shares nothing between builders, so two builds give
     * two independent graphs with their own provider fields.
     */
    public static BillPayComponentBuilderStep builder() {
        return new BillPayComponentBuilderStep();
    }

    /**
     * Collects the inputs for one component. The two module fields can be assigned directly before
     * build(), or defaults are created. The two component fields have to be set through their
     * setter methods, or build() fails.
     */
    public static final class BillPayComponentBuilderStep {
        /**
         * This field is public and has no setter here. If it is left null, build() creates a new
         * module instance, and every module-based factory and static module call in the component
         * then uses that instance.
         */
        public BillPayModule2 module;
        /**
         * Follows the same defaulting rule as the module above. Inside the component it feeds only
         * the settings-manager factory.
         */
        public CommonsSettingsModule commonsSettingsModule;
        /**
         * Required. It supplies the shared services (logger, session manager, build configuration,
         * request executor, trace manager, app flow and others) that the wrapper providers and
         * inject methods read.
         */
        public CoreComponent coreComponent;
        /**
         * Required. The component uses it only to obtain the navigator handed to screens.
         */
        public NavigationComponent navigationComponent;

        public BillPayComponentBuilderStep() {
        }

        /**
         * Fluent setter. Dagger's checkNotNull rejects a null argument at once with a
         * NullPointerException, so the error does not surface later in build().
         */
        public BillPayComponentBuilderStep coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        /**
         * Same fail-fast null check as the core-component setter. It returns this so calls chain,
         * for example builder().coreComponent(c).navigationComponent(n).build().
         */
        public BillPayComponentBuilderStep navigationComponent(NavigationComponent navigationComponent) {
            this.navigationComponent = Preconditions.checkNotNull(navigationComponent);
            return this;
        }

        /**
         * Fills defaults, verifies the required inputs and creates the component. Modules are
         * defaulted before the checks, so a build that fails still leaves default modules assigned
         * on this builder. Calling build() again after setting the missing component then reuses
         * those same module instances.
         */
        public BillPayComponent build() {
            // Only a null field is replaced; a module assigned by the caller is kept as is.
            if (this.module == null) {
                this.module = new BillPayModule2();
            }

            if (this.commonsSettingsModule == null) {
                this.commonsSettingsModule = new CommonsSettingsModule();
            }

            // checkBuilderRequirement throws IllegalStateException naming the class when the field
            // was never set. For example, calling builder().coreComponent(c).build() passes this
            // line and fails on the navigation check below.
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            Preconditions.checkBuilderRequirement(this.navigationComponent, NavigationComponent.class);
            // The constructor wires every provider before it returns, so the component can serve
            // inject calls as soon as build() hands it back.
            return new BillPayComponentImpl(this.module, this.commonsSettingsModule, this.coreComponent, this.navigationComponent);
        }
    }

    /**
     * Holds the wired graph. Providers are created once in initialize and afterwards only read, by
     * the view-model map and the factories built from it. The inject methods take the build
     * configuration, session manager, logger, trace manager, app flow and navigator straight from
     * the components on each injection, not through these Provider fields.
     */
    public static final class BillPayComponentImpl implements BillPayComponent {
        /**
         * The inject methods query it directly, and the nested providers wrap it. Every value
         * taken from it passes through checkNotNullFromComponent, which throws
         * NullPointerException on a null result.
         */
        public final CoreComponent coreComponent;
        /**
         * The module instance from the builder. It is kept because the inject methods,
         * userSessionService and viewModelFactory call static provider methods on it directly,
         * outside the Provider fields.
         */
        public final BillPayModule2 billPayModule2;
        public final NavigationComponent navigationComponent;
        public final BillPayComponentImpl billPayComponent;
        /**
         * Distinct from billPayModule2. This provider is built from the logger provider alone, and
         * the coverage-costs use case is its only consumer.
         */
        public Provider billPayModule;
        /**
         * The Provider fields are raw types, and initialize assigns each one. A field read before
         * its assignment line would still be null, so the order inside initialize carries meaning.
         */
        public Provider myChartBillPayDataChangeNotifier;
        public Provider kpSessionManager;
        public Provider myChartBillPayViewModel;
        public Provider aemContentPreference;
        public Provider coverageCostsUseCase;
        /**
         * Registered in the view-model map under CoverageInfoViewModel.class. The map keys, not
         * these field names, decide which provider answers a given view-model class.
         */
        public Provider coverageInformationViewModel;
        public Provider buildConfiguration;
        public Provider entitlementRepository;
        public Provider killSwitch;
        public Provider analyticsManager;
        public Provider kaiserDeviceLog;
        public Provider featureAccessManager;
        public Provider userSessionManager;
        public Provider remoteApiExecutor;
        public Provider appFlow;
        public Provider currentBalanceRepository;
        public Provider billPayLocalRepository;
        public Provider kpMobileConfig;
        public Provider aemContentRepository;
        public Provider billPayUseCase;
        public Provider notificationUseCase;
        public Provider settingsManager;
        public Provider preferencesRemoteRepository;
        public Provider profileRemoteRepository;
        public Provider auditLoggerUseCase;
        public Provider auditLoggerRepository;
        public Provider notificationSettingsProviderUseCase;
        /**
         * Registered in the map under BenefitClaimsWebViewModel.class.
         */
        public Provider benefitClaimsSummaryViewModel;
        /**
         * Registered in the map under GuestPayInterstitialViewModel.class.
         */
        public Provider interstitialWebViewViewModel;
        public Provider medicalBillsBottomSheetViewModel;
        public Provider guestPayUseCase;
        public Provider regionSelectorViewModel;
        public Provider remainingBalanceViewModel;
        public Provider paymentPlanBalanceViewModel;
        public Provider medicalBillsQuestionAndAnswerViewModel;
        public Provider singleBillingOfficeFaqViewModel;
        public Provider medicalBillFaqLocalRepository;
        public Provider medicalBillsFaqUseCase;
        public Provider medicalBillsHelpCategoryViewModel;
        public Provider medicalBillsHelpViewModel;
        public Provider traceManager;
        public Provider paymentHistoryRemoteRepository;
        public Provider premiumPaymentHistoryRemoteRepository;
        public Provider paymentHistoryLocalRepository;
        public Provider paymentHistoryUseCase;
        public Provider medicalPaymentHistoryViewModel;
        /**
         * Registered under PaymentHistoryViewModel.class, so a request for that class is served by
         * this bottom-sheet provider.
         */
        public Provider medicalPaymentHistoryBottomSheetViewModel;
        /**
         * Registered under GetMoreInfoViewModel.class.
         */
        public Provider getMoreInfoBottomSheetViewModel;
        /**
         * Wraps the core component's application context. It is read by the settings manager,
         * preferences repository, notification manager and notification-settings use case
         * factories.
         */
        public Provider application;
        /**
         * Serializer from the core component, used by the preferences, profile and
         * notification-settings wiring.
         */
        public Provider gson;
        public Provider developerConfig;
        public Provider featureStore;

        /**
         * Built from the application provider and passed only into the notification-settings use
         * case.
         */
        public Provider notificationManager;

        /**
         * Stores the module and the two components first. initialize reads its arguments rather
         * than these fields, but the later inject calls, userSessionService and viewModelFactory
         * rely on the stored fields.
         */
        public BillPayComponentImpl(BillPayModule2 module, CommonsSettingsModule commonsSettingsModule, CoreComponent coreComponent, NavigationComponent navigationComponent) {
            this.billPayComponent = this;
            this.coreComponent = coreComponent;
            this.billPayModule2 = module;
            this.navigationComponent = navigationComponent;
            this.initialize(module, commonsSettingsModule, coreComponent, navigationComponent);
        }

        /**
         * Creates every provider in one pass. Each factory receives provider fields assigned on
         * earlier lines, so a new dependency must be wired after the providers it takes. Moving a
         * line above its inputs would pass a null provider into the factory. Only providers are
         * built here, and no caching wrapper is applied. Whether a get() yields a shared or a new
         * object therefore depends on each factory.
         */
        public final void initialize(BillPayModule2 module, CommonsSettingsModule commonsSettingsModule, CoreComponent coreComponent, NavigationComponent navigationComponent) {
            // The first two providers depend only on the module, so they can come before any
            // core-component wrapper.
            this.myChartBillPayDataChangeNotifier = MyChartBillPayDataChangeNotifierFactory.create(module);
            this.kpSessionManager = KpSessionManagerFactory.create(module);
            // From here on the core-component services are adapted to providers. Each wrapper asks
            // the core component only when get() is called, not during initialize.
            this.buildConfiguration = new BuildConfigurationProvider(coreComponent);
            this.entitlementRepository = new EntitlementRepositoryProvider(coreComponent);
            this.killSwitch = new KillSwitchProvider(coreComponent);
            this.analyticsManager = new AnalyticsManagerProvider(coreComponent);
            this.kaiserDeviceLog = new KaiserDeviceLogProvider(coreComponent);
            this.featureAccessManager = new FeatureAccessProvider(coreComponent);
            this.userSessionManager = new SessionManagerProvider(coreComponent);
            this.remoteApiExecutor = new RequestExecutorProvider(coreComponent);
            this.appFlow = new AppFlowProvider(coreComponent);
            // First composite provider. It needs the session, executor, build configuration,
            // logger and app-flow providers created just above, which is why those six lines come
            // first. Swapping it above the appFlow assignment would hand the factory a null
            // appFlow provider.
            this.currentBalanceRepository = CurrentBalanceRepositoryFactory.create(module, this.userSessionManager, this.remoteApiExecutor, this.buildConfiguration, this.kaiserDeviceLog, this.appFlow);
            this.billPayLocalRepository = BillPayLocalRepositoryFactory.create(module);
            // Takes only the module and the logger provider. Its provider in turn feeds the AEM
            // content repository on the next line.
            this.kpMobileConfig = KPMobileConfigFactory.create(module, this.kaiserDeviceLog);
            // Built from shared providers without the module. The bill-pay use case, the
            // notification-settings use case and the FAQ use case all reuse this one provider.
            this.aemContentRepository = AemContentRepositoryFactory.create(this.remoteApiExecutor, this.userSessionManager, this.buildConfiguration, this.kpMobileConfig, this.kaiserDeviceLog);
            // Combines the current-balance and local bill-pay repositories with the AEM
            // repository. The MyChart bill-pay and payment-plan view models share this use case.
            this.billPayUseCase = BillPayUseCaseFactory.create(module, this.currentBalanceRepository, this.billPayLocalRepository, this.aemContentRepository, this.kaiserDeviceLog);
            this.traceManager = new TraceManagerProvider(coreComponent);
            this.application = new ApplicationProvider(coreComponent);
            // The only use of the commons settings module. The resulting settings manager feeds
            // the preferences repository, both notification use cases and the coverage view model.
            this.settingsManager = SettingsManagerFactory.create(commonsSettingsModule, this.application, this.kaiserDeviceLog);
            this.gson = new GsonProvider(coreComponent);
            // Takes kpSessionManager from the module, not the core userSessionManager. The
            // notification-related wiring here consistently uses the module's session provider.
            this.preferencesRemoteRepository = PreferencesRemoteRepositoryFactory.create(this.application, this.remoteApiExecutor, this.kpSessionManager, this.buildConfiguration, this.settingsManager, this.gson, this.kaiserDeviceLog);
            this.profileRemoteRepository = ProfileRemoteRepositoryFactory.create(this.remoteApiExecutor, this.kpSessionManager, this.buildConfiguration, this.gson);
            // Reads the application provider field assigned a few lines above. Placing this line
            // before that assignment would hand the factory null.
            this.notificationManager = NotificationManagerFactory.create(application);
            this.developerConfig = new DeveloperConfigProvider(coreComponent);
            // The repository is created first because the audit-logger use case on the next line
            // takes its provider.
            this.auditLoggerRepository = AuditLoggerRepositoryFactory.create(this.remoteApiExecutor, this.kaiserDeviceLog, this.userSessionManager, this.buildConfiguration);
            this.auditLoggerUseCase = AuditLoggerUseCaseFactory.create(this.auditLoggerRepository, this.userSessionManager);
            // Largest fan-in, with sixteen inputs. Two of them are local-repository providers
            // created inline and not kept in fields, so no other provider here receives those
            // provider objects.
            this.notificationSettingsProviderUseCase = NotificationSettingsProviderUseCaseFactory.create(NotificationLocalRepositoryFactory.create(), this.preferencesRemoteRepository, this.profileRemoteRepository, ProfileLocalRepositoryFactory.create(), this.settingsManager, this.aemContentRepository, this.gson, this.kpSessionManager, this.entitlementRepository, this.killSwitch, this.notificationManager, this.buildConfiguration, this.developerConfig, this.application, this.auditLoggerUseCase, this.kaiserDeviceLog);
            // Wraps the notification-settings use case, so it must follow that line. It must also
            // precede the MyChart view model that takes it.
            this.notificationUseCase = NotificationUseCaseFactory.create(module, this.notificationSettingsProviderUseCase, this.settingsManager, this.kpSessionManager, this.entitlementRepository, this.kaiserDeviceLog);
            // The MyChart view model pulls in the most shared pieces, including billPayUseCase and
            // notificationUseCase. It is therefore wired only after both exist.
            this.myChartBillPayViewModel = MyChartBillPayViewModelFactory.create(module, this.myChartBillPayDataChangeNotifier, this.kpSessionManager, this.buildConfiguration, this.entitlementRepository, this.killSwitch, this.analyticsManager, this.kaiserDeviceLog, this.featureAccessManager, this.billPayUseCase, this.traceManager, this.notificationUseCase, this.appFlow);
            // Local AEM content preference. The coverage-costs use case below is its only
            // consumer.
            this.aemContentPreference = new AemContentPreferenceProvider(coreComponent);
            // Named after the module but built from the logger provider alone; it is unrelated to
            // the billPayModule2 instance.
            this.billPayModule = BillPayModuleFactory.create(this.kaiserDeviceLog);
            // Needs the AEM preference and billPayModule providers created on the two lines above,
            // as well as the session, entitlement and kill-switch providers.
            this.coverageCostsUseCase = CoverageCostsUseCaseFactory.create(this.aemContentPreference, this.kpSessionManager, this.entitlementRepository, this.killSwitch, this.billPayModule, this.kaiserDeviceLog);
            this.coverageInformationViewModel = CoverageInformationViewModelFactory.create(module, this.coverageCostsUseCase, this.analyticsManager, this.kpSessionManager, this.settingsManager);
            this.benefitClaimsSummaryViewModel = BenefitClaimsSummaryViewModelFactory.create(module, this.buildConfiguration);
            this.interstitialWebViewViewModel = InterstitialWebViewViewModelFactory.create(module, this.buildConfiguration, this.analyticsManager);
            this.medicalBillsBottomSheetViewModel = MedicalBillsBottomSheetViewModelFactory.create(module, this.analyticsManager, this.kaiserDeviceLog);
            // Backs the feature store with the core component's kill-switch manager accessor, not
            // provideKillSwitch. The guest-pay use case is its only consumer here.
            this.featureStore = new FeatureStoreProvider(coreComponent);
            this.guestPayUseCase = GuestPayUseCaseFactory.create(module, this.featureStore, this.kaiserDeviceLog);
            // The region selector is the only view model wired with guestPayUseCase.
            this.regionSelectorViewModel = RegionSelectorViewModelFactory.create(module, this.analyticsManager, this.kpSessionManager, this.buildConfiguration, this.guestPayUseCase, this.kaiserDeviceLog, this.traceManager);
            this.remainingBalanceViewModel = RemainingBalanceViewModelFactory.create(module, this.analyticsManager, this.kaiserDeviceLog, this.traceManager, this.appFlow);
            this.paymentPlanBalanceViewModel = PaymentPlanBalanceViewModelFactory.create(module, this.billPayUseCase, this.analyticsManager, this.kaiserDeviceLog, this.traceManager, this.appFlow);
            this.medicalBillsQuestionAndAnswerViewModel = MedicalBillsQuestionAndAnswerViewModelFactory.create(module, this.buildConfiguration, this.kaiserDeviceLog, this.traceManager, this.appFlow);
            this.singleBillingOfficeFaqViewModel = SingleBillingOfficeFaqViewModelFactory.create(module, this.buildConfiguration);
            // The FAQ local repository feeds the FAQ use case, which both help view models on the
            // following lines share.
            this.medicalBillFaqLocalRepository = MedicalBillFaqLocalRepositoryFactory.create(module);
            this.medicalBillsFaqUseCase = MedicalBillsFaqUseCaseFactory.create(module, this.aemContentRepository, this.medicalBillFaqLocalRepository, this.kaiserDeviceLog, this.appFlow);
            this.medicalBillsHelpCategoryViewModel = MedicalBillsHelpCategoryViewModelFactory.create(module, this.medicalBillsFaqUseCase, this.kaiserDeviceLog, this.traceManager, this.appFlow);
            this.medicalBillsHelpViewModel = MedicalBillsHelpViewModelFactory.create(module, this.medicalBillsFaqUseCase, this.kaiserDeviceLog, this.traceManager, this.appFlow);
            // Both payment-history remote repositories take the same six inputs. The use case
            // below receives both of them plus the local repository.
            this.paymentHistoryRemoteRepository = PaymentHistoryRemoteRepositoryFactory.create(module, this.userSessionManager, this.remoteApiExecutor, this.buildConfiguration, this.kaiserDeviceLog, this.appFlow);
            this.premiumPaymentHistoryRemoteRepository = PremiumPaymentHistoryRemoteRepositoryFactory.create(module, this.userSessionManager, this.remoteApiExecutor, this.buildConfiguration, this.kaiserDeviceLog, this.appFlow);
            this.paymentHistoryLocalRepository = PaymentHistoryLocalRepositoryFactory.create(module);
            this.paymentHistoryUseCase = PaymentHistoryUseCaseFactory.create(module, this.paymentHistoryRemoteRepository, this.premiumPaymentHistoryRemoteRepository, this.paymentHistoryLocalRepository, this.kaiserDeviceLog);
            // The three payment-history view models share one use-case provider. Only this one and
            // the bottom-sheet one also receive the feature access provider.
            this.medicalPaymentHistoryViewModel = MedicalPaymentHistoryViewModelFactory.create(module, this.paymentHistoryUseCase, this.featureAccessManager, this.kaiserDeviceLog, this.traceManager, this.analyticsManager, this.appFlow);
            this.medicalPaymentHistoryBottomSheetViewModel = MedicalPaymentHistoryBottomSheetViewModelFactory.create(module, this.paymentHistoryUseCase, this.featureAccessManager, this.kaiserDeviceLog, this.appFlow);
            this.getMoreInfoBottomSheetViewModel = GetMoreInfoBottomSheetViewModelFactory.create(module, this.paymentHistoryUseCase, this.buildConfiguration, this.kaiserDeviceLog, this.traceManager, this.appFlow);
        }

        /**
         * Each inject overload is chosen by the declared type of its argument and forwards to the
         * matching member-injection method. That method decides which members are set.
         */
        @Override
        public void inject(CoverageInformationActivity target) {
            this.injectCoverageInformationActivity(target);
        }

        @Override
        public void inject(MyChartBillPayActivity target) {
            this.injectMyChartBillPayActivity(target);
        }

        /**
         * Fully qualified because this fragment class is not imported. Its members are set through
         * PaymentFragmentInjector.
         */
        @Override
        public void inject(org.kp.m.billpay.presentation.fragment.MyChartBillPayFragment target) {
            this.injectMyChartBillPayFragment(target);
        }

        @Override
        public void inject(MyChartBillPayWebActivity target) {
            this.injectMyChartBillPayWebActivity(target);
        }

        @Override
        public void inject(BenefitClaimsSummaryActivity target) {
            this.injectBenefitClaimsSummaryActivity(target);
        }

        @Override
        public void inject(RegionSelectorActivity target) {
            this.injectRegionSelectorActivity(target);
        }

        @Override
        public void inject(InterstitialWebViewActivity target) {
            this.injectInterstitialWebViewActivity(target);
        }

        @Override
        public void inject(FrontDoorPayBillsActivity target) {
            this.injectFrontDoorPayBillsActivity(target);
        }

        @Override
        public void inject(MedicalBillInfoBottomSheet target) {
            this.injectMedicalBillInfoBottomSheet(target);
        }

        @Override
        public void inject(BillPayViewBillActivity target) {
            this.injectBillPayViewBillActivity(target);
        }

        @Override
        public void inject(PaymentPlanBalanceActivity target) {
            this.injectPaymentPlanBalanceActivity(target);
        }

        @Override
        public void inject(RemainingBalanceActivity target) {
            this.injectRemainingBalanceActivity(target);
        }

        @Override
        public void inject(MedicalBillsQuestionAndAnswerActivity target) {
            this.injectMedicalBillsQuestionAndAnswerActivity(target);
        }

        @Override
        public void inject(SingleBillingOfficeFAQWebViewActivity target) {
            this.injectSingleBillingOfficeFAQWebViewActivity(target);
        }

        @Override
        public void inject(MedicalBillsHelpCategoryActivity target) {
            this.injectMedicalBillsHelpCategoryActivity(target);
        }

        @Override
        public void inject(MedicalBillsHelpActivity target) {
            this.injectMedicalBillsHelpActivity(target);
        }

        @Override
        public void inject(MedicalPaymentHistoryActivity target) {
            this.injectMedicalPaymentHistoryActivity(target);
        }

        @Override
        public void inject(MedicalPaymentHistoryBottomSheetFragment target) {
            this.injectMedicalPaymentHistoryBottomSheetFragment(target);
        }

        @Override
        public void inject(PaymentHistoryFragment target) {
            this.injectPaymentHistoryFragment(target);
        }

        /**
         * Sets the action-bar base members first, then the screen's own. The build configuration
         * and session manager are fetched from the core component twice, once per injector, so the
         * base and the subclass fields each receive whatever the core component returns on that
         * call.
         */
        public final CoverageInformationActivity injectCoverageInformationActivity(CoverageInformationActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
            // Builds a new view-model map and asks the module for a factory over it for this
            // injection; see viewModelFactory.
            CoverageInformationInjector.injectViewModelFactory(instance, this.viewModelFactory());
            CoverageInformationInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(this.navigationComponent.providesNavigator()));
            CoverageInformationInjector.injectFeatureAccessManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideFeatureAccessManager()));
            CoverageInformationInjector.injectBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            CoverageInformationInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
            return instance;
        }

        /**
         * Web-view screens also set the feature access manager and logger for the web-view base
         * before the screen's own view-model factory.
         */
        public final BenefitClaimsSummaryActivity injectBenefitClaimsSummaryActivity(BenefitClaimsSummaryActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
            KpWebViewActivityInjector.injectMFeatureAccessManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideFeatureAccessManager()));
            KpWebViewActivityInjector.injectMKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideLogger()));
            BenefitClaimsInjector.injectViewModelFactory(instance, this.viewModelFactory());
            return instance;
        }

        /**
         * Besides the view-model factory, it receives the navigator, trace manager and app flow,
         * all taken straight from the components and not from this class's Provider fields.
         */
        public final RegionSelectorActivity injectRegionSelectorActivity(RegionSelectorActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
            RegionSelectorInjector.injectViewModelFactory(instance, this.viewModelFactory());
            RegionSelectorInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(this.navigationComponent.providesNavigator()));
            RegionSelectorInjector.injectTraceManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.providesTraceManager()));
            RegionSelectorInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * Same web-view base sequence as the benefit-claims screen, then its own factory and app
         * flow.
         */
        public final InterstitialWebViewActivity injectInterstitialWebViewActivity(InterstitialWebViewActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
            KpWebViewActivityInjector.injectMFeatureAccessManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideFeatureAccessManager()));
            KpWebViewActivityInjector.injectMKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideLogger()));
            InterstitialWebViewInjector.injectViewModelFactory(instance, this.viewModelFactory());
            InterstitialWebViewInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * Action-bar base members, then factory, navigator and app flow for the screen.
         */
        public final FrontDoorPayBillsActivity injectFrontDoorPayBillsActivity(FrontDoorPayBillsActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
            FrontDoorPayBillsInjector.injectViewModelFactory(instance, this.viewModelFactory());
            FrontDoorPayBillsInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(this.navigationComponent.providesNavigator()));
            FrontDoorPayBillsInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * No view-model factory is injected here. The logger is set twice: once for the web-view
         * base and once for this activity's own field.
         */
        public final BillPayViewBillActivity injectBillPayViewBillActivity(BillPayViewBillActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
            KpWebViewActivityInjector.injectMFeatureAccessManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideFeatureAccessManager()));
            KpWebViewActivityInjector.injectMKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideLogger()));
            BillPayViewBillActivityInjector.injectMKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideLogger()));
            return instance;
        }

        /**
         * The screen's own session manager comes from the module's static provider method, not
         * from the kpSessionManager Provider field. The action-bar base still gets the core
         * session manager. No view-model factory is injected.
         */
        public final MyChartBillPayActivity injectMyChartBillPayActivity(MyChartBillPayActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
            // Calls the module directly on every injection. Whether each call returns the same
            // manager depends on the module.
            MyChartBillPayActivityInjector.injectSessionManager(instance, KpSessionManagerFactory.providesKpSessionManager(this.billPayModule2));
            MyChartBillPayActivityInjector.injectKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideLogger()));
            MyChartBillPayActivityInjector.injectTraceManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.providesTraceManager()));
            return instance;
        }

        /**
         * Same pairing as the MyChart activity: core session manager for the base and the module's
         * session manager for the screen, plus the web-view base members and a navigator.
         */
        public final MyChartBillPayWebActivity injectMyChartBillPayWebActivity(MyChartBillPayWebActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
            KpWebViewActivityInjector.injectMFeatureAccessManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideFeatureAccessManager()));
            KpWebViewActivityInjector.injectMKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideLogger()));
            MyChartBillPayWebActivityInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(this.navigationComponent.providesNavigator()));
            MyChartBillPayWebActivityInjector.injectSessionManager(instance, KpSessionManagerFactory.providesKpSessionManager(this.billPayModule2));
            return instance;
        }

        /**
         * The bottom sheet needs only the view-model factory, set through the bill-pay fragment
         * injector.
         */
        public final MedicalBillInfoBottomSheet injectMedicalBillInfoBottomSheet(MedicalBillInfoBottomSheet instance) {
            BillPayFragmentInjector.injectViewModelFactory(instance, this.viewModelFactory());
            return instance;
        }

        /**
         * A fragment with no base-class injector. The factory, navigator, logger, trace manager
         * and app flow are all set through one injector.
         */
        public final org.kp.m.billpay.presentation.fragment.MyChartBillPayFragment injectMyChartBillPayFragment(org.kp.m.billpay.presentation.fragment.MyChartBillPayFragment instance) {
            PaymentFragmentInjector.injectViewModelFactory(instance, this.viewModelFactory());
            PaymentFragmentInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(this.navigationComponent.providesNavigator()));
            PaymentFragmentInjector.injectKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideLogger()));
            PaymentFragmentInjector.injectTraceManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.providesTraceManager()));
            PaymentFragmentInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * Screens on the AppBase activity get a session util from userSessionService plus the core
         * session manager and build configuration, then their own members.
         */
        public final PaymentPlanBalanceActivity injectPaymentPlanBalanceActivity(PaymentPlanBalanceActivity instance) {
            // The session util is assembled anew for each injected screen because
            // userSessionService keeps nothing between calls.
            AppBaseActivityMembersInjector.injectSessionUtil(instance, this.userSessionService());
            AppBaseActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            PaymentPlanBalanceActivityInjector.injectViewModelFactory(instance, this.viewModelFactory());
            PaymentPlanBalanceActivityInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(this.navigationComponent.providesNavigator()));
            PaymentPlanBalanceActivityInjector.injectTraceManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.providesTraceManager()));
            PaymentPlanBalanceActivityInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.providesAppFlow()));
            return instance;
        }

        public final RemainingBalanceActivity injectRemainingBalanceActivity(RemainingBalanceActivity instance) {
            AppBaseActivityMembersInjector.injectSessionUtil(instance, this.userSessionService());
            AppBaseActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            RemainingBalanceActivityInjector.injectViewModelFactory(instance, this.viewModelFactory());
            RemainingBalanceActivityInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(this.navigationComponent.providesNavigator()));
            RemainingBalanceActivityInjector.injectTraceManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.providesTraceManager()));
            RemainingBalanceActivityInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * Unlike the other AppBase screens here, this one gets neither a navigator nor a trace
         * manager.
         */
        public final MedicalBillsQuestionAndAnswerActivity injectMedicalBillsQuestionAndAnswerActivity(MedicalBillsQuestionAndAnswerActivity instance) {
            AppBaseActivityMembersInjector.injectSessionUtil(instance, this.userSessionService());
            AppBaseActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            MedicalBillsQuestionAndAnswerActivityInjector.injectViewModelFactory(instance, this.viewModelFactory());
            MedicalBillsQuestionAndAnswerActivityInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * Web-view base sequence, then only the view-model factory.
         */
        public final SingleBillingOfficeFAQWebViewActivity injectSingleBillingOfficeFAQWebViewActivity(SingleBillingOfficeFAQWebViewActivity instance) {
            KPActionBarActivityInjector.injectMBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            KPActionBarActivityInjector.injectMSessionManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
            KpWebViewActivityInjector.injectMFeatureAccessManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideFeatureAccessManager()));
            KpWebViewActivityInjector.injectMKaiserDeviceLog(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideLogger()));
            SingleBillingOfficeFaqActivityInjector.injectViewModelFactory(instance, this.viewModelFactory());
            return instance;
        }

        /**
         * AppBase members, then factory, navigator and app flow, without a trace manager.
         */
        public final MedicalBillsHelpCategoryActivity injectMedicalBillsHelpCategoryActivity(MedicalBillsHelpCategoryActivity instance) {
            AppBaseActivityMembersInjector.injectSessionUtil(instance, this.userSessionService());
            AppBaseActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            MedicalBillsHelpCategoryActivityInjector.injectViewModelFactory(instance, this.viewModelFactory());
            MedicalBillsHelpCategoryActivityInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(this.navigationComponent.providesNavigator()));
            MedicalBillsHelpCategoryActivityInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * Same member set as the help-category screen.
         */
        public final MedicalBillsHelpActivity injectMedicalBillsHelpActivity(MedicalBillsHelpActivity instance) {
            AppBaseActivityMembersInjector.injectSessionUtil(instance, this.userSessionService());
            AppBaseActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            MedicalBillsHelpActivityInjector.injectViewModelFactory(instance, this.viewModelFactory());
            MedicalBillsHelpActivityInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(this.navigationComponent.providesNavigator()));
            MedicalBillsHelpActivityInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * AppBase members, then factory, navigator, trace manager and app flow.
         */
        public final MedicalPaymentHistoryActivity injectMedicalPaymentHistoryActivity(MedicalPaymentHistoryActivity instance) {
            AppBaseActivityMembersInjector.injectSessionUtil(instance, this.userSessionService());
            AppBaseActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
            AppBaseActivityMembersInjector.injectBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            MedicalPaymentHistoryActivityInjector.injectViewModelFactory(instance, this.viewModelFactory());
            MedicalPaymentHistoryActivityInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(this.navigationComponent.providesNavigator()));
            MedicalPaymentHistoryActivityInjector.injectTraceManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.providesTraceManager()));
            MedicalPaymentHistoryActivityInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * This bottom-sheet fragment receives the build configuration and session manager through
         * its own injector rather than a base-class injector.
         */
        public final MedicalPaymentHistoryBottomSheetFragment injectMedicalPaymentHistoryBottomSheetFragment(MedicalPaymentHistoryBottomSheetFragment instance) {
            PaymentHistoryScreenInjector.injectViewModelFactory(instance, this.viewModelFactory());
            PaymentHistoryScreenInjector.injectBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.providesBuildConfiguration()));
            PaymentHistoryScreenInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()));
            PaymentHistoryScreenInjector.injectTraceManager(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.providesTraceManager()));
            PaymentHistoryScreenInjector.injectAppFlow(instance, Preconditions.checkNotNullFromComponent(this.coreComponent.providesAppFlow()));
            return instance;
        }

        /**
         * Only the view-model factory and the navigator are set.
         */
        public final PaymentHistoryFragment injectPaymentHistoryFragment(PaymentHistoryFragment instance) {
            PaymentHistoryFragmentInjector.injectViewModelFactory(instance, this.viewModelFactory());
            PaymentHistoryFragmentInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(this.navigationComponent.providesNavigator()));
            return instance;
        }

        // Maps each view model class to the provider that creates it.
        public final Map viewModelMap() {
            // The capacity of 15 matches the fifteen entries. Values are providers, so a view
            // model is created only when the factory calls get() on its provider. A new map is
            // built on every call, and a repeated key would leave only the later provider in the
            // map. For example, looking up PaymentHistoryViewModel.class yields the
            // medicalPaymentHistoryBottomSheetViewModel provider.
            return MapBuilder.newMapBuilder(15).put(MyChartBillPayViewModel.class, this.myChartBillPayViewModel).put(CoverageInfoViewModel.class, this.coverageInformationViewModel).put(BenefitClaimsWebViewModel.class, this.benefitClaimsSummaryViewModel).put(GuestPayInterstitialViewModel.class, this.interstitialWebViewViewModel).put(MedicalBillsBottomSheetViewModel.class, this.medicalBillsBottomSheetViewModel).put(RegionSelectorViewModel.class, this.regionSelectorViewModel).put(RemainingBalanceViewModel.class, this.remainingBalanceViewModel).put(PaymentPlanBalanceViewModel.class, this.paymentPlanBalanceViewModel).put(MedicalBillsQuestionAndAnswerViewModel.class, this.medicalBillsQuestionAndAnswerViewModel).put(SingleBillingOfficeFaqViewModel.class, this.singleBillingOfficeFaqViewModel).put(MedicalBillsHelpCategoryViewModel.class, this.medicalBillsHelpCategoryViewModel).put(MedicalBillsHelpViewModel.class, this.medicalBillsHelpViewModel).put(MedicalPaymentHistoryViewModel.class, this.medicalPaymentHistoryViewModel).put(PaymentHistoryViewModel.class, this.medicalPaymentHistoryBottomSheetViewModel).put(GetMoreInfoViewModel.class, this.getMoreInfoBottomSheetViewModel).build();
        }

        /**
         * Every call rebuilds the map and asks the module for a factory over it. The providers
         * inside are the shared fields, so view models come from the same wiring no matter which
         * screen asks.
         */
        public final ViewModelFactory2 viewModelFactory() {
            return BillPayViewModelFactoryModule.providesViewModelFactory(this.billPayModule2, this.viewModelMap());
        }

        /**
         * Combines the module, the module's session manager, and the core session manager and
         * logger into the session util handed to AppBase screens. The local variable only avoids
         * reading the field twice, and nothing is cached between calls.
         */
        public final UserSessionService userSessionService() {
            BillPayModule2 billPayModule2 = this.billPayModule2;
            return SessionUtilFactory.provideSessionUtil(billPayModule2, KpSessionManagerFactory.providesKpSessionManager(billPayModule2), Preconditions.checkNotNullFromComponent(this.coreComponent.provideSessionManager()), Preconditions.checkNotNullFromComponent(this.coreComponent.provideLogger()));
        }

        /**
         * Adapts the core component's request executor to Provider. get() asks the core component
         * on every call and keeps nothing, so any reuse is the core component's doing. A null
         * result throws NullPointerException from checkNotNullFromComponent.
         */
        public static final class RequestExecutorProvider implements Provider {
            public final CoreComponent coreComponent;

            public RequestExecutorProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public RequestExecutor get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.provideRemoteApiExecutor());
            }
        }

        /**
         * Same adapter pattern for the serializer; the lookup happens on each get().
         */
        public static final class GsonProvider implements Provider {

            public final CoreComponent coreComponent;

            public GsonProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public Gson get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.provideGson());
            }
        }

        /**
         * Build configuration adapter used by the factories. The inject methods bypass it and call
         * the core accessor directly.
         */
        public static final class BuildConfigurationProvider implements Provider {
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
         * Returns the core component's entitlement manager, typed as EntitlementRepository.
         */
        public static final class EntitlementRepositoryProvider implements Provider {
            public final CoreComponent coreComponent;

            public EntitlementRepositoryProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public EntitlementRepository get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.providesEntitlementManager());
            }
        }

        /**
         * Kill switch from provideKillSwitch. It is separate from the kill-switch manager behind
         * FeatureStoreProvider.
         */
        public static final class KillSwitchProvider implements Provider {
            public final CoreComponent coreComponent;

            public KillSwitchProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public KillSwitch get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.provideKillSwitch());
            }
        }

        /**
         * Analytics adapter, consumed by most of the view-model factories in initialize.
         */
        public static final class AnalyticsManagerProvider implements Provider {
            public final CoreComponent coreComponent;

            public AnalyticsManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public AnalyticsManager2 get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.providesAnalyticsManager());
            }
        }

        /**
         * Logger adapter and the most widely shared provider in initialize.
         */
        public static final class KaiserDeviceLogProvider implements Provider {
            public final CoreComponent coreComponent;

            public KaiserDeviceLogProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public KaiserDeviceLog get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.provideLogger());
            }
        }

        /**
         * Developer configuration. The notification-settings use case is its only consumer.
         */
        public static final class DeveloperConfigProvider implements Provider {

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
         * Returns the core feature access manager, typed as AccessLevelProvider.
         */
        public static final class FeatureAccessProvider implements Provider {
            public final CoreComponent coreComponent;

            public FeatureAccessProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public AccessLevelProvider get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.provideFeatureAccessManager());
            }
        }

        /**
         * The core user session manager. It is separate from the module's kpSessionManager
         * provider used by the notification and MyChart wiring.
         */
        public static final class SessionManagerProvider implements Provider {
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
         * App-flow adapter, passed into many of the repositories and view models wired above.
         */
        public static final class AppFlowProvider implements Provider {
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
         * Trace manager adapter for the view-model factories. Screens receive theirs directly from
         * the core component.
         */
        public static final class TraceManagerProvider implements Provider {
            public final CoreComponent coreComponent;

            public TraceManagerProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public TraceManager get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.providesTraceManager());
            }
        }

        /**
         * Application context from the core component, typed as Application.
         */
        public static final class ApplicationProvider implements Provider {

            public final CoreComponent coreComponent;

            public ApplicationProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public Application get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.providesApplicationContext());
            }
        }

        /**
         * Local AEM content preference adapter, feeding the coverage-costs use case.
         */
        public static final class AemContentPreferenceProvider implements Provider {
            public final CoreComponent coreComponent;

            public AemContentPreferenceProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public LocalAemContentPreferenceRepo get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.providesAemContentPreference());
            }
        }

        /**
         * Backs FeatureStore with the core component's kill-switch manager accessor, unlike
         * KillSwitchProvider, which uses provideKillSwitch.
         */
        public static final class FeatureStoreProvider implements Provider {
            public final CoreComponent coreComponent;

            public FeatureStoreProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public FeatureStore get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.provideKillSwitchManager());
            }
        }
    }
}
