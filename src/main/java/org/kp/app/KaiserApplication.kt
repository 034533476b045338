/*
 * Boots the Android process and acts as the app-wide source of shared components and settings. In
 * onCreate it sets up logging, injects fields through a Dagger graph, loads the bundled JSON
 * config, configures networking, cleans session state, registers broadcast receivers and starts or
 * stops beacon-based arrival detection. Other code casts the Application to the provider
 * interfaces to get the core and navigation components, the feature-module list, WorkManager
 * configuration and MyChart settings. Process lifecycle events flip a background flag that arrival
 * detection reads. The init block installs an uncaught-exception handler that can restart the app
 * before passing the error to the previous handler.
 */
package org.kp.app

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import java.io.IOException
import java.util.Arrays
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import org.kp.kpnetworking.utils.StreamUtils
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.appts.AppointmentsModule
import org.kp.m.appts.VideoVisitNavigationHandler
import org.kp.m.appts.presentation.AppointmentBroadcastScheduler
import org.kp.m.arrivalnotification.usecase.ArrivalDetectionHandler
import org.kp.m.arrivalnotification.usecase.ArrivalDetectionStream
import org.kp.m.arrivalnotification.usecase.BeaconUuidProvider
import org.kp.m.billpay.BillPayModule
import org.kp.m.carecompanion.CareCompanionModule
import org.kp.m.carecompanion.epicmychart.MyChartWrapper
import org.kp.m.carecompanion.hospitalstay.HospitalStayModule
import org.kp.m.commons.BaseFeatureModule
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.SettingsManagerImpl
import org.kp.m.commons.config.CommonConfig
import org.kp.m.commons.config.MobileConfig
import org.kp.m.commons.provider.KPDatabaseHelper
import org.kp.m.commons.provider.locations.LocationDatabaseHelper
import org.kp.m.commons.service.AppModulesProvider
import org.kp.m.commons.util.LocationHelper
import org.kp.m.commons.util.SessionCleaner
import org.kp.m.config.ApplicationConfig
import org.kp.m.configuration.AppStateProvider
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.contactus.ContactUsModule
import org.kp.m.contactus.ContactUsConfigImpl
import org.kp.mobile.core.ModuleConfigurationProvider
import org.kp.mobile.core.ScreenShotConfigurable
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.m.core.di.CoreComponent
import org.kp.m.core.di.CoreComponentProvider
import org.kp.m.core.di.DaggerAppComponent
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.util.getAppName
import org.kp.m.devtools.view.initDeveloperTools
import org.kp.m.devtools.view.removeDeveloperTools
import org.kp.m.coverageandcosts.CoverageAndCostsModule
import org.kp.m.di.AppComponent
import org.kp.m.di.MappingsComponent
import org.kp.m.dmc.DmcModule
import org.kp.m.domain.AppConstants
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.user.Region
import org.kp.m.epicmychart.init.MyChartConfig
import org.kp.m.epicmychart.init.MyChartConfigProvider
import org.kp.m.epicmychart.init.MyChartInitializer
import org.kp.m.finddoctor.FindDoctorModule
import org.kp.m.findurgentcare.FindUrgentCareModule
import org.kp.m.getadvice.GetAdviceModule
import org.kp.m.gmw.GmwCacheCleaner
import org.kp.m.locationsprovider.arrivalnotification.local.OnPremBeaconSettings
import org.kp.m.locationsprovider.config.WayfindingConfig
import org.kp.m.locator.LocatorManager
import org.kp.m.locator.view.containsIgnoreCase
import org.kp.m.login.LoginModule
import org.kp.m.memberchatprovider.di.UnreadNotifierComponent
import org.kp.m.memberserviceschat.MemberServiceChatModule
import org.kp.app.messages.MessagesModule
import org.kp.m.medicalrecords.MmrModule
import org.kp.m.navigation.di.DaggerNavigationComponent
import org.kp.m.navigation.di.NavigationComponent
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationComponentProvider
import org.kp.m.network.KpNetworkConfig
import org.kp.m.network.NetworkUtils2
import org.kp.m.notificationsettingsprovider.NotificationSettingsCacheManager
import org.kp.m.pharmacy.PharmacyModule
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.m.receiver.DeviceConfigurationChangedReceiver
import org.kp.m.receiver.MainBroadcastReceiver
import org.kp.m.rxtransfer.RxTransferFeature
import org.kp.m.settings.SettingsModule
import org.kp.m.splashscreen.view.SplashActivity
import org.kp.mcoe.kplocationawareness.AwarenessManager
import org.kp.mcoe.kplocationawareness.LocationAwarenessInterface
import org.kp.mcoe.kplocationawareness.model.CareRegionEventData
import org.kp.mdk.kpmario.library.core.EnvironmentManager
import org.kp.mdk.log.EnabledLogLevel
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mdk.log.KaiserLogComponentProvider
import org.kp.mdk.log.config.LogConfiguration

