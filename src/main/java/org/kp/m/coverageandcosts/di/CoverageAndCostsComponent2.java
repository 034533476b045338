/*
 * Builds the object graph for the coverage-and-costs screens. A builder fills in default session
 * and settings modules, requires a core component and a navigation component, and hands all four
 * to CoverageAndCostsComponentImpl. That constructor stores what the inject methods read later,
 * then runs initialize, which chains provider factories so that repositories feed use cases and
 * use cases feed view-model providers. Each inject call writes session, configuration, navigator,
 * logger, trace and flow objects from the two components into a screen. It also writes a
 * view-model factory built over a fresh class-to-provider map, while nested Provider classes put
 * off each core lookup until get is called.
 */
package org.kp.m.coverageandcosts.di;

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
import org.kp.m.commons.AppBaseActivityMembersInjector;
import org.kp.m.commons.activity.KPActionBarActivityInjector;
import org.kp.m.commons.activity.KpWebViewActivityInjector;
import org.kp.m.commons.di.CommonsSettingsModule;
import org.kp.m.commons.di.ProvideSessionManagerFactory;
import org.kp.m.commons.di.SessionModule;
import org.kp.m.commons.di.SessionUtilFactory;
import org.kp.m.commons.di.SettingsManagerFactory;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.core.config.DeveloperConfig;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.core.usersession.usecase.UserSessionService;
import org.kp.m.coverageandcosts.pendingclaims.usecase.PendingClaimsUseCaseFactory;
import org.kp.m.coverageandcosts.pendingclaims.view.BestPracticesInfoActivity;
import org.kp.m.coverageandcosts.pendingclaims.view.BestPracticesInfoActivityInjector;
import org.kp.m.coverageandcosts.pendingclaims.view.EditImageActivity;
import org.kp.m.coverageandcosts.pendingclaims.view.EditImageActivityInjector;
import org.kp.m.coverageandcosts.pendingclaims.view.ImagePreviewActivity;
import org.kp.m.coverageandcosts.pendingclaims.view.ImagePreviewActivityInjector;
import org.kp.m.coverageandcosts.pendingclaims.view.PendingClaimAddInfoActivity;
import org.kp.m.coverageandcosts.pendingclaims.view.PendingClaimAddInfoActivityInjector;
import org.kp.m.coverageandcosts.pendingclaims.view.PendingClaimDetailsBottomSheet;
import org.kp.m.coverageandcosts.pendingclaims.view.PendingClaimsActivity;
import org.kp.m.coverageandcosts.pendingclaims.view.PendingClaimsActivityInjector;
import org.kp.m.coverageandcosts.pendingclaims.view.RfiBottomSheetDialogFragment;
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.AddImageViewModel;
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.EditImageViewModel;
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimAddInfoViewModel;
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimInfoViewModel;
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimsViewModel;
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimsViewModel2;
import org.kp.m.coverageandcosts.usecase.AccumulatorUseCaseFactory;
import org.kp.m.coverageandcosts.usecase.CoverageAndCostsUseCaseImplFactory;
import org.kp.m.coverageandcosts.usecase.NotificationSettingsUseCaseFactory;
import org.kp.m.coverageandcosts.usecase.ServicesUseCaseFactory;
import org.kp.m.coverageandcosts.view.BenefitsAndCoverageActivity;
import org.kp.m.coverageandcosts.view.BenefitsAndCoverageActivityInjector;
import org.kp.m.coverageandcosts.view.BillingAndClaimsActivity;
import org.kp.m.coverageandcosts.view.BillingAndClaimsActivityInjector;
import org.kp.m.coverageandcosts.view.CoverageAndCostsEstimatorWebViewActivity;
import org.kp.m.coverageandcosts.view.CoverageAndCostsEstimatorWebViewActivityInjector;
import org.kp.m.coverageandcosts.view.ProxyPickerBottomSheetFragment;
import org.kp.m.coverageandcosts.view.FilterBottomSheet;
import org.kp.m.coverageandcosts.view.HealthPaymentsAccountBottomSheet;
import org.kp.m.coverageandcosts.view.PopularSearchesActivity;
import org.kp.m.coverageandcosts.view.PopularSearchesActivityInjector;
import org.kp.m.coverageandcosts.view.PremiumBillingResourceBottomSheet;
import org.kp.m.coverageandcosts.view.SessionActivityInjector;
import org.kp.m.coverageandcosts.view.SearchItemDetailedBottomSheet;
import org.kp.m.coverageandcosts.view.ScreenInjector;
import org.kp.m.coverageandcosts.view.SecureWebViewActivity;
import org.kp.m.coverageandcosts.view.SecureWebViewActivityInjector;
import org.kp.m.coverageandcosts.view.SessionFragmentInjector;
import org.kp.m.coverageandcosts.view.ViewModelFactoryInjector;
import org.kp.m.coverageandcosts.viewmodel.BenefitsSummaryViewModel;
import org.kp.m.coverageandcosts.viewmodel.CostForCareServicesViewModel;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;
import org.kp.m.coverageandcosts.viewmodel.PopularSearchesDetailedViewModel;
import org.kp.m.coverageandcosts.viewmodel.PopularSearchesFiltersViewModel;
import org.kp.m.coverageandcosts.viewmodel.PremiumBillingResourceBottomSheetViewModel;
import org.kp.m.coverageandcosts.viewmodel.ProxyPickerBottomSheetViewModel;
import org.kp.m.coverageandcosts.viewmodel.SecureWebViewModel;
import org.kp.m.domain.entitlements.EntitlementRepository;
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
 * Holds only the static builder entry point; the working graph lives in the nested
 * CoverageAndCostsComponentImpl.
 */
public abstract class CoverageAndCostsComponent2 {

  /**
   * Returns a new builder on each call, so values set on one builder never reach another.
   */
  public static CoverageAndCostsComponentBuilder builder() {
    return new CoverageAndCostsComponentBuilder();
  }

  /** Builder for {@link CoverageAndCostsComponent2} */
  public static final class CoverageAndCostsComponentBuilder {
    /**
     * Session module behind kpSessionManagerProvider and sessionUtil; no setter is shown, and
     * build puts in a new SessionModule when this is still null.
     */
    public SessionModule commonsModule;

