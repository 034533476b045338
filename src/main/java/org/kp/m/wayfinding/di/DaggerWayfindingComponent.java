/*
 * Assembles the wayfinding object graph and injects it into WayfindingEntryActivity. Builder
 * collects the core, navigation and Qualtrics components, defaults the settings module, and hands
 * all four to WayfindingComponentImpl. Its constructor runs initialize once to wire every Provider
 * field from the parent components and the feature factories. Injection then reads coreComponent
 * for session, configuration and logger objects, and builds a ViewModelFactory2 from a map of
 * seven view model classes to their Providers. initialize wraps none of the Providers in a caching
 * provider, so whether objects are reused depends on each factory itself.
 */
package org.kp.m.wayfinding.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.analytics.TargetManager;
import org.kp.m.arrivalnotification.caregapsbff.repository.remote.CareGapsRemoteFactory;
import org.kp.m.arrivalnotification.di.ArrivalLocalNotificationsViewModelFactory;
import org.kp.m.arrivalnotification.di.ArrivalPermissionCompletedViewModelFactory;
import org.kp.m.arrivalnotification.di.ArrivalViewModelFactory;
import org.kp.m.arrivalnotification.di.AwarenessManagerFactory;
import org.kp.m.arrivalnotification.di.OnPremNotifierFactory;
import org.kp.m.arrivalnotification.di.OsVersionUtilFactory;
import org.kp.m.arrivalnotification.di.PermissionsViewModelFactory;
import org.kp.m.arrivalnotification.di.SetupCompleteViewModelFactory;
import org.kp.m.arrivalnotification.repository.local.ArrivalAemLocalSourceFactory;
import org.kp.m.arrivalnotification.repository.remote.PermissionFlowSourceFactory;
import org.kp.m.arrivalnotification.usecase.ArrivalNotificationUseCaseFactory;
import org.kp.m.arrivalnotification.usecase.PermissionExperienceUseCaseFactory;
import org.kp.m.arrivalnotification.viewmodel.ArrivalNotificationClickViewModel;
import org.kp.m.arrivalnotification.viewmodel.ArrivalNotificationSetupCompleteViewModel;
import org.kp.m.arrivalnotification.viewmodel.ArrivalNotificationsSetupViewModel;
import org.kp.m.arrivalnotification.viewmodel.ArrivalPermissionCompletedViewModel;
import org.kp.m.arrivalnotification.viewmodel.ArrivalPermissionsViewModel;
import org.kp.m.commons.AppBaseActivityMembersInjector;
import org.kp.m.commons.di.CommonsSettingsModule;
import org.kp.m.commons.di.SettingsManagerFactory;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.core.config.DeveloperConfig;
import org.kp.m.core.di.CoreComponent;
import org.kp.m.core.di.ViewModelFactory2;
import org.kp.m.core.usersession.usecase.UserSessionService;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.dynatrace.TraceManager;
import org.kp.m.locationsprovider.arrivalnotification.local.ArrivalNotificationLocalRepositoryFactory;
import org.kp.m.locationsprovider.di.FacilityDaoFactory;
import org.kp.m.locationsprovider.di.OnPremBeaconRepoFactory;
import org.kp.m.locationsprovider.di.OnPremPayloadDaoFactory;
import org.kp.m.navigation.di.NavigationComponent;
import org.kp.m.network.RequestExecutor;
import org.kp.m.qualtrics.QualtricsManager;
import org.kp.m.qualtrics.di.QualtricsComponent;
import org.kp.m.wayfinding.WayfindingFactory;
import org.kp.m.wayfinding.local.WayfindingLocalDataSourceFactory;
import org.kp.m.wayfinding.usecase.WayfindingInteractorFactory;
import org.kp.m.wayfinding.view.WayfindingEntryActivity;
import org.kp.m.wayfinding.view.WayfindingEntryActivityMembersInjector;
import org.kp.m.wayfinding.viewmodel.WayfindingEntryViewModel;
import org.kp.m.wayfinding.viewmodel.WayfindingEntryViewModel2;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Holds only static members; builder() is the entry point for creating a component.
 */
