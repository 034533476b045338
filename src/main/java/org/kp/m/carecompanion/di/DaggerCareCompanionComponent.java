/*
 * Assembles the care companion dependency graph on top of a CoreComponent and a
 * NavigationComponent, then injects three activities from it. The Builder collects both parent
 * components and checks that they are set. The implementation's constructor runs initialize once,
 * which chains providers in dependency order: core lookups first, then the repository and use
 * cases, and finally the two view-model factories. At injection time each activity receives
 * objects read from the parent components or from static module methods. Two of the activities
 * also get a ViewModelFactory2 backed by a map of the two view-model providers. No provider here
 * caches its result, so each get() goes back to its source.
 */
package org.kp.m.carecompanion.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import org.kp.mdk.log.KaiserDeviceLog;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.appflow.AppFlow;
import org.kp.m.carecompanion.bedsideproxypicker.usecase.BedsideProxyContentUseCase;
import org.kp.m.carecompanion.bedsideproxypicker.view.BedsideProxyPickerActivity;
import org.kp.m.carecompanion.bedsideproxypicker.view.BedsideProxyPickerInjector;
import org.kp.m.carecompanion.bedsideproxypicker.viewmodel.BedsideProxyPickerViewModel;
import org.kp.m.carecompanion.repository.remote.CareCompanionRemoteSourceFactory;
import org.kp.m.carecompanion.usecase.CareCompanionContentUseCase;
import org.kp.m.carecompanion.usecase.CareCompanionContentUseCaseFactory;
import org.kp.m.carecompanion.view.CareCompanionActivity;
import org.kp.m.carecompanion.view.CareCompanionActivityMembersInjector;
import org.kp.m.carecompanion.view.MyChartNowActivity;
import org.kp.m.carecompanion.view.MyChartNowActivityMembersInjector;
import org.kp.m.carecompanion.viewmodel.CareCompanionViewModel;
import org.kp.m.commons.AppBaseActivityMembersInjector;
import org.kp.m.commons.activity.KPActionBarActivityInjector;
import org.kp.m.commons.config.MobileConfig;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionService;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.navigation.di.NavigationComponent;
import org.kp.m.network.RequestExecutor;

public abstract class DaggerCareCompanionComponent {
  /**
   * Returns a new, empty Builder. Both parent components must be set before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until coreComponent(...) is called, and build() checks it.
     */
    public CoreComponent coreComponent;

    public NavigationComponent navigationComponent;

    public Builder() {}