    /**
     * Settings module handed to SettingsManagerFactory during initialize; build puts in a new
     * CommonsSettingsModule when this is still null.
     */
    public CommonsSettingsModule commonsUtilsModule;

    /**
     * Required: build throws if this is still null. Setting it through coreComponent(...) rejects
     * null at once rather than at build time.
     */
    public CoreComponent coreComponent;

    /**
     * Required in the same way as coreComponent; it supplies the navigator that most screens
     * receive.
     */
    public NavigationComponent navigationComponent;

    public CoverageAndCostsComponentBuilder() {}

    /** Returns a new component built from the configured modules and components. */
    public CoverageAndCostsComponent build() {
      // Optional modules get defaults before the required checks, so a builder with only the two
      // components set still builds.
      if (commonsModule == null) {
        this.commonsModule = new SessionModule();
      }
      if (commonsUtilsModule == null) {
        this.commonsUtilsModule = new CommonsSettingsModule();
      }
      // checkBuilderRequirement throws IllegalStateException naming the missing class, so a
      // forgotten setter fails here rather than on the first provider get or inject call.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(navigationComponent, NavigationComponent.class);
      // Each call makes a new, separate graph; calling build twice on one builder gives two
      // components that share the same module and component instances.
      return new CoverageAndCostsComponentImpl(
          commonsModule, commonsUtilsModule, coreComponent, navigationComponent);
    }

    /**
     * checkNotNull throws NullPointerException on null; returning this lets the setters chain
     * before build.
     */
    public CoverageAndCostsComponentBuilder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public CoverageAndCostsComponentBuilder navigationComponent(
        NavigationComponent navigationComponent) {
      // Same null rule as coreComponent: the error surfaces at the setter, not later during
      // injection.
      this.navigationComponent = Preconditions.checkNotNull(navigationComponent);
      return this;
    }
  }

  /**
   * Owns the provider graph for one build and carries out every per-screen inject method. The
   * Provider fields are raw types, assigned once in initialize, so the compiler does not check
   * which provider fills which factory input.
   */
  public static final class CoverageAndCostsComponentImpl implements CoverageAndCostsComponent {
    public final CoverageAndCostsComponentImpl self = this;

    /**
     * Kept for sessionUtil, which builds a new session utility from it on every call.
     */
    public final SessionModule commonsModule;

    /**
     * Source of nearly every object the inject methods and the nested Provider classes hand out;
     * its accessors are called at injection or get time, not cached here.
     */
    public final CoreComponent coreComponent;

    /**
     * Supplies the navigator that most inject methods write into their screen.
     */
    public final NavigationComponent navigationComponent;

    /**
     * Adapter over CoreComponent.providesAppFlow, passed to most repositories and to several
     * view-model factories.
     */
    public Provider appFlowProvider;

    public Provider applicationProvider;

    /**
     * Preferences built from the application provider; read only by the pending-claims use case.
     */
    public Provider sharedPreferencesProvider;

    /**
     * Pending-claims use case built from the claims repository, shared preferences and the logger;
     * it backs five view-model providers, from the claims list to the image screens.
     */
    public Provider pendingClaimsUseCaseProvider;

    public Provider gsonProvider;

    /**
     * Reads UserSessionManager from CoreComponent; distinct from kpSessionManagerProvider, which
     * comes from SessionModule.
     */
    public Provider sessionManagerProvider;

    /**
     * Pending-claims repository; besides the pending-claims use case it also feeds the use case
     * behind the CoverageAndCostsViewModel entry.
     */
    public Provider pendingClaimsRepositoryProvider;

    /**
     * Map entry for PendingClaimsViewModel2, built from the pending-claims use case and analytics.
     */
    public Provider pendingClaimsViewModelProvider;

    public Provider remoteApiExecutorProvider;

    /**
     * Services use case that wraps the cost-for-care repository held in coverageUseCaseProvider
     * together with a local services list; it feeds the CostForCareServicesViewModel entry.
     */
    public Provider coverageUseCaseFactoryProvider;

    public Provider kaiserDeviceLogProvider;

    public Provider buildConfigurationProvider;

    public Provider killSwitchProvider;

    /**
     * Map entry for CostForCareServicesViewModel.
     */
    public Provider coverageViewModelProvider;

    /**
     * How-your-plan-works repository, read by both the accumulator use case and the
     * coverage-and-costs use case.
     */
    public Provider coverageRepositoryProvider;

    /**
     * Holds the cost-for-care repository rather than a use case; ServicesUseCaseFactory wraps it.
     */
    public Provider coverageUseCaseProvider;

    public Provider analyticsManagerProvider;

    /**
     * Map entry for BenefitsSummaryViewModel.
     */
    public Provider estimatorViewModelProvider;

    /**
     * Built by KPMobileConfigFactory from the logger and handed to the content repository from
     * AemContentRepositoryFactory.
     */
    public Provider coverageMapperProvider;

    /**
     * Accumulator use case over the content repository and the plan-works repository; feeds the
     * BenefitsSummaryViewModel entry.
     */
    public Provider estimatorUseCaseProvider;

    /**
     * Map entry for PendingClaimAddInfoViewModel.
     */
    public Provider pendingClaimsListViewModelProvider;

    /**
     * Session manager taken from SessionModule through ProvideSessionManagerFactory; most
     * repositories here take this one rather than sessionManagerProvider.
     */
    public Provider kpSessionManagerProvider;

    /**
     * Holds the bill-details repository, one of the inputs of the coverage-and-costs use case.
     */
    public Provider billingUseCaseProvider;

    /**
     * Holds the member-transition repository, another input of the coverage-and-costs use case.
     */
    public Provider claimsUseCaseProvider;

    /**
     * Holds the your-plan-information repository, another input of the coverage-and-costs use
     * case.
     */
    public Provider billingViewModelProvider;

    public Provider aemContentPreferenceProvider;

    public Provider entitlementManagerProvider;

    /**
     * Holds the paperless repository, another input of the coverage-and-costs use case.
     */
    public Provider benefitsViewModelProvider;

