/*
 * Builds the app's core object graph with the Dagger runtime helpers and exposes it through the
 * CoreComponent accessors. Callers get the static builder, set eight required values and call
 * build, which checks them and constructs AppComponentImpl with a fresh NetworkModule. The
 * constructor wires every provider once, in initialize. Most providers are wrapped in DoubleCheck,
 * so each object is created lazily on the first get and then shared for the life of that
 * component. Accessors either return those cached instances, cast from raw providers, or assemble
 * a new object on each call from cached parts.
 */
package org.kp.m.core.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.kpnetworking.dispatcher.RequestDispatcher;
import org.kp.m.analytics.AnalyticsManager2;
import org.kp.m.analytics.BlueTriangleManager;
import org.kp.m.analytics.TargetManager;
import org.kp.m.analytics.di.AnalyticsManagerFactory;
import org.kp.m.analytics.di.BlueTriangleManagerFactory;
import org.kp.m.analytics.di.QuantumMetricManagerFactory;
import org.kp.m.analytics.di.TargetManagerFactory;
import org.kp.m.analytics.quantum.QuantumMetricManager;
import org.kp.m.appflow.AppFlow;
import org.kp.m.appflow.di.AppFlowFactory;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.configuration.di.BuildConfigurationFactory;
import org.kp.m.domain.entitlements.EntitlementRepository;
import org.kp.m.domain.killswitch.KillSwitch;
import org.kp.m.domain.killswitch.FeatureStore;
import org.kp.m.dynatrace.TraceManager;
import org.kp.m.dynatrace.di.TraceManagerFactory;
import org.kp.m.network.HeaderValidator;
import org.kp.m.network.KpNetworkConfig;
import org.kp.m.network.NetworkConnectivity;
import org.kp.m.network.RequestExecutor;
import org.kp.m.network.di.ConnectivityServiceFactory;
import org.kp.m.network.di.CookieWrapperFactory;
import org.kp.m.network.di.DataValidatorFactory;
import org.kp.m.network.di.NetworkModule;
import org.kp.m.network.di.RequestHandlerFactory;
import org.kp.m.core.access.AccessLevelProvider;
import org.kp.m.core.access.FeatureAccessFactory;
import org.kp.m.core.access.FeatureOverrides;
import org.kp.m.core.access.FeatureToggleFactory;
import org.kp.mobile.core.aem.AemContentPreferences;
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo;
import org.kp.m.core.config.DeveloperConfig;
import org.kp.m.core.refresh.PharmacyApiCallPolicy;
import org.kp.m.core.refresh.PharmacyRefreshFactory;
import org.kp.m.core.repository.local.CoreDataDao;
import org.kp.m.core.repository.local.CrossRegionRepository;
import org.kp.m.core.repository.local.CrossRegionRepositoryImpl;
import org.kp.m.core.usersession.repository.remote.UserSessionRemoteRepositoryFactory;
import org.kp.m.core.usersession.usecase.UserSessionManager;
import org.kp.m.core.usersession.usecase.UserSessionManagerFactory;
import org.kp.mdk.log.KaiserAPILog;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * Holds no state of its own; it only hosts the builder entry point and the two nested classes.
 */
public abstract class DaggerAppComponent {

  /**
   * Returns a new Builder on each call, so separate builds yield separate components, each with
   * its own set of cached objects.
   */
  public static CoreComponent.CoreComponentBuilder builder() {
    return new DaggerAppComponent.Builder();
  }

  /**
   * Implements CoreComponent by holding one Provider per binding. The providers are raw types, so
   * every accessor casts the result, and a mismatched binding surfaces as a ClassCastException
   * when the accessor is called rather than during construction.
   */
  public static final class AppComponentImpl implements CoreComponent {
    public final AppComponentImpl self;

    public Provider appFlowProvider;

    public Provider dispatcherProvider;

    public Provider applicationProvider;

    public Provider connectivityServiceProvider;

    public Provider networkConfigProvider;

    public Provider gsonProvider;

    public Provider apiLoggerProvider;

    public Provider remoteRequestConfigProvider;

    /**
     * Kept alongside applicationProvider so that provideContext and providesApplicationContext can
     * return the instance directly without going through a provider.
     */
    public final Application application;
    public Provider loggerProvider;
    public Provider traceManagerProvider;

