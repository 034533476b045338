/*
 * Assembles the dependency graph for the GMW screens from a CoreComponent, a NavigationComponent
 * and a SessionModule, and injects twelve activity and fragment types. Builder collects the parent
 * objects, and the GmwComponentImpl constructor runs initialize once to wire the provider fields
 * in dependency order. Each inject call then fills its target with values pulled from
 * CoreComponent or NavigationComponent, plus a ViewModelFactory2 built from ten view-model
 * providers. This class wraps none of its providers in a caching layer, so every get goes back to
 * the underlying factory or component.
 */
package org.kp.m.gmw.di;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.kp.m.analytics.AnalyticsManager;
import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.commons.AppBaseActivityMembersInjector;
import org.kp.m.commons.AppSettingsStore;
import org.kp.m.commons.activity.KPActionBarActivityInjector;
import org.kp.m.commons.activity.KpWebViewActivityInjector;
import org.kp.m.commons.di.ProvideSessionManagerFactory;
import org.kp.m.commons.di.SessionModule;
import org.kp.m.commons.di.SessionUtilFactory;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionService;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.gmw.repository.local.GmwLocalRepoImplFactory;
import org.kp.m.gmw.repository.local.LocalDataSourceFactory;
import org.kp.m.gmw.repository.remote.RemoteRepoFactory;
import org.kp.m.gmw.usecase.BenefitUseCaseFactory;
import org.kp.m.gmw.usecase.ContentUseCaseFactory;
import org.kp.m.gmw.usecase.KillSwitchUseCaseFactory;
import org.kp.m.gmw.usecase.TransferUseCaseFactory;
import org.kp.m.gmw.view.ActivityNavigatorInjector;
import org.kp.m.gmw.view.AppFlowInjector;
import org.kp.m.gmw.view.FeatureAccessInjector;
import org.kp.m.gmw.view.FlowNavigatorInjector;
import org.kp.m.gmw.view.EventNavigatorInjector;
import org.kp.m.gmw.view.GMWProfileSetUpActivity;
import org.kp.m.gmw.view.GmwAppFlowFragment;
import org.kp.m.gmw.view.GmwEventActivity;
import org.kp.m.gmw.view.GmwFeatureFragment;
import org.kp.m.gmw.view.GmwFlowFragment;
import org.kp.m.gmw.view.GmwHarringtonHealthWebViewActivity;
import org.kp.m.gmw.view.GmwHealthNeedsActivity;
import org.kp.m.gmw.view.GmwHubProfileSetUpActivity;
import org.kp.m.gmw.view.GmwNavigationActivity;
import org.kp.m.gmw.view.GmwNavigationFragment;
import org.kp.m.gmw.view.GmwPcdAutoEnabledActivity;
import org.kp.m.gmw.view.GmwProgressFragment;
import org.kp.m.gmw.view.HealthNeedsActivityInjector;
import org.kp.m.gmw.view.HubProfileSetUpInjector;
import org.kp.m.gmw.view.NavigatorInjector;
import org.kp.m.gmw.view.PcdAutoEnabledInjector;
import org.kp.m.gmw.view.ProfileSetUpInjector;
import org.kp.m.gmw.view.ProgressNavigatorInjector;
import org.kp.m.gmw.view.WebViewActivityInjector;
import org.kp.m.gmw.viewmodel.GMWContactInfoViewModel;
import org.kp.m.gmw.viewmodel.GmwBenefitSummaryViewModel;
import org.kp.m.gmw.viewmodel.GmwHubSurveyViewModel;
import org.kp.m.gmw.viewmodel.GmwHubViewModel;
import org.kp.m.gmw.viewmodel.GmwProfileSetUpViewModel;
import org.kp.m.gmw.viewmodel.GmwReviewMemberIdViewModel;
import org.kp.m.gmw.viewmodel.GmwRxTransferViewModel;
import org.kp.m.gmw.viewmodel.GmwScheduleAppointmentViewModel;
import org.kp.m.gmw.viewmodel.GmwWebViewModel;
import org.kp.m.gmw.viewmodel.PrimaryCareDoctorViewModel;
import org.kp.m.navigation.di.NavigationComponent;
import org.kp.m.network.NetworkConnectivity;
import org.kp.m.network.KpNetworkConfig;
import org.kp.m.network.RequestExecutor;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Only holds the static builder entry point; being abstract it cannot be instantiated directly,
 * and the working component is the nested GmwComponentImpl.
 */
