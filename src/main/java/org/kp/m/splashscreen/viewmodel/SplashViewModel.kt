/*
 * Runs the splash screen's startup flow and reports each routing decision to the activity as a
 * one-shot CiamUiEvent through viewEvents. onActivityStarted stores the push message, metadata and
 * deep link, and gotoAppIntroOrLoginScreen and processDeepLink later route from these, so it must
 * run first. On a fresh start the remote app config is fetched, each of its sections is written to
 * its own store, the log switch is applied, and then the location database is unzipped, which
 * leads to nextScreen. All Rx subscriptions except the wayfinding insert go into the inherited
 * disposables.
 */
package org.kp.m.splashscreen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.Serializable
import java.util.concurrent.TimeUnit
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.arrivalnotification.usecase.ArrivalDetectionUseCase
import org.kp.m.commons.SessionManager
import org.kp.m.commons.pushnotifications.PushNotificationInfo2
import org.kp.m.commons.pushnotifications.PushNotificationType
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.appConfig.WaitTimeConfig
import org.kp.mobile.core.contains
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.dashboard.dynamiccaregaps.repository.local.WaitTimeAppConfigSource
import org.kp.m.dashboard.dynamiccaregaps.usecase.ResurfaceOptInConfig
import org.kp.m.dashboard.usecase.DashboardOptInPromptUseCase
import org.kp.m.dataprovider.data.persistence.PlatformConfigProvider
import org.kp.m.dataprovider.usecase.MessageConfigWriter
import org.kp.m.dynatrace.TraceManager
import org.kp.m.epicmychart.session.SessionManager as MyChartSessionManager
import org.kp.m.locationsprovider.usecase.LocationProviderUseCase
import org.kp.m.login.LoginModule
import org.kp.m.login.ciam.viewmodel.CiamUiEvent
import org.kp.m.login.ciam.viewmodel.FrontDoorViewModel2
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.Navigator
import org.kp.m.network.RemoteApiException
import org.kp.mobile.session.SessionButtonConfigProvider
import org.kp.mobile.session.SessionFacade
import org.kp.m.session.repository.remote.responsemodel.AppConfigResponse
import org.kp.m.session.repository.remote.responsemodel.isUpgradeAvailable
import org.kp.m.session.repository.remote.responsemodel.GlobalAppConfig
import org.kp.m.session.repository.remote.responsemodel.LogSwitch
import org.kp.m.session.usecase.SessionUseCase
import org.kp.m.splashscreen.usecase.SplashUseCase
import org.kp.m.wayfinding.usecase.WayfindingUseCase
import org.kp.mdk.log.EnabledLogLevel
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mdk.log.KaiserLogComponentProvider
import org.kp.mdk.log.config.LogConfiguration

/**
 * Passes its session, navigation, logging and tracing collaborators up to FrontDoorViewModel2,
 * which provides the loginUseCase and disposables members used below.
 */
