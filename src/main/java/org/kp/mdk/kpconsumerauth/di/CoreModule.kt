/*
 * Builds the Dagger module that hands the caller's configuration and the library's core services
 * to the main component and to the four subcomponents it declares. The constructors chain from six
 * arguments to four to the context-only one, so each fuller form also sets everything the shorter
 * ones set. Providers marked Singleton are created once per component, while unmarked ones run
 * again on every injection. Dynatrace start-up and the DynaTraceUtil instance are shared through
 * SessionController, so they outlive any one component. The module's own context field is used
 * where a provider needs a context and takes none as a parameter.
 */
package org.kp.mdk.kpconsumerauth.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.dynatrace.android.agent.Dynatrace
import com.dynatrace.android.agent.conf.DynatraceConfigurationBuilder

import dagger.Module
import dagger.Provides

import java.util.concurrent.ScheduledThreadPoolExecutor

import javax.inject.Singleton

import org.kp.analytics.core.KPAnalytics
import org.kp.analytics.util.DynatraceConfig
import org.kp.kpnetworking.dispatcher.DefaultDispatcher
import org.kp.mdk.kpconsumerauth.controller.PreferenceController
import org.kp.mdk.kpconsumerauth.controller.RefreshTokenController
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.handler.InterruptFailureHandler
import org.kp.mdk.kpconsumerauth.handler.InterruptSuccessHandler
import org.kp.mdk.kpconsumerauth.interrupt.InterruptController
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.EventHandler
import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo
import org.kp.mdk.kpconsumerauth.model.OptionalBusinessError
import org.kp.mdk.kpconsumerauth.model.error.UserIdErrorFactory
import org.kp.mdk.kpconsumerauth.repository.AuditLogRepository
import org.kp.mdk.kpconsumerauth.repository.ChangePasswordRepository
import org.kp.mdk.kpconsumerauth.repository.OAuthInterruptRepository
import org.kp.mdk.kpconsumerauth.request.KPRequestDecorator
import org.kp.mdk.kpconsumerauth.request.RequestFactory
import org.kp.mdk.kpconsumerauth.util.AuditLogHelper
import org.kp.mdk.kpconsumerauth.util.DynaTraceUtil
import org.kp.mdk.kpconsumerauth.util.Executor
import org.kp.mdk.kpconsumerauth.util.ExecutorImpl
import org.kp.mdk.kpconsumerauth.util.FragmentHelper
import org.kp.mdk.kpconsumerauth.util.LibUtil
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import org.kp.mdk.kpconsumerauth.util.security.KeyStoreFactory
import org.kp.mdk.kpconsumerauth.util.security.KpFullTrustManager
import org.kp.mdk.kpconsumerauth.util.security.KpTrustManager
import org.kp.mdk.log.EnabledLogLevel
import org.kp.mdk.log.KaiserAPILog
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mdk.log.KaiserLogComponentProvider
import org.kp.mdk.log.config.LogConfiguration

/**
 * Listing the subcomponents here lets them use every binding this module provides.
 */
@Module(
    subcomponents = [
        RegistrationComponent::class,
        ResetPasswordComponent::class,
        UpdateUserIdComponent::class,
        ChangePasswordComponent::class
    ]
)
/**
 * The class and several providers are open, so a subclass can replace individual bindings.
 */
open class CoreModule {
    /**
     * The lateinit fields are set only by the four- and six-argument constructors; after the
     * no-argument constructor, any provider that reads them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var envConfig: EnvironmentConfig
    private lateinit var clientInfo: ClientInfo
    private lateinit var oauthClientInfo: OAuthClientInfo
    /**
     * Stays null unless the six-argument constructor passes a handler.
     */
    private var eventHandler: EventHandler? = null
    private var optionalBusinessError: Array<OptionalBusinessError>? = null
    /**
     * Set by every constructor except the no-argument one.
     */
    private lateinit var context: Context

    constructor()

    constructor(ctx: Context) : this() {
        context = ctx
    }

    /**
     * eventHandler & optionalBusinessError can be null
     */
    constructor(
        ctx: Context, eConfig: EnvironmentConfig, cInfo: ClientInfo,
        oClientInfo: OAuthClientInfo, evHandler: EventHandler? = null,
        optBizErrors: Array<OptionalBusinessError>?
    ) : this(ctx, eConfig, cInfo, oClientInfo) {
        // Runs after the delegated four-argument constructor has already stored the context and
        // the three config objects.
        eventHandler = evHandler
        optionalBusinessError = optBizErrors
    }

    constructor(
        ctx: Context, eConfig: EnvironmentConfig, cInfo: ClientInfo,
        oClientInfo: OAuthClientInfo
    ) : this(ctx) {
        envConfig = eConfig
        clientInfo = cInfo
        oauthClientInfo = oClientInfo
    }


