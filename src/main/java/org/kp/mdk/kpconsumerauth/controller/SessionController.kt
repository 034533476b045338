/*
 * Holds the single, app-wide sign-in state and is the entry point for every sign-in, refresh,
 * sign-out, biometric and screen-launch call. initialize must run first: it stores the Application
 * context and configuration, builds the Dagger graph, then takes its helpers from it and sets
 * isInitialized, which most public methods check through isInitialized { }. Password sign-in runs
 * resolveOauthAuthenticate, processAuthResult, processTokenResponseOrError, getInterrupts and the
 * interrupt controller. Failures reach the handler through returnSession and handleResultOAuth.
 * Screens are shown by suspending in startActivity or startFrontDoorActivity until the started
 * activity reports back through activityReady or frontDoorActivityReady.
 */
package org.kp.mdk.kpconsumerauth.controller

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.util.Base64
import android.view.View
import androidx.annotation.RawRes
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.dynatrace.android.agent.Dynatrace
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import org.kp.analytics.core.KPAnalytics
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.interrupt.InterruptController
import org.kp.mdk.kpconsumerauth.interrupt.InterruptHandler
import org.kp.mdk.kpconsumerauth.model.Alert
import org.kp.mdk.kpconsumerauth.model.AuditLog
import org.kp.mdk.kpconsumerauth.model.BiometricAuthHandler
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.DenyAccessKey
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.Err
import org.kp.mdk.kpconsumerauth.model.EventHandler
import org.kp.mdk.kpconsumerauth.model.FrontDoorConfig
import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo
import org.kp.mdk.kpconsumerauth.model.OAuthHandler
import org.kp.mdk.kpconsumerauth.model.OAuthRefreshHandler
import org.kp.mdk.kpconsumerauth.model.OAuthSession
import org.kp.mdk.kpconsumerauth.model.OAuthSessionHandler
import org.kp.mdk.kpconsumerauth.model.OptionalBusinessError
import org.kp.mdk.kpconsumerauth.model.ReauthResultHandler
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.Session
import org.kp.mdk.kpconsumerauth.model.SignOutHandler
import org.kp.mdk.kpconsumerauth.model.Tokens
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.model.error.OAuthRequestErrorCode
import org.kp.mdk.kpconsumerauth.request.OauthRequestBuilders
import org.kp.mdk.kpconsumerauth.request.OauthRequests
import org.kp.mdk.kpconsumerauth.ui.FragmentHostActivity
import org.kp.mdk.kpconsumerauth.ui.FrontDoorActivity
import org.kp.mdk.kpconsumerauth.ui.FrontDoorViewModel
import org.kp.mdk.kpconsumerauth.ui.OnUserIDFoundListener
import org.kp.mdk.kpconsumerauth.ui.ProgressHandler
import org.kp.mdk.kpconsumerauth.util.AuditLogHelper
import org.kp.mdk.kpconsumerauth.util.BiometricsWrapper
import org.kp.mdk.kpconsumerauth.util.DynaTraceUtil
import org.kp.mdk.kpconsumerauth.util.ExecutorImpl
import org.kp.mdk.kpconsumerauth.util.FragmentHelper
import org.kp.mdk.kpconsumerauth.util.StringUtils
import org.kp.mdk.log.KaiserDeviceLog
import java.util.LinkedHashMap

/**
 * This class is for developer use.
 */
@SuppressLint("StaticFieldLeak")
object SessionController : SessionControllerInterface {

    @VisibleForTesting
    internal val TAG: String = SessionController::class.java.simpleName

    /**
     * Always set to the Application, never an Activity, so the long-lived singleton does not keep
     * a screen alive; every Dagger lookup below is keyed on it, so it must be set before any lazy
     * field or helper is read.
     */
    internal lateinit var mContext: Context

    /**
     * Set by biometricOptIn and read by processUserIfDifferentThanLast to decide between clearing
     * the previously-signed-in flag and opting the device out of biometrics.
     */
    internal var userIntendsToEnrollInBiometrics = false
    /**
     * Reset to false on the password path and set to true on the biometric path, so shared code
     * can tell the two flows apart.
     */
    internal var userAuthenticatingWithBiometrics = false

    lateinit var mEnvironmentConfig: EnvironmentConfig
        internal set

    /**
     * Resolved on first access from the Dagger component, so reading it before mContext is set
     * throws UninitializedPropertyAccessException.
     */
    internal val deviceLog: KaiserDeviceLog? by lazy {
        DaggerWrapper.getComponent(mContext).kaiserDeviceLog
    }

    /**
     * Resolved lazily like deviceLog and used by getInterrupts to hand tokens on for interrupt
     * handling.
     */
    internal val interruptController: InterruptController by lazy {
        DaggerWrapper.getComponent(mContext).interruptController
    }

    /**
     * Set only when initialize gets a non-null ClientInfo; initializeDaggerWrapper and
     * resolveOauthAuthenticate read it, so it must have been supplied at least once.
     */
    internal lateinit var mClientInfo: ClientInfo

    lateinit var mOAuthClientInfo: OAuthClientInfo
        internal set

    internal var mEventHandler: EventHandler? = null

    var isInitialized = false
        internal set

    var session: Session? = null
        internal set

    /**
     * Held in vars rather than used directly so another request object can be swapped in; every
     * revokeRefreshToken call passes both.
     */
    internal var oauthRequests = OauthRequests
    internal var oauthRequestBuilder = OauthRequestBuilders

    lateinit var oAuthHandler: OAuthSessionHandler

    private lateinit var preferenceController: PreferenceController

    var oAuthSession: OAuthSession? = null
        internal set

    internal lateinit var frontDoorViewReference: View

    internal lateinit var testingViewModel: FrontDoorViewModel

    internal lateinit var frontDoorActivity: FrontDoorActivity