public abstract class DaggerGmwComponent {
  /**
   * Returns a new, empty Builder on each call; coreComponent and navigationComponent must both be
   * set on it before build, or build throws.
   */
  public static DaggerGmwComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Implements GmwComponent by keeping the three parent objects plus a set of provider fields. The
   * constructor assigns the parents and initialize fills every provider field, so the fields hold
   * their final values before any inject method can run.
   */
  public static final class GmwComponentImpl implements GmwComponent {
    /**
     * Source of every app-wide service here: the provider adapters, sessionUtil and the injectX
     * helpers all call into it.
     */
    public final CoreComponent coreComponent;

    /**
     * Read by sessionUtil on each call; initialize also builds kpSessionManagerProvider from the
     * same module passed as a parameter.
     */
    public final SessionModule commonsModule;

    /**
     * Supplies the navigator to every screen helper that takes one.
     */
    public final NavigationComponent navigationComponent;

    public final GmwComponentImpl componentSelf;

    public Provider<AppSettingsStore> settingsProvider;

    public Provider<BuildConfiguration> buildConfigurationProvider;

    public Provider<NetworkConnectivity> connectivityServiceProvider;

    public Provider<Application> applicationProvider;

    public Provider<AppFlow> appFlowProvider;

    public Provider<EntitlementRepository> entitlementProvider;

    /**
     * Declared without a type argument, like the other fields filled from factory create methods,
     * so any Provider can be assigned and the view-model map is passed on through an unchecked
     * cast.
     */
    public Provider sessionUseCaseProvider;

    public Provider<RequestExecutor> remoteApiExecutorProvider;

    public Provider<Gson> gsonProvider;

    public Provider<KaiserDeviceLog> loggerProvider;

    public Provider<Context> contextProvider;

    public Provider sessionDataProvider;

    public Provider<KillSwitch> killSwitchProvider;

    public Provider kpSessionManagerProvider;

    public Provider localRepositoryProvider;

    public Provider<KpNetworkConfig> remoteRequestConfigProvider;

    public Provider<AnalyticsManager2> analyticsProvider;

    public Provider remoteRepositoryProvider;

    public Provider localGatewayProvider;

    public Provider useCaseProvider;

    /**
     * This field and the nine view-model fields after it are the ten values registered in the
     * class-keyed map; in ContactInfoViewModelFactory, the one factory of these ten shown here,
     * each get builds a new view model.
     */
    public Provider profileSetUpViewModelProvider;

    public Provider profileRepositoryProvider;

    public Provider remoteUseCaseProvider;

    public Provider useCaseComposite;

    public Provider hubViewModelProvider;

    public Provider hubSurveyViewModelProvider;

    public Provider contactInfoViewModelProvider;

    public Provider primaryCareDoctorViewModelProvider;

    public Provider benefitSummaryViewModelProvider;

    public Provider reviewMemberIdViewModelProvider;

    public Provider scheduleAppointmentViewModelProvider;

    public Provider rxTransferViewModelProvider;

    public Provider webViewModelProvider;

    /**
     * Stores the parents before calling initialize: sessionUtil and the injectX helpers read the
     * fields coreComponent, commonsModule and navigationComponent later, while initialize works
     * only from its parameters.
     */
    public GmwComponentImpl(
        SessionModule commonsModule,
        CoreComponent coreComponent,
        NavigationComponent navigationComponent) {
      this.componentSelf = this;
      this.commonsModule = commonsModule;
      this.coreComponent = coreComponent;
      this.navigationComponent = navigationComponent;
      // Runs inside the constructor so every provider field is assigned before any inject call can
      // reach viewModelFactory, which reads ten of them.
      initialize(commonsModule, coreComponent, navigationComponent);
    }

    /**
     * Builds a new map and a new ViewModelFactory2 on every call, so each injected screen gets its
     * own factory instance. The raw Map cast lets the map's untyped Provider values reach a
     * parameter typed Provider<ViewModel>; the compiler does not check the entries.
     */
    public final ViewModelFactory2 viewModelFactory() {
      return GmwViewModelFactoryModule.providesViewModelFactory((Map) mapOfClassOfAndProviderOfViewModelProvider());
    }