/**
 * Registered as a process lifecycle observer in onCreate; each implemented interface is answered
 * from fields or lazy components below, so callers holding the Application context can reach them
 * without a separate lookup.
 */
class KaiserApplication : Application(),
    CoreComponentProvider,
    NavigationComponentProvider,
    LifecycleEventObserver,
    AppStateProvider,
    AppModulesProvider, Configuration.Provider, ModuleConfigurationProvider,
    MyChartConfigProvider {

    @Inject
    lateinit var remoteRequestConfig: KpNetworkConfig

    @Inject
    lateinit var buildConfiguration: BuildConfiguration

    @Inject
    lateinit var analyticsManager: AnalyticsManager2

    @Inject
    lateinit var arrivalDetectionServiceUseCase: ArrivalDetectionHandler

    @Inject
    lateinit var awarenessManager: AwarenessManager

    @Inject
    lateinit var onPremEventObserver: ArrivalDetectionStream

    @Inject
    lateinit var onPremBeaconNotificationLocalRepo: OnPremBeaconSettings

    @Inject
    lateinit var appFlow: AppFlow

    @Inject
    lateinit var featureAccessManager: AccessLevelProvider

    @Inject
    lateinit var entitlements: EntitlementRepository

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    /**
     * Called once from onCreate and again whenever the on-prem stream emits true. When the handler
     * allows detection, a newly created callback object is handed to the awareness manager and
     * ranging starts; otherwise ranging is ended.
     */
    private fun startArrivalDetection() {
        if (arrivalDetectionServiceUseCase.canStartArrivalDetection()) {
            deviceLog.e(LOG_TAG, "Arrival Detection: Begin Detection")
            awarenessManager.addLocationAwarenessCallback(object : LocationAwarenessInterface {
                override fun careRegionDetected(careRegionEventData: CareRegionEventData) {
                    deviceLog.d(
                        LOG_TAG,
                        "Arrival Detection: CareRegionEventData detected"
                    )
                }

                // Each event in the list is forwarded on its own, together with
                // applicationInBackground as read at the moment of the callback; onStateChanged
                // keeps that flag current.
                override fun enteredFacility(locationEvents: List<AwarenessManager.LocationEvent>) {
                    deviceLog.d(LOG_TAG, "Arrival Detection: Entering facility")
                    for (event in locationEvents)
                        arrivalDetectionServiceUseCase.beginArrivalDetection(
                            event,
                            applicationInBackground
                        )
                }

                override fun existedFacility(facility: String) {
                    deviceLog.i(LOG_TAG, "existedFacility")
                }

                override fun errorListener(errorEvent: AwarenessManager.LocationAwarenessError?) {
                    deviceLog.e(
                        LOG_TAG,
                        "Arrival Detection: errorListener called"
                    )
                }

                // A new BeaconUuidProvider is created on every request, so the monitored UUID list
                // is rebuilt each time the awareness manager asks.
                override fun provideMonitoredProximityIds(): List<UUID> {
                    deviceLog.d(
                        LOG_TAG,
                        "Arrival Detection: provideMonitoredProximityIds"
                    )
                    return BeaconUuidProvider().provideBeacons()
                }
            })
            // Ranging interval is configured in minutes; the awareness manager expects milliseconds
            awarenessManager.beginArrivalDetection(onPremBeaconNotificationLocalRepo.onPremBeaconNotificationData.beaconRangingIntervalMinutesAndroid * 60 * 1000L)
        } else {
            // Reached when canStartArrivalDetection is false, so ranging started by an earlier
            // call is stopped rather than left running.
            awarenessManager.endArrivalDetection()
        }
    }

    /**
     * Built on first access, which in onCreate happens inside injectDependencies. The Qualtrics
     * subcomponent receives the same coreComponentLazy instance as the app component itself, so
     * both share one core graph.
     */
    val appComponent: AppComponent by lazy {
        org.kp.m.di.DaggerAppComponent.builder()
            .coreComponent(coreComponentLazy)
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(this))
            .memberChatProviderComponent(UnreadNotifierComponent.factory().create())
            .qualtricsComponent(QualtricsDaggerComponent.factory().create(coreComponentLazy))
            .build()
    }

    /**
     * Assigned during construction, before attachBaseContext and onCreate, unlike the lazy fields
     * around it.
     */
    val loginManager: LoginModule = LoginModule.getInstance()

    private val locator by lazy { LocatorManager.getInstance() }

    /**
     * Built once on first use; because it reads deviceLog, that first use must follow
     * KaiserLogComponentProvider.init, and in onCreate it first comes from configureNetwork. The
     * order here is the order every consumer of getAllAppModules sees.
     */
    private val appModules: Array<BaseFeatureModule> by lazy {
        arrayOf(
            AppDatabaseSchema,
            DashboardModule,
            loginManager,
            FindUrgentCareModule.getInstance(deviceLog),
            MessagesModule.getInstance(deviceLog),
            AppointmentsModule.getInstance(deviceLog),
            VideoVisitNavigationHandler,
            PharmacyModule.getInstance(),
            MmrModule.getInstance(deviceLog),
            ContactUsModule.getInstance(),
            locator,
            DmcModule.instance,
            SettingsModule.instance,
            BillPayModule.getInstance(deviceLog),
            GetAdviceModule.getInstance(),
            FindDoctorModule.getInstance(),
            CoverageAndCostsModule,
            RxTransferFeature.instance,
            NotificationSettingsCacheManager.INSTANCE,
            CareCompanionModule,
            MemberServiceChatModule,
            HospitalStayModule,
            GmwCacheCleaner
        )
    }

    /**
     * Returns a fresh List on each call, so callers cannot reorder the shared array, though the
     * module instances themselves are shared.
     */
    override fun getAllAppModules(): List<BaseFeatureModule> = appModules.toList()

    /**
     * Registered in registerMainReceiver and unregistered in unregisterReceivers.
     */
    val mainReceiver = MainBroadcastReceiver()
    private val deviceConfigurationReceiver = DeviceConfigurationChangedReceiver()

    private val configManager = ApplicationConfig()
    /**
     * Being lazy, the logger is fetched on first use instead of at construction, which lets
     * onCreate initialise the log provider before anything logs.
     */
    private val deviceLog: KaiserDeviceLog by lazy { KaiserLogComponentProvider.getKaiserDeviceLog() }

    private var defaultUncaughtHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * Runs during construction, before onCreate. The previous default handler is captured first so
     * the replacement can pass errors on to it.
     */
    init {
        AppConstants.basePackage = "org.kp.m"
        // Setup handler for uncaught exceptions.
        defaultUncaughtHandler = Thread.getDefaultUncaughtExceptionHandler()
        // restartOnMdkError runs first; when its message test matches, the process is killed and
        // the chained handler is not reached. For any other exception, the previous handler, if
        // there was one, receives it unchanged.
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            restartOnMdkError(e)
            defaultUncaughtHandler?.uncaughtException(t, e)
        }
    }

    /**
     * Shares the same lazy instance that appComponent and the Qualtrics subcomponent use.
     */
    override fun getCoreComponent(): CoreComponent = coreComponentLazy

    override fun getModulesNeedingConfiguration(): List<ScreenShotConfigurable> = listOf(MyChartWrapper)

    /**
     * Builds a new config from the current session on every call. Login is enabled only when
     * KP_MY_CHART_LOGIN is GRANTED and the user region equals the Mid-Atlantic or Southern
     * California code; a granted user in any other region gets false. A null selfProxy yields
     * empty strings for the descriptor, name and internal id.
     */
    override fun getMyChartConfig(): MyChartConfig {
            val deploymentDescriptor = KpSessionManager
                .getInstance().userSession.selfProxy?.deploymentDescriptor.orEmpty()
            val region = KpSessionManager.getInstance().user.region

            val isLoginEnabled =
                featureAccessManager.getAccessLevel(Feature.KP_MY_CHART_LOGIN) == FeatureAccessLevel.GRANTED &&
                    (region == Region.MID_ATLANTIC.kpRegionCode || region == Region.SOUTHERN_CALIFORNIA.kpRegionCode)
            return MyChartConfig(
                buildConfiguration.environmentConfiguration.buildInterconnectUrl(
                    deploymentDescriptor
                ),
                KpSessionManager.getInstance().guId,
                KpSessionManager.getInstance().accessToken,
                isLoginEnabled,
                KpSessionManager.getInstance().userSession.selfProxy?.name.orEmpty(),
                KpSessionManager.getInstance().userSession.selfProxy?.wprInternalId.orEmpty(),
                region
            )
        }

    /**
     * Created on first use with fixed build metadata and values from string resources, so it needs
     * the Application's resources to be available.
     */
    private val coreComponentLazy: CoreComponent by lazy {
        DaggerAppComponent.builder()
            .application(this)
            .buildVariant("release")
            .buildVersion("6.2.1")
            .buildCode(602010005L)
            .buildAppName(this.getString(R.string.app_name))
            .isDebuggable(false)
            .buildAdobeAppIdKey(this.resources.getString(R.string.adobe_environment_app_id))
            .buildQuantumMetricUUIdKey(this.resources.getString(R.string.quntum_metric_uuid))
            .build()

    }

    override fun getNavigationComponent(): NavigationComponent = navigationComponentLazy

    private val navigationComponentLazy: NavigationComponent by lazy {
        DaggerNavigationComponent.builder()
            .navigationMappings(MappingsComponent.builder().build().mappings())
            .build()
    }

    /**
     * Delegates entirely to AppointmentBroadcastScheduler, so WorkManager's settings are defined
     * there.
     */
    override fun getWorkManagerConfiguration(): Configuration = AppointmentBroadcastScheduler.getWorkManagerConfiguration()

    /**
     * Starts true, so until ProcessLifecycleOwner delivers ON_START the app reports itself as
     * backgrounded; arrival detection started from onCreate sees true.
     */
    private var applicationInBackground = true

    override fun isApplicationInBackground(): Boolean = applicationInBackground

    /**
     * Starts true and changes only through setWebViewOpened.
     */
    private var webViewOpened = true

    override fun isWebViewOpened(): Boolean = webViewOpened

    override fun setWebViewOpened(value: Boolean) {
        webViewOpened = value
    }

    /**
     * Runs from onCreate and again from initializeIfNoEnvironmentSelection, which onTrimMemory
     * calls, so every step below can run more than once per process.
     */
    fun configureNetwork() {
        remoteRequestConfig.configureKpNetworkLib(
            NetworkUtils2.emptyCharArray,
            getAppName(deviceLog),
            "A",
            NetworkUtils2.androidVersion, NetworkUtils2.deviceName,
            NetworkUtils2.getUserAgent()
        )

        // Debug is tested before cert, so a build that is both gets full trust and the 150,000
        // timeout; a cert-only build gets 150,000 without full trust; all others get 30,000
        // without full trust.
        when {
            buildConfiguration.isAppInDebugMode -> {
                remoteRequestConfig.isAllowFullTrustMode = true
                remoteRequestConfig.httpTimeoutOverride = HTTP_TIMEOUT_MILLIS
            }
            buildConfiguration.isRunningCertVariant -> {
                remoteRequestConfig.httpTimeoutOverride = HTTP_TIMEOUT_MILLIS
                remoteRequestConfig.isAllowFullTrustMode = false
            }
            else -> {
                remoteRequestConfig.httpTimeoutOverride = HTTP_CONFIG_TIMEOUT_MILLIS
                remoteRequestConfig.isAllowFullTrustMode = false
            }
        }
        // The session manager and the database helper each receive their own copy of the same
        // module list.
        KpSessionManager.getInstance().appModules = getAllAppModules()
        KPDatabaseHelper.setAppModules(getAllAppModules())
        SessionCleaner.getInstance().init(this)
        LocationHelper.getInstance(deviceLog)
        KpSessionManager.getInstance().context = this
        LocationDatabaseHelper(this, deviceLog).close()
        initAnalytics()
        deviceLog.d(LOG_TAG, "KaiserApplication started")
        // WebView contents debugging is switched off on every run of this method.
        WebView.setWebContentsDebuggingEnabled(false)
        MyChartInitializer.initialize(this, this, SplashActivity::class.java)
    }

    private fun disableAppFlow() {
        appFlow.enable(false)
    }

    /**
     * Network set-up repeats only when the build does not require choosing an environment; the
     * getInstance result is discarded, so that line only touches the singleton.
     */
    fun initializeIfNoEnvironmentSelection() {
        if (!buildConfiguration.shouldSelectEnvironment()) {
            KpSessionManager.getInstance()

            configureNetwork()
        }
    }

    /**
     * A null session locale always triggers setLocale; otherwise the language of the first locale
     * in the new configuration is compared with the session locale's language.
     */
    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)

        val locale = newConfig.locales[0]

        if (KpSessionManager.getInstance().currentSessionLocale == null ||
            KpSessionManager.getInstance().currentSessionLocale.language !== locale.language
        ) {
            setLocale(newConfig.locale, this)
        }
    }

    /**
     * The order is load-bearing: logging and ContextProvider come first, then field injection,
     * then config modules and networking, which read injected fields, then environment set-up and
     * session cleanup.
     */
    override fun onCreate() {
        super.onCreate()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        val enabledLogLevel = EnabledLogLevel.NOTHING

        KaiserLogComponentProvider.init(
            this,
            LogConfiguration(enabledLogLevel, enabledLogLevel)
        )
        org.kp.m.commons.util.ContextProvider.init(this)
        injectDependencies()
        initConfigModules()
        configureNetwork()
        EnvironmentManager.configure(this)
        // Cleanup receives every feature module and the session manager taken from the core
        // component.
        SessionCleaner.cleanup(this, getAllAppModules(), coreComponentLazy.provideSessionManager())
        setTheme(R.style.KpAppTheme)

        if (buildConfiguration.isAppInDebugMode) {
            coreComponentLazy.provideDeveloperConfig().applyConfig()
        }

        // The custom session timeout from settings is applied only on cert or debug builds, and an
        // empty value leaves the default timeout untouched.
        if (buildConfiguration.isRunningCertVariant || buildConfiguration.isAppInDebugMode) {
            val sessionTimeOut =
                SettingsManagerImpl.getInstance(this, deviceLog).debugCustomSessionTimeout
            if (sessionTimeOut.isNotEmpty())
                KpSessionManager.getInstance().updateUserDefinedSessionTimeout(sessionTimeOut)
        }

        registerMainReceiver()
        registerConfigurationReceiver()

        VideoVisitNavigationHandler.initialize()

        // An emission of true re-runs startArrivalDetection, which still checks
        // canStartArrivalDetection; false or null ends detection. Stream errors are logged with
        // their message.
        onPremEventObserver.observe().subscribe({
            if (it == true) {
                deviceLog.e(LOG_TAG, "Arrival Detection: Observer callback")
                startArrivalDetection()
            } else {
                awarenessManager.endArrivalDetection()
            }
        }, {
            deviceLog.e(LOG_TAG, (it as Throwable).message)
        })
        // Called directly so detection reflects the current state without waiting for the stream
        // to emit.
        startArrivalDetection()

        disableAppFlow()
    }

    /**
     * Events come from ProcessLifecycleOwner, so they describe the process as a whole: ON_START
     * marks foreground and installs developer tools, ON_STOP marks background and removes them.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                applicationInBackground = false
                initDeveloperTools(
                    R.string.app_name,
                    buildConfiguration
                )
            }
            Lifecycle.Event.ON_STOP -> {
                applicationInBackground = true
                removeDeveloperTools()
            }
            else -> { /* NO OP */
            }
        }.exhaustive
    }

    /**
     * Records termination, unregisters both receivers and overwrites the shared char array before
     * calling super.
     */
    override fun onTerminate() {
        appFlow.recordFlow("MainApp", "MainApp", "Application Terminated")
        unregisterReceivers()

        // Wipe the networking char array before the process goes away
        Arrays.fill(NetworkUtils2.emptyCharArray, ' ')
        super.onTerminate()
    }

    @SuppressLint("DeprecatedMethod")
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        initializeIfNoEnvironmentSelection()
    }

    // Restarts the app from the splash screen when an MDK library reports a registration error
    private fun restartOnMdkError(e: Throwable) {
        // A null message does nothing. The test is a case-insensitive substring match against
        // MDK_REST_URL_REGISTRATION_MESSAGE.
        e.message?.let {
            if (it.containsIgnoreCase(MDK_REST_URL_REGISTRATION_MESSAGE)) {
                val intent =
                    Intent(
                        applicationContext,
                        SplashActivity::class.java
                    )
                // NEW_TASK is required to start an activity from the application context;
                // CLEAR_TASK together with CLEAR_TOP leaves the splash screen as the only activity
                // in the new task, and the process is killed straight after.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                android.os.Process.killProcess(android.os.Process.myPid())
            }
        }
    }

    /**
     * Listens for system configuration changes; unregisterReceivers removes it.
     */
    private fun registerConfigurationReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_CONFIGURATION_CHANGED)
        registerReceiver(deviceConfigurationReceiver, intentFilter)
    }

    /**
     * RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; the filter holds a single
     * action and a single category.
     */
    private fun registerMainReceiver() {
        val mainIntentFilter = IntentFilter()
        mainIntentFilter.addAction("org.kp.m.receiver.delegate.release")
        mainIntentFilter.addCategory("org.kp.m.receiver.main.release")

        ContextCompat.registerReceiver(
            applicationContext, mainReceiver, mainIntentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Changes the JVM default locale and updates the given context's resource configuration in
     * place, so only that context's resources are affected besides the default.
     */
    fun setLocale(locale: Locale, context: Context) {
        Locale.setDefault(locale)
        val config = context.resources.configuration
        config.locale = locale
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

    /**
     * Activity lifecycle callbacks and the attribute reset happen only when analytics is granted,
     * but registerExtensions is always called and receives the flag.
     */
    private fun initAnalytics() {
        if (isAnalyticsEnabled) {
            registerActivityLifecycleCallbacks(AnalyticsManager)

            analyticsManager.resetDefaultAttributes()
        }
        AnalyticsManager.registerExtensions(this, isAnalyticsEnabled)
    }

    /**
     * The getter reads the access level on every use, so injectDependencies and initAnalytics each
     * check it at their own moment.
     */
    private val isAnalyticsEnabled: Boolean
        get() = featureAccessManager.getAccessLevel(Feature.ANALYTICS) == FeatureAccessLevel.GRANTED

    /**
     * The four config modules are registered before the bundled JSON is loaded. Any IOException
     * while opening or reading the asset is logged as a warning and start-up continues.
     */
    private fun initConfigModules() {
        configManager.registerModule(MobileConfig.getInstance(deviceLog))
        configManager.registerModule(CommonConfig)
        configManager.registerModule(ContactUsConfigImpl)
        configManager.registerModule(WayfindingConfig)
        try {
            val configJsonStream = assets.open("KPMobileConfig.json")
            val configJson = StreamUtils.readTextFile(configJsonStream)
            configManager.loadConfig(configJson, deviceLog)
        } catch (ex: IOException) {
            deviceLog.w(LOG_TAG, "Unable to read config json file: ", ex)
        }
    }

    private fun injectDependencies() {
        appComponent.inject(this)
        if (isAnalyticsEnabled) analyticsManager.setBuildConfiguration(buildConfiguration)
        MessagesModule.getInstance(deviceLog).setBuildConfiguration(buildConfiguration)
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
     * these calls rely on both registrations in onCreate having happened.
     */
    private fun unregisterReceivers() {
        unregisterReceiver(mainReceiver)
        unregisterReceiver(deviceConfigurationReceiver)
    }

    companion object {
        internal const val LOG_TAG = "App:KaiserApplication"
        /**
         * Used for debug and cert builds; HTTP_CONFIG_TIMEOUT_MILLIS covers all other builds.
         */
        private const val HTTP_TIMEOUT_MILLIS = 150_000
        private const val HTTP_CONFIG_TIMEOUT_MILLIS = 30_000
        /**
         * Matched case-insensitively as a substring of an uncaught exception's message to decide
         * whether to restart.
         */
        private const val MDK_REST_URL_REGISTRATION_MESSAGE = "Request from MDK library developers"
    }
}