    internal lateinit var activity: FragmentHostActivity

    internal lateinit var dynaTraceUtil: DynaTraceUtil

    internal lateinit var auditLogHelper: AuditLogHelper

    internal lateinit var interruptHandler: InterruptHandler

    internal lateinit var refreshTokenController: RefreshTokenController

    /**
     * Pending waits created by startFrontDoorActivity, startFrontDoorActivityWithClearStack and
     * startActivity, resumed by frontDoorActivityReady and activityReady when the started screen
     * reports in.
     */
    internal lateinit var waitForFrontDoorActivity: CancellableContinuation<FrontDoorActivity>
    internal lateinit var waitForActivity: CancellableContinuation<FragmentHostActivity>

    internal lateinit var fragmentHelper: FragmentHelper

    internal lateinit var biometricsWrapper: BiometricsWrapper

    internal lateinit var frontDoorConfig: FrontDoorConfig

    /**
     * Overwritten on every checkForAccessDenied call, and reset to null first, so it always
     * reflects the last token checked.
     */
    internal var denyAccessKey: DenyAccessKey? = null

    internal var optionalBizErrors: Array<OptionalBusinessError>? = null

    internal var autoFillChangedPassword: String? = null
    internal var autoFillUsernameHint: String? = null

    /**
     * Cleared by retryLogin, which reopens native sign-in only while this is true.
     */
    internal var isLoginCallInProgress = false
    internal var isLoginRetried = false

    /**
     * A LinkedHashMap, so iteration follows insertion order.
     */
    internal var cookies: MutableMap<String, String> = LinkedHashMap()

    internal val daggerWrapper = DaggerWrapper

    /**
     * Returns false instead of throwing when no environment has been set yet.
     */
    internal val biometricMFACapable: Boolean
        get() = if (::mEnvironmentConfig.isInitialized) mEnvironmentConfig.mfaEnabled() else false

    /**
     * Both this and dynatraceURL choose between a production and a non-production value using
     * mEnvironmentConfig.isProd(), so they need the environment to be set.
     */
    internal val dynatraceApplicationID: String
        get() = if (mEnvironmentConfig.isProd()) "DYNATRACE_PROD_APPLICATION_ID"
        else "DYNATRACE_NONPROD_APPLICATION_ID"

    internal val dynatraceURL: String
        get() = if (mEnvironmentConfig.isProd())
            "https://beacon.example:443/mbeacon/PROD_BEACON_ID"
        else
            "https://beacon.example:443/mbeacon/NONPROD_BEACON_ID"

    /**
     * Runs [block] only once the controller has been initialized.
     */
    @Throws(IllegalStateException::class)
    fun <T> isInitialized(block: () -> T): T = when (isInitialized) {
        // The exception message names the block's class, so a stack trace shows which call came
        // too early.
        true -> block()
        false -> throw IllegalStateException(
            "SessionController not initialized.  You must first call SessionController.initialize(...) before calling ${block.javaClass}"
        )
    }

    /**
     * Same check as isInitialized under an internal name.
     */
    internal fun <T> requireInitialization(block: () -> T): T = isInitialized(block)

    /**
     * Stricter gate that also needs biometricsWrapper, which initialize sets just before
     * isInitialized becomes true.
     */
    @Throws(IllegalStateException::class)
    private fun <T> requireBiometricsInitialization(block: () -> T): T =
        when (isInitialized && isBiometricsWrapperInitialized()) {
            true -> block()
            false -> throw IllegalStateException(
                "SessionController not initialized.  You must first call SessionController.initialize(...) before calling ${block.javaClass}"
            )
        }

    /**
     * Runs [function] when the network is available, otherwise reports a no-network failure.
     */
    private inline fun requireNetwork(function: () -> Unit) {
        // Precondition: oAuthHandler must already be registered, since the offline branch reports
        // to it.
        val networkUtils = DaggerWrapper.getComponent(mContext).networkUtils
        if (networkUtils.isNetworkAvailable()) {
            function()
        } else {
            // Offline case: the progress bar is hidden, the handler gets the no-network AuthError
            // and a login-failure analytics event is recorded; the passed block never runs.
            ProgressHandler.hideProgressBar()
            oAuthHandler.failure(networkUtils.createNoNetworkAuthError())
            DaggerWrapper.getComponent(mContext).libUtil.createAnalyticsEntry(
                mContext,
                "mobileapp:consumer-sign-on:login-failure",
                null,
                KPAnalytics.EventType.VIEW
            )
        }
    }

    /**
     * This is the screen seen at the beginning of a Sign On Application
     */
    override fun showFrontDoorWithClearStack(frontDoorConfig: FrontDoorConfig) = isInitialized {
        // The config is stored before the screen is shown so the front door reads the new values.
        this@SessionController.frontDoorConfig = frontDoorConfig
        fragmentHelper.showFrontDoorWithClearStack(
            DaggerWrapper.getComponent(mContext).dynaTraceUtil
        )
    }

    /**
     * This is the screen seen at the beginning of a Sign On Application
     */
    override fun showFrontDoor(frontDoorConfig: FrontDoorConfig) = isInitialized {
        this@SessionController.frontDoorConfig = frontDoorConfig
        fragmentHelper.showFrontDoorFragment()
    }

    /**
     *  FrontDoor view model exposes a show trust banner method
     *  FrontDoor should be set before calling the method
     */
    override fun updateFrontDoorAlertBanner(shouldDisplay: Boolean?, alert: Alert?) {
        // Wraps a single alert in a one-item list; a null alert becomes a null list, which clears
        // the stored alerts.
        updateFrontDoorAlertBanners(shouldDisplay = shouldDisplay, if (alert != null) listOf(alert) else null)
    }

