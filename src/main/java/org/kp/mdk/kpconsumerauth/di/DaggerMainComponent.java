/*
 * Builds and holds the object graph for the authentication library: a builder supplies a module,
 * and the component turns the module's provide methods into Provider objects that are wired to one
 * another. Providers wrapped in Dagger's DoubleCheck create their object on the first get and
 * return that same instance afterwards, so controllers, repositories and helpers obtained through
 * them are shared by every caller of one component. The other getters build a new object on each
 * call, calling module methods directly and passing freshly built dependencies such as the error
 * builder and the request decorator. A component can only be obtained through builder() or
 * create(), and its constructor runs initialize before any getter can be used.
 */
package org.kp.mdk.kpconsumerauth.di;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.kp.analytics.core.KPAnalytics;
import org.kp.mdk.kpconsumerauth.controller.AuthenticationInstructionController;
import org.kp.mdk.kpconsumerauth.controller.PreferenceController;
import org.kp.mdk.kpconsumerauth.controller.RefreshTokenController;
import org.kp.mdk.kpconsumerauth.controller.SessionController;
import org.kp.mdk.kpconsumerauth.interrupt.InterruptController;
import org.kp.mdk.kpconsumerauth.repository.AEMRepository;
import org.kp.mdk.kpconsumerauth.repository.AuditLogRepository;
import org.kp.mdk.kpconsumerauth.repository.AuthRepository;
import org.kp.mdk.kpconsumerauth.repository.ChangePasswordRepository;
import org.kp.mdk.kpconsumerauth.repository.ForgotUserIdRepository;
import org.kp.mdk.kpconsumerauth.repository.OAuthInterruptRepository;
import org.kp.mdk.kpconsumerauth.repository.SecretQuestionRepository;
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator;
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator_Factory;
import org.kp.mdk.kpconsumerauth.util.AuditLogHelper;
import org.kp.mdk.kpconsumerauth.util.DynaTraceUtil;
import org.kp.mdk.kpconsumerauth.util.Executor;
import org.kp.mdk.kpconsumerauth.util.FragmentHelper;
import org.kp.mdk.kpconsumerauth.util.LibUtil;
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder;
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder_Factory;
import org.kp.mdk.kpconsumerauth.util.NetworkUtils;
import org.kp.mdk.kpconsumerauth.util.security.SecurityUtil;
import org.kp.mdk.kpconsumerauth.util.security.SecurityUtil_Factory;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * The private constructor keeps this class from being instantiated, so all access goes through the
 * static builder() and create() methods.
 */
public final class DaggerMainComponent {
  private DaggerMainComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with no module set, so the graph uses a default-constructed
   * CoreModule.
   */
  public static MainComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private CoreModule coreModule;

    private Builder() {
    }

    /**
     * A module left unset is replaced by a default CoreModule here, so the component is never
     * given null. Calling build() twice reuses that module but yields two components, each with
     * its own DoubleCheck caches and therefore its own singletons.
     */
    public MainComponent build() {
      if (coreModule == null) {
        this.coreModule = new CoreModule();
      }
      return new MainComponentImpl(coreModule);
    }