public abstract class DaggerWayfindingComponent {

  /**
   * Returns a fresh Builder on every call; builders are never shared.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Single-use holder of the component's inputs. Setters return this so calls can be chained, and
   * all of them must precede build().
   */
  public static final class Builder {
    /**
     * No setter exists for this field, so build() fills it with a default instance unless the
     * public field was assigned directly.
     */
    public CommonsSettingsModule commonsSettingsModule;

    public CoreComponent coreComponent;

    public NavigationComponent navigationComponent;

    public QualtricsComponent qualtricsComponent;

    public Builder() {
    }

    /**
     * Throws IllegalStateException if any of the three components was never set; only the settings
     * module has a default. Each build() creates a new, independent component.
     */
    public WayfindingComponent build() {
      if (commonsSettingsModule == null) {
        this.commonsSettingsModule = new CommonsSettingsModule();
      }
      // The checks run in this order, so a builder missing both the core and navigation components
      // reports the core one first.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(navigationComponent, NavigationComponent.class);
      Preconditions.checkBuilderRequirement(qualtricsComponent, QualtricsComponent.class);
      // Arguments follow the impl constructor's parameter order, with the settings module first.
      return new WayfindingComponentImpl(commonsSettingsModule, coreComponent, navigationComponent, qualtricsComponent);
    }

    /**
     * A null argument is rejected at once with a NullPointerException instead of surfacing later
     * in build(); the other two setters behave the same way.
     */
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public Builder navigationComponent(NavigationComponent navigationComponent) {
      this.navigationComponent = Preconditions.checkNotNull(navigationComponent);
      return this;
    }

    public Builder qualtricsComponent(QualtricsComponent qualtricsComponent) {
      this.qualtricsComponent = Preconditions.checkNotNull(qualtricsComponent);
      return this;
    }
  }

  /**
   * Wiring for one component instance. initialize fills the Provider fields once, and afterwards
   * they are only read.
   */
  public static final class WayfindingComponentImpl implements WayfindingComponent {
    /**
     * All fields are raw Providers passed positionally into factories, so their declared types
     * give no compile-time check of what each one yields.
     */
    public Provider contextProvider;

    public Provider buildConfigurationProvider;

    public Provider deviceLogProvider;

    public Provider traceManagerProvider;

    public Provider pointrWrapperImplProvider;

    public Provider developerConfigProvider;

    public Provider gsonProvider;

    public Provider aemPreferenceProvider;

    public Provider applicationProvider;

    public Provider sharedPreferencesProvider;

    public Provider wayfindingLocalRepository;

    public Provider entitlementManagerProvider;

    public Provider wayfindingKillSwitchEntitlementRepositoryProvider;

    public Provider wayfindingInteractorProvider;

    public Provider analyticsProvider;

    public Provider facilityDaoProvider;

    public Provider onPremPayloadDaoProvider;

    public Provider locationsProvider;

    public Provider arrivalNotificationLocalRepositoryProvider;

    public Provider remoteApiExecutorProvider;

    public Provider careGapsRemoteProvider;

    public Provider onPremNotifierProvider;

    public Provider awarenessManagerProvider;

    public Provider arrivalAemLocalSourceProvider;

    public Provider killSwitchProvider;

    public Provider featureAccessProvider;

    public Provider arrivalNotificationUseCaseProvider;

    public Provider qualtricsProvider;

    public Provider wayfindingDataSource;

    public Provider wayfindingViewModelProvider;

    public Provider feedbackViewModelProvider;

    public Provider arrivalViewModelProvider;

    public Provider arrivalInfoViewModelProvider;

    public Provider arrivalStatusViewModelProvider;

    public Provider targetManagerProvider;