    /**
     * Holds the health-payment-account repository, another input of the coverage-and-costs use
     * case.
     */
    public Provider popularSearchesProvider;

    /**
     * Settings manager from SettingsManagerFactory, built from the settings module, application
     * and logger; it reaches the coverage-and-costs, preferences and notification inputs.
     */
    public Provider featureAccessProvider;

    /**
     * AccessLevelProvider read from CoreComponent on each get.
     */
    public Provider featureAccessManagerProvider;

    /**
     * Coverage-and-costs use case assembled from seventeen inputs; its only consumer is the
     * factory behind the CoverageAndCostsViewModel entry.
     */
    public Provider popularSearchesViewModelProvider;

    /**
     * Content repository from AemContentRepositoryFactory; read by the accumulator,
     * coverage-and-costs and notification-settings-provider use cases.
     */
    public Provider notificationSettingsProvider;

    public Provider traceManagerProvider;

    /**
     * Holds the preferences remote repository used by the notification-settings-provider use case.
     */
    public Provider notificationViewModelProvider;

    /**
     * Holds the profile remote repository used by the notification-settings-provider use case.
     */
    public Provider notificationMapperProvider;

    /**
     * Holds what NotificationManagerFactory builds from the application.
     */
    public Provider notificationSettingsMapperProvider;

    public Provider developerConfigProvider;

    /**
     * Audit-logger repository; auditLoggingUseCaseFactoryProvider wraps it.
     */
    public Provider auditLoggingUseCaseProvider;

    public Provider auditLoggingUseCaseFactoryProvider;

    /**
     * Notification-settings-provider use case; the user-settings use case wraps it.
     */
    public Provider notificationSettingsUseCaseProvider;

    /**
     * Notification-settings use case, passed last to the CoverageAndCostsViewModel entry's
     * factory.
     */
    public Provider userSettingsUseCaseProvider;

    /**
     * Map entry for CoverageAndCostsViewModel.
     */
    public Provider viewModelProvider;

    /**
     * Map entry for SecureWebViewModel.
     */
    public Provider pendingClaimsFactoryProvider;

    /**
     * Map entry for ProxyPickerBottomSheetViewModel.
     */
    public Provider claimsFactoryProvider;

    /**
     * Map entry for PremiumBillingResourceBottomSheetViewModel.
     */
    public Provider benefitsFactoryProvider;

    /**
     * Map entry for PopularSearchesDetailedViewModel.
     */
    public Provider estimatorFactoryProvider;

    /**
     * Map entry for PopularSearchesFiltersViewModel.
     */
    public Provider popularSearchesFactoryProvider;

    /**
     * Map entry for PendingClaimsViewModel, built by BestPracticesViewModelFactory from the
     * pending-claims use case.
     */
    public Provider pendingClaimsAddInfoViewModelProvider;

    /**
     * Map entry for AddImageViewModel, built by ImagePreviewViewModelFactory.
     */
    public Provider pendingClaimsImageViewModelProvider;

    /**
     * Map entry for EditImageViewModel, built by EditImageViewModelFactory.
     */
    public Provider pendingClaimsBestPracticesViewModelProvider;

    /**
     * Stores the three objects that later methods read, then wires the providers;
     * commonsUtilsModule is used only during initialize and is not kept.
     */
    public CoverageAndCostsComponentImpl(
        SessionModule commonsModule,
        CommonsSettingsModule commonsUtilsModule,
        CoreComponent coreComponent,
        NavigationComponent navigationComponentParam) {
      this.coreComponent = coreComponent;
      this.commonsModule = commonsModule;
      this.navigationComponent = navigationComponentParam;
      // initialize works from its parameters, but every inject call reads the stored fields, so
      // both must be set before the component is handed out.
      initialize(commonsModule, commonsUtilsModule, coreComponent, navigationComponentParam);
    }