    public Provider developerConfigProvider;

    public Provider coreDataLocalRepositoryProvider;
    public Provider entitlementManagerProvider;

    public Provider appRefreshAccessProvider;

    public Provider networkRetryProvider;

    public Provider refreshManagerFactory;

    public Provider sharedPreferencesProvider;

    public Provider appNameProvider;

    public Provider versionProvider;

    public Provider codeProvider;

    public Provider variantProvider;

    public Provider debuggableProvider;

    public Provider quantumUuidProvider;
    public Provider adobeAppIdProvider;


    public Provider buildConfigurationProvider;

    public Provider accessPreferencesProvider;

    public Provider featureToggleRepositoryProvider;

    public Provider featureToggleManagerProvider;

    public Provider featureAccessRepositoryProvider;

    public Provider featureAccessManagerProvider;

    public Provider analyticsManagerProvider;
    public Provider localDataSourceProvider;

    public Provider kpNetworkDispatcherProvider;

    public Provider sessionDataLocalRepositoryProvider;

    public Provider sessionUseCaseFactory;

    public Provider securedPreferencesProvider;

    public Provider sessionRepositoryProvider;

    public Provider sessionRemoteRepositoryProvider;

    public Provider sessionRemoteRepositoryFactory;

    public Provider sessionManagerProvider;

    public Provider quantumMetricManagerProvider;

    public Provider blueTriangleManagerProvider;

    /**
     * Stores the application before initialize runs. Initialize only builds provider wrappers, so
     * no dependency object is created here; each one is made on the first get that needs it.
     */
    public AppComponentImpl(
            NetworkModule networkModuleParam, Application applicationParam, String variantParam, String versionParam,
            Long codeParam, String appNameParam, Boolean debuggableParam, String adobeIdParam, String quantumMetricParam
    ) {
      this.self = this;
      this.application = applicationParam;
      initialize(networkModuleParam, applicationParam, variantParam, versionParam, codeParam,
              appNameParam, debuggableParam, adobeIdParam, quantumMetricParam);
    }