    public final Map<Class<? extends ViewModel>, Provider> mapOfClassOfAndProviderOfViewModelProvider() {
      // Puts exactly ten entries, matching the expected size of ten given to newMapBuilder; the
      // key is the view-model class, so for example GMWContactInfoViewModel.class maps to
      // contactInfoViewModelProvider. The fields are read at call time, which is why this must run
      // after initialize.
      return MapBuilder.<Class<? extends ViewModel>, Provider>newMapBuilder(10).put(GmwProfileSetUpViewModel.class, profileSetUpViewModelProvider).put(GmwHubViewModel.class, hubViewModelProvider).put(GmwHubSurveyViewModel.class, hubSurveyViewModelProvider).put(GMWContactInfoViewModel.class, contactInfoViewModelProvider).put(PrimaryCareDoctorViewModel.class, primaryCareDoctorViewModelProvider).put(GmwBenefitSummaryViewModel.class, benefitSummaryViewModelProvider).put(GmwReviewMemberIdViewModel.class, reviewMemberIdViewModelProvider).put(GmwScheduleAppointmentViewModel.class, scheduleAppointmentViewModelProvider).put(GmwRxTransferViewModel.class, rxTransferViewModelProvider).put(GmwWebViewModel.class, webViewModelProvider).build();
    }

    /**
     * Builds a new UserSessionService on each call. The session manager from commonsModule is
     * obtained directly through ProvideSessionManagerFactory here rather than via
     * kpSessionManagerProvider, and a null session manager or logger from CoreComponent makes
     * checkNotNullFromComponent throw NullPointerException.
     */
    public final UserSessionService sessionUtil() {
      SessionModule sessionModule = commonsModule;
      return SessionUtilFactory.provideSessionUtil(sessionModule, ProvideSessionManagerFactory.providesKpSessionManager(sessionModule),
          Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()),
          Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
    }