    public Provider arrivalNotificationRemoteRepository;

    public Provider settingsManagerProvider;

    public Provider arrivalNotificationSyncUseCase;

    public Provider permissionsViewModelProvider;

    public Provider permissionCompletedViewModelProvider;

    /**
     * Refers to this same instance.
     */
    public final WayfindingComponentImpl wayfindingComponentImpl = this;

    /**
     * Kept so the injection methods can query the parent component each time they run, in addition
     * to the Providers built in initialize.
     */
    public final CoreComponent coreComponent;

    public WayfindingComponentImpl(CommonsSettingsModule commonsSettingsModuleParam,
        CoreComponent coreComponentParam, NavigationComponent navigationComponentParam,
        QualtricsComponent qualtricsComponentParam) {
      // Assigned before initialize runs, although initialize reads its parameter rather than this
      // field.
      this.coreComponent = coreComponentParam;
      initialize(commonsSettingsModuleParam, coreComponentParam, navigationComponentParam, qualtricsComponentParam);

    }

    /**
     * Base-class members are injected first, then the activity's own members. A new view model
     * factory and user session service are built on every call. Each coreComponent accessor is
     * checked, so a null from the parent component throws NullPointerException.
     */
    public final WayfindingEntryActivity injectWayfindingEntryActivity(WayfindingEntryActivity instance) {
      AppBaseActivityMembersInjector.injectSessionUtil(instance, createUserSessionService());
      // The session manager and build configuration come straight from coreComponent, not from the
      // Providers built in initialize.
      AppBaseActivityMembersInjector.injectSessionManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()));
      AppBaseActivityMembersInjector.injectBuildConfiguration(instance, Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration()));
      WayfindingEntryActivityMembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      WayfindingEntryActivityMembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
      return instance;
    }

    /**
     * Builds a new map on every call. Keys are view model classes and values are Providers
     * assigned in initialize, so initialize must already have run. The capacity of 7 matches the
     * seven put calls; adding a view model means adding a put and raising this number.
     */
    public final Map<Class<? extends ViewModel>, Provider> createViewModelMapOfClassOfViewModelAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider>newMapBuilder(7).put(WayfindingEntryViewModel.class, wayfindingViewModelProvider).put(WayfindingEntryViewModel2.class, feedbackViewModelProvider).put(ArrivalNotificationsSetupViewModel.class, arrivalViewModelProvider).put(ArrivalNotificationClickViewModel.class, arrivalInfoViewModelProvider).put(ArrivalNotificationSetupCompleteViewModel.class, arrivalStatusViewModelProvider).put(ArrivalPermissionsViewModel.class, permissionsViewModelProvider).put(ArrivalPermissionCompletedViewModel.class, permissionCompletedViewModelProvider).build();
    }

    /**
     * Combines the session manager from KpSessionManagerFactory with the parent component's user
     * session manager and logger. The first is fetched through a static method, not through a
     * stored Provider.
     */
    public final UserSessionService createUserSessionService() {
      return SessionUtilModule.provideSessionUtil(KpSessionManagerFactory.providesKpSessionManager(), Preconditions.checkNotNullFromComponent(coreComponent.provideSessionManager()), Preconditions.checkNotNullFromComponent(coreComponent.provideLogger()));
    }

    /**
     * The raw cast bridges the map's raw Provider values to the Provider<ViewModel> values that
     * ViewModelFactoryModule expects.
     */
    public final ViewModelFactory2 createViewModelFactory() {
      return ViewModelFactoryModule.providesViewModelFactory((Map) createViewModelMapOfClassOfViewModelAndProviderOfViewModel());
    }

    /**
     * The order of assignments matters. Each factory captures the Provider references it is given
     * at create time, so any Provider used as an argument must already be assigned above; a field
     * passed before its assignment would hand the factory null.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final CommonsSettingsModule commonsSettingsModuleParam,
        final CoreComponent coreComponentParam, final NavigationComponent navigationComponentParam,
        final QualtricsComponent qualtricsComponentParam) {

      // This and the next three wrap coreComponent accessors and defer each call until get().
      this.contextProvider = new ContextProvider(coreComponentParam);
      this.buildConfigurationProvider = new BuildConfigProvider(coreComponentParam);
      this.deviceLogProvider = new DeviceLogProvider(coreComponentParam);
      this.traceManagerProvider = new TraceManagerProvider(coreComponentParam);
      // PointrUtilsFactory.create() returns one shared factory, unlike the new Provider objects
      // built here for the parent-component accessors.
      this.pointrWrapperImplProvider = WayfindingFactory.create(contextProvider, buildConfigurationProvider, deviceLogProvider, traceManagerProvider, PointrUtilsFactory.create());
      this.developerConfigProvider = new DeveloperConfigProvider(coreComponentParam);
      this.gsonProvider = new GsonProvider(coreComponentParam);
      this.aemPreferenceProvider = new AemPreferenceProvider(coreComponentParam);
      this.applicationProvider = new ApplicationProvider(coreComponentParam);
      // This is the di package's own SharedPreferencesFactory; the locationsprovider class of the
      // same simple name used below is a different class.
      this.sharedPreferencesProvider = SharedPreferencesFactory.create(applicationProvider);
      this.wayfindingLocalRepository = WayfindingLocalDataSourceFactory.create(gsonProvider, contextProvider, aemPreferenceProvider, sharedPreferencesProvider);
      this.entitlementManagerProvider = new EntitlementManagerProvider(coreComponentParam);
      this.wayfindingKillSwitchEntitlementRepositoryProvider = WayfindingKillSwitchEntitlementRepositoryFactory.create(entitlementManagerProvider);
      // Needs pointrWrapperImplProvider, developerConfigProvider, wayfindingLocalRepository and
      // the kill-switch repository Provider, which is why all four are assigned above.
      this.wayfindingInteractorProvider = WayfindingInteractorFactory.create(pointrWrapperImplProvider, developerConfigProvider, wayfindingLocalRepository, wayfindingKillSwitchEntitlementRepositoryProvider);
      this.analyticsProvider = new AnalyticsProvider(coreComponentParam);
      this.facilityDaoProvider = FacilityDaoFactory.create(applicationProvider);
      this.onPremPayloadDaoProvider = OnPremPayloadDaoFactory.create(contextProvider);
      // Fully qualified because the di package has a class with the same simple name; this one
      // comes from locationsprovider.
      this.locationsProvider = org.kp.m.locationsprovider.di.SharedPreferencesFactory.create(applicationProvider);
      // OnPremBeaconRepoFactory.create() is called here and again for the use case below; whether
      // both calls return the same factory is up to that class.
      this.arrivalNotificationLocalRepositoryProvider = ArrivalNotificationLocalRepositoryFactory.create(locationsProvider, contextProvider, onPremPayloadDaoProvider, facilityDaoProvider, deviceLogProvider, OnPremBeaconRepoFactory.create());
      this.remoteApiExecutorProvider = new RemoteApiExecutorProvider(coreComponentParam);
      // KpSessionManagerFactory.create() returns its single shared factory, so this call and the
      // later ones refer to the same factory object.
      this.careGapsRemoteProvider = CareGapsRemoteFactory.create(remoteApiExecutorProvider, KpSessionManagerFactory.create(), buildConfigurationProvider);
      this.onPremNotifierProvider = OnPremNotifierFactory.create(sharedPreferencesProvider);
      this.awarenessManagerProvider = AwarenessManagerFactory.create(applicationProvider);
      this.arrivalAemLocalSourceProvider = ArrivalAemLocalSourceFactory.create(gsonProvider, contextProvider, aemPreferenceProvider, sharedPreferencesProvider);
      this.killSwitchProvider = new KillSwitchProvider(coreComponentParam);
      this.featureAccessProvider = new FeatureAccessProvider(coreComponentParam);
      // This use case Provider feeds the wayfinding view model and every arrival-notification view
      // model below, so it must be assigned before them. It is also the only user of the kill
      // switch and feature access Providers.
      this.arrivalNotificationUseCaseProvider = ArrivalNotificationUseCaseFactory.create(arrivalNotificationLocalRepositoryProvider, careGapsRemoteProvider, KpSessionManagerFactory.create(), awarenessManagerProvider, onPremNotifierProvider, arrivalAemLocalSourceProvider, OsVersionUtilFactory.create(), killSwitchProvider, entitlementManagerProvider, analyticsProvider, featureAccessProvider, deviceLogProvider, OnPremBeaconRepoFactory.create());
      // The only Provider drawn from the Qualtrics component rather than the core one.
      this.qualtricsProvider = new QualtricsProvider(qualtricsComponentParam);
      // Built by LocationProviderFactory, so it yields a LocationProvider; the view model factory
      // takes it in the slot named commonsUtilProvider.
      this.wayfindingDataSource = LocationProviderFactory.create(contextProvider, deviceLogProvider);
      // Arguments are positional and untyped. arrivalNotificationUseCaseProvider fills the
      // ArrivalDetectionUseCase slot, wayfindingDataSource the LocationProvider slot, and
      // ApplicationContextUtilFactory's output the SessionCleaner slot. Reordering them compiles
      // but throws ClassCastException when the view model is requested.
      this.wayfindingViewModelProvider = PointRViewModelFactory.create(wayfindingInteractorProvider, deviceLogProvider, analyticsProvider, traceManagerProvider, arrivalNotificationUseCaseProvider, PointrUtilsFactory.create(), qualtricsProvider, wayfindingDataSource, ApplicationContextUtilFactory.create());
      // Registered under WayfindingEntryViewModel2 in the view model map.
      this.feedbackViewModelProvider = FeedbackBottomSheetViewModelFactory.create(wayfindingInteractorProvider, analyticsProvider, deviceLogProvider);
      this.arrivalViewModelProvider = ArrivalViewModelFactory.create(analyticsProvider, arrivalNotificationUseCaseProvider);
      // Registered under ArrivalNotificationClickViewModel in the view model map.
      this.arrivalInfoViewModelProvider = ArrivalLocalNotificationsViewModelFactory.create(arrivalNotificationUseCaseProvider);
      this.arrivalStatusViewModelProvider = SetupCompleteViewModelFactory.create(analyticsProvider, arrivalNotificationUseCaseProvider, deviceLogProvider);
      this.targetManagerProvider = new TargetManagerProvider(coreComponentParam);
      // Depends on targetManagerProvider, assigned just above, plus the Gson, build configuration,
      // session manager and device log Providers.
      this.arrivalNotificationRemoteRepository = PermissionFlowSourceFactory.create(targetManagerProvider, buildConfigurationProvider, KpSessionManagerFactory.create(), gsonProvider, deviceLogProvider);
      // Uses the settings module passed in from the Builder, which is the default instance when
      // none was supplied.
      this.settingsManagerProvider = SettingsManagerFactory.create(commonsSettingsModuleParam, applicationProvider, deviceLogProvider);
      // This sync use case feeds only the permissions view model below.
      this.arrivalNotificationSyncUseCase = PermissionExperienceUseCaseFactory.create(arrivalNotificationRemoteRepository, settingsManagerProvider, OsVersionUtilFactory.create());
      this.permissionsViewModelProvider = PermissionsViewModelFactory.create(analyticsProvider, arrivalNotificationUseCaseProvider, arrivalNotificationSyncUseCase, deviceLogProvider);
      this.permissionCompletedViewModelProvider = ArrivalPermissionCompletedViewModelFactory.create(analyticsProvider, arrivalNotificationUseCaseProvider, deviceLogProvider);
    }

    /**
     * Public entry point of WayfindingComponent; the helper's return value is dropped because
     * injection changes the activity in place.
     */
    @Override
    public void inject(WayfindingEntryActivity activity) {
      injectWayfindingEntryActivity(activity);
    }

    /**
     * Each nested Provider below follows one pattern. It stores a parent component and calls one
     * accessor on every get(), throwing NullPointerException if that accessor returns null; it
     * caches nothing.
     */
    public static final class ContextProvider implements Provider<Context> {
      public final CoreComponent coreComponent;

      public ContextProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.provideContext());
      }
    }

    public static final class AemPreferenceProvider implements Provider<LocalAemContentPreferenceRepo> {
      public final CoreComponent coreComponent;

      public AemPreferenceProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public LocalAemContentPreferenceRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.providesAemContentPreference());
      }
    }

    public static final class BuildConfigProvider implements Provider<BuildConfiguration> {
      public final CoreComponent coreComponent;

      public BuildConfigProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public BuildConfiguration get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.providesBuildConfiguration());
      }
    }

    public static final class DeviceLogProvider implements Provider<KaiserDeviceLog> {
      public final CoreComponent coreComponent;

      public DeviceLogProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public KaiserDeviceLog get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.provideLogger());
      }
    }

    public static final class GsonProvider implements Provider<Gson> {
      public final CoreComponent coreComponent;

      public GsonProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Gson get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.provideGson());
      }
    }

    public static final class DeveloperConfigProvider implements Provider<DeveloperConfig> {
      public final CoreComponent coreComponent;

      public DeveloperConfigProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public DeveloperConfig get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.provideDeveloperConfig());
      }
    }

    public static final class TraceManagerProvider implements Provider<TraceManager> {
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
     * Reads from QualtricsComponent, not CoreComponent, which is why the Builder requires the
     * Qualtrics component.
     */
    public static final class QualtricsProvider implements Provider<QualtricsManager> {
      public final QualtricsComponent qualtricsComponent;

      public QualtricsProvider(QualtricsComponent qualtricsComponent) {
        this.qualtricsComponent = qualtricsComponent;
      }

      @Override
      public QualtricsManager get() {
        return Preconditions.checkNotNullFromComponent(qualtricsComponent.providesQualtrics());
      }
    }

    /**
     * Backs both the kill-switch entitlement repository and the arrival notification use case.
     */
    public static final class EntitlementManagerProvider implements Provider<EntitlementRepository> {
      public final CoreComponent coreComponent;

      public EntitlementManagerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public EntitlementRepository get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.providesEntitlementManager());
      }
    }

    public static final class AnalyticsProvider implements Provider<AnalyticsManager2> {
      public final CoreComponent coreComponent;

      public AnalyticsProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public AnalyticsManager2 get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.providesAnalyticsManager());
      }
    }

    public static final class TargetManagerProvider implements Provider<TargetManager> {
      public final CoreComponent coreComponent;

      public TargetManagerProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public TargetManager get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.providesTargetManager());
      }
    }

    public static final class RemoteApiExecutorProvider implements Provider<RequestExecutor> {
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
     * Supplies the Application from providesApplicationContext. It feeds the shared preferences,
     * DAO, awareness manager and settings manager factories.
     */
    public static final class ApplicationProvider implements Provider<Application> {
      public final CoreComponent coreComponent;

      public ApplicationProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Application get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.providesApplicationContext());
      }
    }

    public static final class KillSwitchProvider implements Provider<KillSwitch> {
      public final CoreComponent coreComponent;

      public KillSwitchProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public KillSwitch get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.provideKillSwitch());
      }
    }

    public static final class FeatureAccessProvider implements Provider<AccessLevelProvider> {
      public final CoreComponent coreComponent;

      public FeatureAccessProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public AccessLevelProvider get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.provideFeatureAccessManager());
      }
    }
  }
}