    /**
     * The stored config alerts are always replaced. shouldDisplay null only updates the config.
     * false dismisses the banner if the front door is shown. true shows the given alerts, but only
     * when the list is non-null and the front door is shown.
     */
    override fun updateFrontDoorAlertBanners(shouldDisplay: Boolean?, alertList: List<Alert>?) {
        val isFrontDoorDisplayed = isFrontDoorViewReferenceInitialized()
        // A view model set for tests takes priority; otherwise a new FrontDoorViewModel is built
        // from the Application each call.
        val viewModel = if (!this::testingViewModel.isInitialized) {
            (mContext.applicationContext as Application).run {
                FrontDoorViewModel(this)
            }
        } else {
            testingViewModel
        }

        // update Alert list in FrontDoorConfig
        if (alertList != null) {
            updateFrontDoorConfigAlerts(alertList)
        } else {
            updateFrontDoorConfigAlerts(listOf())
        }

        /*non null boolean value leads to this code execution*/
        shouldDisplay?.let {
            if (isFrontDoorDisplayed && !it) {
                viewModel.dismissAlert(frontDoorViewReference)
            } else if (isFrontDoorDisplayed && it) {
                alertList?.let { list ->
                    viewModel.setAlerts(frontDoorViewReference, list)
                    viewModel.displayAlert(frontDoorViewReference)
                }
            }
        }
    }

    /**
     * FrontDoorConfig is rebuilt rather than edited: every other field is copied from the current
     * config and only the alerts change; frontDoorConfig must already be set.
     */
    internal fun updateFrontDoorConfigAlerts(alertList: List<Alert>) {
        val config = frontDoorConfig
        frontDoorConfig = FrontDoorConfig(
            alertList,
            config.imageRes,
            config.imageAccessibilityLabel,
            config.backgroundRes,
            config.displayLogo,
            config.titleText,
            config.titleTextColorRes,
            config.additionalButtons,
            config.biometricsAutoSignInVal,
            config.completionHandlerOAuth,
            config.signInButtonCornerRadius
        )
    }

    /**
     * This will initialize the Session Controller
     *
     * @param context Used to make internal components.
     *
     * @param environmentConfig Determines which environment to make a request against.
     */
    override fun initialize(
        context: Context,
        environmentConfig: EnvironmentConfig,
        clientInfo: ClientInfo?,
        oauthClientInfo: OAuthClientInfo?,
        eventHandler: EventHandler?
    ): SessionController {
        // Casts applicationContext to Application, so a context whose application context is not
        // an Application throws ClassCastException here.
        mContext = if (context is Application) context else context.applicationContext as Application
        mEnvironmentConfig = environmentConfig
        // A null clientInfo or oauthClientInfo keeps the value from an earlier call; on a first
        // call, initializeDaggerWrapper then fails reading the unset lateinit.
        clientInfo?.let { mClientInfo = it }
        mEventHandler = eventHandler

        oauthClientInfo?.let { mOAuthClientInfo = it }

        // SessionController uses Dagger to provide components for runtime injection of dependencies
        initializeDaggerWrapper()

        // Initialize the FragmentHelper
        fragmentHelper = DaggerWrapper.getComponent(mContext).fragmentHelper

        // Initialize the RefreshTokenController
        refreshTokenController = DaggerWrapper.getComponent(mContext).refreshTokenController

        // Initialize BiometricWrapper
        biometricsWrapper =
                BiometricsWrapper().initialize(
                    mContext,
                    refreshTokenController,
                    biometricAuthenticationHandler
                )

        // Report the client package name and app name to analytics
        reportClientPackageName(clientInfo)

        DaggerWrapper.getComponent(mContext).libUtil.createAnalyticsEntry(
            mContext,
            "SessionController.Initialize() finished initialization",
            null,
            KPAnalytics.EventType.VIEW
        )

        // Set last, so an exception in any earlier step leaves the controller reported as
        // uninitialized.
        isInitialized = true
        deviceLog?.d(TAG, "SessionController initialized")

        return this
    }

    /**
     * Passes the current fields, including optionalBizErrors, which may still be null.
     */
    internal fun initializeDaggerWrapper() {
        DaggerWrapper.initialize(
            mContext,
            mEnvironmentConfig,
            mClientInfo,
            mOAuthClientInfo,
            mEventHandler,
            optionalBizErrors
        )
    }

    /**
     * Checks only the two values a Dagger rebuild needs most; it does not check mOAuthClientInfo.
     */
    internal fun daggerInitRequirementsValid(): Boolean =
        ::mEnvironmentConfig.isInitialized && ::mClientInfo.isInitialized

    /**
     * Used to register the AuthListener
     */
    override fun authenticate(handler: OAuthSessionHandler) {
        isInitialized {
            // The handler is stored before the sign-in screen opens, since later results and
            // failures are delivered to oAuthHandler.
            oAuthHandler = handler
            showNativeSignIn()
        }
    }

    /**
     * Used to register the AuthListener and launch Biometrics
     */
    override fun authenticateWithBiometrics(handler: OAuthSessionHandler) {
        isInitialized {
            oAuthHandler = handler

            // Launch Biometrics
            showBiometricForGateCheck(false)
        }
    }

    /**
     * If the front door is displayed, it shows progress and signs in with the config's completion
     * handler, doing nothing if that is null. Otherwise it reuses a handler registered earlier,
     * and does nothing when there is none.
     */
    internal fun authenticate() {
        if (isFrontDoorViewReferenceInitialized()) {
            showProgressBar(frontDoorViewReference.context)
            frontDoorConfig.completionHandlerOAuth?.let {
                authenticate(it)
            }
        } else if (::oAuthHandler.isInitialized) {
            authenticate(oAuthHandler)
        }
    }

    internal fun authenticate(userName: String, password: String) {
        isInitialized {
            // Runs on the main dispatcher in a new, unscoped CoroutineScope, so nothing cancels it
            // when a screen closes.
            CoroutineScope(Dispatchers.Main).launch {
                resolveOauthAuthenticate(userName, password)
            }
        }
    }