    /**
     * Assignment order matters, because each factory captures the Provider field values at the
     * moment it is created. A provider must therefore be assigned before any later line passes it
     * on. For example, buildConfigurationProvider is set before the feature toggle, session remote
     * repository and performance manager factories read it; moving it below them would hand those
     * factories null.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(
            final NetworkModule networkModuleParam, final Application applicationParam, final String variantParam,
            final String versionParam, final Long codeParam, final String appNameParam,
            final Boolean debuggableParam, final String adobeIdParam, final String metricParam
    ) {
      this.entitlementManagerProvider =
          DoubleCheck.provider(EntitlementManagerFactory.create());

      // This raw factory is wrapped in DoubleCheck on the next statement, so the pharmacy refresh
      // policy is built once and reads the single cached entitlement repository.
      this.refreshManagerFactory = PharmacyRefreshFactory.create(entitlementManagerProvider);
      this.appRefreshAccessProvider =
          DoubleCheck.provider(refreshManagerFactory);
      this.gsonProvider = DoubleCheck.provider(GsonFactory.create());
      // InstanceFactory hands back the same already existing object on every get, with no lazy
      // creation; the builder has already rejected a null application.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.connectivityServiceProvider =
          DoubleCheck
              .provider(ConnectivityServiceFactory.create(networkModuleParam, applicationProvider));
      this.remoteRequestConfigProvider =
          DoubleCheck.provider(RemoteRequestConfigFactory.create());

      // These developer preferences are read from the application and cached; DeveloperConfig is
      // built from this provider, so both depend on one shared instance.
      this.networkRetryProvider =
          DoubleCheck.provider(DeveloperPreferencesFactory.create(applicationProvider));

      this.developerConfigProvider = DoubleCheck.provider(
              DeveloperConfigFactory.create(networkRetryProvider));

      // Each builder value becomes a constant provider so that BuildConfigurationFactory can take
      // all of them in the same Provider form as gsonProvider.
      variantProvider = InstanceFactory.create(variantParam);
      versionProvider = InstanceFactory.create(versionParam);
      codeProvider = InstanceFactory.create(codeParam);
      appNameProvider = InstanceFactory.create(appNameParam);
      debuggableProvider = InstanceFactory.create(debuggableParam);
      adobeAppIdProvider = InstanceFactory.create(adobeIdParam);
      quantumUuidProvider = InstanceFactory.create(metricParam);

      // One BuildConfiguration exists per component, created on the first get from the seven
      // builder values plus the shared Gson.
      this.buildConfigurationProvider =
          DoubleCheck.provider( BuildConfigurationFactory.create(
                  variantProvider, versionProvider, codeProvider,
                  appNameProvider, debuggableProvider, adobeAppIdProvider,
                  quantumUuidProvider, gsonProvider)
              );

      analyticsManagerProvider=DoubleCheck.provider(AnalyticsManagerFactory.create());

      // The cached logger feeds the trace manager, the app flow, the request executor and the
      // session manager, so all of them log through one instance.
      loggerProvider = DoubleCheck.provider(LoggerFactory.create());
      traceManagerProvider =  DoubleCheck.provider(TraceManagerFactory.create(loggerProvider));
      appFlowProvider = DoubleCheck.provider(AppFlowFactory.create(loggerProvider));
      // The request dispatcher, the header validator and the cookie-wrapped dispatcher all come
      // from the same NetworkModule passed into the constructor.
      dispatcherProvider=DoubleCheck.provider(RequestHandlerFactory.create(networkModuleParam));
      networkConfigProvider = DoubleCheck.provider(DataValidatorFactory.create(networkModuleParam));
      apiLoggerProvider = DoubleCheck.provider(ApiLoggerFactory.create());

      sharedPreferencesProvider =
          DoubleCheck.provider(AemPreferencesFactory.create(applicationProvider));

      accessPreferencesProvider =
          DoubleCheck.provider(FeatureTogglePreferencesFactory.create(applicationProvider));

      // This unscoped factory is stored so the next statement can cache it. The cached
      // FeatureOverrides is what provideFeatureToggleManager returns and what FeatureAccessFactory
      // depends on.
      this.featureToggleRepositoryProvider =
          FeatureToggleFactory.create(accessPreferencesProvider, buildConfigurationProvider);

      featureToggleManagerProvider =
          DoubleCheck.provider(this.featureToggleRepositoryProvider);

      // Feature access is layered on the cached toggle manager, so both accessors observe the same
      // toggle instance.
      this.featureAccessRepositoryProvider =
          FeatureAccessFactory.create(featureToggleManagerProvider);
      this.featureAccessManagerProvider =
          DoubleCheck.provider(this.featureAccessRepositoryProvider);

      // The database comes first, then the DAO. The DAO provider pulls the cached database on its
      // first get, so both are built lazily together.
      localDataSourceProvider =
          DoubleCheck.provider(CoreDatabaseFactory.create(applicationProvider));

      coreDataLocalRepositoryProvider =
          DoubleCheck.provider(CoreDataDaoFactory.create(localDataSourceProvider));

      kpNetworkDispatcherProvider=DoubleCheck.provider(CookieWrapperFactory.create(networkModuleParam));

      sessionDataLocalRepositoryProvider =
              DoubleCheck.provider(SessionDataLocalRepositoryProvider.create());

      securedPreferencesProvider = DoubleCheck.provider(SecuredPreferencesProvider.create(applicationProvider));


      // This factory is not wrapped in DoubleCheck. Its only reader here is the session remote
      // repository factory, whose result is cached two statements below, so the session path ends
      // up with a single executor.
      sessionRemoteRepositoryFactory =
              RemoteApiExecutorFactory.create(
                      connectivityServiceProvider, dispatcherProvider, networkConfigProvider,
                      remoteRequestConfigProvider, analyticsManagerProvider, gsonProvider, loggerProvider,
                      apiLoggerProvider);

      sessionRemoteRepositoryProvider =
              UserSessionRemoteRepositoryFactory.create(
                      sessionRemoteRepositoryFactory,
                      buildConfigurationProvider,
                      loggerProvider
              );

      // Caching here makes the session repository, and the executor it was built from, single per
      // component.
      sessionRepositoryProvider = DoubleCheck.provider(sessionRemoteRepositoryProvider);

      // Combines the cookie-wrapped dispatcher, local and secured session storage, the cached
      // remote repository, the logger and app flow into the session manager; it is cached on the
      // next statement.
      sessionUseCaseFactory =
              UserSessionManagerFactory.create(kpNetworkDispatcherProvider,
                      sessionDataLocalRepositoryProvider,
                      securedPreferencesProvider,
                      sessionRepositoryProvider,
                      loggerProvider,
                      appFlowProvider);

      sessionManagerProvider = DoubleCheck.provider(
              sessionUseCaseFactory
      );

      blueTriangleManagerProvider = DoubleCheck.provider(
              BlueTriangleManagerFactory.create(buildConfigurationProvider,applicationProvider)
      );

      quantumMetricManagerProvider = DoubleCheck.provider(QuantumMetricManagerFactory.create());

    }

    /**
     * Builds a new CrossRegionRepositoryImpl on each call, but every instance wraps the same
     * cached CoreDataDao.
     */
    public final CrossRegionRepositoryImpl createCoreDataLocalRepository() {
      return new CrossRegionRepositoryImpl((CoreDataDao) coreDataLocalRepositoryProvider.get());
    }

