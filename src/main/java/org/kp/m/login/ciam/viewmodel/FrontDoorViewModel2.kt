/*
 * Drives the front-door sign-in screen: launchFrontDoorLogin stores the activity and gives the
 * session facade an OAuth callback and button actions, and those callbacks navigate through the
 * Navigator using that stored activity. In init, a subscription to the facade's frontDoorObserver
 * passes each dialog event through four handlers, then refreshes content config and, after each
 * refresh that succeeds, starts the locations database download. onLoginSuccess passes the session
 * to the login use case, then replaces any MyChart session by deleting and recreating it, and the
 * resulting SessionEvent chooses navigation or logout before the activity is finished. The stored
 * fragmentActivity is shared state: every navigation, broadcast and finish silently does nothing
 * while it is null.
 */
package org.kp.m.login.ciam.viewmodel

import android.annotation.SuppressLint
import android.content.Intent
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.FragmentActivity
import epic.mychart.android.library.api.classes.WPAPIUserManager
import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.io.Serializable
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.AppStateProvider
import org.kp.m.epicmychart.MyChartError
import org.kp.m.epicmychart.session.SessionManager as MyChartSessionManager
import org.kp.m.epicmychart.session.SessionLoginListener
import org.kp.m.epicmychart.session.SessionLogoutListener
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.locationsprovider.itemstate.ActionState
import org.kp.m.locationsprovider.usecase.LocationProviderUseCase
import org.kp.m.login.LoginModule
import org.kp.m.login.ciam.getCiamAlert
import org.kp.m.login.ciam.getFlagshipUser
import org.kp.m.login.ciam.view.AppUpgradeDialogFragment
import org.kp.m.dynatrace.TraceManager
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.Navigator
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.mobile.session.SessionButtonConfigProvider
import org.kp.mobile.session.SessionDialogEvent
import org.kp.mobile.session.SessionFacade
import org.kp.mobile.session.SignInLaunchActions
import org.kp.m.session.usecase.SessionEvent
import org.kp.m.session.usecase.SessionUseCase
import org.kp.mdk.kpconsumerauth.model.OAuthSession
import org.kp.mdk.kpconsumerauth.model.OAuthSessionHandler
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.log.KaiserDeviceLog