    override fun showDialog(title: String, message: String) {
        isInitialized {
            // Builds the launcher object and invokes it right away; the same pattern is used by
            // the other show methods below.
            ShowDialogLaunch(title, message)()
        }
    }

    override fun showDialog(dialogFragment: DialogFragment) {
        isInitialized {
            ShowDialogFragmentLaunch(dialogFragment)()
        }
    }

    internal fun showDialogWithSignInButtonForBiometrics(title: String, message: String) {
        isInitialized {
            BiometricSignInDialogLaunch(title, message)()
        }
    }

    private suspend fun getTokens(userName: String, password: String) {
        getTokensFlow(userName, password)
    }

    /**
     * Runs on IO; success launches token checking and failure launches returnSession with the
     * error. Both are children of the withContext scope, so this returns only after they finish.
     */
    internal suspend fun processAuthResult(result: Result<Tokens, AuthError>) {
        withContext(Dispatchers.IO) {
            result.map { tokens -> launch { processTokenResponseOrError(tokens) } }
                .mapFailure { error -> launch { returnSession(Err(error), oAuthHandler) } }
        }
    }

    internal suspend fun resolveOauthAuthenticate(userName: String, password: String) {
        // An analytics failure is logged and ignored so it cannot block sign-in.
        try {
            DaggerWrapper.getComponent(mContext).libUtil.createAnalyticsEntry(
                mContext,
                "authentication request from ${mClientInfo.appName}",
                null,
                KPAnalytics.EventType.VIEW
            )
        } catch (e: Exception) {
            deviceLog?.e(TAG, "unable to report authenticate event to Dynatrace")
        }

        // make sure this is false when things are on standard auth path
        userAuthenticatingWithBiometrics = false

        // With no event handler, sign-in is allowed; a handler returning false vetoes it.
        val interruptApproved = mEventHandler?.let { it.shouldAllowSignIn() } ?: true

        if (!interruptApproved) {
            // On veto, the stored refresh token is revoked before the handler hears canceled, so a
            // refused user leaves no token behind.
            refreshTokenController.revokeRefreshToken(mContext, oauthRequestBuilder, oauthRequests)
            oAuthHandler.canceled()
            ProgressHandler.hideProgressBar()
        } else {
            getTokens(userName, password)
        }
    }

    @VisibleForTesting
    internal fun resolveOauthAuthenticateWithBiometrics() {
        // make sure this is true here so can differentiate flow between bio and standard auth paths
        userAuthenticatingWithBiometrics = true

        var interruptApproved = true

        // get token_id using refresh token and device ID
        DaggerWrapper.getComponent(mContext).executor.launchMain {

            // The approval flag, starting at true, is passed inside a Ref.BooleanRef so the called
            // block can change it.
            resolveOauthAuthenticateWithBiometricsBlock(Ref.BooleanRef().apply { element = interruptApproved })
        }
    }

    /**
     * Force refresh the current user session
     */
    override fun refreshAuthentication(handler: OAuthRefreshHandler) {
        isInitialized {
            // No session gives an empty token, which checkForAccessDenied treats as not denied. In
            // that case success is reported only if oAuthSession exists, and otherwise neither
            // callback runs.
            val accessToken = session?.mOauthAccessToken ?: ""
            val isAccessDenied = checkForAccessDenied(accessToken)

            if (!isAccessDenied) {
                oAuthSession?.let { handler.onSuccessfullReauthentication(it) }
            } else {
                // On denial, stored sessions and the refresh token are removed and the
                // previously-signed-in flag is cleared, and the handler gets PASSWORD_CHANGED.
                deleteCredentials(true)
                handler.onFailedReauthentication(
                    AuthError(
                        OAuthRequestErrorCode.PASSWORD_CHANGED.name,
                        mContext.getString(R.string.kpca_password_changed_title),
                        mContext.getString(R.string.kpca_password_changed_message)
                    )
                )
            }
        }
    }

    internal fun refreshAuthenticationWithBiometrics(refreshToken: String) {
        CoroutineScope(Dispatchers.Main).launch {
            // An empty stored token cannot be used for the biometric path, so the handler gets the
            // general service error instead.
            if (refreshToken.isNotEmpty()) {
                resolveOauthAuthenticateWithBiometrics()
            } else {
                handleOAuthFailure(oAuthHandler)
            }
        }
    }

    internal fun getRefreshToken(handler: ReauthResultHandler) {
        // Started on the IO executor so the stored token is not read on the main thread.
        DaggerWrapper.getComponent(mContext).executor.launchIO {
            refreshTokenOnMain(handler)
        }
    }

    internal fun retrieveRefreshToken(): String =
        refreshTokenController.retrieveRefreshToken(mContext)

    internal fun updateAccessToken(accessToken: String, handler: ReauthResultHandler) {
        if (!checkForAccessDenied(accessToken)) {
            try {
                // The new session keeps the current user, read from oAuthSession; with no previous
                // session the user is null.
                val updatedSession = OAuthSession(accessToken, oAuthSession?.getUser(), null)
                oAuthSession = updatedSession
                handler.reauthResultAvailable(updatedSession)
            } catch (e: UninitializedPropertyAccessException) {
                handler.reauthResultAvailable(
                    AuthError(
                        "UNKNOWN",
                        "Request from MDK library developers: \n Kill the current process and call SessionController.Initialize() again."
                    )
                )
                deviceLog?.d("Session Controller", "OauthSession is not initialized.")
            }
        } else {
            handler.reauthResultAvailable(AuthError("UNKNOWN", "Access Denied"))
            // Passes false, so the previously-signed-in preference is left as it is, unlike
            // refreshAuthentication.
            deleteCredentials(false)
        }
    }