    /**
     * Returns a fresh AemContentPreferences on each call, built from the stored application and
     * the cached preferences and Gson, so callers do not share one instance.
     */
    public final AemContentPreferences createAemContentPreference() {
      return new AemContentPreferences(
          application,
          (SharedPreferences) sharedPreferencesProvider.get(),
          (Gson) gsonProvider.get());
    }

    @Override public FeatureOverrides provideFeatureToggleManager() {
      return (FeatureOverrides) featureToggleManagerProvider.get();
    }

    @Override public BuildConfiguration providesBuildConfiguration() {
      return (BuildConfiguration) buildConfigurationProvider.get();
    }

    @Override public Context provideContext() {
      return application;
    }

    /**
     * Delegates straight to a static factory method on every call; this component adds no provider
     * or caching for it.
     */
    @Override
    public KillSwitch provideKillSwitch() {
      return KillSwitchFactory.providesKillSwitch();
    }

    @Override
    public FeatureStore provideKillSwitchManager() {
      return KillSwitchManagerFactory.providesKillSwitchManager();
    }

    @Override
    public Application providesApplicationContext() {
      return application;
    }

    @Override public CrossRegionRepository provideCoreDataLocalRepository() {
      return createCoreDataLocalRepository();
    }

    @Override public Gson provideGson() {
      return (Gson) gsonProvider.get();
    }

    @Override public DeveloperConfig provideDeveloperConfig() {
      return (DeveloperConfig) developerConfigProvider.get();
    }

    @Override public LocalAemContentPreferenceRepo providesAemContentPreference() {
      return createAemContentPreference();
    }

    @Override public EntitlementRepository providesEntitlementManager() {
      return (EntitlementRepository) entitlementManagerProvider.get();
    }

    @Override public PharmacyApiCallPolicy providesAppRefreshAccess() {
      return (PharmacyApiCallPolicy) appRefreshAccessProvider.get();
    }

    @Override public NetworkConnectivity provideConnectivityService() {
      return (NetworkConnectivity) connectivityServiceProvider.get();
    }

    @Override public KaiserDeviceLog provideLogger() {
      return (KaiserDeviceLog) loggerProvider.get();
    }

    @Override public AnalyticsManager2 providesAnalyticsManager() {
      return (AnalyticsManager2) analyticsManagerProvider.get();
    }

    @Override public TraceManager providesTraceManager() {
      return (TraceManager) traceManagerProvider.get();
    }

    @Override public AppFlow providesAppFlow() {
      return (AppFlow) appFlowProvider.get();
    }

    @Override public AccessLevelProvider provideFeatureAccessManager() {
      return (AccessLevelProvider) featureAccessManagerProvider.get();
    }

    /**
     * Calls the static factory on each request, passing the cached BuildConfiguration; no provider
     * field holds the result.
     */
    @Override public TargetManager providesTargetManager() {
      return TargetManagerFactory.providesTargetManager(
          (BuildConfiguration) buildConfigurationProvider.get());
    }