open class FrontDoorViewModel2(
    @Transient val loginWrapper: SessionFacade,
    @Transient val loginButtonHandler: SessionButtonConfigProvider,
    @Transient val loginUseCase: SessionUseCase,
    @Transient val navigator: Navigator,
    @Transient private val kpSessionManager: SessionManager,
    @Transient private val loginModule: LoginModule,
    @Transient private val logger: KaiserDeviceLog,
    @Transient private val traceManager: TraceManager,
    @Transient private val analyticsManager: AnalyticsManager2,
    @Transient private val appFlow: AppFlow,
    @Transient private val locationStatusUseCase: LocationProviderUseCase,
    @Transient private val myChartSessionManager: MyChartSessionManager
) : DisposableViewModel(), Serializable {

    /**
     * Set by launchFrontDoorLogin and onLoginSuccess and read by every later callback and by
     * onCleared; the annotation suppresses the lint warning about keeping an Activity in a view
     * model.
     */
    @SuppressLint("StaticFieldLeak")
    private var fragmentActivity: FragmentActivity? = null

    /**
     * Kept apart from the inherited disposables: it holds only the frontDoorObserver subscription
     * and is disposed in onCleared and again in handlePostLoginNavigation, so no front door events
     * are handled after post-login navigation.
     */
    private val compositeDisposable = CompositeDisposable()

    // ---- OAuth callback (MDK) ----
    private val oAuthSessionHandler = object : OAuthSessionHandler {
        // Does not call onLoginSuccess itself; it forwards the session to the
        // LaunchFrontDoorTransparent destination with false and null extras, and with no stored
        // activity nothing is navigated.
        override fun success(session: OAuthSession) {
            appFlow.recordFlow("MDKLib", "FrontDoor", "Navigate to FrontDoorScreen")
            traceManager.reportAction("APP - FrontDoorViewModel - oAuthSessionHandler - success")
            logger.d(
                "Login:FrontDoorViewModel",
                "MDK - callback success"
            )
            fragmentActivity?.let {
                navigator.performNavigation(
                    it,
                    NavigationDestination.AccountCommand.LaunchFrontDoorTransparent(
                        session,
                        false,
                        null
                    )
                )
            }
        }

        // Ends the facade session through signOutFromSession without showing any error dialog.
        override fun canceled() {
            appFlow.recordFlow("MDKLib", "Splash", "Launch FrontDoor Login canceled")
            traceManager.reportAction("APP - FrontDoorViewModel - oAuthSessionHandler - canceled")
            logger.d("Login:FrontDoorViewModel", "MDK - callback canceled")
            signOutFromSession()
        }

        // onLoginFailure runs first so the use case is told and the error dialog is shown before
        // the session is signed out.
        override fun failure(authError: AuthError) {
            appFlow.recordFlow("MDKLib", "Splash", "Launch FrontDoor Login canceled")
            traceManager.reportAction("APP - FrontDoorViewModel - oAuthSessionHandler - failure")
            logger.d("Login:FrontDoorViewModel", "MDK - callback failure")
            onLoginFailure(authError)
            signOutFromSession()
        }
    }

    /**
     * Handed to the facade through getButtonConfig; each action records app-flow entries and
     * navigates from the stored activity, with every boolean flag false.
     */
    private val loginButtonListener = object : SignInLaunchActions {
        override fun launchContactUs() {
            appFlow.recordFlow("MDKLib", "MDKLib", "Tapped contact us button")
            appFlow.recordFlow("MDKLib", "ContactUs", "Launch contact us")
            fragmentActivity?.let {
                navigator.performNavigation(
                    it,
                    NavigationDestination.ClaimsDestination.LaunchContactUs(false, false)
                )
            }
        }

        override fun launchFindDoctor() {
            appFlow.recordFlow("MDKLib", "SearchDoctor", "Launch find doctor")
            fragmentActivity?.let {
                navigator.performNavigation(
                    it,
                    NavigationDestination.BalanceDestination.LaunchLocationSearch(false, false, false, false, false)
                )
            }
        }

        override fun launchFindFacility() {
            appFlow.recordFlow("MDKLib", "MDKLib", "Tapped find a facility button")
            appFlow.recordFlow("MDKLib", "Locator", "Launch find facility")
            fragmentActivity?.let {
                navigator.performNavigation(
                    it,
                    NavigationDestination.InsuranceDestination.LaunchLocator(null, false)
                )
            }
        }

        // The only button action that also records an analytics click event.
        override fun launchPayBills() {
            appFlow.recordFlow("MDKLib", "FrontDoorPayBill", "Launch pay bills")
            analyticsManager.recordClickEvent("guest pay unauthorized flow:sign in:pay bills")
            fragmentActivity?.let {
                navigator.performNavigation(
                    it,
                    NavigationDestination.AppointmentDestination.LaunchFrontDoorPayBillsScreen(false)
                )
            }
        }
    }

    /**
     * Each event passes through all four checks in order, and each check acts only on its own
     * subtype, so an event matching none of them still triggers a content-config refresh.
     */
    init {
        compositeDisposable.add(
            loginWrapper.frontDoorObserver
                .flatMap { event ->
                    checkForUserLoggedOut(event)
                    checkForForceAppUpgradeEvent(event)
                    launchContactUsScreen(event)
                    checkForKpwaUser(event)
                    // Config errors are logged and replaced by an empty Observable, so one failed
                    // refresh neither ends the subscription nor starts a location download.
                    updateContentConfig(false).toObservable()
                        .doOnError { logger.e("Login:FrontDoorViewModel", it.toString()) }
                        .onErrorResumeNext(Observable.empty<Unit>())
                }
                .subscribe({
                    // Runs once for each successful refresh, so repeated front door events can
                    // start the locations download more than once.
                    downloadLocationsDatabase()
                }, { error ->
                    logger.e("Login:FrontDoorViewModel", error.toString())
                })
        )
    }

    /**
     * Shows AppUpgradeDialogFragment built from the event's upgrade result through the facade; any
     * other event type is ignored.
     */
    fun checkForForceAppUpgradeEvent(frontDoorViewEvent: SessionDialogEvent) {
        if (frontDoorViewEvent is SessionDialogEvent.ShowForceAppUpgradeAlertDialog) {
            traceManager.reportAction("APP - FrontDoorViewModel - checkForForceAppUpgradeEvent - ShowForceAppUpgradeAlertDialog")
            loginWrapper.showDialog(AppUpgradeDialogFragment(frontDoorViewEvent.appUpgradeResult))
        }
    }

    /**
     * On ShowNetworkErrorDialog, goes straight to handlePostLoginNavigation with DefaultLaunch,
     * which navigates, disposes the front door subscription and finishes the activity.
     */
    fun checkForKpwaUser(frontDoorViewEvent: SessionDialogEvent) {
        if (frontDoorViewEvent is SessionDialogEvent.ShowNetworkErrorDialog) {
            traceManager.reportAction("APP - FrontDoorViewModel - checkForKpwaUser - ShowKpwaBlockerScreen")
            handlePostLoginNavigation(SessionEvent.Navigate(NavigationDestination.LaunchDestination.DefaultLaunch))
        }
    }

    /**
     * On ShowMaintenanceDialog, clears the login module cache; fragmentActivity is passed as it is
     * and may be null here.
     */
    private fun checkForUserLoggedOut(it: SessionDialogEvent) {
        if (it is SessionDialogEvent.ShowMaintenanceDialog) {
            traceManager.reportAction("APP - FrontDoorViewModel - checkForUserLoggedOut - if")
            loginModule.cleanupCache(fragmentActivity)
        }
    }

    /**
     * On ShowLogoutDialog, opens contact us with the same flags as the button action, passing an
     * explicit null third argument.
     */
    fun launchContactUsScreen(frontDoorViewEvent: SessionDialogEvent) {
        if (frontDoorViewEvent is SessionDialogEvent.ShowLogoutDialog) {
            traceManager.reportAction("APP - FrontDoorViewModel - launchContactUsScreen - ShowContactUsScreen")
            fragmentActivity?.let { activity ->
                navigator.performNavigation(
                    activity,
                    NavigationDestination.ClaimsDestination.LaunchContactUs(false, false),
                    null
                )
            }
        }
    }

    /**
     * Must be called before any callback can navigate, since it stores the activity they use;
     * calling it again replaces that activity.
     */
    fun launchFrontDoorLogin(context: FragmentActivity, showProgressBar: Boolean = false) {
        this.fragmentActivity = context
        loginWrapper.launchFrontDoor(
            oAuthSessionHandler,
            loginButtonHandler.getButtonConfig(loginButtonListener),
            showProgressBar
        )
    }

    private fun downloadLocationsDatabase() {
        traceManager.reportAction("APP - FrontDoorViewModel - downloadLocationsDB")
        appFlow.recordFlow(
            "FrontDoor",
            "FrontDoor",
            "Api: Download location database -> Started"
        )
        // Only Confirmed and Dismissed are recorded, as success and failure; any other ActionState
        // passes without a record. It goes into the inherited disposables, so disposing
        // compositeDisposable after navigation does not cut it off.
        disposables.add(locationStatusUseCase.initiate().iOSubscribeMainThreadObserve().doOnNext {
            if (it == ActionState.Confirmed) {
                appFlow.recordFlow(
                    "FrontDoor",
                    "FrontDoor",
                    "Api: Download location database -> Success"
                )
            } else if (it == ActionState.Dismissed) {
                appFlow.recordFlow(
                    "FrontDoor",
                    "FrontDoor",
                    "Api: Download location database -> Failed"
                )
            }
        }.subscribe())
    }

    override fun onCleared() {
        // The application context must implement AppStateProvider or this cast throws; nothing is
        // reset when no activity was stored.
        fragmentActivity?.let { (it.applicationContext as AppStateProvider).setWebViewOpened(false) }
        compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * Reports title, description and code to the use case before the facade shows the error
     * dialog.
     */
    fun onLoginFailure(authError: AuthError) {
        traceManager.reportAction("APP - FrontDoorViewModel - onLoginFailure ${authError.description}")
        loginUseCase.onLoginFailure(authError.title, authError.description, authError.code)
        loginWrapper.showErrorDialog(authError)
    }

    /**
     * Stores the activity, then hands the use case the flagship user (null when the session has no
     * user), the access token, the facade's cookies and the notification data.
     */
    fun onLoginSuccess(session: OAuthSession, context: FragmentActivity) {
        this.fragmentActivity = context
        disposables.add(
            loginUseCase.onLoginSuccessful(
                session.getUser()?.getFlagshipUser(),
                "NO_OAM_TOKEN_FOUND",
                session.getAccessToken(),
                loginWrapper.getCookies(),
                loginModule.notificationData
            ).subscribe({ next ->
                traceManager.reportAction("APP - FrontDoorViewModel - onLoginSuccess - navigationOptions")
                logger.d("Login:FrontDoorViewModel", " onLoginSuccess succeeded")
                // The emitted SessionEvent is held until MyChart login finishes and then decides
                // navigation.
                loginToMyChart(next)
            }, { error ->
                logger.d("Login:FrontDoorViewModel", "Error ${error.message}")
                traceManager.reportAction("APP - FrontDoorViewModel - onLoginSuccess - executeLogout")
                // A failed use-case login logs out with reason code 3 without starting a MyChart
                // session.
                executeLogout(3)
            })
        )
    }

    /**
     * Carries the SessionEvent from the use case so it is applied only after the MyChart login
     * result arrives.
     */
    inner class MyChartLoginCallback constructor(
        private val postLoginNavigation: SessionEvent
    ) : SessionLoginListener {

        override fun onMyChartLoginSuccessful(deepLink: IWPDeepLink?) {
            // The authentication status is only logged; navigation proceeds whether or not the
            // user is fully authenticated.
            val isFullyAuthenticated =
                WPAPIUserManager.getAuthenticationStatus() == WPAPIAuthenticationStatus.FULLY_AUTHENTICATED
            logger.d("epicMyChart", "onMyChartLoginSuccessful isAuthenticated=$isFullyAuthenticated")
            handlePostLoginNavigation(postLoginNavigation)
        }

        override fun onMyChartLoginFailed(myChartError: MyChartError) {
            traceManager.reportAction("APP - FrontDoorViewModel - ${myChartError.msg}")
            logger.d(
                "Login:FrontDoorViewModel", "onMyChartLoginFailed: " +
                        "Calling for with session logout. Reason: ${myChartError.msg}"
            )
            // A MyChart failure logs out the whole session with reason code 3, as a failed
            // use-case login does.
            executeLogout(3)
        }
    }

    private fun executeLogout(logoutReasonCodeNone: Int) {
        traceManager.reportAction("APP - FrontDoorViewModel - executeLogout")
        // Builds the broadcast from fixed action, category and event strings, plus the given
        // reason code and the current logged-in state.
        val logoutIntent = Intent().apply {
            action = "org.kp.m.receiver.delegate.release"
            addCategory("org.kp.m.receiver.main.release")
            putExtra("event", "org.kp.m.session.logout")
            putExtra("org.kp.m.session.logout.reasoncode", logoutReasonCodeNone)
            putExtra("kp.intent.extra.was.logged.in", kpSessionManager.isLoggedIn)
        }
        // Nothing is sent when no activity is stored.
        this.fragmentActivity?.sendBroadcast(logoutIntent)
    }

    /**
     * Deletes any existing MyChart session first and creates the new one only once deletion
     * finishes; with no stored activity neither step runs and no navigation follows.
     */
    private fun loginToMyChart(postLoginNavigation: SessionEvent) {
        fragmentActivity?.let { activity ->
            myChartSessionManager.deleteSession(
                activity,
                object : SessionLogoutListener {
                    override fun onLogoutFinished() {
                        myChartSessionManager.createSession(
                            activity,
                            MyChartLoginCallback(postLoginNavigation),
                            "Login:FrontDoorViewModel"
                        )
                    }

                    // Nothing happens at logout start; the work waits for onLogoutFinished.
                    override fun onLogoutStarted() {}
                })
        }
    }

    private fun handlePostLoginNavigation(postLoginNavigation: SessionEvent) {
        // Idle and Completed only record a trace; Navigate opens its destination and ExecuteLogout
        // broadcasts a logout with the event's reason code.
        when (postLoginNavigation) {
            is SessionEvent.Idle -> {
                traceManager.reportAction("APP - FrontDoorViewModel - navigationOptions - PostLoginNavigation.NonMemberUserInfoReceived")
            }
            is SessionEvent.Completed -> {
                traceManager.reportAction("APP - FrontDoorViewModel - navigationOptions - PostLoginNavigation.NullUserReceived")
            }
            is SessionEvent.Navigate -> {
                traceManager.reportAction("APP - FrontDoorViewModel - navigationOptions - PostLoginNavigation.Navigate")
                fragmentActivity?.let {
                    navigator.performNavigation(
                        it,
                        postLoginNavigation.navigateToKey
                    )
                }
            }
            is SessionEvent.ExecuteLogout -> {
                traceManager.reportAction("APP - FrontDoorViewModel - navigationOptions - PostLoginNavigation.ExecuteLogout")
                executeLogout(postLoginNavigation.logoutReasonCodeNone)
            }
        }.exhaustive
        // Every branch, Idle and Completed included, ends the front door event subscription and
        // finishes the activity, so the screen is always left after this call.
        compositeDisposable.dispose()
        fragmentActivity?.finish()
    }

    fun signOutFromSession() {
        traceManager.reportAction("APP - FrontDoorViewModel - signOutFromSession")
        // Used when the OAuth flow is canceled and after a login failure.
        loginWrapper.sessionSignOut()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun updateContentConfig(forceUpdate: Boolean): Single<Unit> {
        traceManager.reportAction("APP - FrontDoorViewModel - updateContentConfig")
        logger.d(
            "Login:FrontDoorViewModel",
            "updateContentConfig API Call"
        )
        // Maps the config result to its alert and, when one exists, shows it in the front door
        // banner; with no alert the banner is not updated.
        return loginUseCase.updateContentConfig(forceUpdate).map {
            val alert = it.getCiamAlert()
            alert?.let { _ -> loginWrapper.updateFrontDoorAlertBanner(true, alert) }
        }
    }

    companion object
}