    /**
     * Assigns every provider field in dependency order. Java passes a field's current value to
     * each create call, so a provider must be assigned before any factory that takes it, or that
     * factory would receive null. For example, the local data source takes the gson, context,
     * session-data and session-manager providers, which the four assignments before it set.
     */
    public final void initialize(final SessionModule commonsModuleParam,
                            final CoreComponent coreComponentParam,
                            final NavigationComponent navigationComponent) {
      // These adapters only keep a reference to the CoreComponent; no accessor on it is called
      // until a get.
      this.gsonProvider = new GsonProvider(coreComponentParam);
      this.contextProvider = new ContextProvider(coreComponentParam);
      this.applicationProvider = new ApplicationProvider(coreComponentParam);
      // Needs applicationProvider, so it must follow the application adapter.
      this.sessionDataProvider = SharedPreferencesFactory.create(applicationProvider);
      // Shared session-manager provider; nine of the factories below take it, including the local
      // data source, the remote repository and several view models.
      this.kpSessionManagerProvider = ProvideSessionManagerFactory.create(commonsModuleParam);
      this.localRepositoryProvider = LocalDataSourceFactory.create(gsonProvider, contextProvider, sessionDataProvider, kpSessionManagerProvider);
      this.killSwitchProvider = new KillSwitchProvider(coreComponentParam);
      this.entitlementProvider = new EntitlementManagerProvider(coreComponentParam);
      // Built from the local repository plus the kill-switch and entitlement adapters; seven of
      // the view-model factories below take it.
      this.sessionUseCaseProvider = KillSwitchUseCaseFactory.create(localRepositoryProvider, killSwitchProvider, entitlementProvider);
      this.remoteApiExecutorProvider = new RemoteApiExecutorProvider(coreComponentParam);
      this.buildConfigurationProvider = new BuildConfigurationProvider(coreComponentParam);
      this.remoteRequestConfigProvider = new RemoteRequestConfigProvider(coreComponentParam);
      this.appFlowProvider = new AppFlowProvider(coreComponentParam);
      this.loggerProvider = new LoggerProvider(coreComponentParam);
      // Takes seven providers, all adapters over CoreComponent except kpSessionManagerProvider, so
      // each of those must already be assigned.
      this.remoteRepositoryProvider = RemoteRepoFactory.create(remoteApiExecutorProvider, buildConfigurationProvider, remoteRequestConfigProvider, kpSessionManagerProvider, gsonProvider, appFlowProvider, loggerProvider);
      // Reuses gsonProvider and sessionDataProvider, the same two objects given to the local data
      // source above.
      this.localGatewayProvider = GmwLocalRepoImplFactory.create(gsonProvider, sessionDataProvider);
      // Combines the remote repository and local gateway with the logger; seven view-model
      // factories below take it, just as with sessionUseCaseProvider.
      this.useCaseProvider = ContentUseCaseFactory.create(remoteRepositoryProvider, localGatewayProvider, loggerProvider);
      this.analyticsProvider = new AnalyticsManagerProvider(coreComponentParam);
      // First view-model provider; it needs only the two use-case providers and analytics, all set
      // above.
      this.profileSetUpViewModelProvider = GenericVmFactory.create(sessionUseCaseProvider, useCaseProvider, analyticsProvider);
      // Must precede both useCaseComposite and hubViewModelProvider, which take it, and
      // hubSurveyViewModelProvider too.
      this.remoteUseCaseProvider = TransferUseCaseFactory.create(remoteRepositoryProvider, localGatewayProvider, loggerProvider, kpSessionManagerProvider);
      // Built here because useCaseComposite, the next assignment, is its only consumer in this
      // component.
      this.settingsProvider = SettingsManagerFactory.create(applicationProvider, loggerProvider);
      // Takes six providers, including remoteUseCaseProvider and settingsProvider from the two
      // assignments just before it.
      this.useCaseComposite = BenefitUseCaseFactory.create(localRepositoryProvider, killSwitchProvider, kpSessionManagerProvider, entitlementProvider, remoteUseCaseProvider, settingsProvider);
      // The connectivity adapter is consumed only by view-model factories, so it can be created
      // this late.
      this.connectivityServiceProvider = new ConnectivityServiceProvider(coreComponentParam);
      // Needed by both the hub and primary-care view models, so it must come before either.
      this.profileRepositoryProvider = MyCareTeamRepositoryFactory.create(kpSessionManagerProvider, remoteApiExecutorProvider, buildConfigurationProvider);
      // Takes nine providers, the most of any view model here; all nine are assigned above.
      this.hubViewModelProvider = GmwVmFactory.create(useCaseComposite, remoteUseCaseProvider, connectivityServiceProvider, kpSessionManagerProvider, profileRepositoryProvider, buildConfigurationProvider, loggerProvider, analyticsProvider, appFlowProvider);
      this.hubSurveyViewModelProvider = SurveyGmwVmFactory.create(remoteUseCaseProvider, connectivityServiceProvider, loggerProvider);
      // Arguments are positional: the first fills ContactInfoViewModelFactory's
      // contactInfoUseCaseProvider parameter and the second its useCaseProvider parameter, so
      // swapping them changes which use case the view model receives.
      this.contactInfoViewModelProvider = ContactInfoViewModelFactory.create(useCaseProvider, sessionUseCaseProvider, connectivityServiceProvider, analyticsProvider);
      this.primaryCareDoctorViewModelProvider = PcdVmFactory.create(buildConfigurationProvider, profileRepositoryProvider, sessionUseCaseProvider, useCaseProvider, kpSessionManagerProvider, connectivityServiceProvider, analyticsProvider, loggerProvider);
      this.benefitSummaryViewModelProvider = GmwBenefitSummaryVmFactory.create(sessionUseCaseProvider, kpSessionManagerProvider, useCaseProvider, connectivityServiceProvider, analyticsProvider, buildConfigurationProvider);
      this.reviewMemberIdViewModelProvider = GmwReviewMemberIdVmFactory.create(useCaseProvider, sessionUseCaseProvider, connectivityServiceProvider, analyticsProvider);
      this.scheduleAppointmentViewModelProvider = GmwScheduleAppointmentVmFactory.create(sessionUseCaseProvider, kpSessionManagerProvider, useCaseProvider, connectivityServiceProvider, analyticsProvider);
      this.rxTransferViewModelProvider = GmwRxTransferVmFactory.create(sessionUseCaseProvider, useCaseProvider, connectivityServiceProvider, analyticsProvider);
      // The web view model depends only on build configuration and analytics.
      this.webViewModelProvider = GmwHarringtonHealthVmFactory.create(buildConfigurationProvider, analyticsProvider);
    }