    /**
     * Null is rejected at once, because Preconditions.checkNotNull throws NullPointerException,
     * instead of silently falling back to a default module in build().
     */
    public Builder coreModule(CoreModule coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }
  }

  public static final class MainComponentImpl implements MainComponent {
    /**
     * Kept so that the getters which bypass the provider fields can call the module's provide
     * methods directly.
     */
    private final CoreModule coreModule;

    private final MainComponentImpl mainComponentImpl = this;

    /**
     * DoubleCheck-wrapped providers among these fields cache one instance for the life of this
     * component, while plain factory providers ask the module again on every get.
     */
    private Provider provideSharedPreferenceProvider;

    private Provider providesKaiserDeviceLogProvider;

    private Provider providesLogComponentProvider;

    private Provider providePreferenceControllerProvider;

    private Provider provideSessionControllerProvider;

    private Provider provideRefreshTokenControllerProvider;

    private Provider provideContextProvider;

    private Provider provideClientInfoProvider;

    private Provider provideKeyStoreFactoryProvider;

    private Provider provideKpTrustManagerProvider;

    private Provider provideKpFullTrustManagerProvider;

    private Provider securityUtilProvider;

    private Provider kPRequestDecoratorProvider;

    private Provider provideRequestFactoryProvider;

    private Provider provideSuccessHandlerProvider;

    private Provider provideFailureHandlerProvider;

    private Provider provideOAuthInterruptRepositoryProvider;

    private Provider provideFragmentHelperProvider;

    private Provider provideExecutorProvider;

    private Provider nativeAuthErrorBuilderProvider;

    private Provider provideNetworkUtilsProvider;

    private Provider provideInterruptControllerProvider;

    private Provider provideAuditLogHelperProvider;

    private Provider provideDynaTraceUtilProvider;

    private Provider provideEnvConfigProvider;

    private Provider provideKPAnalyticsProvider;

    private Provider provideLibUtilProvider;

    /**
     * The module is stored before initialize runs, so the provider chain and the direct-call
     * getters use the same module instance.
     */
    private MainComponentImpl(CoreModule coreModuleParam) {
      this.coreModule = coreModuleParam;
      initialize(coreModuleParam);
    }

    /**
     * Assignment order matters: each factory keeps the Provider objects passed to create at that
     * moment, so a dependency must be assigned before any provider that takes it. Moving the log
     * component line below the device log line, for example, would hand a null provider to the
     * device log factory. Unchecked warnings are suppressed because the fields use the raw
     * Provider type.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CoreModule coreModuleParam) {
      this.provideSharedPreferenceProvider = DoubleCheck.provider(CoreModule_ProvideSharedPreferenceFactory.create(coreModuleParam));
      this.providesLogComponentProvider = CoreModule_ProvidesLogComponentProviderFactory.create(coreModuleParam);
      this.providesKaiserDeviceLogProvider = CoreModule_ProvidesKaiserDeviceLogFactory.create(coreModuleParam, providesLogComponentProvider);
      // Built once, but from the uncached device log provider, so the controller keeps whichever
      // log the module returned on that first get.
      this.providePreferenceControllerProvider = DoubleCheck.provider(CoreModule_ProvidePreferenceControllerFactory.create(coreModuleParam, provideSharedPreferenceProvider, providesKaiserDeviceLogProvider));
      this.provideSessionControllerProvider = DoubleCheck.provider(CoreModule_ProvideSessionControllerFactory.create(coreModuleParam));
      this.provideRefreshTokenControllerProvider = DoubleCheck.provider(CoreModule_ProvideRefreshTokenControllerFactory.create(coreModuleParam, providesKaiserDeviceLogProvider));
      this.provideContextProvider = CoreModule_ProvideContextFactory.create(coreModuleParam);
      this.provideClientInfoProvider = CoreModule_ProvideClientInfoFactory.create(coreModuleParam);
      this.provideKeyStoreFactoryProvider = CoreModule_ProvideKeyStoreFactoryFactory.create(coreModuleParam);
      this.provideKpTrustManagerProvider = CoreModule_ProvideKpTrustManagerFactory.create(coreModuleParam);
      this.provideKpFullTrustManagerProvider = CoreModule_ProvideKpFullTrustManagerFactory.create(coreModuleParam);
      // SecurityUtil and the request decorator providers are not cached, so each get on them
      // builds new instances.
      this.securityUtilProvider = SecurityUtil_Factory.create(provideKeyStoreFactoryProvider, provideKpTrustManagerProvider, provideKpFullTrustManagerProvider);
      this.kPRequestDecoratorProvider = KPRequestDecorator_Factory.create(securityUtilProvider);
      this.provideRequestFactoryProvider = CoreModule_ProvideRequestFactoryFactory.create(coreModuleParam);
      this.provideSuccessHandlerProvider = CoreModule_ProvideSuccessHandlerFactory.create(coreModuleParam);
      this.provideFailureHandlerProvider = CoreModule_ProvideFailureHandlerFactory.create(coreModuleParam, providesKaiserDeviceLogProvider);
      // This repository and the interrupt controller are cached and both take
      // provideRefreshTokenControllerProvider, so they share the same RefreshTokenController that
      // getRefreshTokenController returns.
      this.provideOAuthInterruptRepositoryProvider = DoubleCheck.provider(CoreModule_ProvideOAuthInterruptRepositoryFactory.create(coreModuleParam, provideContextProvider, provideClientInfoProvider, kPRequestDecoratorProvider, provideRequestFactoryProvider, provideSuccessHandlerProvider, provideFailureHandlerProvider, provideRefreshTokenControllerProvider));
      this.provideFragmentHelperProvider = DoubleCheck.provider(CoreModule_ProvideFragmentHelperFactory.create(coreModuleParam));
      this.provideExecutorProvider = DoubleCheck.provider(CoreModule_ProvideExecutorFactory.create(coreModuleParam));
      this.nativeAuthErrorBuilderProvider = NativeAuthErrorBuilder_Factory.create(provideContextProvider);
      this.provideNetworkUtilsProvider = CoreModule_ProvideNetworkUtilsFactory.create(coreModuleParam);
      // Most of its ten inputs are cached providers, so this controller shares the executor,
      // preference, session, refresh token and fragment helper instances that the public getters
      // hand out.
      this.provideInterruptControllerProvider = DoubleCheck.provider(CoreModule_ProvideInterruptControllerFactory.create(coreModuleParam, provideExecutorProvider, nativeAuthErrorBuilderProvider, provideOAuthInterruptRepositoryProvider, providePreferenceControllerProvider, provideRefreshTokenControllerProvider, provideSessionControllerProvider, provideNetworkUtilsProvider, providesKaiserDeviceLogProvider, provideFragmentHelperProvider));
      this.provideAuditLogHelperProvider = DoubleCheck.provider(CoreModule_ProvideAuditLogHelperFactory.create(coreModuleParam));
      this.provideDynaTraceUtilProvider = DoubleCheck.provider(CoreModule_ProvideDynaTraceUtilFactory.create(coreModuleParam, provideContextProvider, provideClientInfoProvider));
      this.provideEnvConfigProvider = CoreModule_ProvideEnvConfigFactory.create(coreModuleParam);
      this.provideKPAnalyticsProvider = DoubleCheck.provider(CoreModule_ProvideKPAnalyticsFactory.create(coreModuleParam, provideContextProvider, provideEnvConfigProvider, provideClientInfoProvider));
      this.provideLibUtilProvider = DoubleCheck.provider(CoreModule_ProvideLibUtilFactory.create(coreModuleParam));
    }

    @Override
    public SharedPreferences getSharedPreference() {
      // The first call makes the module create the SharedPreferences, and later calls return that
      // same object.
      return (SharedPreferences) provideSharedPreferenceProvider.get();
    }

    @Override
    public KaiserDeviceLog getKaiserDeviceLog() {
      // Skips providesKaiserDeviceLogProvider and calls the module directly, so every call asks
      // the module anew and this component caches nothing.
      return coreModule.providesKaiserDeviceLog(CoreModule_ProvidesLogComponentProviderFactory.providesLogComponentProvider(coreModule));
    }

    @Override
    public SessionController getSessionController() {
      return (SessionController) provideSessionControllerProvider.get();
    }

    @Override
    public RefreshTokenController getRefreshTokenController() {
      return (RefreshTokenController) provideRefreshTokenControllerProvider.get();
    }

    @Override
    public PreferenceController getPreferenceController() {
      return (PreferenceController) providePreferenceControllerProvider.get();
    }

    @Override
    public OAuthInterruptRepository getOAuthInterruptRepository() {
      return (OAuthInterruptRepository) provideOAuthInterruptRepositoryProvider.get();
    }

    @Override
    public InterruptController getInterruptController() {
      return (InterruptController) provideInterruptControllerProvider.get();
    }

    @Override
    public NativeAuthErrorBuilder getNativeAuthErrorBuilder() {
      // A new error builder is made on every call from the module's context. The repository
      // getters below call this as well, so each repository gets its own builder.
      return new NativeAuthErrorBuilder(CoreModule_ProvideContextFactory.provideContext(coreModule));
    }

    @Override
    public NetworkUtils getNetworkUtils() {
      return CoreModule_ProvideNetworkUtilsFactory.provideNetworkUtils(coreModule);
    }

    @Override
    public Executor getExecutor() {
      return (Executor) provideExecutorProvider.get();
    }

    /**
     * Builds a new decorator on every call, and through securityUtil() a new SecurityUtil too, so
     * each repository created by a getter gets its own.
     */
    private KPRequestDecorator kPRequestDecorator() {
      return new KPRequestDecorator(securityUtil());
    }

    private SecurityUtil securityUtil() {
      // The key store factory and both trust managers come straight from the module methods rather
      // than from the provider fields, so each SecurityUtil gets whatever the module returns on
      // that call.
      return new SecurityUtil(CoreModule_ProvideKeyStoreFactoryFactory.provideKeyStoreFactory(coreModule), CoreModule_ProvideKpTrustManagerFactory.provideKpTrustManager(coreModule), CoreModule_ProvideKpFullTrustManagerFactory.provideKpFullTrustManager(coreModule));
    }

    @Override
    public AuthenticationInstructionController getAuthenticationInstructionController() {
      // The executor comes from the cached provider and is the same one getExecutor returns. The
      // auth repository, error builder, network utils and device log are built fresh for this
      // controller.
      return new AuthenticationInstructionController(CoreModule_ProvideContextFactory.provideContext(coreModule), getAuthRepository(), getNativeAuthErrorBuilder(), (Executor) provideExecutorProvider.get(), CoreModule_ProvideNetworkUtilsFactory.provideNetworkUtils(coreModule), getKaiserDeviceLog());
    }

    @Override
    public AuthRepository getAuthRepository() {
      // Each call yields a new AuthRepository with its own error builder and request decorator. It
      // is the only getter here that also passes the OAuth client info.
      return new AuthRepository(CoreModule_ProvideContextFactory.provideContext(coreModule), CoreModule_ProvideEnvConfigFactory.provideEnvConfig(coreModule), CoreModule_ProvideClientInfoFactory.provideClientInfo(coreModule), CoreModule_ProvideOauthClientInfoFactory.provideOauthClientInfo(coreModule), getNativeAuthErrorBuilder(), kPRequestDecorator(), CoreModule_ProvideNetworkUtilsFactory.provideNetworkUtils(coreModule));
    }

    @Override
    public ForgotUserIdRepository getForgotUserIdRepository() {
      // Fresh on each call, with a user id error factory from the module alongside a new
      // decorator, error builder and device log.
      return new ForgotUserIdRepository(CoreModule_ProvideContextFactory.provideContext(coreModule), CoreModule_ProvideEnvConfigFactory.provideEnvConfig(coreModule), CoreModule_ProvideClientInfoFactory.provideClientInfo(coreModule), kPRequestDecorator(), CoreModule_ProvideUserIdErrorFactoryFactory.provideUserIdErrorFactory(coreModule), getNativeAuthErrorBuilder(), getKaiserDeviceLog());
    }

    @Override
    public ChangePasswordRepository getChangePasswordRepository() {
      // Created by the module method rather than a constructor, and given a new decorator and
      // device log on each call.
      return CoreModule_ProvideChangePasswordRepositoryFactory.provideChangePasswordRepository(coreModule, kPRequestDecorator(), getKaiserDeviceLog());
    }

    @Override
    public AEMRepository getAEMRepository() {
      // Takes the module's request handler instead of a request decorator, as the secret question
      // repository below does too.
      return new AEMRepository(CoreModule_ProvideContextFactory.provideContext(coreModule), getNativeAuthErrorBuilder(), CoreModule_ProvideRequestHandlerFactory.provideRequestHandler(coreModule));
    }

    @Override
    public FragmentHelper getFragmentHelper() {
      return (FragmentHelper) provideFragmentHelperProvider.get();
    }

    @Override
    public AuditLogHelper getAuditLogHelper() {
      return (AuditLogHelper) provideAuditLogHelperProvider.get();
    }

    @Override
    public AuditLogRepository getAuditLogRepository() {
      // Not cached: the module builds the repository from the client info on every call.
      return CoreModule_ProvideAuditLogRepositoryFactory.provideAuditLogRepository(coreModule, CoreModule_ProvideClientInfoFactory.provideClientInfo(coreModule));
    }

    @Override
    public DynaTraceUtil getDynaTraceUtil() {
      // Created with the context and client info providers on first use, then shared by later
      // calls.
      return (DynaTraceUtil) provideDynaTraceUtilProvider.get();
    }

    @Override
    public SecretQuestionRepository getSecretQuestionRepository() {
      return new SecretQuestionRepository(CoreModule_ProvideContextFactory.provideContext(coreModule), getNativeAuthErrorBuilder(), CoreModule_ProvideRequestHandlerFactory.provideRequestHandler(coreModule));
    }

    @Override
    public KPAnalytics.Companion getKPAnalytics() {
      // Returns the object the module produced on first use, cast to the companion type the
      // interface declares. Later calls share it.
      return (KPAnalytics.Companion) provideKPAnalyticsProvider.get();
    }

    @Override
    public LibUtil getLibUtil() {
      return (LibUtil) provideLibUtilProvider.get();
    }
  }
}