    /** Creates and wires all providers used by the view model map. */
    @SuppressWarnings("unchecked")
    public final void initialize(
        final SessionModule commonsModuleParam,
        final CommonsSettingsModule commonsUtilsModuleParam,
        final CoreComponent coreComponentParam,
        final NavigationComponent navigationComponentParam) {
      // Order matters throughout this method: each factory gets the field values as they are at
      // that moment, so a provider must be assigned above the first line that passes it on, or
      // that factory would receive null. The core adapters come first because nearly every
      // repository below takes them.
      this.remoteApiExecutorProvider = new RemoteApiExecutorProvider(coreComponentParam);
      this.kpSessionManagerProvider = ProvideSessionManagerFactory.create(commonsModuleParam);
      this.buildConfigurationProvider = new BuildConfigurationProvider(coreComponentParam);
      this.gsonProvider = new GsonProvider(coreComponentParam);
      this.kaiserDeviceLogProvider = new KaiserDeviceLogProvider(coreComponentParam);
      this.appFlowProvider = new AppFlowProvider(coreComponentParam);
      // All six inputs are assigned just above; the same repository provider is reused later by
      // the coverage-and-costs use case.
      this.pendingClaimsRepositoryProvider =
          PendingClaimsRepositoryFactory.create(
              remoteApiExecutorProvider,
              kpSessionManagerProvider,
              buildConfigurationProvider,
              gsonProvider,
              kaiserDeviceLogProvider,
              appFlowProvider);
      // SharedPreferencesFactory works from the application provider, so the application adapter
      // has to come first.
      this.applicationProvider = new ApplicationProvider(coreComponentParam);
      this.sharedPreferencesProvider = SharedPreferencesFactory.create(applicationProvider);
      this.pendingClaimsUseCaseProvider =
          PendingClaimsUseCaseFactory.create(
              pendingClaimsRepositoryProvider, sharedPreferencesProvider, kaiserDeviceLogProvider);
      // Analytics is needed from here on by most view-model factories, so it is set before the
      // first of them.
      this.analyticsManagerProvider = new AnalyticsManagerProvider(coreComponentParam);
      this.pendingClaimsViewModelProvider =
          PendingClaimsViewModelFactory.create(
              pendingClaimsUseCaseProvider, analyticsManagerProvider);
      // This adapter reads the session manager from CoreComponent; the cost-for-care, content and
      // audit repositories take it instead of kpSessionManagerProvider.
      this.sessionManagerProvider = new SessionManagerProvider(coreComponentParam);
      this.coverageUseCaseProvider =
          CostForCareServicesRepositoryFactory.create(
              remoteApiExecutorProvider,
              sessionManagerProvider,
              buildConfigurationProvider,
              kaiserDeviceLogProvider,
              appFlowProvider,
              gsonProvider);
      // Created with no inputs, since the local services list needs none.
      ServicesListLocalRepositoryFactory servicesListLocalRepositoryFactory =
          ServicesListLocalRepositoryFactory.create();
      this.coverageUseCaseFactoryProvider =
          ServicesUseCaseFactory.create(
              coverageUseCaseProvider,
              servicesListLocalRepositoryFactory,
              kaiserDeviceLogProvider);
      // Kill-switch adapter; it reaches the cost-for-care, benefits-summary, coverage-and-costs
      // and popular-searches-detailed view models and the notification-settings-provider use case.
      this.killSwitchProvider = new KillSwitchProvider(coreComponentParam);
      this.coverageViewModelProvider =
          CostForCareServicesViewModelFactory.create(
              buildConfigurationProvider,
              coverageUseCaseFactoryProvider,
              analyticsManagerProvider,
              kaiserDeviceLogProvider,
              killSwitchProvider,
              appFlowProvider);
      // Assigned before the content repository because AemContentRepositoryFactory takes it as its
      // fourth argument.
      this.coverageMapperProvider = KPMobileConfigFactory.create(kaiserDeviceLogProvider);
      this.notificationSettingsProvider =
          AemContentRepositoryFactory.create(
              remoteApiExecutorProvider,
              sessionManagerProvider,
              buildConfigurationProvider,
              coverageMapperProvider,
              kaiserDeviceLogProvider);
      this.coverageRepositoryProvider =
          HowYourPlanWorksRepositoryFactory.create(
              remoteApiExecutorProvider,
              kpSessionManagerProvider,
              buildConfigurationProvider,
              kaiserDeviceLogProvider,
              appFlowProvider);
      // Takes the content repository and the plan-works repository, so it must follow both.
      this.estimatorUseCaseProvider =
          AccumulatorUseCaseFactory.create(
              notificationSettingsProvider, kaiserDeviceLogProvider, coverageRepositoryProvider);
      this.estimatorViewModelProvider =
          BenefitSummaryViewModelFactory.create(
              estimatorUseCaseProvider,
              analyticsManagerProvider,
              kaiserDeviceLogProvider,
              killSwitchProvider,
              appFlowProvider);
      // The add-info view model also takes kpSessionManagerProvider, unlike the other
      // pending-claims view models.
      this.pendingClaimsListViewModelProvider =
          PendingClaimAddInfoViewModelFactory.create(
              pendingClaimsUseCaseProvider,
              kaiserDeviceLogProvider,
              kpSessionManagerProvider,
              analyticsManagerProvider);
      // The bill-details, member-transition, your-plan-information and paperless repositories take
      // the same five inputs in the same order, executor first.
      this.billingUseCaseProvider =
          BillDetailsRepositoryFactory.create(
              remoteApiExecutorProvider,
              kpSessionManagerProvider,
              buildConfigurationProvider,
              kaiserDeviceLogProvider,
              appFlowProvider);
      this.claimsUseCaseProvider =
          MemberTransitionRepositoryFactory.create(
              remoteApiExecutorProvider,
              kpSessionManagerProvider,
              buildConfigurationProvider,
              kaiserDeviceLogProvider,
              appFlowProvider);
      this.billingViewModelProvider =
          YourPlanInformationRepositoryFactory.create(
              remoteApiExecutorProvider,
              kpSessionManagerProvider,
              buildConfigurationProvider,
              kaiserDeviceLogProvider,
              appFlowProvider);
      this.aemContentPreferenceProvider = new AemContentPreferenceProvider(coreComponentParam);
      this.entitlementManagerProvider = new EntitlementManagerProvider(coreComponentParam);
      this.benefitsViewModelProvider =
          PaperlessRepositoryFactory.create(
              remoteApiExecutorProvider,
              kpSessionManagerProvider,
              buildConfigurationProvider,
              kaiserDeviceLogProvider,
              appFlowProvider);
      // Same five inputs, but with the session manager ahead of the executor. Position alone
      // decides which provider fills which input, and the raw Provider fields give no type check,
      // so a swap here would still compile.
      this.popularSearchesProvider =
          HealthPaymentAccountRepositoryFactory.create(
              kpSessionManagerProvider,
              remoteApiExecutorProvider,
              buildConfigurationProvider,
              kaiserDeviceLogProvider,
              appFlowProvider);
      // The only use of the settings module parameter.
      this.featureAccessProvider =
          SettingsManagerFactory.create(
              commonsUtilsModuleParam, applicationProvider, kaiserDeviceLogProvider);
      this.featureAccessManagerProvider = new FeatureAccessManagerProvider(coreComponentParam);
      // These two factories take no inputs and are made just before the use case that needs them.
      CoverageAndCostsModuleFactory coverageAndCostsModuleFactory =
          CoverageAndCostsModuleFactory.create();
      CoverageAndCostLocalRepositoryFactory coverageAndCostLocalRepositoryFactory =
          CoverageAndCostLocalRepositoryFactory.create();
      // Every provider named here must already be assigned above, so any new input for this use
      // case has to be built earlier in the method.
      this.popularSearchesViewModelProvider =
          CoverageAndCostsUseCaseImplFactory.create(
              notificationSettingsProvider,
              billingUseCaseProvider,
              claimsUseCaseProvider,
              billingViewModelProvider,
              pendingClaimsRepositoryProvider,
              gsonProvider,
              coverageAndCostsModuleFactory,
              aemContentPreferenceProvider,
              entitlementManagerProvider,
              kpSessionManagerProvider,
              benefitsViewModelProvider,
              popularSearchesProvider,
              coverageRepositoryProvider,
              featureAccessProvider,
              coverageAndCostLocalRepositoryFactory,
              featureAccessManagerProvider,
              kaiserDeviceLogProvider);
      // Trace-manager adapter; first needed by the CoverageAndCostsViewModel factory and then by
      // three bottom-sheet and web-view view models.
      this.traceManagerProvider = new TraceManagerProvider(coreComponentParam);
      this.notificationViewModelProvider =
          PreferencesRemoteRepositoryFactory.create(
              applicationProvider,
              remoteApiExecutorProvider,
              kpSessionManagerProvider,
              buildConfigurationProvider,
              featureAccessProvider,
              gsonProvider,
              kaiserDeviceLogProvider);
      this.notificationMapperProvider =
          ProfileRemoteRepositoryFactory.create(
              remoteApiExecutorProvider,
              kpSessionManagerProvider,
              buildConfigurationProvider,
              gsonProvider);
      // Built from the application provider alone.
      this.notificationSettingsMapperProvider = NotificationManagerFactory.create(applicationProvider);
      this.developerConfigProvider = new DeveloperConfigProvider(coreComponentParam);
      // Repository before use case: AuditLoggerUseCaseFactory needs the repository provider
      // assigned on the line before it.
      this.auditLoggingUseCaseProvider =
          AuditLoggerRepositoryFactory.create(
              remoteApiExecutorProvider,
              kaiserDeviceLogProvider,
              sessionManagerProvider,
              buildConfigurationProvider);
      this.auditLoggingUseCaseFactoryProvider =
          AuditLoggerUseCaseFactory.create(auditLoggingUseCaseProvider, sessionManagerProvider);
      // The notification-local and profile-local repositories are created inline because nothing
      // else in this graph uses them.
      this.notificationSettingsUseCaseProvider =
          NotificationSettingsProviderUseCaseFactory.create(
              NotificationLocalRepositoryFactory.create(),
              notificationViewModelProvider,
              notificationMapperProvider,
              ProfileLocalRepositoryFactory.create(),
              featureAccessProvider,
              notificationSettingsProvider,
              gsonProvider,
              kpSessionManagerProvider,
              entitlementManagerProvider,
              killSwitchProvider,
              notificationSettingsMapperProvider,
              buildConfigurationProvider,
              developerConfigProvider,
              applicationProvider,
              auditLoggingUseCaseFactoryProvider,
              kaiserDeviceLogProvider);
      // Wraps the use case just built, so the provider-use-case assignment has to stay above this
      // one.
      this.userSettingsUseCaseProvider =
          NotificationSettingsUseCaseFactory.create(
              notificationSettingsUseCaseProvider,
              featureAccessProvider,
              kpSessionManagerProvider,
              entitlementManagerProvider,
              kaiserDeviceLogProvider);
      // Twelve inputs, including the coverage-and-costs use case and the user-settings use case,
      // so this assignment must follow both.
      this.viewModelProvider =
          CoverageAndCostsViewModelFactory.create(
              buildConfigurationProvider,
              popularSearchesViewModelProvider,
              featureAccessProvider,
              analyticsManagerProvider,
              killSwitchProvider,
              kpSessionManagerProvider,
              entitlementManagerProvider,
              featureAccessManagerProvider,
              kaiserDeviceLogProvider,
              traceManagerProvider,
              appFlowProvider,
              userSettingsUseCaseProvider);
      // The remaining view-model providers take only core adapters or the pending-claims use case,
      // so their order among themselves is free.
      this.pendingClaimsFactoryProvider =
          SecureWebViewModelFactory.create(
              buildConfigurationProvider,
              analyticsManagerProvider,
              kaiserDeviceLogProvider,
              traceManagerProvider);
      this.claimsFactoryProvider =
          ProxyPickerBottomSheetViewModelFactory.create(
              kpSessionManagerProvider,
              analyticsManagerProvider,
              kaiserDeviceLogProvider,
              traceManagerProvider);
      this.benefitsFactoryProvider =
          PremiumBillingResourceBottomSheetViewModelFactory.create(
              buildConfigurationProvider,
              analyticsManagerProvider,
              kaiserDeviceLogProvider,
              traceManagerProvider);
      this.estimatorFactoryProvider =
          PopularSearchesDetailedViewModelFactory.create(
              buildConfigurationProvider,
              analyticsManagerProvider,
              killSwitchProvider,
              appFlowProvider);
      this.popularSearchesFactoryProvider =
          PopularSearchesFiltersViewModelFactory.create(appFlowProvider, analyticsManagerProvider);
      this.pendingClaimsAddInfoViewModelProvider =
          BestPracticesViewModelFactory.create(pendingClaimsUseCaseProvider);
      this.pendingClaimsImageViewModelProvider =
          ImagePreviewViewModelFactory.create(pendingClaimsUseCaseProvider);
      this.pendingClaimsBestPracticesViewModelProvider =
          EditImageViewModelFactory.create(pendingClaimsUseCaseProvider);
    }