    @Override public BlueTriangleManager provideBlueTriangleManager(){
      return (BlueTriangleManager) blueTriangleManagerProvider.get();
    }

    @Override public QuantumMetricManager provideQuantumMetricManager(){
      return (QuantumMetricManager) quantumMetricManagerProvider.get();
    }

    /**
     * Resolves the same eight cached dependencies that sessionRemoteRepositoryFactory uses, but
     * calls the static factory method directly. Each call therefore gets that method's result with
     * no caching here, while the session manager keeps its own cached executor.
     */
    @Override
    public RequestExecutor provideRemoteApiExecutor() {
      return
              RemoteApiExecutorFactory.provideRemoteApiExecutor(
                      (NetworkConnectivity) connectivityServiceProvider.get(),
                      (RequestDispatcher) dispatcherProvider.get(),
                      (HeaderValidator) networkConfigProvider.get(),
                      (KpNetworkConfig) remoteRequestConfigProvider.get(),
                      (AnalyticsManager2) analyticsManagerProvider.get(),
                      (Gson) gsonProvider.get(),
                      (KaiserDeviceLog) loggerProvider.get(),
                      (KaiserAPILog) apiLoggerProvider.get())
              ;
    }

    @Override public KpNetworkConfig provideRemoteRequestConfig() {
      return (KpNetworkConfig) remoteRequestConfigProvider.get();
    }

    /**
     * The first call triggers creation of the whole session chain: the executor, the remote
     * repository, local and secured storage, and then the manager itself.
     */
    @Override public UserSessionManager provideSessionManager() {
      return (UserSessionManager) sessionManagerProvider.get();
    }
  }

  /**
   * Collects the eight required values. Each setter rejects null with a NullPointerException and
   * returns this builder for chaining; build then checks that all of them were set.
   */
  public static final class Builder implements CoreComponent.CoreComponentBuilder  {
    public Application application;
    public String variant;
    public String versionName;
    public Long code;
    public String appName;
    public Boolean debuggable;
    public String adobeAppIdKey;
    public String quantumMetricUuidKey;

    @Override public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override public Builder buildAppName(final String appName) {
      this.appName = Preconditions.checkNotNull(appName);
      return this;
    }

    /**
     * The primitive parameter is boxed before the null check, so this check cannot fail; the same
     * holds for buildCode.
     */
    @Override public Builder isDebuggable(final boolean isDebuggable) {
      this.debuggable = Preconditions.checkNotNull(isDebuggable);
      return this;
    }

    @Override public Builder buildVariant(String variant) {
      this.variant = Preconditions.checkNotNull(variant);
      return this;
    }

    @Override public Builder buildVersion(String version) {
      this.versionName = Preconditions.checkNotNull(version);
      return this;
    }

    @Override public Builder buildCode(long code) {
      this.code = Preconditions.checkNotNull(code);
      return this;
    }

    @Override public Builder buildQuantumMetricUUIdKey(String quantumMetricUUIdKey) {
      this.quantumMetricUuidKey = Preconditions.checkNotNull(quantumMetricUUIdKey);
      return this;
    }

    @Override
    public Builder buildAdobeAppIdKey(String adobeAppIdKey) {
      this.adobeAppIdKey = Preconditions.checkNotNull(adobeAppIdKey);
      return this;
    }

    /**
     * Throws IllegalStateException naming the type of the first unset value, checked in the order
     * below. A successful call creates a new NetworkModule and a new component, so calling build
     * twice gives two independent graphs.
     */
    @Override public CoreComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(variant, String.class);
      Preconditions.checkBuilderRequirement(versionName, String.class);
      Preconditions.checkBuilderRequirement(code, Long.class);
      Preconditions.checkBuilderRequirement(appName, String.class);
      Preconditions.checkBuilderRequirement(debuggable, Boolean.class);
      Preconditions.checkBuilderRequirement(adobeAppIdKey, String.class);
      Preconditions.checkBuilderRequirement(quantumMetricUuidKey,String.class);

      return new AppComponentImpl(
              new NetworkModule(),
              application,
              variant,
              versionName,
              code,
              appName,
              debuggable,
              adobeAppIdKey,
              quantumMetricUuidKey
      );
    }
  }
}