    internal fun checkForAccessDenied(tokenResponse: String?): Boolean {
        // Splits a dot-separated token and decodes only the second part. For example "aaa.bbb.ccc"
        // gives three parts and decodes "bbb". Null or a token with no dot gives one part, so
        // denyAccessKey stays null and the result is false.
        val parts = tokenResponse?.split(".") ?: "".split(".")
        denyAccessKey = null
        if (parts.size >= 2) {
            denyAccessKey = decodeAccessToken(parts[1])
        }
        return denyAccessKey?.shouldDenyAccess(mContext) ?: false
    }

    internal fun decodeAccessToken(payload: String): DenyAccessKey {
        val payloadDecoded = try {
            // URL-safe Base64 is used because the token segments use that alphabet; if decoding
            // throws, the exception text is kept in place of the payload.
            String(Base64.decode(payload, Base64.URL_SAFE), Charsets.UTF_8)
        } catch (e: Exception) {
            e.toString()
        }
        // The GUID taken from the payload is sent to analytics and set as the Dynatrace user
        // before the payload is parsed.
        val guid = StringUtils.getGUIDfromDecodedAccessToken(payloadDecoded)
        DaggerWrapper.getComponent(mContext).libUtil.createAnalyticsEntry(
            mContext,
            "kpGUID: $guid",
            null,
            KPAnalytics.EventType.VIEW
        )
        Dynatrace.identifyUser(guid)
        // Gson maps the decoded JSON payload onto DenyAccessKey, which then decides denial.
        return Gson().fromJson(payloadDecoded, DenyAccessKey::class.java)
    }

    internal fun clearStoredSessions() {
        if (oAuthSession != null) {
            oAuthSession = null
        }
        // A session is dropped only when it holds a non-empty access token; one with a null or
        // empty token is kept.
        if (!session?.mOauthAccessToken.isNullOrEmpty()) {
            session = null
        }
    }

    internal fun deleteCredentials(passwordChanged: Boolean) {
        isInitialized {
            clearStoredSessions()
            refreshTokenController.revokeRefreshToken(mContext, oauthRequestBuilder, oauthRequests)
            if (passwordChanged) {
                // Only a password change clears the previously-signed-in flag; other callers keep
                // it.
                getPreferenceController(mContext).setOauthUserPreviouslySignedIn(false)
            }
        }
    }

    internal fun handleFPAuthSessionCreation(mSession: Session?) {
        // Creates an OAuthSession only when both the session and its access token are non-null;
        // otherwise oAuthSession is left as it was.
        if (mSession != null) {
            val accessToken = mSession.mOauthAccessToken
            if (accessToken != null) {
                oAuthSession = OAuthSession(accessToken, mSession.mUser)
            }
        }
    }

    internal fun handleOAuthFailure(oAuthHandler: OAuthHandler<*>) {
        // Uses an empty error code with the general service messages, so callers cannot tell
        // failure kinds apart by code here.
        oAuthHandler.failure(
            AuthError(
                "",
                mContext.getString(R.string.kpca_error_general_service),
                mContext.getString(R.string.kpca_error_general_service_msg),
                null
            )
        )
    }

    internal fun handleResultOAuth(result: Result<Session, AuthError>, oAuthHandler: OAuthSessionHandler) {
        // The handler callbacks, the duration report and hiding progress all run only when the
        // network is available; offline, requireNetwork reports no-network instead.
        requireNetwork {
            result.map(HandleResultOAuthSuccess(oAuthHandler))
                .mapFailure(HandleResultOAuthFailure(oAuthHandler))
            reportSignOnToCompletionDuration()
            ProgressHandler.hideProgressBar()
        }
    }

    internal suspend fun processTokenResponseOrError(tokens: Tokens) {
        // Tokens that pass the access check continue to interrupt handling; denied tokens return
        // early with PASSWORD_CHANGED after sessions and the refresh token are removed.
        if (!checkForAccessDenied(tokens.accessToken)) {
            getInterrupts(tokens, false)
            return
        }
        clearStoredSessions()
        refreshTokenController.revokeRefreshToken(mContext, oauthRequestBuilder, oauthRequests)
        returnSession(
            Err(
                AuthError(
                    OAuthRequestErrorCode.PASSWORD_CHANGED.name,
                    mContext.getString(R.string.kpca_password_changed_title),
                    mContext.getString(R.string.kpca_password_changed_message)
                )
            ),
            oAuthHandler
        )
    }

    internal suspend fun returnSession(
        result: Result<Session, AuthError>,
        oAuthHandler: OAuthSessionHandler,
        cancellableContinuation: CancellableContinuation<Unit>? = null
    ) {
        // Exactly one of mapFailure and map matches the result, so the continuation is resumed
        // once. Without a caller's continuation, a local one resumes inside its own block and does
        // not wait. The handler is then told through handleResultOAuth.
        if (cancellableContinuation == null) {
            suspendCancellableCoroutine<Unit> { continuation ->
                result.mapFailure { continuation.resume(Unit) }
                result.map { continuation.resume(Unit) }
            }
        } else {
            result.mapFailure { cancellableContinuation.resume(Unit) }
            result.map { cancellableContinuation.resume(Unit) }
        }
        handleResultOAuth(result, oAuthHandler)
    }

    internal fun processUserIfDifferentThanLast() {
        val guid = session?.user?.guid
        val lastLoggedInUserGUID = getPreferenceController(mContext).getLastLoggedInUserGUID(mContext)
        // Acts only when a GUID is known and differs from the stored one. For example, stored "A"
        // and current "B" stores "B". Because "A" is non-empty, it then clears the
        // previously-signed-in flag, or opts out of biometrics if the user is not enrolling. The
        // analytics entry is also written when nothing was stored before.
        if (guid != null && guid != lastLoggedInUserGUID) {
            getPreferenceController(mContext).setLastLoggedInUserGUID(guid, mContext)
            if (lastLoggedInUserGUID.isNotEmpty()) {
                if (userIntendsToEnrollInBiometrics) {
                    getPreferenceController(mContext).setOauthUserPreviouslySignedIn(false)
                } else {
                    biometricOptOut()
                }
            }
            DaggerWrapper.getComponent(mContext).libUtil.createAnalyticsEntry(
                mContext,
                "Second User on same device",
                null,
                KPAnalytics.EventType.VIEW
            )
        }
    }