    @Singleton
    @Provides
    open fun providesKaiserApiLog(provider: KaiserLogComponentProvider): KaiserAPILog {
        // The log component provider is a Kotlin object, so calling it directly reaches the same
        // instance the parameter holds.
        return KaiserLogComponentProvider.getKaiserAPILog()
    }

    @Singleton
    @Provides
    open fun providesKaiserDeviceLog(provider: KaiserLogComponentProvider): KaiserDeviceLog? {
        // The first attempt throws IllegalStateException while the log provider is still
        // uninitialized; the fallback initializes it with verbose logging and retries.
        return try {
            KaiserLogComponentProvider.getKaiserDeviceLog()
        } catch (e: IllegalStateException) {
            try {
                KaiserLogComponentProvider
                    .init(context as Application, LogConfiguration(EnabledLogLevel.VERBOSE))
                KaiserLogComponentProvider.getKaiserDeviceLog()
            } catch (e: Exception) {
                // Any failure during the retry yields null, which is why every consumer takes a
                // nullable device log.
                null
            }
        }
    }

    @Singleton
    @Provides
    open fun providesLogComponentProvider(): KaiserLogComponentProvider {
        // singleton provides
        return KaiserLogComponentProvider
    }

    @Singleton
    @Provides
    open fun provideKPAnalytics(
        mContext: Context,
        mEnvironmentConfig: EnvironmentConfig,
        clientInfo: ClientInfo
    ): KPAnalytics.Companion {
        // Without dynatraceInfo the config is null, and configureProviders receives null.
        val dynatraceConfig = if (clientInfo.dynatraceInfo != null) {
            DynatraceConfig(
                clientInfo.dynatraceInfo.applicationId,
                clientInfo.dynatraceInfo.url,
                clientInfo.dynatraceInfo.debugLevelDebugging,
                clientInfo.dynatraceInfo.userOptIn
            )
        } else {
            null
        }
        // The safe calls skip configuration and start-up when no shared instance exists, but the
        // companion is still returned.
        KPAnalytics.sharedInstance?.configureProviders(dynatraceConfig)
        // Providers start in production mode only when the environment config reports isProd.
        KPAnalytics.sharedInstance?.startProviders(mContext, mEnvironmentConfig.isProd())
        return KPAnalytics
    }

    @Provides
    @Singleton
    open fun provideSessionController(): SessionController {
        // singleton provides
        return SessionController
    }

    @Singleton
    @Provides
    open fun provideSharedPreference(): SharedPreferences {
        // Uses a private preferences file named "kpconsumerauth", read through the module's stored
        // context.
        return context.getSharedPreferences("kpconsumerauth", Context.MODE_PRIVATE)
    }

    @Singleton
    @Provides
    open fun provideExecutor(): Executor {
        return ExecutorImpl()
    }

    /**
     * Unscoped, but the instance lives in SessionController: the first call starts Dynatrace and
     * creates the util, and later calls return the stored one.
     */
    @Provides
    open fun provideDynaTraceUtil(mContext: Context, mClientInfo: ClientInfo): DynaTraceUtil? {
        if (!SessionController.isDynaTceUtilInit()) {
            setupDynatrace(mContext, mClientInfo)
            SessionController.dynaTraceUtil = DynaTraceUtil(mContext)
        }
        return SessionController.dynaTraceUtil
    }

    /**
     * A client-supplied dynatraceInfo wins, with debug logging and user opt-in each falling back
     * to false when null. Otherwise the SessionController application ID and URL are used, with
     * debug logging on. Crash reporting is enabled in both branches.
     */
    private fun setupDynatrace(context: Context, clientInfo: ClientInfo?) {
        try {
            if (clientInfo?.dynatraceInfo != null) {
                Dynatrace.startup(
                    context, DynatraceConfigurationBuilder(
                        clientInfo.dynatraceInfo.applicationId,
                        clientInfo.dynatraceInfo.url
                    )
                        .withDebugLogging(clientInfo.dynatraceInfo.debugLevelDebugging ?: false)
                        .withCrashReporting(true)
                        .withUserOptIn(clientInfo.dynatraceInfo.userOptIn ?: false)
                        .buildConfiguration()
                )
            } else {
                Dynatrace.startup(
                    context, DynatraceConfigurationBuilder(
                        SessionController.dynatraceApplicationID,
                        SessionController.dynatraceURL
                    )
                        .withDebugLogging(true)
                        .withCrashReporting(true)
                        .buildConfiguration()
                )
            }
        } catch (e: Exception) {
            CoreModule::class.simpleName
        }
    }