class SplashViewModel(private val useCase: SplashUseCase,
    private val buildConfiguration: BuildConfiguration,
    loginWrapper: SessionFacade,
    loginButtonHandler: SessionButtonConfigProvider,
    private val analyticsManager: AnalyticsManager2,
    loginUseCase: SessionUseCase,
    navigator: Navigator,
    private val kpSessionManager: SessionManager,
    private val loginModule: LoginModule,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val traceManager: TraceManager,
    private val dynamicCareGapsGeolocationConfig: ResurfaceOptInConfig,
    private val wayfindingAppConfigUseCase: WayfindingUseCase,
    private val dashboardOptInPromptUseCase: DashboardOptInPromptUseCase,
    private val arrivalNotificationsUseCase: ArrivalDetectionUseCase,
    private val appFlow: AppFlow,
    private val platformConfigRepository: PlatformConfigProvider,
    private val messageAppConfigUseCase: MessageConfigWriter,
    locationStatusUseCase: LocationProviderUseCase,
    private val myChartSessionManager: MyChartSessionManager,
    private val dynamicCareGapsWaitTimeConfig: WaitTimeAppConfigSource
) :
    FrontDoorViewModel2(loginWrapper,
        loginButtonHandler, loginUseCase, navigator,
    kpSessionManager, loginModule, kaiserDeviceLog, traceManager,
    analyticsManager, appFlow, locationStatusUseCase, myChartSessionManager ) {

    /**
     * Written with postValue from Rx callbacks and with setValue on the main-thread paths; each
     * event is wrapped in SingleEvent.
     */
    private val _viewEvents = MutableLiveData<SingleEvent<CiamUiEvent>>()

    /**
     * Set only by onActivityStarted and read later, when deciding the next screen or building a
     * deep-link event.
     */
    private var pushNotificationMetadata: Serializable? = null
    private var deepLink: String? = null
    private var pushNotificationMessage: PushNotificationInfo2? = null

    val viewEvents: LiveData<SingleEvent<CiamUiEvent>> = _viewEvents

    init {
        // Each environment emission tags analytics with the environment and reruns the whole
        // config fetch, unzip and routing chain.
        disposables.add(
            buildConfiguration.getEnvironmentUpdatedObservable()
                .iOSubscribeMainThreadObserve()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { env ->
                    appFlow.recordFlow("MDKLib",
                        "Splash",
                        "Dismiss environment picker")
                    addEnvironmentAttribute(env)
                    checkForAppUpgrade(kaiserDeviceLog)
                }
                .subscribe()
        )

        disposables.add(

            loginWrapper.frontDoorObserver.subscribe({
                // Any front-door emission becomes a Retried event; errors are only logged, so they
                // don't stop the flow.
                _viewEvents.postValue(SingleEvent(CiamUiEvent.Retried))
            }, { throwable ->
                kaiserDeviceLog.e("App:SplashViewModel", throwable.toString())
            })
        )
    }

     /**
      * Four outcomes: a Success needing an upgrade posts ShowAppUpgrade and stops there; any other
      * Success stores the config and then unzips; an Error result or a thrown error clears the
      * wayfinding facility ids with null and then unzips. The unzip leads on to nextScreen.
      */
     fun checkForAppUpgrade(
        deviceLog: KaiserDeviceLog,
    ) {

         appFlow.recordFlow("Splash",
             "Splash", "Api: Fetch app config -> Started " )

        val appFetchConfig =
            loginUseCase.fetchAppConfig()
                .iOSubscribeMainThreadObserve()

        disposables.add(appFetchConfig.doOnSuccess {
            if (it is DataResult.Success) {
                appFlow.recordFlow("Splash",
                    "Splash", "Api: Fetch app config -> Success" )
                traceManager.reportAction("KPM - SplashViewModel - checkForAppUpgrade - Success")
                val appConfigResponse: AppConfigResponse = it.data
                if (appConfigResponse.isUpgradeAvailable()) {
                    traceManager.reportAction("KPM - SplashViewModel - checkForAppUpgrade - ShowAppUpgrade")
                    _viewEvents.postValue(SingleEvent(CiamUiEvent.ShowAppUpgrade(
                        appConfigResponse)))
                    // The upgrade prompt takes over; the location database is not unzipped here.
                    return@doOnSuccess
                } else {
                    // globalAppConfig may be null; every save helper below then receives null
                    // sections instead of failing.
                    val globalAppConfig = appConfigResponse.globalAppConfig
                    saveCareGapsGeolocationConfig(globalAppConfig)
                    saveWayfindingFacilityIds(globalAppConfig)
                    platformConfigRepository.setPlatformConfig(globalAppConfig?.platformConfig)
                    // Only an explicit true makes this true; a null anywhere in the chain gives
                    // false.
                    val enableQuantumMetrics = globalAppConfig?.platformConfig?.platformFeatureFlag?.quantumMetrics == true
                    _viewEvents.postValue(SingleEvent(CiamUiEvent.QuantumMetric(enableQuantumMetrics)))
                    saveMessageConfig(globalAppConfig)
                    saveDashboardOptInGeoConfig(globalAppConfig)
                    saveArrivalGeoConfig(globalAppConfig)
                    saveWaitTimeConfig(globalAppConfig?.waitTimeConfig)
                    // An unrecognised log level makes applyLogSwitch throw, which sends this chain
                    // to onErrorReturn below, where the unzip still runs.
                    applyLogSwitch(globalAppConfig?.logSwitch)
                }
            } else {
                // An HTTP status code is recorded only for RemoteApiException errors; other errors
                // leave just the trace action.
                if (it is DataResult.Error && it.exception is RemoteApiException) {
                    appFlow.recordFlow("Splash",
                        "Splash", "Api: Fetch app config -> Failed : Status code-> " + (it.exception  as RemoteApiException).remoteApiError.httpStatusCode)
                }

                traceManager.reportAction("KPM - SplashViewModel - checkForAppUpgrade - Failed")
                // A null config passes a null facility list to insertFacilityIdsToDB.
                saveWayfindingFacilityIds(null)
            }
            unzipLocationDb(deviceLog)
        }.onErrorReturn { throwable ->
            traceManager.reportAction("KPM - SplashViewModel - checkForAppUpgrade - onErrorReturn")
            saveWayfindingFacilityIds(null)
            unzipLocationDb(deviceLog)

            DataResult.Error(throwable)
        }.subscribe())
    }

    /**
     * Routes after a 1000 ms main-thread timer; the timer is disposed with the other
     * subscriptions.
     */
    fun delayShowingAppIntroOrLoginScreen() {
        traceManager.reportAction("KPM - SplashViewModel - delayShowingAppIntroOrLoginScreen")
        disposables.add(
            Completable.timer(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe { gotoAppIntroOrLoginScreen() }
        )
    }

    /**
     * A valid deep link wins. Otherwise, with no push message and the intro not yet shown, it
     * navigates to LaunchHomeDestination. Anything else gives Completed. For example, a first
     * launch with no link or push goes to LaunchHomeDestination, and the next launch, once the
     * intro has been recorded, gives Completed.
     */
    fun gotoAppIntroOrLoginScreen() {
        var uiEvent: CiamUiEvent? = null

        if (useCase.isValidLink(deepLink)) {
            /* deep link overrides default behavior */
            traceManager.reportAction("KPM - SplashViewModel - gotoAppIntroOrLoginScreen - processDeepLink")
            uiEvent = processDeepLink()
        } else {
            if (pushNotificationMessage == null && !wasAppIntroLaunched()) {
                traceManager.reportAction("KPM - SplashViewModel - gotoAppIntroOrLoginScreen - AppIntroActivity")
                appFlow.recordFlow("Splash",
                    "Intro", "Navigate to AppIntroScreen")
                uiEvent =
                    CiamUiEvent.Navigate(NavigationDestination.AccountCommand.LaunchHomeDestination)
            } else {
                traceManager.reportAction("KPM - SplashViewModel - gotoAppIntroOrLoginScreen - LaunchFrontDoorLogin")
                appFlow.recordFlow("Splash",
                    "FrontDoor", "Launch front door Login")
                uiEvent = CiamUiEvent.Completed
            }
        }
        // setValue must run on the main thread; the timer above delivers on the main thread.
        _viewEvents.setValue(SingleEvent(uiEvent))
    }

    /**
     * A null list gives false; a non-null list is checked against the session's GUID with the
     * imported contains extension.
     */
    fun isGuIdInList(list: List<String>?): Boolean {
        list?.let {
            return list.contains(kpSessionManager.getGuId(), true)
        }
        return false
    }

    /**
     * A null list gives false; otherwise the list is checked for the literal "Android".
     */
    fun isAndroidPlatformListed(list: List<String>?): Boolean {
        list?.let {
            return list.contains("Android", true)
        }
        return false
    }

    /**
     * A null list gives false; otherwise it is checked against the logged-in user's kpRegionCode.
     */
    fun isUserRegionInList(list: List<String>?): Boolean {
        list?.let {
            return list.contains(kpSessionManager.getLoggedInUserRegion().kpRegionCode, true)
        }
        return false
    }

    /**
     * When useCase asks for environment selection, the activity gets Dismissed at once; otherwise
     * routing waits for the 1000 ms delay.
     */
    fun nextScreen() {
        if (useCase.shouldSelectEnvironment()) {
            traceManager.reportAction("KPM - SplashViewModel - nextScreen - shouldSelectEnvironment")
            _viewEvents.setValue(SingleEvent(CiamUiEvent.Dismissed))
        } else {
            traceManager.reportAction("KPM - SplashViewModel - nextScreen - EnvironmentPicker")
            delayShowingAppIntroOrLoginScreen()
        }
    }

    /**
     * Delegates the choice of event entirely to useCase.processLink, using the state stored by
     * onActivityStarted.
     */
    fun processDeepLink(): CiamUiEvent {
        return useCase.processLink(pushNotificationMessage, pushNotificationMetadata, deepLink)
    }

    /**
     * Adds the environment attribute only in debug builds; release builds add nothing.
     */
    fun addEnvironmentAttribute(env: String) {
        if (buildConfiguration.isAppInDebugMode()) {
            analyticsManager.addToDefaultAttributes(
                hashMapOf(
                    "config_environment" to env
                )
            )
        }
    }

    /**
     * Turns the four permission checks into one analytics event. The event name and page category
     * are the same fixed string.
     */
    fun recordPermissionsAnalytics() {
        val eventName = "guest pay unauthorized flow"

        val isGranted = arrivalNotificationsUseCase.isNotificationPermissionGranted()
        val allowNotificationsStatus = if (isGranted) "on" else "off"
        val isForegroundGranted = arrivalNotificationsUseCase.isForegroundLocationPermissionGranted()
        val isBackgroundGranted = arrivalNotificationsUseCase.isBackgroundLocationPermissionGranted()
        // Example: foreground granted without background gives "while using"; background without
        // foreground falls to "ask"; both give "always".
        val allowLocationStatus = when {
            isForegroundGranted && isBackgroundGranted -> "always"
            isForegroundGranted && !isBackgroundGranted -> "while using"
            !isForegroundGranted && !isBackgroundGranted -> "never"
            else -> "ask"
        }
        val bluetoothStatus =
            if (arrivalNotificationsUseCase.isBluetoothPermissionGranted()) "on" else "off"
        // Precise location follows the foreground permission alone.
        val preciseLocationStatus = if (isForegroundGranted) "on" else "off"
        // Example value: "appSettings|allow notifications:on|allow location:while using|precise
        // location:on|bluetooth:off".
        val newAttributes: Map<String, String> =
            hashMapOf(
                "appSettings" to "appSettings|allow notifications:$allowNotificationsStatus|allow location:$allowLocationStatus|precise location:$preciseLocationStatus|bluetooth:$bluetoothStatus",
                "page_category_primaryCategory" to "guest pay unauthorized flow"
            )

        analyticsManager.recordEvent(eventName, newAttributes)
    }
    fun saveWaitTimeConfig(waitTimeConfig: WaitTimeConfig?) {
        dynamicCareGapsWaitTimeConfig.setWaitTimeAppConfig(waitTimeConfig)
    }

    fun saveDashboardOptInGeoConfig(globalAppConfig: GlobalAppConfig?) {
        dashboardOptInPromptUseCase.saveDashboardGeoLocationConfigDetails(globalAppConfig?.geolocationConfig)
    }

    fun saveArrivalGeoConfig(globalAppConfig: GlobalAppConfig?) {
        arrivalNotificationsUseCase.saveDashboardGeoLocationConfigDetails(globalAppConfig?.geolocationConfig)
    }

    fun saveCareGapsGeolocationConfig(globalAppConfig: GlobalAppConfig?) {
        dynamicCareGapsGeolocationConfig.setGeolocationConfig(globalAppConfig?.geolocationConfig)
    }

    /**
     * Takes effect only when Android is listed, and the switch either allows all users or matches
     * the user's region or GUID. A null switch just logs a warning.
     */
    fun applyLogSwitch(logSwitch: LogSwitch?) {
        logSwitch?.let{ applyLogSwitchConfig->
            // Equality check not required when allow logs flag enabled for all users.
            if (isAndroidPlatformListed(applyLogSwitchConfig.platform) &&
                (applyLogSwitchConfig.allowLogsForAllUsers || isUserRegionInList(applyLogSwitchConfig.region) || isGuIdInList(applyLogSwitchConfig.guid))
            ) {
                // The device log level is always NOTHING here; only the analytics level comes from
                // the remote switch.
                val kaiserLogLevel = EnabledLogLevel.NOTHING

                // Matches the remote logLevel against the enum constant names, ignoring case; a
                // name with no match throws IllegalArgumentException.
                val auditEnableLogLevel = EnabledLogLevel.values().firstOrNull {
                    it.name.equals(applyLogSwitchConfig.logLevel, ignoreCase = true)
                } ?: throw IllegalArgumentException("no log level value for key ${applyLogSwitchConfig.logLevel}")

                // A null module list becomes an empty filter.
                val modules = applyLogSwitchConfig.modules ?: emptyList()

                val logConfiguration = LogConfiguration(
                    deviceLogLevel = kaiserLogLevel,
                    analyticsLogLevel = auditEnableLogLevel,
                    needPersistentStorage = false,
                    canAddApiLogs = false,
                    analyticsModuleFilter = modules
                )
                // Swaps the process-wide log configuration held by KaiserLogComponentProvider.
                KaiserLogComponentProvider.changeLogConfiguration(logConfiguration)
                kaiserDeviceLog.v("App:SplashViewModel", "Device log configuration was changed")
            } else {
                kaiserDeviceLog.v("App:SplashViewModel", "Device analytics logs are not allowed!!")
            }
        } ?: kaiserDeviceLog.w("App:SplashViewModel","logSwitch config was null !!")
    }

    fun saveMessageConfig(globalAppConfig: GlobalAppConfig?) {
        messageAppConfigUseCase.setMessageConfig(globalAppConfig?.messageConfig)
    }

    /**
     * Writes facility ids, or null, in the background. Errors are dropped by onErrorComplete, and
     * the subscription is not added to disposables.
     */
    fun saveWayfindingFacilityIds(globalAppConfig: GlobalAppConfig?) {
        wayfindingAppConfigUseCase.insertFacilityIdsToDB(globalAppConfig?.wayfindingConfig?.facilityIdList)
            .onErrorComplete().iOSubscribeMainThreadObserve().subscribe()
    }

    /**
     * Because onErrorReturn comes before doOnSuccess, a failed unzip becomes an Error value that
     * still reaches doOnSuccess, so nextScreen runs in both cases.
     */
    fun unzipLocationDb(deviceLog: KaiserDeviceLog) {
        appFlow.recordFlow("Splash",
            "Splash", "Task: Unzip location database -> Started")

        disposables.add(
            useCase.unzipLocationDb()
                .iOSubscribeMainThreadObserve()
                .onErrorReturn {
                    appFlow.recordFlow("Splash",
                        "Splash", "Task: Unzip location database -> Failed")
                    DataResult.Error(it)
                }
                .doOnSuccess {
                    deviceLog.i("App:SplashViewModel", "Unzip location Db success()")
                    appFlow.recordFlow("Splash",
                        "Splash", "Task: Unzip location database -> Success")
                    nextScreen()
                }
                .subscribe()
        )
    }

    fun wasAppIntroLaunched(): Boolean {
        return useCase.wasAppIntroLaunchedAlready()
    }

    /**
     * Stores the routing state before anything reads it, records permission analytics and forwards
     * the notification data to loginModule. It then branches on whether the activity is starting
     * fresh.
     */
    fun onActivityStarted(pushNotificationMessage: PushNotificationInfo2?,
        pushNotificationMetadata: Serializable?,
        deepLink: String?,
        savedInstanceStateNull: Boolean,
        pushNotificationType: PushNotificationType?) {
        traceManager.reportAction("KPM - SplashViewModel - onActivityStarted")

        this.pushNotificationMessage = pushNotificationMessage
        this.pushNotificationMetadata = pushNotificationMetadata
        this.deepLink = deepLink

        recordPermissionsAnalytics()

        loginModule.setNotificationData(
            pushNotificationMessage,
            pushNotificationMetadata,
            deepLink,
            null,
            false,
            pushNotificationType
        )

        // On a fresh start the config is fetched only when no environment must be chosen.
        // Otherwise it goes straight to unzipping, and checkForAppUpgrade runs only when the
        // environment subscription in init emits.
        if (savedInstanceStateNull) {
            if (!buildConfiguration.shouldSelectEnvironment()) {
                checkForAppUpgrade(kaiserDeviceLog)
            } else {
                unzipLocationDb(kaiserDeviceLog)
            }
        } else {
            // On a restored start there is no fetch or unzip. A valid link gives its processed
            // event, no push message gives Cancelled, an ON_PREM push gives Completed, and any
            // other push type posts nothing.
            if (useCase.isValidLink(deepLink)) {
                val uiEvent = processDeepLink()
                _viewEvents.setValue(SingleEvent(uiEvent))
            } else if (this.pushNotificationMessage == null) {
                _viewEvents.setValue(SingleEvent(CiamUiEvent.Cancelled))
            } else if (pushNotificationMessage?.type == PushNotificationType.ON_PREM) {
                _viewEvents.setValue(SingleEvent(CiamUiEvent.Completed))
            }
        }
    }

    companion object
}