    /**
     * Each inject override hands off to a typed inject method; the override called is chosen by
     * the static type of the argument.
     */
    @Override
    public void inject(PendingClaimsActivity activity) {
      injectPendingClaimsActivity(activity);
    }

    /**
     * Hands off to injectBillingAndClaimsActivity.
     */
    @Override
    public void inject(BillingAndClaimsActivity activity) {
      injectBillingAndClaimsActivity(activity);
    }

    /**
     * Hands off to injectPremiumBillingResourceBottomSheet.
     */
    @Override
    public void inject(PremiumBillingResourceBottomSheet bottomSheet) {
      injectPremiumBillingResourceBottomSheet(bottomSheet);
    }

    @Override
    public void inject(HealthPaymentsAccountBottomSheet bottomSheet) {}

    /**
     * Hands off to injectBenefitsAndCoverageActivity.
     */
    @Override
    public void inject(BenefitsAndCoverageActivity activity) {
      injectBenefitsAndCoverageActivity(activity);
    }

    /**
     * Hands off to the estimator web-view inject method.
     */
    @Override
    public void inject(CoverageAndCostsEstimatorWebViewActivity activity) {
      injectCoverageAndCostsEstimatorWebViewActivity(activity);
    }

    @Override
    public void inject(RfiBottomSheetDialogFragment fragment) {}