    /**
     * Throws IllegalStateException naming the missing class. For example, when only
     * coreComponent(...) was called it names NavigationComponent.class, so a half-configured graph
     * is never built.
     */
    public CareCompanionComponent build() {
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(navigationComponent, NavigationComponent.class);
      return new CareCompanionComponentImpl(coreComponent, navigationComponent);
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      // Throws NullPointerException right away for a null argument, so the problem shows up at
      // this call and not later. Returning this lets the setter calls be chained.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public Builder navigationComponent(NavigationComponent navigationComponent) {
      this.navigationComponent = Preconditions.checkNotNull(navigationComponent);
      return this;
    }
  }

  /**
   * Holds the provider graph and performs member injection. Both parent components are kept
   * because every inject call makes fresh lookups on them, not just initialize.
   */
  public static final class CareCompanionComponentImpl implements CareCompanionComponent {
    public final CoreComponent coreComponent;

    public final NavigationComponent navigationComponent;

    public final CareCompanionComponentImpl careCompanionComponentImpl = this;

    /**
     * The provider fields are assigned by initialize and shared by every later injection through
     * this component.
     */
    public Provider<RequestExecutor> remoteApiExecutorProvider;

    /**
     * Raw Provider: its element type is not named here, and it is passed on unchecked to
     * CareCompanionContentUseCaseFactory.
     */
    public Provider remoteRepositoryProvider;

    public Provider<BuildConfiguration> configurationProvider;

    public Provider<KaiserDeviceLog> loggerProvider;

    public Provider<MobileConfig> kpMobileConfigProvider;

    public Provider<CareCompanionContentUseCase> careCompanionUseCaseProvider;

    public Provider<AnalyticsManager2> analyticsManagerProvider;

    public Provider<AppFlow> appFlowProvider;

    public Provider<ViewModel> careCompanionViewModelProvider;

    public Provider<EntitlementRepository> entitlementManagerProvider;

    public Provider<LocalAemContentPreferenceRepo> aemContentPreferenceProvider;

    public Provider<BedsideProxyContentUseCase> bedsideProxyPickerUseCaseProvider;

    public Provider<ViewModel> bedsideProxyPickerViewModelProvider;

    public CareCompanionComponentImpl(
        CoreComponent coreComponent, NavigationComponent navigationComponent) {
      this.coreComponent = coreComponent;
      this.navigationComponent = navigationComponent;
      // Must run before any inject call, because getViewModelFactory2 reads the view-model
      // provider fields that initialize sets.
      initialize(coreComponent, navigationComponent);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(
        final CoreComponent coreComponent, final NavigationComponent navigationComponent) {
      // Order matters throughout this method. Each create(...) stores the field value as it is at
      // that moment, so a provider must be assigned before the line that passes it on. If
      // loggerProvider were assigned after KPMobileConfigFactory.create, that factory would hold
      // null and its get() would fail.
      this.remoteApiExecutorProvider = new RemoteApiExecutorProvider(coreComponent);
      this.configurationProvider = new ConfigurationProvider(coreComponent);
      this.loggerProvider = new KaiserDeviceLogProvider(coreComponent);
      this.kpMobileConfigProvider =
          KPMobileConfigFactory.create(CareCompanionComponentImpl.this.loggerProvider);
      // The repository gets the module's SessionManager through KpSessionManagerFactory, not the
      // core component's session manager.
      this.remoteRepositoryProvider =
          CareCompanionRemoteSourceFactory.create(
              KpSessionManagerFactory.create(),
              CareCompanionComponentImpl.this.remoteApiExecutorProvider,
              CareCompanionComponentImpl.this.configurationProvider,
              CareCompanionComponentImpl.this.kpMobileConfigProvider);
      this.careCompanionUseCaseProvider =
          CareCompanionContentUseCaseFactory.create(
              CareCompanionComponentImpl.this.remoteRepositoryProvider);
      // These two providers are shared by both view-model factories built below.
      this.analyticsManagerProvider = new AnalyticsManagerProvider(coreComponent);
      this.appFlowProvider = new AppFlowProvider(coreComponent);
      // The two MyChart arguments are singleton factories, and each of them calls the module on
      // every get().
      this.careCompanionViewModelProvider =
          CareCompanionViewModelFactory.create(
              CareCompanionComponentImpl.this.careCompanionUseCaseProvider,
              MyChartFeatureAccessPermissionFactory.create(),
              CareCompanionComponentImpl.this.analyticsManagerProvider,
              MyChartLoginAccessFactory.create(),
              CareCompanionComponentImpl.this.loggerProvider,
              CareCompanionComponentImpl.this.appFlowProvider);
      this.entitlementManagerProvider = new EntitlementManagerProvider(coreComponent);
      this.aemContentPreferenceProvider = new AemContentPreferenceProvider(coreComponent);
      // Uses the same shared KpSessionManagerFactory instance as the remote repository above.
      this.bedsideProxyPickerUseCaseProvider =
          BedsideProxyPickerUseCaseFactory.create(
              KpSessionManagerFactory.create(),
              CareCompanionComponentImpl.this.entitlementManagerProvider,
              CareCompanionComponentImpl.this.aemContentPreferenceProvider);
      // Assigned last because it needs bedsideProxyPickerUseCaseProvider, which is set only on the
      // line above.
      this.bedsideProxyPickerViewModelProvider =
          BedsideProxyPickerViewModelFactory.create(
              CareCompanionComponentImpl.this.bedsideProxyPickerUseCaseProvider,
              CareCompanionComponentImpl.this.analyticsManagerProvider,
              CareCompanionComponentImpl.this.appFlowProvider);
    }

    @Override
    public void inject(CareCompanionActivity careCompanionActivity) {
      // Delegates to the typed helper, which sets the fields on the given instance and returns
      // that same instance.
      injectCareCompanionActivity(careCompanionActivity);
    }

    @Override
    public void inject(MyChartNowActivity myChartNowActivity) {
      injectMyChartNowActivity(myChartNowActivity);
    }

    @Override
    public void inject(BedsideProxyPickerActivity bedsideProxyPickerActivity) {
      injectBedsideProxyPickerActivity(bedsideProxyPickerActivity);
    }

    /**
     * Builds a new map on every call, with a size hint of 2 to match the two entries. Calling
     * get() on the provider stored under BedsideProxyPickerViewModel.class runs
     * BedsideProxyPickerViewModelFactory, which first builds the use case from the module's
     * SessionManager, the core entitlement repository and the content preferences. It then hands
     * that use case, with analytics and the app flow, to the module.
     */
    public final Map<Class<? extends ViewModel>, Provider>
        getMapOfClassOfAndProviderOfViewModel() {
      return MapBuilder.<Class<? extends ViewModel>, Provider>newMapBuilder(2)
          .put(
              CareCompanionViewModel.class,
              CareCompanionComponentImpl.this.careCompanionViewModelProvider)
          .put(
              BedsideProxyPickerViewModel.class,
              CareCompanionComponentImpl.this.bedsideProxyPickerViewModelProvider)
          .build();
    }

    /**
     * Combines the module's SessionManager, the core component's session manager (passed as the
     * UserSessionManager) and the core logger. A null from either core call throws
     * NullPointerException before the module runs. The module is called again on every call.
     */
    public final UserSessionService getUserSessionService() {
      return SessionUtilModule.provideSessionUtil(
          KpSessionManagerFactory.providesKpSessionManager(),
          Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()),
          Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
    }

    /**
     * Each call builds a new map and calls the module again. The providers inside the map are the
     * component's shared fields.
     */
    public final ViewModelFactory2 getViewModelFactory2() {
      return ViewModelFactoryModule.providesViewModelFactory(
          getMapOfClassOfAndProviderOfViewModel());
    }

    public final CareCompanionActivity injectCareCompanionActivity(
        CareCompanionActivity instance) {
      // Base-class fields, set through KPActionBarActivityInjector, come before the activity's own
      // fields. Each core lookup throws NullPointerException if it returns null.
      KPActionBarActivityInjector.injectMBuildConfiguration(
          instance,
          Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
      KPActionBarActivityInjector.injectMSessionManager(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
      // Gives the activity a factory whose map holds both CareCompanionViewModel and
      // BedsideProxyPickerViewModel.
      CareCompanionActivityMembersInjector.injectViewModelFactory(instance, getViewModelFactory2());
      // Uses the module's SessionManager, which comes from a different source than the core
      // session manager injected two steps earlier.
      CareCompanionActivityMembersInjector.injectKpSessionManager(
          instance, KpSessionManagerFactory.providesKpSessionManager());
      CareCompanionActivityMembersInjector.injectNavigator(
          instance,
          Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
      CareCompanionActivityMembersInjector.injectBuildConfiguration(
          instance,
          Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
      // Deep-link handling and library access come directly from static module calls, not from the
      // provider fields set in initialize.
      CareCompanionActivityMembersInjector.injectDeepLinkAccess(
          instance,
          MyChartNotificationDeepLinkAccessProvider.provideMyChartNotificationDeepLinkAccess());
      CareCompanionActivityMembersInjector.injectLibraryAPIAccess(
          instance, MyChartLoginAccessFactory.provideMyChartLoginAccess());
      CareCompanionActivityMembersInjector.injectKaiserDeviceLog(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
      CareCompanionActivityMembersInjector.injectAppFlow(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
      return instance;
    }

    public final MyChartNowActivity injectMyChartNowActivity(MyChartNowActivity instance) {
      // This activity receives no view-model factory, navigator, logger or app flow. It gets only
      // the base fields, library access, the module's SessionManager and the build configuration.
      KPActionBarActivityInjector.injectMBuildConfiguration(
          instance,
          Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
      KPActionBarActivityInjector.injectMSessionManager(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
      MyChartNowActivityMembersInjector.injectLibraryAPIAccess(
          instance, MyChartLoginAccessFactory.provideMyChartLoginAccess());
      MyChartNowActivityMembersInjector.injectKpSessionManager(
          instance, KpSessionManagerFactory.providesKpSessionManager());
      MyChartNowActivityMembersInjector.injectBuildConfiguration(
          instance,
          Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
      return instance;
    }

    public final BedsideProxyPickerActivity injectBedsideProxyPickerActivity(
        BedsideProxyPickerActivity instance) {
      // Goes through AppBaseActivityMembersInjector instead of KPActionBarActivityInjector. This
      // is the only injection that builds a UserSessionService.
      AppBaseActivityMembersInjector.injectSessionUtil(instance, getUserSessionService());
      AppBaseActivityMembersInjector.injectSessionManager(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
      AppBaseActivityMembersInjector.injectBuildConfiguration(
          instance,
          Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
      // Receives the same kind of map-backed factory as the care companion activity.
      BedsideProxyPickerInjector.injectViewModelFactory(instance, getViewModelFactory2());
      BedsideProxyPickerInjector.injectNavigator(
          instance,
          Preconditions.checkNotNullFromComponent(navigationComponent.providesNavigator()));
      BedsideProxyPickerInjector.injectAppFlow(
          instance, Preconditions.checkNotNullFromComponent(coreComponent.providesAppFlow()));
      return instance;
    }

    /**
     * Adapts one CoreComponent lookup to the Provider interface, like each nested provider below.
     * get() asks the core component every time and throws NullPointerException if it returns null.
     */
    public static final class AemContentPreferenceProvider
        implements Provider<LocalAemContentPreferenceRepo> {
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
     * Feeds the bedside use case, and is read on each get() of BedsideProxyPickerUseCaseFactory.
     */
    public static final class EntitlementManagerProvider
        implements Provider<EntitlementRepository> {
      public final CoreComponent coreComponent;

      public EntitlementManagerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public EntitlementRepository get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.providesEntitlementManager());
      }
    }

    public static final class AppFlowProvider implements Provider<AppFlow> {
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
     * Shared by both view-model factories.
     */
    public static final class AnalyticsManagerProvider
        implements Provider<AnalyticsManager2> {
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
     * Also feeds KPMobileConfigFactory and, through it, the remote repository.
     */
    public static final class KaiserDeviceLogProvider implements Provider<KaiserDeviceLog> {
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
     * Feeds only the remote repository. The inject methods call coreComponent directly for the
     * build configuration.
     */
    public static final class ConfigurationProvider
        implements Provider<BuildConfiguration> {
      public final CoreComponent coreComponent;

      public ConfigurationProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public BuildConfiguration get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration());
      }
    }

    /**
     * Used only as an input to the remote repository in initialize.
     */
    public static final class RemoteApiExecutorProvider
        implements Provider<RequestExecutor> {
      public final CoreComponent coreComponent;

      public RemoteApiExecutorProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public RequestExecutor get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.provideRemoteApiExecutor());
      }
    }
  }
}