    /**
     * Each inject overload only forwards to its injectX helper; the helper returns the same
     * instance, which these overloads drop.
     */
    @Override
    public void inject(GMWProfileSetUpActivity profileSetUpActivity) {
      injectGMWProfileSetUpActivity(profileSetUpActivity);
    }

    @Override
    public void inject(GmwHubProfileSetUpActivity hubProfileSetUpActivity) {
      injectGmwHubProfileSetUpActivity(hubProfileSetUpActivity);
    }

    @Override
    public void inject(GmwHealthNeedsActivity healthNeedsActivity) {
      injectGmwHealthNeedsActivity(healthNeedsActivity);
    }

    @Override
    public void inject(GmwPcdAutoEnabledActivity pcdAutoEnabledActivity) {
      injectGmwPcdAutoEnabledActivity(pcdAutoEnabledActivity);
    }

    @Override
    public void inject(GmwEventActivity eventActivity) {
      injectGmwEventActivity(eventActivity);
    }

    @Override
    public void inject(GmwFlowFragment flowFragment) {
      injectGmwFlowFragment(flowFragment);
    }

    @Override
    public void inject(GmwNavigationActivity navigationActivity) {
      injectGmwNavigationActivity(navigationActivity);
    }

    @Override
    public void inject(GmwFeatureFragment featureFragment) {
      injectGmwFeatureFragment(featureFragment);
    }

    @Override
    public void inject(GmwNavigationFragment navigationFragment) {
      injectGmwNavigationFragment(navigationFragment);
    }

    @Override
    public void inject(GmwProgressFragment progressFragment) {
      injectGmwProgressFragment(progressFragment);
    }

    @Override
    public void inject(GmwHarringtonHealthWebViewActivity webViewActivity) {
      injectGmwHarringtonHealthWebViewActivity(webViewActivity);
    }

    @Override
    public void inject(GmwAppFlowFragment appFlowFragment) {
      injectGmwAppFlowFragment(appFlowFragment);
    }