    /**
     * Clears in-memory sessions and sends the sign-off audit log but keeps the refresh token,
     * unlike signOut.
     */
    override fun sessionSignOut(signOutHandler: SignOutHandler) {
        isInitialized {
            session = null
            oAuthSession = null
            signOffAuditLogHelper()
            signOutHandler.onSessionSignOutCompletion()
        }
    }

    /**
     * Sign out of the current user session.
     */
    override fun signOut(signOutHandler: SignOutHandler) {
        isInitialized {
            session = null
            oAuthSession = null

            // The flag is set to true unless the biometric terms still need to be shown; this is
            // read before the refresh token is revoked below.
            if (!shouldShowBiometricTermsOauth()) {
                getPreferenceController(mContext).setOauthUserPreviouslySignedIn(true)
            }

            signOffAuditLogHelper()
            refreshTokenController.revokeRefreshToken(mContext, oauthRequestBuilder, oauthRequests)
            signOutHandler.onSignOutCompletion()
        }
    }

    internal fun signOffAuditLogHelper() {
        // Uses a new ExecutorImpl on IO, so sign-out does not wait for the audit log to be sent.
        ExecutorImpl().launchIO {
            sendSignOffAuditLog()
        }
    }

    override fun showErrorDialog(error: AuthError, activity: AppCompatActivity?) {
        isInitialized {
            // With no activity passed, falls back to the stored host activity, which must have
            // been started before or the lateinit read throws.
            ErrorDialogLaunch(error, activity ?: this.activity)()
        }
    }

    override fun showRegistrationWebView() {
        isInitialized {
            CoroutineScope(Dispatchers.Main).launch {
                // Waits until the front door activity is resumed before showing the web view in
                // it.
                startFrontDoorActivity()
                SessionControllerShowRegistrationWebView()
            }
        }
    }

    override fun showTermsAndConditionsWebView() {
        isInitialized {
            CoroutineScope(Dispatchers.Main).launch {
                startFrontDoorActivity()
                SessionControllerShowTermsAndConditionsWebView()
            }
        }
    }

    override fun showPrivacyPolicyWebView(context: Context) {
        isInitialized {
            SessionControllerShowPrivacyPolicyWebView(context)()
        }
    }

    override fun showSignInHelpView(userIDFoundCallback: OnUserIDFoundListener) {
        isInitialized {
            // Launch SignInFragment
            CoroutineScope(Dispatchers.Main).launch {
                val fragmentActivity = startActivity()
                SessionControllerShowSignInHelpView(userIDFoundCallback)()
            }
        }
    }

    internal fun showForgotUserID() {
        isInitialized {
            ForgotUserIdLaunch()
        }
    }

    fun showNativeSignIn() {
        isInitialized {
            CoroutineScope(Dispatchers.Main).launch {
                startActivity()
                SessionControllerShowNativeSignIn()
            }
        }
    }

    internal fun retryLogin() {
        // Does nothing unless a login call is marked in progress; the flag is cleared first so
        // repeated calls reopen sign-in only once.
        if (isLoginCallInProgress) {
            isLoginCallInProgress = false
            showNativeSignIn()
        }
    }

    override fun showEnvPickerScreen(@RawRes envPickerCSSResId: Int) {
        isInitialized {
            EnvPickerScreenLaunch(envPickerCSSResId)()
        }
    }

    override fun showDeveloperScreen() {
        isInitialized {
            ShowDeveloperScreenAction()
        }
    }

    internal fun showProgressBar(context: Context) {
        ProgressHandler.showProgressBar(context)
    }

    /**
     * The environment is stored before the Dagger rebuild because initializeDaggerWrapper reads
     * mEnvironmentConfig.
     */
    override fun updateEnvironment(env: EnvironmentConfig): SessionController = isInitialized {

        // set Environment
        mEnvironmentConfig = env

        // initialize dagger (which will also set the environment)
        initializeDaggerWrapper()

        // Set the new Environment
        mEnvironmentConfig = env

        this
    }

    override fun rememberMe(userID: String) {
        // Needs no initialization; it only stores the hint used to pre-fill the user name.
        autoFillUsernameHint = userID
    }

    fun resetRememberMe() {
        isInitialized {
            autoFillUsernameHint = null
        }
    }

    override fun isReadyToGateCheckWithBiometrics(): Boolean {
        // these are the requirements needed to initiate the biometric gate check
        return if (!this::mContext.isInitialized) {
            false
        } else if (!DaggerWrapper.getComponent(mContext).refreshTokenController.refreshTokenExists(mContext)) {
            false
        } else if (!this.isBiometricsReadyToUse(mContext)) {
            false
        } else if (!this.getPreferenceController(mContext).getBiometricOptIn()) {
            false
        } else {
            true
        }
    }

    /**
     * True only when biometrics are usable, the user was not marked as previously signed in and a
     * refresh token is stored.
     */
    internal fun shouldShowBiometricTermsOauth(): Boolean =
        isBiometricsReadyToUse(mContext) &&
                !getPreferenceController(mContext).getOauthUserPreviouslySignedIn() &&
                refreshTokenController.refreshTokenExists(mContext)

