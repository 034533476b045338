/*
 * Wires the app to the consumer-auth SDK's static SessionController: it builds environment and
 * client settings, launches the sign-in front door, runs password and biometric sign-in, and
 * handles sign-out and change-password. SDK callbacks are turned into app events on two
 * PublishSubjects, so screens learn about dialogs and change-password results by subscribing to
 * the observers. The front door configuration lives in the companion object and is shared by every
 * instance. launchFrontDoor stores it, and later sign-out, biometric and re-login paths read its
 * completion handler from there. initializeSessionController runs on each launchFrontDoor call,
 * before the front door is shown.
 */
package org.kp.mobile.session

import android.app.Application
import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.net.URL
import org.kp.kpsecurity.SecurityGuard
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.FingerprintAvailability
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.AppStateProvider
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.dynatrace.TraceManager
import org.kp.mdk.kpconsumerauth.controller.ChangePassword
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.interrupt.AuthInterrupt
import org.kp.mdk.kpconsumerauth.interrupt.SkippedInterrupt
import org.kp.mdk.kpconsumerauth.model.Alert
import org.kp.mdk.kpconsumerauth.model.ButtonConfig
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEnv
import org.kp.mdk.kpconsumerauth.model.ChangePasswordHandler
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.EventHandler
import org.kp.mdk.kpconsumerauth.model.FrontDoorConfig
import org.kp.mdk.kpconsumerauth.interrupt.InterruptVersion
import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo
import org.kp.mdk.kpconsumerauth.model.OAuthSession
import org.kp.mdk.kpconsumerauth.model.OAuthSessionHandler
import org.kp.mdk.kpconsumerauth.model.Session
import org.kp.mdk.kpconsumerauth.model.SignOutHandler
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.DataResult
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.mobile.core.exhaustive
import org.kp.m.core.usersession.repository.local.SessionDataLocalRepositoryImpl
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.usersession.usecase.model.UserActivitySessionState
import org.kp.m.core.util.getAppVersionNumber
import org.kp.m.session.repository.remote.responsemodel.AppConfigResponse
import org.kp.m.session.repository.remote.responsemodel.isUpgradeAvailable
import org.kp.m.session.usecase.SessionUseCase
import org.kp.m.session.view.SignInButtonListener
import org.kp.m.session.view.SignInWarningDialogFragment

/**
 * Implements SessionFacade for the app and SignInButtonListener for SignInWarningDialogFragment,
 * which is given this instance as its listener. Every SDK call goes through SessionController's
 * static API, so this class adds little state of its own beyond the two subjects and the handler
 * below.
 */