    /**
     * Sets the view-model factory first, then the navigator. If the NavigationComponent returns a
     * null navigator, checkNotNullFromComponent throws after the factory is already set, leaving
     * the screen partly injected.
     */
    public final GmwEventActivity injectGmwEventActivity(GmwEventActivity instance) {
      EventNavigatorInjector.injectViewModelFactory(instance, viewModelFactory());
      EventNavigatorInjector.injectNavigator(instance,
          Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
      return instance;
    }

    public final GmwFlowFragment injectGmwFlowFragment(GmwFlowFragment instance) {
      FlowNavigatorInjector.injectViewModelFactory(instance, viewModelFactory());
      FlowNavigatorInjector.injectNavigator(instance,
          Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
      return instance;
    }

    /**
     * Base-class fields from AppBaseActivityMembersInjector are set before the screen's own
     * factory; the health-needs, hub profile and primary-care activity helpers begin with the same
     * three base injections.
     */
    public final GMWProfileSetUpActivity injectGMWProfileSetUpActivity(GMWProfileSetUpActivity instance) {
      AppBaseActivityMembersInjector.injectSessionUtil(instance, sessionUtil());
      AppBaseActivityMembersInjector.injectSessionManager(instance,
          Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
      AppBaseActivityMembersInjector.injectBuildConfiguration(instance,
          Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
      ProfileSetUpInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Fills two base layers, action-bar then web view, before the screen's own factory and
     * AppFlow. Unlike the AppBase activities it receives no sessionUtil, but it does get the
     * feature-access manager and a logger.
     */
    public final GmwHarringtonHealthWebViewActivity injectGmwHarringtonHealthWebViewActivity(
        GmwHarringtonHealthWebViewActivity instance) {
      KPActionBarActivityInjector.injectMBuildConfiguration(instance,
          Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
      KPActionBarActivityInjector.injectMSessionManager(instance,
          Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
      KpWebViewActivityInjector.injectMFeatureAccessManager(instance,
          Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager()));
      KpWebViewActivityInjector.injectMKaiserDeviceLog(instance,
          Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
      WebViewActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      WebViewActivityInjector.injectAppFlow(instance,
          Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
      return instance;
    }

    /**
     * The only AppBase activity here that also takes a logger; it then gets the factory, navigator
     * and AppFlow, giving it seven injections in all.
     */
    public final GmwHealthNeedsActivity injectGmwHealthNeedsActivity(GmwHealthNeedsActivity instance) {
      AppBaseActivityMembersInjector.injectSessionUtil(instance, sessionUtil());
      AppBaseActivityMembersInjector.injectSessionManager(instance,
          Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
      AppBaseActivityMembersInjector.injectBuildConfiguration(instance,
          Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
      HealthNeedsActivityInjector.injectLogger(instance,
          Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
      HealthNeedsActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      HealthNeedsActivityInjector.injectNavigator(instance,
          Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
      HealthNeedsActivityInjector.injectAppFlow(instance,
          Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
      return instance;
    }

    /**
     * Same steps as the primary-care helper below: three base fields, then factory, navigator and
     * AppFlow, each through this screen's own injector.
     */
    public final GmwHubProfileSetUpActivity injectGmwHubProfileSetUpActivity(GmwHubProfileSetUpActivity instance) {
      AppBaseActivityMembersInjector.injectSessionUtil(instance, sessionUtil());
      AppBaseActivityMembersInjector.injectSessionManager(instance,
          Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
      AppBaseActivityMembersInjector.injectBuildConfiguration(instance,
          Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
      HubProfileSetUpInjector.injectViewModelFactory(instance, viewModelFactory());
      HubProfileSetUpInjector.injectNavigator(instance,
          Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
      HubProfileSetUpInjector.injectAppFlow(instance,
          Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
      return instance;
    }

    public final GmwPcdAutoEnabledActivity injectGmwPcdAutoEnabledActivity(GmwPcdAutoEnabledActivity instance) {
      AppBaseActivityMembersInjector.injectSessionUtil(instance, sessionUtil());
      AppBaseActivityMembersInjector.injectSessionManager(instance,
          Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
      AppBaseActivityMembersInjector.injectBuildConfiguration(instance,
          Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
      PcdAutoEnabledInjector.injectViewModelFactory(instance, viewModelFactory());
      PcdAutoEnabledInjector.injectNavigator(instance,
          Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
      PcdAutoEnabledInjector.injectAppFlow(instance,
          Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
      return instance;
    }

    /**
     * The only fragment here that also receives the feature-access manager from CoreComponent.
     */
    public final GmwFeatureFragment injectGmwFeatureFragment(GmwFeatureFragment instance) {
      FeatureAccessInjector.injectViewModelFactory(instance, viewModelFactory());
      FeatureAccessInjector.injectNavigator(instance,
          Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
      FeatureAccessInjector.injectFeatureAccessManager(instance,
          Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager()));
      return instance;
    }

    public final GmwNavigationActivity injectGmwNavigationActivity(GmwNavigationActivity instance) {
      ActivityNavigatorInjector.injectViewModelFactory(instance, viewModelFactory());
      ActivityNavigatorInjector.injectNavigator(instance,
          Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
      return instance;
    }

    public final GmwProgressFragment injectGmwProgressFragment(GmwProgressFragment instance) {
      ProgressNavigatorInjector.injectViewModelFactory(instance, viewModelFactory());
      ProgressNavigatorInjector.injectNavigator(instance,
          Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
      return instance;
    }

    /**
     * The only fragment that gets AppFlow instead of a navigator, so it is the only fragment
     * helper that does not touch NavigationComponent.
     */
    public final GmwAppFlowFragment injectGmwAppFlowFragment(GmwAppFlowFragment instance) {
      AppFlowInjector.injectViewModelFactory(instance, viewModelFactory());
      AppFlowInjector.injectAppFlow(instance,
          Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
      return instance;
    }

    public final GmwNavigationFragment injectGmwNavigationFragment(GmwNavigationFragment instance) {
      NavigatorInjector.injectViewModelFactory(instance, viewModelFactory());
      NavigatorInjector.injectNavigator(instance,
          Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
      return instance;
    }

    /**
     * This and each adapter below wrap one CoreComponent accessor. get calls that accessor every
     * time, adds no caching, and throws NullPointerException through checkNotNullFromComponent if
     * the accessor returns null.
     */
    public static final class GsonProvider implements Provider<Gson> {
      public final CoreComponent coreComponent;

      @Override
      public Gson get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.provideGson());
      }

      public GsonProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }
    }

    public static final class ContextProvider implements Provider<Context> {
      public final CoreComponent coreComponent;

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.provideContext());
      }

      public ContextProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }
    }

    /**
     * Reads providesApplicationContext, a different CoreComponent accessor from the provideContext
     * that ContextProvider uses; the application-settings and session-data factories take this
     * one.
     */
    public static final class ApplicationProvider implements Provider<Application> {
      public final CoreComponent coreComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.providesApplicationContext());
      }

      public ApplicationProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }
    }

    public static final class KillSwitchProvider implements Provider<KillSwitch> {
      public final CoreComponent coreComponent;

      @Override
      public KillSwitch get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.provideKillSwitch());
      }

      public KillSwitchProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }
    }

    public static final class EntitlementManagerProvider implements Provider<EntitlementRepository> {
      public final CoreComponent coreComponent;

      @Override
      public EntitlementRepository get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.providesEntitlementManager());
      }

      public EntitlementManagerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }
    }

    public static final class RemoteApiExecutorProvider implements Provider<RequestExecutor> {
      public final CoreComponent coreComponent;

      @Override
      public RequestExecutor get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.provideRemoteApiExecutor());
      }

      public RemoteApiExecutorProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }
    }

    public static final class BuildConfigurationProvider implements Provider<BuildConfiguration> {
      public final CoreComponent coreComponent;

      @Override
      public BuildConfiguration get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration());
      }

      public BuildConfigurationProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }
    }

    public static final class RemoteRequestConfigProvider implements Provider<KpNetworkConfig> {
      public final CoreComponent coreComponent;

      @Override
      public KpNetworkConfig get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.provideRemoteRequestConfig());
      }

      public RemoteRequestConfigProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }
    }

    public static final class AppFlowProvider implements Provider<AppFlow> {
      public final CoreComponent coreComponent;

      @Override
      public AppFlow get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow());
      }