    @Singleton
    @Provides
    fun provideRequestFactory(): RequestFactory {
        return RequestFactory()
    }

    @Provides
    fun provideRequestHandler(): DefaultDispatcher {
        // Unscoped, so each injection builds a new dispatcher from a default builder.
        val defaultDispatcherBuilder = DefaultDispatcher.DefaultDispatcherBuilder()
        return DefaultDispatcher(defaultDispatcherBuilder)
    }

    @Provides
    open fun provideAuditLogHelper() = AuditLogHelper()

    /**
     * The environment config comes from SessionController rather than from this module's envConfig
     * field.
     */
    @Provides
    fun provideAuditLogRepository(clientInfo: ClientInfo) =
        AuditLogRepository(provideSessionController().mEnvironmentConfig, clientInfo)

    @Provides
    open fun provideChangePasswordRepository(decorator: KPRequestDecorator, deviceLog: KaiserDeviceLog?) =
        ChangePasswordRepository(decorator, deviceLog)

    @Provides
    @Singleton
    fun provideKeyStoreFactory() = KeyStoreFactory()

    @Singleton
    @Provides
    fun provideKpTrustManager() = KpTrustManager()

    @Singleton
    @Provides
    fun provideKpFullTrustManager() = KpFullTrustManager()

    /**
     * Unscoped, so each injection gets a new executor with a core pool size of one.
     */
    @Provides
    fun provideScheduledThreadPoolExecutor() = ScheduledThreadPoolExecutor(1)

    @Provides
    open fun provideLibUtil(): LibUtil = org.kp.mdk.kpconsumerauth.util.LibUtil

    @Provides
    open fun provideNetworkUtils(): NetworkUtils = NetworkUtils(context)

    @Provides
    fun provideSuccessHandler(): InterruptSuccessHandler {
        // Both interrupt handlers receive the same nullable business-error array that was given to
        // the six-argument constructor.
        return InterruptSuccessHandler(optionalBusinessError)
    }

    @Provides
    fun provideFailureHandler(deviceLog: KaiserDeviceLog?): InterruptFailureHandler {
        return InterruptFailureHandler(optionalBusinessError, deviceLog)
    }

    @Provides
    fun provideRefreshTokenController(deviceLog: KaiserDeviceLog?) =
        RefreshTokenController(context, deviceLog)

    /**
     * Singleton that shares the singleton SharedPreferences and the nullable device log.
     */
    @Provides
    @Singleton
    open fun providePreferenceController(
        sharedPreferences: SharedPreferences,
        deviceLog: KaiserDeviceLog?
    ) = PreferenceController(sharedPreferences, deviceLog)

    @Singleton
    @Provides
    fun provideUserIdErrorFactory() = UserIdErrorFactory()

    @Singleton
    @Provides
    fun provideFragmentHelper() = FragmentHelper()

    @Provides
    open fun provideInterruptController(
        executor: Executor,
        errorBuilder: NativeAuthErrorBuilder,
        interruptRepository: OAuthInterruptRepository,
        preferenceController: PreferenceController,
        refreshTokenController: RefreshTokenController,
        sessionController: SessionController,
        networkUtils: NetworkUtils,
        deviceLog: KaiserDeviceLog?,
        fragmentHelper: FragmentHelper
    ): InterruptController {
        // Passes the module's context field; every other dependency comes from the graph.
        return InterruptController(
            context, executor, errorBuilder, interruptRepository,
            preferenceController, refreshTokenController, sessionController, networkUtils, deviceLog, fragmentHelper
        )
    }

    @Provides
    fun provideOAuthInterruptRepository(
        context: Context,
        clientInfo: ClientInfo,
        decorator: KPRequestDecorator,
        requestFactory: RequestFactory,
        successHandler: InterruptSuccessHandler,
        failureHandler: InterruptFailureHandler,
        refreshTokenController: RefreshTokenController
    ): OAuthInterruptRepository {
        return OAuthInterruptRepository(
            context, clientInfo, decorator,
            requestFactory, successHandler, failureHandler, refreshTokenController
        )
    }

    /**
     * The value bindings below expose the constructor inputs; the lateinit ones throw
     * UninitializedPropertyAccessException when first injected if their field was never set.
     */
    @Provides
    fun provideClientInfo() = clientInfo

    @Provides
    fun provideEnvConfig() = envConfig

    @Provides
    fun provideOauthClientInfo() = oauthClientInfo

    @Provides
    fun provideContext() = context

    /**
     * Both of these bindings can be null.
     */
    @Provides
    fun provideEventHandler() = eventHandler

    @Provides
    fun provideOptionalBusinessError() = optionalBusinessError

}
