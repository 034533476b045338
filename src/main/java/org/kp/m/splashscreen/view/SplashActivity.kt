/*
 * A launch screen that keeps the system splash visible while a view model decides where the app
 * goes next, then routes there and finishes. onCreate injects dependencies, installs the splash
 * and subscribes to the view model's one-shot events. It then either hands the launching intent's
 * push payload, deep link and task-root flag to the view model or, when a logout reason code is
 * present, goes straight to front-door login. Each event maps to one outcome: navigation, an
 * upgrade alert, the environment picker, toggling analytics or finishing. The companion lets other
 * screens relaunch this screen with push and logout extras.
 */
package org.kp.m.splashscreen.view

import android.annotation.SuppressLint
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.content.Intent.FLAG_FROM_BACKGROUND
import android.os.Build
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import java.io.Serializable
import javax.inject.Inject
import org.kp.m.analytics.quantum.QuantumMetricManager
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.NavigationController
import org.kp.m.commons.SessionManager
import org.kp.m.commons.pushnotifications.PushNotificationInfo2 as PushNotificationMessage
import org.kp.m.commons.pushnotifications.PushNotificationType
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.secureSensitiveDataIfRequired
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.view.AppBaseCompatActivity
import org.kp.m.di.AppComponent
import org.kp.m.di.AppComponentProvider
import org.kp.m.di.AppComponentAccessor.provideAppComponent
import org.kp.m.dynatrace.TraceManager
import org.kp.m.epicmychart.session.SessionManager as EpicMyChartSessionManager
import org.kp.app.AppComponentProvider.Companion.getAppComponent
import org.kp.m.login.ciam.viewmodel.CiamUiEvent
import org.kp.app.navigation.NavigationDestination
import org.kp.app.navigation.NavigationRequest
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.m.session.view.upgradeAlert
import org.kp.m.splashscreen.viewmodel.SplashViewModel
import org.kp.mdk.log.KaiserDeviceLog

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppBaseCompatActivity(), AppComponentProvider {

    @Inject
    lateinit var appFlow: AppFlow

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var buildConfiguration: BuildConfiguration

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var sessionManager: UserSessionManager

    @Inject
    lateinit var kpSessionManager: SessionManager

    @Inject
    lateinit var settingsManager: AppSettingsStore

    @Inject
    lateinit var kaiserDeviceLog: KaiserDeviceLog

    @Inject
    lateinit var traceManager: TraceManager

    @Inject
    lateinit var quantumMetricManager: QuantumMetricManager

    @Inject
    lateinit var epicMyChartSessionManager: EpicMyChartSessionManager

    /**
     * Assigned in onCreate by installSplashScreen, and setKeepOnScreen checks that it is
     * initialised before touching it.
     */
    private lateinit var splashScreen: SplashScreen

    /**
     * Created on first use, which must come after injection because it reads viewModelFactory;
     * onCreate injects before initialiseLiveDataObservers first touches it.
     */
    private val splashViewModel: SplashViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(SplashViewModel::class.java)
    }

    /**
     * Resolved once from the application context and then reused for every getAppComponent call.
     */
    private val appComponentLazy: AppComponent by lazy {
        getAppComponent(applicationContext)
    }

    override fun getAppComponent(): AppComponent = appComponentLazy

    /**
     * Returns null when the extra is absent; a present value is cast to PushNotificationMessage,
     * so any other Serializable stored under this key would throw ClassCastException.
     */
    private fun getPushNotificationMessage(): PushNotificationMessage? {
        traceManager.reportAction("KPM - SplashActivity - retrievePushNotification")
        if (intent.getSerializableExtra("PushNotificationMessage") != null) {
            traceManager.reportAction("KPM - SplashActivity - retrievePushNotification - if" )
            return intent.getSerializableExtra("PushNotificationMessage") as PushNotificationMessage
        }
        return null
    }

    private fun getPushNotificationType(): PushNotificationType? {
        // API 33 added the typed getSerializableExtra overload, and older versions use the
        // deprecated untyped call with a nullable cast, so an absent extra yields null on both
        // paths.
        return if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("FCM_NOTIFICATION_TYPE", PushNotificationType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("FCM_NOTIFICATION_TYPE") as PushNotificationType?
        }
    }

    /**
     * Unlike the message, the metadata is passed on untyped, as a plain Serializable, and is null
     * when the extra is absent.
     */
    private fun getPushNotificationMetaData(): Serializable? {
        traceManager.reportAction("KPM - SplashActivity - retrievePushNotification - retrievePushNotificationMetaData")
        return if (intent.getSerializableExtra("PushNotificationMetadata") != null) {
            intent.getSerializableExtra(
                "PushNotificationMetadata"
            ) as Serializable
        } else null
    }
    /**
     * Returns the launching intent's data URI as a string, or null when the intent carries none.
     */
    private fun getDeepLink(): String? {
        traceManager.reportAction("KPM - SplashActivity - onCreate - getDeepLink")
        return intent?.dataString
    }

    private fun initialiseLiveDataObservers() {
        traceManager.reportAction("KPM - SplashActivity - initialiseLiveDataObservers")
        // Observation is bound to this activity's lifecycle, and the when block runs only when
        // contentIfNotHandled yields a non-null event.
        splashViewModel.viewEvents.observe(this) { event ->
            event.contentIfNotHandled?.let { ciamUiEvent ->
                when (ciamUiEvent) {
                    is CiamUiEvent.Dismissed -> {
                        traceManager.reportAction("KPM - SplashActivity - initialiseLiveDataObservers - EnvironmentPicker")
                        appFlow.recordFlow("Splash", "MDKLib", "Launch environment picker")
                        launchEnvironmentPicker()
                    }
                    is CiamUiEvent.ShowAppUpgrade -> {
                        traceManager.reportAction("KPM - SplashActivity -  initialiseLiveDataObservers - ShowAppUpgrade")
                        appFlow.recordFlow("Splash", "Splash", "Show upgrade alert")
                        upgradeAlert(ciamUiEvent.result, this)
                        // The upgrade alert is the one outcome that keeps this activity open, so
                        // the keep-on-screen condition is switched off here to reveal it.
                        setKeepOnScreen(false)
                    }
                    is CiamUiEvent.Completed -> {
                        traceManager.reportAction("KPM - SplashActivity -  initialiseLiveDataObservers - LaunchFrontDoorLogin")
                        appFlow.recordFlow("Splash", "MDKLib", "Launch front door Login")
                        splashViewModel.launchFrontDoorLogin(this)
                    }
                    is CiamUiEvent.Navigate -> {
                        traceManager.reportAction("KPM - SplashActivity -  initialiseLiveDataObservers - Navigate")
                        navigateTo(ciamUiEvent.navigateToKey)
                    }
                    is CiamUiEvent.DeepLinkNavigation -> {
                        traceManager.reportAction("KPM - SplashActivity -  initialiseLiveDataObservers - DeepLinkNavigation")
                        ciamUiEvent.navigationData?.let { navigateToDeepLink(it) }
                        // Finishes whether or not navigation data exists, so a DeepLinkNavigation
                        // with null data just closes the splash.
                        finish()
                    }
                    is CiamUiEvent.Cancelled, CiamUiEvent.Retried -> {
                        traceManager.reportAction("KPM - SplashActivity -  initialiseLiveDataObservers - SplashViewEvents.FrontDoorAppeared")
                        appFlow.recordFlow("Splash", "Splash", "Finish Splash Screen")
                        finish()
                    }
                    is CiamUiEvent.QuantumMetric -> {
                        // isEnable decides between initialising the analytics SDK with the build's
                        // key and stopping it.
                        if (ciamUiEvent.isEnable) {
                            traceManager.reportAction("KPM - SplashActivity -  initialiseLiveDataObservers - initialize quantum metrics")
                            quantumMetricManager.initialize(
                                "kp",
                                buildConfiguration.quantumMetricUUIdKey,
                                application
                            )
                        } else {
                            quantumMetricManager.stop()
                        }
                    }
                }.exhaustive
            }
        }
    }

    private fun navigateToDeepLink(navigationRequest: NavigationRequest) {
        appFlow.recordFlow(
            "Splash",
            "NavigationCntrlr",
            "Deep link -> Navigate to ${navigationRequest.type}"
        )
        // The deep link's request goes to the shared NavigationController together with both
        // session stores and the logger, after its type has been recorded in the flow log.
        NavigationController.navigate(
            this,
            kpSessionManager,
            settingsManager,
            navigationRequest,
            true,
            kaiserDeviceLog,
            appFlow
        )
    }

    private fun setKeepOnScreen(keepOnScreen: Boolean) {
        if (::splashScreen.isInitialized) {
            // The lambda captures the value passed in, so the splash stays up while it is true and
            // is dismissed on the next check after a call with false.
            splashScreen.setKeepOnScreenCondition { keepOnScreen }
        }
    }

    private fun launchEnvironmentPicker() {
        traceManager.reportAction("KPM - SplashActivity - retrievePushNotification - launchEnvironmentPicker")
        navigator.performNavigation(
            this@SplashActivity,
            NavigationDestination.BillingDestination.TestUserDestinationA,
            395
        )
    }

    private fun navigateTo(navigationKey: NavigationDestination) {
        // Finishing right after navigation removes the splash from the back stack, so Back does
        // not return to it.
        navigator.performNavigation(this@SplashActivity, navigationKey)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject before the splash screen is installed and before super.onCreate.
        provideAppComponent(this).inject(this)
        traceManager.reportAction("KPM - SplashActivity - onCreate")

        appFlow.recordFlow("Splash", "Splash", "On create called")
        secureSensitiveDataIfRequired(buildConfiguration, sessionManager, this)
        // The androidx SplashScreen must be installed before super.onCreate, and setKeepOnScreen
        // below relies on this assignment having happened.
        splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)

        // Holds the splash until an event clears the condition or the activity finishes.
        setKeepOnScreen(true)

        initialiseLiveDataObservers()

        // An absent reason code reads as -1 and takes the normal start path; any other value, for
        // example 2 set by SplashLauncher, skips straight to launchFrontDoorLogin.
        val logoutReason = intent?.getIntExtra("org.kp.m.session.logout.reasoncode", -1)
        if (logoutReason != null && logoutReason == -1) {
            traceManager.reportAction("KPM - SplashActivity - onCreate - splashViewModel.onActivityStarted")
            // isTaskRoot tells the view model whether this splash started the task or sits above
            // existing screens.
            splashViewModel.onActivityStarted(getPushNotificationMessage(), getPushNotificationMetaData(), getDeepLink(),isTaskRoot, getPushNotificationType())
        } else {
            traceManager.reportAction("KPM - SplashActivity - onCreate - launchFrontDoorLogin")
            splashViewModel.launchFrontDoorLogin(this)
        }

        // Runs on every creation after the start path has been chosen, so the permission prompt
        // does not wait for the view model's events.
        requestNotificationPermission(kaiserDeviceLog,"App:SplashActivity")
    }

    companion object SplashLauncher : NavigationLauncher<NavigationDestination.AccountCommand.LaunchSplashActivity> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.AccountCommand.LaunchSplashActivity,
            requestCode: Int?
        ) {
            key.apply {
                val intent = Intent(context, SplashActivity::class.java)
                // CLEAR_TOP with SINGLE_TOP removes activities above an existing SplashActivity
                // and delivers the intent to that instance instead of creating a new one.
                intent.flags = FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP or
                        FLAG_ACTIVITY_NEW_TASK or FLAG_FROM_BACKGROUND
                // These extra keys are the same ones that onCreate and the getter methods read
                // back.
                intent.putExtra("PushNotificationMetadata", notificationMetaData)
                intent.putExtra("PushNotificationMessage", notificationMessage)
                intent.putExtra("org.kp.m.session.logout.reasoncode", logoutReasonCode)
                context.startActivity(intent)
            }
        }
    }
}