      public AppFlowProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }
    }

    public static final class LoggerProvider implements Provider<KaiserDeviceLog> {
      public final CoreComponent coreComponent;

      @Override
      public KaiserDeviceLog get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.provideLogger());
      }

      public LoggerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }
    }

    public static final class AnalyticsManagerProvider implements Provider<AnalyticsManager2> {
      public final CoreComponent coreComponent;

      @Override
      public AnalyticsManager2 get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.providesAnalyticsManager());
      }

      public AnalyticsManagerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }
    }

    public static final class ConnectivityServiceProvider implements Provider<NetworkConnectivity> {
      public final CoreComponent coreComponent;

      @Override
      public NetworkConnectivity get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.provideConnectivityService());
      }

      public ConnectivityServiceProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }
    }
  }

  /**
   * Collects the parent objects. There is no setter for commonsModule, so unless the public field
   * is assigned directly, build supplies a default SessionModule.
   */
  public static final class Builder {
    public NavigationComponent navigationComponent;

    public SessionModule commonsModule;

    public CoreComponent coreComponent;

    public Builder() {
    }

    /**
     * The default SessionModule is filled in before the checks. checkBuilderRequirement throws
     * IllegalStateException naming the missing class when coreComponent or navigationComponent was
     * never set. Each build returns a separate GmwComponentImpl with its own provider graph.
     */
    public GmwComponent build() {
      if (commonsModule == null) {
        this.commonsModule = new SessionModule();
      }
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(navigationComponent, NavigationComponent.class);
      return new GmwComponentImpl(commonsModule, coreComponent, navigationComponent);
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      // Rejects null at once with NullPointerException, so a missing component is reported here
      // rather than in build; calling this again replaces the earlier value.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public Builder navigationComponent(NavigationComponent navigationComponent) {
      this.navigationComponent = Preconditions.checkNotNull(navigationComponent);
      return this;
    }
  }
}