class LoginWrapperImpl(
    private val application: Application,
    private val buildConfiguration: BuildConfiguration,
    private val loginUseCase: SessionUseCase,
    private val kpSessionManager: SessionManager,
    private val sessionManager: UserSessionManager,
    private val settingsManager: AppSettingsStore,
    private val kpSecurityWrapper: FingerprintAvailability,
    private val analyticsManager: AnalyticsManager2,
    private val featureAccessManager: AccessLevelProvider,
    private val logger: KaiserDeviceLog,
    private val traceManager: TraceManager,
    private val appFlow: AppFlow,
) : SessionFacade, SignInButtonListener {
    /**
     * Set only in launchFrontDoor's rooted-device branch, right before the warning dialog appears.
     * signInButtonClicked reads it, so that method must not run before this is assigned, or Kotlin
     * throws an uninitialized-property exception.
     */
    lateinit var oAuthSessionHandler: OAuthSessionHandler

    /**
     * Emits SessionDialogEvent values raised from SDK callbacks and front-door helpers. A
     * PublishSubject sends each event only to current subscribers, so a screen that subscribes
     * after an emission never sees that event.
     */
    private val frontDoorSubject: io.reactivex.subjects.PublishSubject<SessionDialogEvent> =
        io.reactivex.subjects.PublishSubject.create<SessionDialogEvent>()
    /**
     * Carries the outcome of the change-password screen as a SessionAction; like the front-door
     * subject, it does not replay past events to late subscribers.
     */
    private val changePasswordSubject: io.reactivex.subjects.PublishSubject<SessionAction> =
        io.reactivex.subjects.PublishSubject.create<SessionAction>()

    /**
     * Builds the ClientInfo passed both to SessionController.initialize and to ChangePassword, so
     * both get the same interrupt settings.
     */
    fun createClientInfo(): ClientInfo {
        // Stays null unless the consent feature is granted; null and a filled list reach
        // ClientInfo as two distinct values.
        var ignoredInterrupts: ArrayList<SkippedInterrupt>? = null
        val appName = application.getString(org.kp.m.core.R.string.kp_app)
        val version = application.getAppVersionNumber(logger)
        // When GLOBAL_CONSENT_TNC is GRANTED, the three TNC interrupts are listed as skipped. Any
        // other access level leaves the list null and only records a trace.
        if (featureAccessManager.getAccessLevel(Feature.GLOBAL_CONSENT_TNC) == FeatureAccessLevel.GRANTED) {
            traceManager.reportAction("APP - LoginWrapperImpl - ClientInfo - add ignoredInterrupts")
            ignoredInterrupts = ArrayList()
            ignoredInterrupts.add(SkippedInterrupt.TNC_365)
            ignoredInterrupts.add(SkippedInterrupt.TNC_MUST_ACCEPT_NEW_VERSION)
            ignoredInterrupts.add(SkippedInterrupt.TNC_NOT_ACCEPTED)
        } else {
            traceManager.reportAction("APP - LoginWrapperImpl - ClientInfo - return null")
        }
        // Positional arguments: app name, version, ID, the optional skipped-interrupt list,
        // interrupt version V1, and two flags. Their order must match ClientInfo's constructor.
        return ClientInfo(
            appName,
            version,
            "YOUR_APP_ID",
            null,
            null,
            ignoredInterrupts,
            null,
            null,
            InterruptVersion.V1,
            true,
            false,
        )
    }


    /**
     * Starts a sign-in and reports it through one callback with three outcomes: (session, null) on
     * success, (null, null) on cancel, (null, error) on failure. Callers tell cancel from failure
     * only by whether the error is null.
     */
    override fun authenticate(
        forcePassword: Boolean,
        callback: (OAuthSession?, AuthError?) -> Unit,
    ) {
        traceManager.reportAction("APP - LoginWrapperImpl - authenticate")
        val authHandler = object : OAuthSessionHandler {
            override fun success(session: OAuthSession) {
                traceManager.reportAction("APP - LoginWrapperImpl - authenticate - success")
                logger.d(TAG, "Authenticate succeeded")
                callback(session, null)
            }

            override fun canceled() {
                traceManager.reportAction("APP - LoginWrapperImpl - authenticate - canceled")
                logger.d(TAG, "Authenticate canceled")
                callback(null, null)
            }

            override fun failure(authError: AuthError) {
                traceManager.reportAction("APP - LoginWrapperImpl - authenticate - failure")
                logger.d(TAG, "Authenticate failed")
                // The callback runs before sessionSignOut, so the caller sees the error while SDK
                // session state has not yet been cleared.
                callback(null, authError)
                // on authenticate failure, initiate logout request to clear the session.
                this@LoginWrapperImpl.sessionSignOut()
            }
        }
        // Biometrics are used only when the SDK reports readiness for a biometric gate check and
        // the caller did not force a password. Example: enrolled with forcePassword true still
        // goes to SessionController.authenticate.
        if (hasUserEnrolledForFingerprint() && !forcePassword) {
            traceManager.reportAction("APP - LoginWrapperImpl - authenticate - authenticateWithBiometrics")
            SessionController.authenticateWithBiometrics(authHandler)
        } else {
            traceManager.reportAction("APP - LoginWrapperImpl - authenticate - authenticate")
            SessionController.authenticate(authHandler)
        }
    }

    /**
     * Returns the subject itself typed as Observable; despite the nullable return type it is never
     * null here.
     */
    override fun getChangePasswordObserver(): Observable<SessionAction>? {
        return changePasswordSubject
    }

    /**
     * Null when the SDK holds no session; otherwise the cookies of the current SessionController
     * session.
     */
    override fun getCookies(): Map<String, String>? {
        return SessionController.session?.cookies
    }

    /**
     * Screens subscribe here for dialogs triggered by SDK callbacks, launchFrontDoor helpers and
     * showFrontDoorLogin.
     */
    override fun getFrontDoorObserver(): Observable<SessionDialogEvent> {
        return frontDoorSubject
    }

    /**
     * Delegates fully to the SDK's biometric readiness check; authenticate, launchFrontDoor and
     * signInButtonClicked all branch on this result.
     */
    override fun hasUserEnrolledForFingerprint(): Boolean =
        SessionController.isReadyToGateCheckWithBiometrics()

    /**
     * Re-initializes SessionController from the current build environment on every call.
     * launchFrontDoor calls it first, so the front door always starts from fresh settings.
     */
    fun initializeSessionController() {
        traceManager.reportAction("APP - LoginWrapperImpl - initializeSessionController")
        logger.d(TAG, "initializeSessionController Api call")
        val environmentConfiguration = buildConfiguration.environmentConfiguration
        // java.net.URL throws MalformedURLException if any configured string is not a valid URL,
        // which would abort initialization and the front-door launch that called it.
        val environmentConfig =
            EnvironmentConfig(
                URL(environmentConfiguration.baseURL),
                URL(environmentConfiguration.webBaseEnglishUrl),
                URL(environmentConfiguration.webBaseSpanishUrl),
                URL(environmentConfiguration.oauthBaseURL),
                URL(environmentConfiguration.buildCIAMLoginInterruptUrl),
            )
        // The EventHandler object below is the SDK's only route back into the app. Most callbacks
        // just record a trace and a log line, and the few that act are noted where they do.
        SessionController.initialize(
            application,
            environmentConfig,
            createClientInfo(),
            OAuthClientInfo(
                "YOUR_OAUTH_CLIENT_ID",
                "com.example.app://auth",
                mutableListOf("openid"),
            ),
            object : EventHandler {
                // Returning false stops the sign-in; true lets it go on. Only a region equal to
                // "WAS" stops it, after ShowNetworkErrorDialog is emitted.
                override suspend fun accessTokenLocationCheck(accessToken: String): Boolean {
                    if (accessToken != null) {
                        traceManager.reportAction("APP - LoginWrapperImpl - initializeSessionController - retrieveRegionFromToken")
                        logger.d(TAG, "MDK - callback received on accessTokenLocationCheck func")
                        if (loginUseCase.retrieveRegionFromToken(accessToken) == "WAS") {
                            traceManager.reportAction("APP - LoginWrapperImpl - initializeSessionController - ShowRegionBlockerScreen")
                            frontDoorSubject.onNext(SessionDialogEvent.ShowNetworkErrorDialog)
                            return false
                        }
                    }
                    return true
                }

                override fun shouldCallSignInHelpNumberForContactUsRedirect() {
                    traceManager.reportAction("APP - LoginWrapperImpl - initializeSessionController - shouldCallSignInHelpNumberForContactUsRedirect")
                    logger.d(
                        TAG,
                        "MDK - callback received on shouldCallSignInHelpNumberForContactUsRedirect func",
                    )
                    // Forwarded to screens as ShowLogoutDialog; nothing else is done here.
                    frontDoorSubject.onNext(SessionDialogEvent.ShowLogoutDialog)
                }

                override fun didUpdateSession(session: Session) {
                    traceManager.reportAction("APP - LoginWrapperImpl - initializeSessionController - didUpdateSession")
                    logger.d(TAG, "MDK - callback received on didUpdateSession func")
                }

                override fun willDisplayError(error: AuthError) {
                    traceManager.reportAction("APP - LoginWrapperImpl - initializeSessionController - willDisplayError")
                    logger.d(TAG, "MDK - callback received on willDisplayError func")
                }

                override fun willDisplayInterrupt(interrupt: AuthInterrupt) {
                    traceManager.reportAction("APP - LoginWrapperImpl - initializeSessionController - willDisplayInterrupt")
                    logger.d(TAG, "MDK - callback received on willDisplayInterrupt func")
                }

                override fun willDisplayBiometricPrompt() {
                    traceManager.reportAction("APP - LoginWrapperImpl - initializeSessionController - willDisplayBiometricPrompt")
                    logger.d(TAG, "MDK - callback received on willDisplayBiometricPrompt func")
                }

                override fun didFindUserID(userId: String) {
                    traceManager.reportAction("APP - LoginWrapperImpl - initializeSessionController - didFindUserID")
                    logger.d(TAG, "MDK - callback received on didFindUserID func")
                }

                override fun biometricPromptCancelled(errorCode: Int) {
                    traceManager.reportAction("APP - LoginWrapperImpl - initializeSessionController - biometricPromptCancelled")
                    logger.d(TAG, "MDK - callback received on biometricPromptCancelled func")
                    if (null != frontDoorConfig && null != frontDoorConfig?.completionHandlerOAuth) {
                        if (!kpSessionManager.isLoggedIn() && hasUserEnrolledForFingerprint() &&
                            (errorCode == 10 || errorCode == 13)
                        ) {
                            traceManager.reportAction("APP - LoginWrapperImpl - initializeSessionController - biometricPromptCancelled - authenticate")
                        }
                    }
                }

                override fun willFinishDisplayingInterrupt() {
                    traceManager.reportAction("APP - LoginWrapperImpl - initializeSessionController - willFinishDisplayingInterrupt")
                    logger.d(
                        TAG,
                        "MDK - callback received on willFinishDisplayingInterrupt func",
                    )
                }

                override fun willFinishDisplayingError() {
                    traceManager.reportAction("APP - LoginWrapperImpl - initializeSessionController - willFinishDisplayingError")
                    logger.d(TAG, "MDK - callback received on willFinishDisplayingError func")
                }

                override fun willFinishDisplayingBiometricPrompt() {
                    traceManager.reportAction("APP - LoginWrapperImpl - initializeSessionController - willFinishDisplayingBiometricPrompt")
                    logger.d(
                        TAG,
                        "MDK - callback received on willFinishDisplayingBiometricPrompt func",
                    )
                }

                // Runs each time the SDK shows the front door: records the sign-in screen view,
                // emits ShowSessionTimeoutDialog, then marks the user state ACTIVE_NOT_LOGGED_IN.
                override fun frontDoorDidAppear() {
                    traceManager.reportAction("APP - LoginWrapperImpl - initializeSessionController - frontDoorDidAppear")
                    logger.d(TAG, "MDK - callback received on frontDoorDidAppear func")
                    // Record analytic when the front door is launched
                    analyticsManager.recordScreenView(
                        "guest pay unauthorized flow",
                        "sign in",
                    )
                    frontDoorSubject.onNext(SessionDialogEvent.ShowSessionTimeoutDialog)
                    sessionManager.setUserActivitySessionStateChange(UserActivitySessionState.ACTIVE_NOT_LOGGED_IN)
                }

                // The SDK awaits this before signing in. It re-applies the environment, fetches
                // app config synchronously, and returns false only when an upgrade is available.
                override suspend fun shouldAllowSignIn(): Boolean {
                    appFlow.recordFlow("MDKLib", "MDKLib", "Tapped login button")
                    traceManager.reportAction("APP - LoginWrapperImpl - initializeSessionController - shouldAllowSignIn")
                    logger.d(TAG, "MDK - callback received on shouldAllowSignIn func")
                    // Set the correct environment values before fetching the app config value.
                    val environmentConfiguration = buildConfiguration.environmentConfiguration
                    val environmentConfig =
                        EnvironmentConfig(
                            URL(environmentConfiguration.baseURL),
                            URL(environmentConfiguration.webBaseEnglishUrl),
                            URL(environmentConfiguration.webBaseSpanishUrl),
                            URL(environmentConfiguration.oauthBaseURL),
                            URL(environmentConfiguration.buildCIAMLoginInterruptUrl),
                        )
                    // Applied before the config fetch so the request and the sign-in that follows
                    // use the same environment as the build configuration.
                    SessionController.updateEnvironment(environmentConfig)
                    appFlow.recordFlow("MDKLib", "MDKLib", "Api: Fetch app config -> Started ")
                    // subscribeOn(io) runs the fetch on an IO thread while blockingGet holds the
                    // calling coroutine's thread until a result arrives.
                    val dataResult: DataResult<AppConfigResponse>? = loginUseCase.fetchAppConfig()
                        .subscribeOn(Schedulers.io()).blockingGet()
                    // A failed or non-Success result skips the upgrade check entirely, so sign-in
                    // is still allowed and the web-view flag is set to true.
                    if (dataResult is DataResult.Success) {
                        appFlow.recordFlow("MDKLib", "MDKLib", "Api: Fetch app config -> Success")
                        val baseResult = dataResult.data
                        // Upgrade case: emits the force-upgrade event carrying the config, sets
                        // the web-view flag false, and vetoes sign-in. This assumes
                        // applicationContext implements AppStateProvider, or the cast throws
                        // ClassCastException.
                        if (baseResult.isUpgradeAvailable()) {
                            traceManager.reportAction("APP - LoginWrapperImpl - initializeSessionController - ShowForceAppUpgradeAlertDialog")
                            frontDoorSubject.onNext(
                                SessionDialogEvent.ShowForceAppUpgradeAlertDialog(
                                    baseResult,
                                ),
                            )
                            (application.applicationContext as AppStateProvider).setWebViewOpened(false)
                            return false
                        }
                    }
                    (application.applicationContext as AppStateProvider).setWebViewOpened(true)
                    return true
                }
            },
        )
    }

    /**
     * Passes seven true flags to SecurityGuard.isDeviceRooted; the result feeds launchFrontDoor's
     * root check.
     */
    override fun isDeviceRooted(): Boolean = SecurityGuard.isDeviceRooted(
        application,
        true,
        true,
        true,
        true,
        true,
        true,
        true,
    )

    /**
     * True until launchFrontDoor or setFrontDoorConfig stores a config. Because the field is in
     * the companion, any instance's launch changes this answer for all.
     */
    override fun isFrontDoorNotInitialised(): Boolean = frontDoorConfig == null

    /**
     * Order matters: initialize the SDK, build and store the config, show the front door, show the
     * timeout notice if one is pending, then either warn about a rooted device or start biometric
     * sign-in.
     */
    override fun launchFrontDoor(
        oAuthSessionHandler: OAuthSessionHandler,
        buttonConfig: List<ButtonConfig>,
        skipRootCheck: Boolean
    ) {
        traceManager.reportAction("APP - LoginWrapperImpl - launchFrontDoor")
        logger.d(TAG, "MDK poptoFrontDoorViewController func called")
        initializeSessionController()
        // One of three carousel drawables is picked at random on each launch and passed as the
        // front door image.
        val frontDoorCarouselImages = arrayOf(
            R.drawable.farmermarket,
            R.drawable.sonandfather,
            R.drawable.animalandhuman,
        )
        // The caller's buttonConfig and oAuthSessionHandler go into the config. The handler
        // becomes completionHandlerOAuth, which the biometric, re-login and password-change paths
        // reuse later.
        val frontDoorConfig =
            FrontDoorConfig(
                null,
                frontDoorCarouselImages.random(),
                application.getString(R.string.front_door_image_label),
                org.kp.mdk.kpconsumerauth.R.color.kpca_white,
                true,
                "",
                null,
                buttonConfig,
                null,
                oAuthSessionHandler,
                70,
            )
        // Stored before showFrontDoor so SDK callbacks fired during display, such as
        // biometricPromptCancelled, already find a non-null config.
        setFrontDoorConfig(frontDoorConfig)
        traceManager.reportAction("APP ->  MDK - launch front door SignIn screen")
        logger.d(TAG, "MDK - showFrontDoor func called")
        // The SDK shows no timeout notice itself, so one is shown here after the front door opens.
        // Either a pending logoutIntent or an INACTIVE_LOGGED_IN state triggers it.
        SessionController.showFrontDoor(frontDoorConfig)
        //below sessionTimeout is out side of SDK we need to invoke manually.
        if (null != kpSessionManager.logoutIntent || UserActivitySessionState.INACTIVE_LOGGED_IN == sessionManager.userActivitySessionState) {
            // Both triggers are cleared before the dialog is shown, so a later launch does not
            // show the timeout message again.
            traceManager.reportAction("APP - LoginWrapperImpl - launchFrontDoor - showSignOutDialog")
            kpSessionManager.logoutIntent = null
            sessionManager.setUserActivitySessionStateChange(UserActivitySessionState.ACTIVE_NOT_LOGGED_IN)
            val timeOutTxt = application.getString(R.string.timeout_logoff)
            SessionController.showDialog("", timeOutTxt)
        }
        // A rooted device blocks auto-sign-in: the handler is saved for signInButtonClicked and
        // the warning dialog takes over. With skipRootCheck true the check is skipped, and
        // biometrics may start at once.
        if (!skipRootCheck && isDeviceRooted()) {
            traceManager.reportAction("Splash - show rooted device alert")
            this.oAuthSessionHandler = oAuthSessionHandler
            showDialog(SignInWarningDialogFragment(this))
        } else if (hasUserEnrolledForFingerprint()) {
            traceManager.reportAction("APP - LoginWrapperImpl - launchFrontDoor - authenticateWithBiometrics")
            // Companion is named because the local frontDoorConfig hides the field; here both
            // refer to the object just stored.
            Companion.frontDoorConfig?.completionHandlerOAuth?.let {
                SessionController.authenticateWithBiometrics(it)
            }
        }
    }

    /**
     * Enrolls the user in biometric sign-in through the SDK and reports the result as a Boolean.
     * The activity is passed as given and may be null.
     */
    override fun optInBiometrics(
        activity: FragmentActivity?,
        callback: (Boolean) -> Unit,
    ) {
        traceManager.reportAction("APP - LoginWrapperImpl - optInBiometrics")
        logger.d(TAG, "MDK - callback received on optInBiometrics func")
        SessionController.biometricOptIn(
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence,
                ) {
                    traceManager.reportAction("APP - LoginWrapperImpl - optInBiometrics - onAuthenticationError")
                    logger.d(TAG, "MDK - callback received on onAuthenticationError func")
                    super.onAuthenticationError(errorCode, errString)
                    callback(false)
                }

                // BiometricPrompt calls this for each rejected attempt while the prompt stays
                // open. The callback can therefore get false and later true within the same
                // opt-in.
                override fun onAuthenticationFailed() {
                    traceManager.reportAction("APP - LoginWrapperImpl - optInBiometrics - onAuthenticationFailed")
                    logger.d(TAG, "MDK - callback received on onAuthenticationFailed func")
                    super.onAuthenticationFailed()
                    callback(false)
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    traceManager.reportAction("APP - LoginWrapperImpl - optInBiometrics - onAuthenticationSucceeded")
                    logger.d(TAG, "MDK - callback received on onAuthenticationSucceeded func")
                    super.onAuthenticationSucceeded(result)
                    callback(true)
                }
            },
            activity,
        )
    }

    /**
     * Delegates to the SDK; it gives no callback and no result.
     */
    override fun optOutBiometrics() = SessionController.biometricOptOut()

    /**
     * Clears the app's web-view flag first, then asks the SDK to end the session. Both completion
     * callbacks only trace and log, so callers get no signal when sign-out finishes.
     */
    override fun sessionSignOut() {
        (application.applicationContext as AppStateProvider).setWebViewOpened(false)
        SessionController.sessionSignOut(
            object : SignOutHandler {
                override fun onSignOutCompletion() {
                    traceManager.reportAction("APP - LoginWrapperImpl - sessionSignOut - onSignOutCompletion")
                    logger.d(TAG, "SignOut Completed")
                }

                override fun onSessionSignOutCompletion() {
                    traceManager.reportAction("APP - LoginWrapperImpl - sessionSignOut - onSessionSignOutCompletion")
                    logger.d(TAG, "Session SignOut Completed")
                }
            },
        )
    }

    /**
     * Writes the companion field, which changes the front-door state seen by every instance and by
     * later sign-out and re-login paths.
     */
    @VisibleForTesting
    fun setFrontDoorConfig(frontDoorConfig: FrontDoorConfig?) {
        Companion.frontDoorConfig = frontDoorConfig
    }

    /**
     * Opens the SDK change-password screen for the signed-in user and maps each outcome to a
     * SessionAction on changePasswordSubject.
     */
    override fun showChangePasswordScreen() {
        traceManager.reportAction("APP - LoginWrapperImpl - showChangePasswordScreen")
        // environmentHeaderValue is used when present; when it is null, environmentTitle is sent
        // instead.
        val apigeeEnvironment =
            ChangePasswordEnv(
                buildConfiguration.environmentConfiguration.profileUrl,
                buildConfiguration.environmentConfiguration.environmentHeaderValue ?: buildConfiguration.environmentConfiguration.environmentTitle,
            )
        // Holds a ChangePassword instance, not a token. It is null when there is no session or the
        // session has no access token, and then no screen is shown and no SessionAction is
        // emitted.
        val accessToken =
            SessionController.session?.let { session ->
                session.accessToken?.let { token ->
                    traceManager.reportAction("APP - LoginWrapperImpl - showChangePasswordScreen - accessToken let")
                    val clientInfo = createClientInfo()
                    ChangePassword(
                        application,
                        clientInfo,
                        token,
                        apigeeEnvironment,
                    )
                }
            }

        accessToken?.showChangePassword(
            object : ChangePasswordHandler {
                override fun onFailure(error: AuthError?) {
                    traceManager.reportAction("APP - LoginWrapperImpl - showChangePasswordScreen - onFailure")
                    // An ACCOUNT_LOCKED title in any case, or code "401", gives CancelAction. A
                    // null error takes the else branch, because a null title never equals the
                    // text, and gives RetryAction.
                    if (error?.title.equals("ACCOUNT_LOCKED", true) || error?.code == "401") {
                        traceManager.reportAction("APP - LoginWrapperImpl - showChangePasswordScreen - onFailure - if")
                        logger.d(TAG, "MDK - Change Password Failure - Account Locked")
                        changePasswordSubject.onNext(SessionAction.CancelAction)
                    } else {
                        traceManager.reportAction("APP - LoginWrapperImpl - showChangePasswordScreen - onFailure - else")
                        logger.d(TAG, "MDK - Change Password Failure")
                        changePasswordSubject.onNext(SessionAction.RetryAction)
                    }
                }

                // Success maps to DismissAction; the cancel handler below maps to AcceptAction.
                // Subscribers must follow these pairings, not the handler names.
                override fun onSuccess() {
                    traceManager.reportAction("APP - LoginWrapperImpl - showChangePasswordScreen - onSuccess")
                    logger.d(TAG, "MDK - Change Password Success")
                    changePasswordSubject.onNext(SessionAction.DismissAction)
                }

                override fun onCanceled() {
                    traceManager.reportAction("APP - LoginWrapperImpl - showChangePasswordScreen - onCanceled")
                    logger.d(TAG, "MDK - Change Password Cancelled")
                    changePasswordSubject.onNext(SessionAction.AcceptAction)
                }
            },
        )
    }

    /**
     * Shows any DialogFragment through the SDK; launchFrontDoor uses it for the rooted-device
     * warning.
     */
    override fun showDialog(dialogFragment: DialogFragment) =
        SessionController.showDialog(dialogFragment)

    /**
     * Passes the error to the SDK's own error dialog; nothing is emitted on the app subjects.
     */
    override fun showErrorDialog(authError: AuthError) {
        traceManager.reportAction("APP - LoginWrapperImpl - showErrorDialog")
        logger.d(TAG, "ShowErrorDialog Api called")
        SessionController.showErrorDialog(authError)
    }

    /**
     * Returns the user to the front door after a logout. It emits ShowMaintenanceDialog, clears
     * logoutIntent, signs out, re-shows the front door with a cleared stack, then handles the
     * reason code.
     */
    override fun showFrontDoorLogin(context: Context, logoutReason: Int) {
        frontDoorSubject.onNext(SessionDialogEvent.ShowMaintenanceDialog)
        kpSessionManager.logoutIntent = null
        sessionSignOut()
        // If no front door was ever launched, the config is null and no front door is shown, yet
        // the reason dialog below is still attempted.
        frontDoorConfig?.let {
            traceManager.reportAction("APP - LoginWrapperImpl - showFrontDoorLogin -  fontDoorConfig let")
            SessionController.showFrontDoorWithClearStack(it)
        }
        // Code 1 shows the timeout message. Codes 3 and 0 show the same service-error dialog. Code
        // 13 starts a second sign-out that re-authenticates when it completes. Any other code only
        // records a trace.
        when (logoutReason) {
            1 -> {
                traceManager.reportAction("APP - LoginWrapperImpl - showFrontDoorLogin - LOGOUT_REASON_CODE_INACTIVITY_TIME_OUT")
                SessionController.showDialog(
                    "",
                    context.getString(R.string.timeout_logoff),
                )
            }

            // Uses signOut(13) instead of a dialog, so the completion handler below sends the user
            // back into authentication.
            13 -> {
                traceManager.reportAction("APP - LoginWrapperImpl - showFrontDoorLogin - LOGOUT_REASON_CODE_PASSWORD_CHANGE")
                signOut(13)
            }

            3 -> {
                traceManager.reportAction("APP - LoginWrapperImpl - showFrontDoorLogin - LOGOUT_REASON_CODE_SERVICE_ERROR")
                SessionController.showDialog(
                    context.getString(
                        org.kp.m.commons.R.string.general_service_error,
                    ),
                    context.getString(R.string.error_service_failed),
                )
            }

            0 -> {
                traceManager.reportAction("APP - LoginWrapperImpl - showFrontDoorLogin - LOGOUT_REASON_CODE_NONE")
                SessionController.showDialog(
                    context.getString(
                        org.kp.m.commons.R.string.general_service_error,
                    ),
                    context.getString(R.string.error_service_failed),
                )
            }

            else -> {
                // Unknown codes still leave the user signed out and on the front door from the
                // steps above.
                traceManager.reportAction("APP - LoginWrapperImpl - else")
            }
        }.exhaustive
    }

    /**
     * Called by SignInWarningDialogFragment when the user goes on past the rooted-device warning.
     * It chooses biometric or password sign-in with the handler saved in launchFrontDoor.
     */
    override fun signInButtonClicked() {
        if (hasUserEnrolledForFingerprint()) {
            traceManager.reportAction("APP - LoginWrapperImpl - launchFrontDoor - authenticateWithBiometrics")
            SessionController.authenticateWithBiometrics(oAuthSessionHandler)
        } else {
            traceManager.reportAction("APP - LoginWrapperImpl - launchFrontDoor - authenticate")
            SessionController.authenticate(oAuthSessionHandler)
        }
    }

    /**
     * SDK sign-out with a follow-up chosen by userSessionCode; only 13 does extra work when
     * sign-out completes.
     */
    fun signOut(userSessionCode: Int) {
        SessionController.signOut(
            object : SignOutHandler {
                override fun onSignOutCompletion() {
                    traceManager.reportAction("APP - LoginWrapperImpl - signOut - onSignOutCompletion")
                    logger.d(TAG, "onSignOutCompletion Api call success")
                    // 13: sign-out caused by a password change
                    if (userSessionCode == 13) {
                        traceManager.reportAction("APP - LoginWrapperImpl - signOut - onSignOutCompletion - completionHandlerOauth")
                        // Re-authenticates with the stored front-door handler if there is one,
                        // then resets the local session data. The reset runs even when no handler
                        // is stored.
                        frontDoorConfig?.completionHandlerOAuth?.let {
                            SessionController.authenticate(it)
                        }
                        SessionDataLocalRepositoryImpl.resetSession()
                    }
                }

                override fun onSessionSignOutCompletion() {
                    traceManager.reportAction("APP - LoginWrapperImpl - signOut - onSessionSignOutCompletion")
                    logger.d(TAG, "onSessionSignOutCompletion Api call success")
                }
            },
        )
    }

    /**
     * Passes the flag and alert straight to the SDK; either may be null, and the log line is
     * written after the update call.
     */
    override fun updateFrontDoorAlertBanner(showAlert: Boolean?, alert: Alert?) {
        SessionController.updateFrontDoorAlertBanner(showAlert, alert)
        logger.d(TAG, "MDK - callback received on updateFrontDoorAlertBanner func")
    }

    /**
     * State here is process-wide: every LoginWrapperImpl instance reads and writes the same
     * frontDoorConfig.
     */
    companion object {
        @JvmField
        var frontDoorConfig: FrontDoorConfig? = null
        private const val TAG = "Session:LoginWrapperImpl"
    }

}