    /**
     * Hands off to injectFilterBottomSheet.
     */
    @Override
    public void inject(FilterBottomSheet bottomSheet) {
      injectFilterBottomSheet(bottomSheet);
    }

    /**
     * Hands off to injectSearchItemDetailedBottomSheet.
     */
    @Override
    public void inject(SearchItemDetailedBottomSheet bottomSheet) {
      injectSearchItemDetailedBottomSheet(bottomSheet);
    }

    /**
     * The details bottom sheet goes through injectPendingClaimAddInfoFragment, which sets only its
     * view-model factory.
     */
    @Override
    public void inject(PendingClaimDetailsBottomSheet fragment) {
      injectPendingClaimAddInfoFragment(fragment);
    }

    /**
     * Hands off to injectPendingClaimAddInfoActivity.
     */
    @Override
    public void inject(PendingClaimAddInfoActivity activity) {
      injectPendingClaimAddInfoActivity(activity);
    }

    /**
     * The proxy picker goes through injectCoverageCostsFragment.
     */
    @Override
    public void inject(ProxyPickerBottomSheetFragment fragment) {
      injectCoverageCostsFragment(fragment);
    }

    /**
     * Hands off to injectBestPracticesInfoActivity.
     */
    @Override
    public void inject(BestPracticesInfoActivity activity) {
      injectBestPracticesInfoActivity(activity);
    }

    /**
     * Hands off to injectPopularSearchesActivity.
     */
    @Override
    public void inject(PopularSearchesActivity activity) {
      injectPopularSearchesActivity(activity);
    }

    /**
     * Hands off to injectEditImageActivity.
     */
    @Override
    public void inject(EditImageActivity activity) {
      injectEditImageActivity(activity);
    }

    /**
     * Hands off to injectImagePreviewActivity.
     */
    @Override
    public void inject(ImagePreviewActivity activity) {
      injectImagePreviewActivity(activity);
    }

    /**
     * Hands off to injectSecureWebViewActivity.
     */
    @Override
    public void inject(SecureWebViewActivity activity) {
      injectSecureWebViewActivity(activity);
    }