    internal fun showBiometricForGateCheck(
        isEnrolling: Boolean,
        callback: BiometricPrompt.AuthenticationCallback? = null,
        hostActivity: FragmentActivity? = null
    ) {
        // The event handler is told before the prompt is scheduled on the main executor.
        mEventHandler?.willDisplayBiometricPrompt()

        DaggerWrapper.getComponent(mContext).executor.launchMain {
            when {
                isEnrolling -> { // fingerprint opt in
                    val sharedPreferenceController = getPreferenceController(mContext)
                    val previousUser = sharedPreferenceController.getLastLoggedInUserGUID(mContext)
                    val currentUser = session?.user?.guid ?: ""

                    // When enrolling, a different earlier user on the device first gets a
                    // shared-device dialog. For example, previous "A" and current "B" shows the
                    // dialog, while an empty previous GUID goes straight to the prompt.
                    if (previousUser.isNotEmpty() && previousUser != currentUser) {
                        // user needs to acknowledge that shared device means others can log in with bio
                        showEnrollInBiometricDialog()
                    } else {
                        showBiometricForGateCheckAction(true, hostActivity, callback)
                    }
                }
                else -> showBiometricForGateCheckAction(false, hostActivity, callback)
            }
        }
    }

    internal fun showEnrollInBiometricDialog(cancellableContinuation: CancellableContinuation<Unit>? = null) {
        CoroutineScope(Dispatchers.Main).launch {
            showEnrollInBiometricDialogBody(cancellableContinuation)
        }
    }

    override fun biometricOptIn(
        callback: BiometricPrompt.AuthenticationCallback,
        activity: FragmentActivity?
    ) {
        isInitialized {
            // Set before the prompt so processUserIfDifferentThanLast sees the enrolment intent.
            userIntendsToEnrollInBiometrics = true
            showBiometricForGateCheck(true, callback, activity)
        }
    }

    override fun biometricOptOut() {
        isInitialized {
            BiometricOptOutAction()
        }
    }

    /**
     * Both checks use a new BiometricsWrapper; the stored wrapper only has to exist for the
     * initialization gate to pass.
     */
    override fun isBiometricHardwareAvailable(context: Context): Boolean =
        requireBiometricsInitialization {
            BiometricsWrapper().isBiometricHardwareAvailable(context)
        }

    override fun isBiometricsReadyToUse(context: Context): Boolean =
        requireBiometricsInitialization {
            BiometricsWrapper().isBiometricsReadyToUse(context)
        }

    internal fun isBiometricsWrapperInitialized(): Boolean = ::biometricsWrapper.isInitialized

    internal fun isDynaTceUtilInit(): Boolean = ::dynaTraceUtil.isInitialized

    internal fun isFragmentHostActivityInitialized(): Boolean = ::activity.isInitialized

    internal fun isFrontDoorConfigInitialized(): Boolean = ::frontDoorConfig.isInitialized

    internal fun isFrontDoorViewReferenceInitialized(): Boolean = ::frontDoorViewReference.isInitialized

    /**
     * Fetched from Dagger on first use and cached; a controller set through
     * setPreferenceController is kept instead.
     */
    internal fun getPreferenceController(context: Context): PreferenceController {
        if (!::preferenceController.isInitialized) {
            preferenceController = DaggerWrapper.getComponent(context).preferenceController
        }
        return preferenceController
    }

    internal fun setPreferenceController(preferenceControllerForTesting: PreferenceController) {
        preferenceController = preferenceControllerForTesting
    }

    internal fun getAuditLogHelperFromDaggerWrapper(): AuditLogHelper =
        DaggerWrapper.getComponent(mContext).auditLogHelper

    /**
     * Cached after first use; without a context it falls back to a plain AuditLogHelper instead of
     * the Dagger one.
     */
    internal fun getInitializedAuditLogHelper(): AuditLogHelper {
        if (!::auditLogHelper.isInitialized) {
            auditLogHelper = if (::mContext.isInitialized) getAuditLogHelperFromDaggerWrapper() else AuditLogHelper()
        }
        return auditLogHelper
    }

    internal fun sendFingerPrintDisabledAuditLog() {
        getInitializedAuditLogHelper().sendAuditLog(mContext, AuditLog.AuditLogType.DISABLE_FINGERPRINT)
    }

    internal fun sendFingerPrintEnabledAuditLog() {
        getInitializedAuditLogHelper().sendAuditLog(mContext, AuditLog.AuditLogType.FINGERPRINT_ENABLED)
    }

    internal fun makeSureFragmentHostActivityIsFinished() {
        try {
            // Any exception while finishing is logged and dropped, so error-dialog flows continue.
            DaggerWrapper.getComponent(mContext).fragmentHelper.finishFragmentHostActivity()
        } catch (e: Exception) {
            deviceLog?.d(TAG, "Unable to finish FragmentHostActivity after showing error dialog")
        }
    }

    internal fun activityReady(activity: FragmentHostActivity) {
        this.activity = activity
        // The isCompleted check avoids resuming a continuation twice, which would throw
        // IllegalStateException; the activity is stored even when no one is waiting.
        if (::waitForActivity.isInitialized && !waitForActivity.isCompleted) {
            waitForActivity.resumeWith(kotlin.Result.success(activity))
        }
    }

    internal fun frontDoorActivityReady(activity: FrontDoorActivity) {
        frontDoorActivity = activity
        if (::waitForFrontDoorActivity.isInitialized && !waitForFrontDoorActivity.isCompleted) {
            waitForFrontDoorActivity.resumeWith(kotlin.Result.success(activity))
        }
    }

    internal suspend fun startActivity(): FragmentHostActivity {
        // A stored activity that is already RESUMED is reused. Otherwise the continuation is saved
        // and the activity started, and the coroutine stays suspended until activityReady resumes
        // it or the coroutine is cancelled.
        if (!(::activity.isInitialized && activity.lifecycle.currentState == Lifecycle.State.RESUMED)) {
            activity = suspendCancellableCoroutine { continuation ->
                waitForActivity = continuation
                fragmentHelper.startFragmentHostActivity()
            }
            preferenceController = getPreferenceController(mContext)
        }
        return activity
    }