    /**
     * Writes the base-activity members first, then the screen's own. Each call builds a new
     * session utility and a new view-model factory, and checkNotNullFromComponent throws
     * NullPointerException if a component returns null.
     */
    public final BenefitsAndCoverageActivity injectBenefitsAndCoverageActivity(
        BenefitsAndCoverageActivity instance) {
      AppBaseActivityMembersInjector.injectSessionUtil(instance, sessionUtil());
      AppBaseActivityMembersInjector.injectSessionManager(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
      AppBaseActivityMembersInjector.injectBuildConfiguration(
          instance,
          Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
      BenefitsAndCoverageActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      BenefitsAndCoverageActivityInjector.injectNavigator(
          instance,
          Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
      BenefitsAndCoverageActivityInjector.injectKaiserDeviceLog(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
      BenefitsAndCoverageActivityInjector.injectTraceManager(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.providesTraceManager()));
      BenefitsAndCoverageActivityInjector.injectAppFlow(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
      return instance;
    }

    /**
     * Same sequence as the benefits screen: base members, view-model factory, navigator, logger,
     * trace manager and app flow.
     */
    public final BillingAndClaimsActivity injectBillingAndClaimsActivity(
        BillingAndClaimsActivity instance) {
      AppBaseActivityMembersInjector.injectSessionUtil(instance, sessionUtil());
      AppBaseActivityMembersInjector.injectSessionManager(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
      AppBaseActivityMembersInjector.injectBuildConfiguration(
          instance,
          Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
      BillingAndClaimsActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      BillingAndClaimsActivityInjector.injectNavigator(
          instance,
          Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
      BillingAndClaimsActivityInjector.injectKaiserDeviceLog(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
      BillingAndClaimsActivityInjector.injectTraceManager(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.providesTraceManager()));
      BillingAndClaimsActivityInjector.injectAppFlow(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
      return instance;
    }

    /**
     * Like the billing screen, but no trace manager is set.
     */
    public final PendingClaimsActivity injectPendingClaimsActivity(PendingClaimsActivity instance) {
      AppBaseActivityMembersInjector.injectSessionUtil(instance, sessionUtil());
      AppBaseActivityMembersInjector.injectSessionManager(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
      AppBaseActivityMembersInjector.injectBuildConfiguration(
          instance,
          Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
      PendingClaimsActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      PendingClaimsActivityInjector.injectNavigator(
          instance,
          Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
      PendingClaimsActivityInjector.injectKaiserDeviceLog(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
      PendingClaimsActivityInjector.injectAppFlow(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
      return instance;
    }

    /**
     * Same members as the pending-claims screen, set through its own injector.
     */
    public final PendingClaimAddInfoActivity injectPendingClaimAddInfoActivity(
        PendingClaimAddInfoActivity instance) {
      AppBaseActivityMembersInjector.injectSessionUtil(instance, sessionUtil());
      AppBaseActivityMembersInjector.injectSessionManager(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
      AppBaseActivityMembersInjector.injectBuildConfiguration(
          instance,
          Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
      PendingClaimAddInfoActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      PendingClaimAddInfoActivityInjector.injectNavigator(
          instance,
          Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
      PendingClaimAddInfoActivityInjector.injectKaiserDeviceLog(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
      PendingClaimAddInfoActivityInjector.injectAppFlow(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
      return instance;
    }

    /**
     * No logger here; only the base members, view-model factory, navigator and app flow.
     */
    public final EditImageActivity injectEditImageActivity(EditImageActivity instance) {
      AppBaseActivityMembersInjector.injectSessionUtil(instance, sessionUtil());
      AppBaseActivityMembersInjector.injectSessionManager(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
      AppBaseActivityMembersInjector.injectBuildConfiguration(
          instance,
          Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
      EditImageActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      EditImageActivityInjector.injectNavigator(
          instance,
          Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
      EditImageActivityInjector.injectAppFlow(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
      return instance;
    }

    /**
     * Beyond the base members, only a view-model factory and navigator are set.
     */
    public final ImagePreviewActivity injectImagePreviewActivity(ImagePreviewActivity instance) {
      AppBaseActivityMembersInjector.injectSessionUtil(instance, sessionUtil());
      AppBaseActivityMembersInjector.injectSessionManager(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
      AppBaseActivityMembersInjector.injectBuildConfiguration(
          instance,
          Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
      ImagePreviewActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      ImagePreviewActivityInjector.injectNavigator(
          instance,
          Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
      return instance;
    }

    /**
     * Beyond the base members, only a view-model factory and navigator are set.
     */
    public final BestPracticesInfoActivity injectBestPracticesInfoActivity(
        BestPracticesInfoActivity instance) {
      AppBaseActivityMembersInjector.injectSessionUtil(instance, sessionUtil());
      AppBaseActivityMembersInjector.injectSessionManager(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
      AppBaseActivityMembersInjector.injectBuildConfiguration(
          instance,
          Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
      BestPracticesInfoActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      BestPracticesInfoActivityInjector.injectNavigator(
          instance,
          Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
      return instance;
    }

    /**
     * Sets app flow before the logger; neither depends on the other here.
     */
    public final PopularSearchesActivity injectPopularSearchesActivity(
        PopularSearchesActivity instance) {
      AppBaseActivityMembersInjector.injectSessionUtil(instance, sessionUtil());
      AppBaseActivityMembersInjector.injectSessionManager(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
      AppBaseActivityMembersInjector.injectBuildConfiguration(
          instance,
          Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
      PopularSearchesActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      PopularSearchesActivityInjector.injectNavigator(
          instance,
          Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
      PopularSearchesActivityInjector.injectAppFlow(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
      PopularSearchesActivityInjector.injectKaiserDeviceLog(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
      return instance;
    }

    /**
     * Uses the injector from the pendingclaims.view package, written in full because the imported
     * ViewModelFactoryInjector is the one in the coverageandcosts.view package.
     */
    public final PendingClaimDetailsBottomSheet injectPendingClaimAddInfoFragment(
        PendingClaimDetailsBottomSheet instance) {
      org.kp.m.coverageandcosts.pendingclaims.view.ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * The filter sheet gets only a view-model factory.
     */
    public final FilterBottomSheet injectFilterBottomSheet(FilterBottomSheet instance) {
      ViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Through SessionFragmentInjector the picker gets a factory, navigator, build configuration
     * and session manager, but no session utility.
     */
    public final ProxyPickerBottomSheetFragment injectCoverageCostsFragment(ProxyPickerBottomSheetFragment instance) {
      SessionFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
      SessionFragmentInjector.injectNavigator(
          instance,
          Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
      SessionFragmentInjector.injectBuildConfiguration(
          instance,
          Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
      SessionFragmentInjector.injectSessionManager(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
      return instance;
    }

    /**
     * SessionActivityInjector sets the same four members as on the proxy picker.
     */
    public final PremiumBillingResourceBottomSheet injectPremiumBillingResourceBottomSheet(
        PremiumBillingResourceBottomSheet instance) {
      SessionActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      SessionActivityInjector.injectNavigator(
          instance,
          Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
      SessionActivityInjector.injectBuildConfiguration(
          instance,
          Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
      SessionActivityInjector.injectSessionManager(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
      return instance;
    }

    /**
     * Sets the view-model factory, navigator and app flow.
     */
    public final SearchItemDetailedBottomSheet injectSearchItemDetailedBottomSheet(
        SearchItemDetailedBottomSheet instance) {
      ScreenInjector.injectViewModelFactory(instance, viewModelFactory());
      ScreenInjector.injectNavigator(
          instance,
          Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
      ScreenInjector.injectAppFlow(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
      return instance;
    }

    /**
     * Web-view screens take members from two base layers: KPActionBarActivityInjector sets build
     * configuration and session manager, KpWebViewActivityInjector sets feature access manager and
     * logger, then the screen's own injector adds factory and app flow. No session utility is
     * built.
     */
    public final CoverageAndCostsEstimatorWebViewActivity
        injectCoverageAndCostsEstimatorWebViewActivity(
            CoverageAndCostsEstimatorWebViewActivity instance) {
      KPActionBarActivityInjector.injectMBuildConfiguration(
          instance,
          Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
      KPActionBarActivityInjector.injectMSessionManager(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
      KpWebViewActivityInjector.injectMFeatureAccessManager(
          instance,
          Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager()));
      KpWebViewActivityInjector.injectMKaiserDeviceLog(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
      CoverageAndCostsEstimatorWebViewActivityInjector.injectViewModelFactory(
          instance, viewModelFactory());
      CoverageAndCostsEstimatorWebViewActivityInjector.injectAppFlow(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
      return instance;
    }

    /**
     * Goes through the same two base layers. Its own injector then sets the feature access manager
     * and build configuration again, plus the kill switch, trace manager and app flow, each
     * fetched afresh from CoreComponent.
     */
    public final SecureWebViewActivity injectSecureWebViewActivity(SecureWebViewActivity instance) {
      KPActionBarActivityInjector.injectMBuildConfiguration(
          instance,
          Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
      KPActionBarActivityInjector.injectMSessionManager(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
      KpWebViewActivityInjector.injectMFeatureAccessManager(
          instance,
          Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager()));
      KpWebViewActivityInjector.injectMKaiserDeviceLog(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
      SecureWebViewActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      SecureWebViewActivityInjector.injectMFeatureAccessManager(
          instance,
          Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager()));
      SecureWebViewActivityInjector.injectBuildConfiguration(
          instance,
          Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
      SecureWebViewActivityInjector.injectKillSwitch(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.provideKillSwitch()));
      SecureWebViewActivityInjector.injectTraceManager(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.providesTraceManager()));
      SecureWebViewActivityInjector.injectAppFlow(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
      return instance;
    }

    /**
     * Builds a new map on every call, keyed by view-model class, with each value a provider from
     * initialize; the expected size 14 matches the fourteen put calls. The
     * PendingClaimInfoViewModel entry is created here with no inputs instead of being held in a
     * field.
     */
    public final Map viewModelMap() {
      return MapBuilder.<Class<?>, Provider>newMapBuilder(14)
          .put(PendingClaimsViewModel2.class, pendingClaimsViewModelProvider)
          .put(CostForCareServicesViewModel.class, coverageViewModelProvider)
          .put(BenefitsSummaryViewModel.class, estimatorViewModelProvider)
          .put(PendingClaimAddInfoViewModel.class, pendingClaimsListViewModelProvider)
          .put(CoverageAndCostsViewModel.class, viewModelProvider)
          .put(SecureWebViewModel.class, pendingClaimsFactoryProvider)
          .put(ProxyPickerBottomSheetViewModel.class, claimsFactoryProvider)
          .put(PremiumBillingResourceBottomSheetViewModel.class, benefitsFactoryProvider)
          .put(PendingClaimInfoViewModel.class, PendingClaimDetailsViewModelFactory.create())
          .put(PopularSearchesDetailedViewModel.class, estimatorFactoryProvider)
          .put(PopularSearchesFiltersViewModel.class, popularSearchesFactoryProvider)
          .put(PendingClaimsViewModel.class, pendingClaimsAddInfoViewModelProvider)
          .put(AddImageViewModel.class, pendingClaimsImageViewModelProvider)
          .put(EditImageViewModel.class, pendingClaimsBestPracticesViewModelProvider)
          .build();
    }

    /**
     * Copies commonsModule into a local and uses it twice, directly and to get the SessionModule
     * session manager, alongside CoreComponent's session manager and logger; each call returns a
     * newly built session utility.
     */
    public final UserSessionService sessionUtil() {
      SessionModule commonsModule = this.commonsModule;
      return SessionUtilFactory.provideSessionUtil(
          commonsModule,
          ProvideSessionManagerFactory.providesKpSessionManager(commonsModule),
          Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()),
          Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
    }

    /**
     * Wraps a freshly built viewModelMap on each call, so every injected screen gets its own
     * factory over the same provider fields.
     */
    public final ViewModelFactory2 viewModelFactory() {
      return ViewModelFactoryProvider.providesViewModelFactory(viewModelMap());
    }

    /**
     * Adapts CoreComponent.provideRemoteApiExecutor to Provider; the lookup runs on each get, and
     * a null result throws NullPointerException.
     */
    public static final class RemoteApiExecutorProvider implements Provider {
      public final CoreComponent coreComponent;

      public RemoteApiExecutorProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public RequestExecutor get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.provideRemoteApiExecutor());
      }
    }

    /**
     * Looks up providesAppFlow on each get, with the same null check.
     */
    public static final class AppFlowProvider implements Provider {
      public final CoreComponent coreComponent;

      public AppFlowProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public AppFlow get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow());
      }
    }

    /**
     * Looks up providesBuildConfiguration on each get; almost every repository and several view
     * models take it.
     */
    public static final class BuildConfigurationProvider implements Provider {
      public final CoreComponent coreComponent;

      public BuildConfigurationProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public BuildConfiguration get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration());
      }
    }

    /**
     * Looks up provideLogger on each get; nearly every factory in initialize takes this adapter.
     */
    public static final class KaiserDeviceLogProvider implements Provider {
      public final CoreComponent coreComponent;

      public KaiserDeviceLogProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public KaiserDeviceLog get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.provideLogger());
      }
    }

    /**
     * Supplies the Application to the shared preferences, settings manager, preferences
     * repository, notification manager and notification-settings-provider use case.
     */
    public static final class ApplicationProvider implements Provider {
      public final CoreComponent coreComponent;

      public ApplicationProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Application get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.providesApplicationContext());
      }
    }

    /**
     * Supplies Gson to the pending-claims, cost-for-care, preferences and profile repositories and
     * to two use cases.
     */
    public static final class GsonProvider implements Provider {
      public final CoreComponent coreComponent;

      public GsonProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Gson get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.provideGson());
      }
    }

    /**
     * Looks up providesAemContentPreference on each get; only the coverage-and-costs use case
     * takes it.
     */
    public static final class AemContentPreferenceProvider implements Provider {
      public final CoreComponent coreComponent;

      public AemContentPreferenceProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public LocalAemContentPreferenceRepo get() {
        return Preconditions.checkNotNullFromComponent(
            coreComponent.providesAemContentPreference());
      }
    }

    /**
     * Looks up providesAnalyticsManager on each get, with the same null check.
     */
    public static final class AnalyticsManagerProvider implements Provider {
      public final CoreComponent coreComponent;

      public AnalyticsManagerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public AnalyticsManager2 get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.providesAnalyticsManager());
      }
    }

    /**
     * Looks up provideSessionManager on each get; backs sessionManagerProvider.
     */
    public static final class SessionManagerProvider implements Provider {
      public final CoreComponent coreComponent;

      public SessionManagerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public UserSessionManager get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager());
      }
    }

    /**
     * Looks up providesEntitlementManager on each get; read by the coverage-and-costs,
     * notification and view-model inputs.
     */
    public static final class EntitlementManagerProvider implements Provider {
      public final CoreComponent coreComponent;

      public EntitlementManagerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public EntitlementRepository get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.providesEntitlementManager());
      }
    }

    /**
     * Looks up providesTraceManager on each get, with the same null check.
     */
    public static final class TraceManagerProvider implements Provider {
      public final CoreComponent coreComponent;

      public TraceManagerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public TraceManager get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.providesTraceManager());
      }
    }

    /**
     * Looks up provideKillSwitch on each get, with the same null check.
     */
    public static final class KillSwitchProvider implements Provider {
      public final CoreComponent coreComponent;

      public KillSwitchProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public KillSwitch get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.provideKillSwitch());
      }
    }

    /**
     * Looks up provideFeatureAccessManager on each get; typed here as AccessLevelProvider.
     */
    public static final class FeatureAccessManagerProvider implements Provider {
      public final CoreComponent coreComponent;

      public FeatureAccessManagerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public AccessLevelProvider get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager());
      }
    }

    /**
     * Looks up provideDeveloperConfig on each get; only the notification-settings-provider use
     * case takes it.
     */
    public static final class DeveloperConfigProvider implements Provider {
      public final CoreComponent coreComponent;

      public DeveloperConfigProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public DeveloperConfig get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.provideDeveloperConfig());
      }
    }
  }
}