    internal suspend fun startFrontDoorActivity(): FrontDoorActivity {
        // Same wait as startActivity, but resumed by frontDoorActivityReady.
        if (!(::frontDoorActivity.isInitialized &&
                    frontDoorActivity.lifecycle.currentState == Lifecycle.State.RESUMED)
        ) {
            frontDoorActivity = suspendCancellableCoroutine { continuation ->
                waitForFrontDoorActivity = continuation
                fragmentHelper.startFrontDoorActivity()
            }
            preferenceController = getPreferenceController(mContext)
        }
        return frontDoorActivity
    }

    internal suspend fun startFrontDoorActivityWithClearStack(): FrontDoorActivity {
        // Unlike startFrontDoorActivity, this always starts a new front door and never reuses a
        // resumed one.
        frontDoorActivity = suspendCancellableCoroutine { continuation ->
            waitForFrontDoorActivity = continuation
            fragmentHelper.startFrontDoorActivityWithClearStack()
            preferenceController = getPreferenceController(mContext)
        }
        return frontDoorActivity
    }

    internal suspend fun getInterrupts(tokens: Tokens, canceled: Boolean) {
        // A cancel is reported to the handler first, but token storing and interrupt handling
        // below still run.
        if (canceled && ::oAuthHandler.isInitialized) {
            oAuthHandler.canceled()
        }

        // When a new refresh token arrives, the old one is revoked before the new one is stored,
        // so only the latest stays on the device.
        tokens.refreshToken?.let {
            refreshTokenController.revokeRefreshToken(mContext, oauthRequestBuilder, oauthRequests)
            refreshTokenController.storeRefreshToken(it, mContext)
        }

        val interruptApproved = mEventHandler?.let {
            val accessToken = tokens.accessToken
            it.accessTokenLocationCheck(accessToken)
        } ?: true

        // A rejected location check hides progress and finishes the host activity, which must have
        // been started; no interrupt handling runs.
        if (!interruptApproved) {
            // access token was not approved
            ProgressHandler.hideProgressBar()
            activity.finish()
        } else {
            interruptController.initiateInterruptHandlingFromNative(
                tokens = tokens
            )
        }
    }

    // ----------
    // Analytics
    // ----------

    internal fun reportClientPackageName(clientInfo: ClientInfo?) {
        // Records two analytics entries: the app name, or a placeholder when clientInfo or its
        // name is null, then the package name.
        val libUtil = DaggerWrapper.getComponent(mContext).libUtil

        // App Name
        val appName = clientInfo?.appName ?: "App name not specified"
        libUtil.createAnalyticsEntry(
            mContext,
            appName,
            null,
            KPAnalytics.EventType.VIEW
        )
        // Package Name
        DaggerWrapper.getComponent(mContext).libUtil.createAnalyticsEntry(
            mContext,
            "Client package name: ${mContext.packageName}",
            null,
            KPAnalytics.EventType.VIEW
        )
    }

    internal fun reportSignOnToCompletionDuration() {
        val libUtil = DaggerWrapper.getComponent(mContext).libUtil
        // Elapsed time is now minus the stored receive time. For example, received at 1000 ms and
        // now 3500 ms gives 2500, which is logged. A zero or negative value is skipped. The stored
        // time is cleared either way, so each sign-on is reported at most once.
        libUtil.timeTokenReceived?.let {
            val duration = System.currentTimeMillis() - it.toLong()
            if (duration > 0L) {
                libUtil.createAnalyticsEntry(
                    mContext,
                    "Time from sign on to completion:",
                    duration.toString(),
                    KPAnalytics.EventType.VIEW
                )
            }
            libUtil.timeTokenReceived = null
        }
    }

    // ---
    // Biometric auth handler
    // ---

    /**
     * Handles the results of the biometric prompt shown by {BiometricsWrapper}; on success the
     * stored Refresh Token is used to authenticate again.
     */
    internal val biometricAuthenticationHandler = object : BiometricAuthHandler {

        // Reads the token again from refreshTokenController rather than using the argument, and
        // does nothing if that controller has not been set.
        override fun success(refreshToken: String) {
            if (::refreshTokenController.isInitialized) {
                refreshAuthenticationWithBiometrics(
                    refreshTokenController.retrieveRefreshToken(mContext)
                )
            }
        }

        override fun error(errorCode: Int) {
            ProgressHandler.hideProgressBar()

            // Only permanent and temporary lockout show a dialog, each with its own message and
            // button text; other codes only hide progress and cancel.
            when (errorCode) {
                BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                    biometricsWrapper.showBiometricErrorDialog(
                        title = mContext.getString(R.string.kpca_biometrics_general_error_title),
                        message = mContext.getString(
                            R.string.kpca_biometric_error_lockout_permanent_message
                        ),
                        negBtnText = mContext.getString(android.R.string.cancel)
                    )
                }
                BiometricPrompt.ERROR_LOCKOUT -> {
                    biometricsWrapper.showBiometricErrorDialog(
                        title = mContext.getString(R.string.kpca_biometrics_general_error_title),
                        message = mContext.getString(R.string.kpca_biometric_error_lockout_message),
                        negBtnText = mContext.getString(R.string.kpca_biometric_error_neg_btn_wait)
                    )
                }
            }

            // Every error code ends the attempt as canceled, which needs oAuthHandler to be
            // registered.
            oAuthHandler.canceled()
        }

        // A failed scan only records an audit log; it does not cancel or report to oAuthHandler.
        override fun failure(authError: Int?) {
            getInitializedAuditLogHelper().sendAuditLog(
                mContext,
                AuditLog.AuditLogType.FINGERPRINT_SCAN_FAILED
            )
        }
    }
}
