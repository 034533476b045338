/*
 * Drives a sign-in as a state machine: handleInstruction dispatches on an Instruction, each branch
 * calls the auth repository, and successful responses set mInstruction from their "status" field
 * before handleInstruction recurses with it. Shared mutable fields (flowID, authCode, targetList,
 * tokens, authResult, instructionHistory) carry data between steps, so GET_FLOW_ID has to run
 * before steps that need a flow ID, and RESUME before GET_TOKENS. Errors go through
 * configureErrorHandling, which stores an Err and forces VALIDATION_ERROR; that branch hides
 * progress, reports the history and hands authResult to nativeAuthFlowHandler. MFA and
 * password-change screens are opened on the main thread and re-enter the machine through the two
 * handler objects.
 */
package org.kp.mdk.kpconsumerauth.controller

import android.content.Context
import com.google.gson.GsonBuilder
import kotlin.UninitializedPropertyAccessException
import org.json.JSONObject
import org.kp.analytics.core.KPAnalytics
import org.kp.kpnetworking.response.NetworkResponse
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEnv
import org.kp.mdk.kpconsumerauth.model.ChangePasswordHandler
import org.kp.mdk.kpconsumerauth.model.Err
import org.kp.mdk.kpconsumerauth.model.Instruction
import org.kp.mdk.kpconsumerauth.model.MFAConfig
import org.kp.mdk.kpconsumerauth.model.MfaFlowHandler
import org.kp.mdk.kpconsumerauth.model.NativeAuthenticationFlowHandler
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.Success
import org.kp.mdk.kpconsumerauth.model.Tokens
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.repository.AuthRepository
import org.kp.mdk.kpconsumerauth.ui.NativeMFAPasscodeConfirmationFragment
import org.kp.mdk.kpconsumerauth.ui.NativeMFASelectionFragment
import org.kp.mdk.kpconsumerauth.ui.ProgressHandler
import org.kp.mdk.kpconsumerauth.util.Constants
import org.kp.mdk.kpconsumerauth.util.Executor
import org.kp.mdk.kpconsumerauth.util.ExecutorImpl
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import org.kp.mdk.kpconsumerauth.util.StringUtils
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Same text as the separator that updateInstructionHistory appends after each entry that is not
 * the last in a chain.
 */
internal const val DYNATRACE_LOGGING_ARROW = " ->"
/**
 * Same text as the suffix that updateInstructionHistory appends when lastInChain is true.
 */
internal const val DYNATRACE_LAST_INSTRUCTION = " <- After INVALID_ACTION_ID Current State."
internal const val ONE = 1

@Suppress(
    "MagicNumber",
    "LargeClass",
    "ComplexCondition",
    "NestedBlockDepth",
    "TooGenericExceptionCaught",
    "ComplexMethod"
)
class AuthenticationInstructionController(
    private val context: Context,
    private val authRepository: AuthRepository,
    private val errorBuilder: NativeAuthErrorBuilder,
    private val executor: Executor,
    private val networkUtils: NetworkUtils,
    private val deviceLog: KaiserDeviceLog?,
) {

    private val TAG = this::class.java.simpleName

    /**
     * Last outcome of the flow; it stays null until an error is configured or tokens arrive, and
     * every delivery site skips delivery while it is null.
     */
    internal var authResult: Result<Tokens, AuthError>?= null

    /**
     * Has to be assigned before any branch delivers a result, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var nativeAuthFlowHandler: NativeAuthenticationFlowHandler

    /**
     * Empty until obtainNewFlowID reads it from the redirect; steps that need it return an error,
     * or null, while it is empty.
     */
    internal var flowID = ""
    /**
     * Filled by processResumeState from the redirect's "code" parameter; requestTokens returns a
     * generic system error while it is empty.
     */
    internal var authCode = ""

    /**
     * Set only when a parsed status is MFA_FAILED, and used there to build the lock-out error
     * instead of the generic one.
     */
    internal var userMessage: String? = null

    /**
     * Assigned only when mFAFlowStart parses a device list; OTP_REQUIRED and
     * DEVICE_SELECTION_REQUIRED read it and throw if it was never set.
     */
    internal lateinit var targetList: List<MFAConfig>

    /**
     * Next state to run; the helpers write it, and handleInstruction reads it back to decide its
     * recursive call.
     */
    internal var mInstruction: Instruction = Instruction.GET_FLOW_ID

    /**
     * True selects getAuthCode in RESUME; the first token-parsing failure sets it to false, so the
     * retry uses getAuthZCode and a second failure becomes a system error.
     */
    internal var shouldRetry = true

    internal var tokens: Tokens? = null

    internal var sessionController = DaggerWrapper.getComponent(context).getSessionController()

    /**
     * Grows by one entry for each handled instruction, e.g. GET_FLOW_ID then GET_CURRENT_STATE
     * gives "GET_FLOW_ID ->GET_CURRENT_STATE ->".
     */
    internal var instructionHistory = ""

    /**
     * Callbacks from the MFA screens. A failed OTP stores the error, so
     * handleInstruction(mInstruction) runs VALIDATION_ERROR. An accepted code resumes with
     * MFA_COMPLETED and logs the success event only after that chain returns.
     */
    internal val mFAHandler = object : MfaFlowHandler {
        override suspend fun onOtpFailure(otpFailError: AuthError) {
            configureErrorHandling(otpFailError)
            handleInstruction(instruction = mInstruction)
        }

        override suspend fun onCodeAccepted() {
            handleInstruction(instruction = Instruction.MFA_COMPLETED)
            DaggerWrapper.getComponent(context).getLibUtil()
                .createAnalyticsEntry(context, "mobileapp:2fa-interrupt:verify-identity:success", null, KPAnalytics.EventType.VIEW)
        }
    }

    /**
     * onSuccess is not a suspend function, so it re-enters the machine on the IO executor;
     * onFailure records the error and the VALIDATION_ERROR state but does not call
     * handleInstruction.
     */
    internal val mChangePasswordHandler = object : ChangePasswordHandler {
        override fun onSuccess() {
            executor.launchIO {
                handleInstruction(instruction = Instruction.SUCCESSFUL_PASSWORD_CHANGE)
            }
        }

        override fun onCanceled() {
            ProgressHandler.hideProgressBar()
        }

        override fun onFailure(e: AuthError?) {
            configureErrorHandling(e)
        }
    }

    /**
     * Ends a flow early: hides progress, reports the history, then delivers whatever authResult
     * holds.
     */
    private suspend fun processError() {
        ProgressHandler.hideProgressBar()
            reportAuthHistory()
            authResult?.let { nativeAuthFlowHandler.authenticationFlowResult(it) }
    }

    // Runs the block only when a network is available, otherwise reports a no-network error.
    private suspend fun requireNetwork(block: suspend () -> Unit) {
        if (networkUtils.isNetworkAvailable()) {
            block()
        } else {
            // The no-network error replaces any earlier authResult before processError delivers
            // it.
            configureErrorHandling(networkUtils.createNoNetworkAuthError())
            processError()
        }
    }

    /**
     * Appends the instruction name plus a separator; lastInChain marks the end of a chain, e.g.
     * "RESUME <- After INVALID_ACTION_ID Current State.".
     */
    internal fun updateInstructionHistory(instruction: Instruction, lastInChain: Boolean = false) {
        instructionHistory += instruction.name
        instructionHistory += if (!lastInChain) " ->" else " <- After INVALID_ACTION_ID Current State."
    }

    /**
     * A null error leaves the earlier authResult in place but still switches to VALIDATION_ERROR,
     * so the later delivery sends the older result, or nothing if none was stored.
     */
    internal fun configureErrorHandling(authError: AuthError?) {
        authError?.let {
            authResult = Err(it)
        }
        mInstruction = Instruction.VALIDATION_ERROR
    }

    /**
     * Entry point and recursive driver. Each call first checks the network and logs the
     * instruction, then runs one step. Recursion ends in a branch that delivers a result
     * (VALIDATION_ERROR, SUCCESS, MFA_FAILED, INVALID_ACTION_ID without a flow ID) or that hands
     * control to a screen. Credentials are forwarded only through some branches.
     */
    suspend fun handleInstruction(userName: String? = null, password: String? = null, instruction: Instruction) {
        requireNetwork {
            updateInstructionHistory(instruction)
            when (instruction) {
                Instruction.GET_FLOW_ID -> {
                    // With credentials, obtainFlowIdOrError fetches the flow ID and itself
                    // continues with GET_CURRENT_STATE. Without them, only the flow ID is fetched
                    // and the chain stops unless that fetch fails.
                    if (!userName.isNullOrEmpty() && !password.isNullOrEmpty())
                        obtainFlowIdOrError(userName, password)?.let {
                            configureErrorHandling(it)
                            handleInstruction(instruction = mInstruction)
                        }
                    else
                        obtainNewFlowID()?.let {
                            configureErrorHandling(it)
                            handleInstruction(instruction = mInstruction)
                        }
                }

                Instruction.GET_CURRENT_STATE -> {
                    val response = authRepository.getCurrentState(flowID)
                    if (response.wasSuccessful()) {
                        getStateFromResponse(response)
                        // Credentials are forwarded so that a USERNAME_PASSWORD_REQUIRED status
                        // can use them.
                        handleInstruction(userName, password, instruction = mInstruction)
                    } else {
                        configureErrorHandling(
                            errorBuilder.getAuthError(response, requestType = Instruction.GET_CURRENT_STATE)
                        )
                        handleInstruction(instruction = mInstruction)
                    }
                }

                Instruction.USERNAME_PASSWORD_REQUIRED -> {
                    if (userName.isNullOrEmpty() || password.isNullOrEmpty()) {
                        configureErrorHandling(errorBuilder.generateGenericSignInError())
                    } else {
                        validateUserNameAndPassword(userName, password)?.let { configureErrorHandling(it) }
                    }
                    // mInstruction is now either the accepted status or VALIDATION_ERROR. The
                    // username is forwarded in case the next step is MUST_CHANGE_PASSWORD.
                    handleInstruction(userName, password, instruction = mInstruction)
                }

                Instruction.DEVICE_PROFILE_REQUIRED -> {
                    sendDeviceProfile()?.let {
                        configureErrorHandling(it)
                    }
                    handleInstruction(instruction = mInstruction)
                }

                Instruction.RESUME -> {
                    processResumeState()?.let {
                        configureErrorHandling(it)
                    }
                    handleInstruction(instruction = mInstruction)
                }

                Instruction.GET_TOKENS -> {
                    requestTokens()?.let {
                        configureErrorHandling(it)
                    }
                    handleInstruction(instruction = mInstruction)
                }

                Instruction.INVALID_ACTION_ID -> {
                    // With a flow ID, the current state is fetched again without checking success,
                    // because getStateFromResponse turns a failed response into VALIDATION_ERROR.
                    // The resulting state closes the history chain, and the flow resumes from it.
                    if (flowID.isNotEmpty()) {
                        val response = authRepository.getCurrentState(flowId = flowID)
                        getStateFromResponse(response)
                        updateInstructionHistory(mInstruction, lastInChain = true)
                        reportAuthHistory()
                        handleInstruction(instruction = mInstruction)
                    } else {
                        updateInstructionHistory(mInstruction, lastInChain = true)
                        reportAuthHistory()
                        // Without a flow ID, the error is stored in authResult and delivered.
                        authResult = Err(errorBuilder.generateGenericSystemError())
                        ProgressHandler.hideProgressBar()
                        authResult?.let { nativeAuthFlowHandler.authenticationFlowResult(it) }
                    }
                }

                Instruction.AUTHENTICATION_REQUIRED -> {
                    // On success mFAFlowStart has already recursed into the next state and returns
                    // null; with an empty flowID it also returns null, so nothing further runs.
                    mFAFlowStart()?.let {
                        configureErrorHandling(it)
                        handleInstruction(instruction = mInstruction)
                    }
                }

                Instruction.DEVICE_SELECTION_REQUIRED -> {
                    // The machine pauses here; it resumes only when the selection screen calls
                    // back through mFAHandler.
                    executor.launchMain {
                        ProgressHandler.hideProgressBar()
                        sessionController.fragmentHelper
                            .showAndAddToBackStackFragment(
                                NativeMFASelectionFragment
                                    .newInstance(
                                        targetList,
                                        mFAHandler,
                                        flowID
                                    )
                            )
                    }
                }

                Instruction.OTP_REQUIRED -> {
                    // A null result means a screen was queued and the flow waits for mFAHandler;
                    // only an error recurses here.
                    processOTPRequest()?.let {
                        configureErrorHandling(it)
                        handleInstruction(instruction = mInstruction)
                    }
                }

                Instruction.MFA_COMPLETED -> {
                    // As with AUTHENTICATION_REQUIRED, success already recursed inside the helper,
                    // so only errors continue here.
                    mFaCompletedRequest()?.let {
                        configureErrorHandling(it)
                        handleInstruction(instruction = mInstruction)
                    }
                }

                Instruction.MFA_FAILED -> {
                    updateInstructionHistory(mInstruction, lastInChain = true)
                    reportAuthHistory()
                    // Prefers the lock-out error built from the server's user message, and falls
                    // back to the generic system error when no message was parsed.
                    authResult = Err(
                        userMessage?.let {
                            errorBuilder.generateNativeMFALockedOutWithUserMessage(
                                it
                            )
                        }
                            ?: errorBuilder.generateGenericSystemError()
                    )
                    authResult?.let { nativeAuthFlowHandler.authenticationFlowResult(it) }
                }

                Instruction.MUST_CHANGE_PASSWORD -> {
                    // The flow continues only through mChangePasswordHandler once the
                    // change-password screen reports back.
                    showTemporaryPassword(userName)
                }
                Instruction.SUCCESSFUL_PASSWORD_CHANGE-> {
                    ProgressHandler.hideProgressBar()
                }

                Instruction.SUCCESS -> {
                    reportAuthHistory()
                    // Delivers only when tokens were parsed; handleSuccessfulTokenResponse sets
                    // SUCCESS only after checking all three tokens.
                    tokens?.let {
                        authResult = Success(it)
                        nativeAuthFlowHandler.authenticationFlowResult(Success(it))
                    }
                }

                Instruction.VALIDATION_ERROR -> {
                    ProgressHandler.hideProgressBar()
                    reportAuthHistory()
                    authResult?.let {
                        nativeAuthFlowHandler.authenticationFlowResult(it)
                    }
                }
                else -> {}
            }
        }
    }

    // Extracts a query parameter value from the redirect's Location header.
    internal fun fetchRedirectValue(response: NetworkResponse?, parameter: String): String? {
        // Takes the first Location header value and uses a lookbehind to capture up to the next
        // '&'. For example "...?code=abc&state=x" with parameter "code" gives "abc". It returns
        // null when the header or the parameter is missing.
        return response?.headers?.get("Location")?.first()?.let {
            val regex = Regex("(?<=$parameter=)[^&]*")
            regex.find(it)
        }?.value
    }

    /**
     * The status string has to match an Instruction name exactly. An unknown name, a missing or
     * non-string status, or bad JSON throws, and the catch turns any of these into the generic
     * sign-in error with VALIDATION_ERROR.
     */
    internal fun getStateFromResponse(response: NetworkResponse) = try {
        if (response.wasSuccessful()) {
            (JSONObject(response.response).get("status") as String).let {
                mInstruction = Instruction.valueOf(it)
                if (mInstruction == Instruction.MFA_FAILED)
                    userMessage = StringUtils.getUserMessage( response)
            }
        } else {
            configureErrorHandling(errorBuilder.getAuthError(response, mInstruction))
        }
    } catch (e: Exception) {
        configureErrorHandling(errorBuilder.generateGenericSignInError())
    }

    /**
     * Only HTTP 302 counts; any other code, or a null response, is treated as not a redirect.
     */
    internal fun isRedirect(response: NetworkResponse?) = response?.httpStatusCode == 302

    /**
     * Upper-cases the type to match the enum, e.g. "sms" becomes SMS. An unknown type throws
     * IllegalArgumentException to the caller, because this runs outside parseMFAInfo's try.
     */
    internal fun convertDataClasses(list: List<MFAConfig.DeviceValuesFromJSon>): List<MFAConfig> = list.map {
        MFAConfig(
            it.target,
            MFAConfig.MFAType.valueOf(it.type.uppercase()),
            it.id
        )
    }

    /**
     * Returns null when the body is not JSON or has no "devices" entry; mFAFlowStart then leaves
     * targetList unassigned.
     */
    internal fun parseMFAInfo(response: NetworkResponse) =
        try {
            JSONObject(response.response).get("devices").toString().let {
                GsonBuilder().create().fromJson(it, Array<MFAConfig.DeviceValuesFromJSon>::class.java).toList()
            }
        } catch (e: Exception) {
            null
        }?.let {
            convertDataClasses(it)
        }

    internal fun sendDeviceProfile(): AuthError? {
        return if(flowID.isNotEmpty()) {
            // On success the next state comes from the response and null is returned; otherwise
            // the failure is mapped with DEVICE_PROFILE_REQUIRED as the request type.
            val response = authRepository.sendDeviceProfile(flowID)
            if(response.wasSuccessful()) {
                getStateFromResponse(response)
                null
            } else {
                errorBuilder.getAuthError(response, requestType = Instruction.DEVICE_PROFILE_REQUIRED)
            }
        } else {
            errorBuilder.generateGenericSystemError()
        }
    }

    /**
     * Expects a 302 whose Location carries flowId. A redirect without that parameter still returns
     * null and leaves flowID unchanged.
     */
    internal fun obtainNewFlowID(): AuthError? {
        val response = authRepository.getFlowId()
        return if (isRedirect(response)) {
            fetchRedirectValue(response, "flowId")?.let {
                flowID = it
            }
            null
        } else {
            errorBuilder.getAuthError(response, Instruction.GET_FLOW_ID)
        }
    }

    /**
     * On success it continues the machine with GET_CURRENT_STATE before returning null, so the
     * caller's error handling is skipped; on failure it returns the error without recursing.
     */
    internal suspend fun obtainFlowIdOrError(userName: String?, password: String?): AuthError? {
        obtainNewFlowID()?.let {
            return it
        } ?: handleInstruction(userName, password, instruction = Instruction.GET_CURRENT_STATE)
        return null
    }

    @Suppress("ReturnCount")
    internal fun validateUserNameAndPassword(userName: String, password: String): AuthError? {
        return if (userName.isNullOrEmpty() || password.isNullOrEmpty() || flowID.isEmpty()) {
            errorBuilder.generateGenericSignInError()
        } else {
            authRepository.getCredentialsStatus(flowID, userName, password).let { response ->
                if (response.wasSuccessful()) {
                    getStateFromResponse(response)
                    if (mInstruction == Instruction.DEVICE_PROFILE_REQUIRED || mInstruction == Instruction.MUST_CHANGE_PASSWORD)
                        null
                    else
                        errorBuilder.generateGenericSystemError()

                } else {
                    errorBuilder.getAuthError(response, requestType = Instruction.USERNAME_PASSWORD_REQUIRED)
                }
            }

        }
    }

    internal fun processResumeState(): AuthError? {
        return if (flowID.isNotEmpty()) {
            authRepository.let { authorization ->
                val response = if (shouldRetry) authorization.getAuthCode() else authorization.getAuthZCode()
                if (isRedirect(response)) {
                    authCode = fetchRedirectValue(response, "code").orEmpty()
                    // A blank code, or one listed in Constants.AUTH_CODE_ERRORS, counts as a
                    // failed resume even though the redirect arrived.
                    if (authCode.isBlank() || Constants.AUTH_CODE_ERRORS.contains(authCode))
                        errorBuilder.getAuthError(response, requestType = Instruction.RESUME)
                    else {
                        mInstruction = Instruction.GET_TOKENS
                        return null
                    }
                } else {
                    errorBuilder.getAuthError(response, requestType = Instruction.RESUME)
                }
            }
        } else {
            errorBuilder.generateGenericSignInError()
        }
    }

    /**
     * Sets the next state and the device list, then recurses before returning null, so the whole
     * following chain runs inside this call.
     */
    internal suspend fun mFAFlowStart(): AuthError? {
        return if (flowID.isNotEmpty()) {
            authRepository.getMFAConfiguration(flowID).let { response ->
                if (response.wasSuccessful()) {
                    getStateFromResponse(response)
                    parseMFAInfo(response)?.let { targetList = it }
                    handleInstruction(instruction = mInstruction)
                    null
                } else {
                    errorBuilder.getAuthError(response, requestType = Instruction.AUTHENTICATION_REQUIRED)
                }
            }
        } else null
    }

    internal fun processOTPRequest(executorImpl: Executor = ExecutorImpl()): AuthError? =
        if (flowID.isNotEmpty()) {
            // Exactly one target skips the selection screen and opens the passcode screen for it
            // as SMS on the injectable executor. Zero or several targets open the tagged selection
            // screen; either way null returns at once and the flow waits for mFAHandler.
            if (targetList.size == 1) {
                executorImpl.launchMain {
                    sessionController.fragmentHelper.showAndAddToBackStackFragment(
                        NativeMFAPasscodeConfirmationFragment.newInstance(
                            mFAHandler, targetList[0].target, targetList[0].id,
                            MFAConfig.MFAType.SMS, flowID
                        )
                    )
                }
            } else {
                executor.launchMain {
                    sessionController.fragmentHelper.showAndAddToBackStackFragmentWithTag(
                        NativeMFASelectionFragment.newInstance(targetList, mFAHandler, flowID),
                        "mfa_selection_fragment"
                    )
                }
            }
            null
        } else {
            errorBuilder.generateGenericSystemError()
        }

    /**
     * Like mFAFlowStart, it recurses into the next state on success and returns null afterwards;
     * an empty flowID also yields null.
     */
    internal suspend fun mFaCompletedRequest(): AuthError? =
        if (flowID.isNotEmpty()) {
            authRepository.continueAuth(flowID).let { response ->
                if (response.wasSuccessful()) {
                    getStateFromResponse(response)
                    handleInstruction(instruction = mInstruction)
                    null
                } else {
                    errorBuilder.getAuthError(response, requestType = Instruction.MFA_COMPLETED)
                }
            }

        } else null

    /**
     * Sends the accumulated history as an analytics event; only
     * UninitializedPropertyAccessException is caught, and it is logged instead of failing the
     * flow.
     */
    internal fun reportAuthHistory() {
        try {
            DaggerWrapper.getComponent(context).getLibUtil()
                .createAnalyticsEntry(
                    context,
                    "Authentication instruction history ",
                    instructionHistory,
                    KPAnalytics.EventType.VIEW
                )
        } catch (e: UninitializedPropertyAccessException) {
            deviceLog?.e(TAG, "Unable to report event to Dynatrace")
        }
    }

    /**
     * Needs the auth code from RESUME; an empty code gives the generic system error without a
     * request.
     */
    internal fun requestTokens() =
        if (authCode.isNotEmpty()) {
            val response = authRepository.getTokens(authCode)
            if (response.wasSuccessful())
                handleSuccessfulTokenResponse(response)
            else
                errorBuilder.getAuthError(response, Instruction.GET_TOKENS)
        } else {
            errorBuilder.generateGenericSystemError()
        }

    /**
     * tokens is assigned before validation, so it can hold an incomplete set when an error is
     * returned. A parse exception leads to at most one extra RESUME pass before the system error.
     */
    internal fun handleSuccessfulTokenResponse(response: NetworkResponse): AuthError? =
        try {
            tokens = GsonBuilder().create().fromJson(response.response, Tokens::class.java)
            if (!tokens?.idToken.isNullOrEmpty() &&
                !tokens?.refreshToken.isNullOrEmpty() &&
                !tokens?.accessToken.isNullOrEmpty()
            ) {
                deviceLog?.d(TAG, "tokens successfully retrieved")
                mInstruction = Instruction.SUCCESS
                null
            } else {
                errorBuilder.getAuthError(
                    response, requestType = Instruction.GET_TOKENS,
                )
            }
        } catch (e: Exception) {
            // Retry the resume step once before reporting a system error.
            if (shouldRetry) {
                shouldRetry = false
                mInstruction = Instruction.RESUME
                null
            } else {
                errorBuilder.generateGenericSystemError()
            }
        }

    internal fun showTemporaryPassword(userName: String?) {
        executor.launchMain {
            val baseURL =
                sessionController.mEnvironmentConfig.oAuthApiURL.plus("/pf-ws/authn/flows/").plus(flowID)
            val changePasswordEnv = ChangePasswordEnv(baseURL, "")

            val changePassword =
                ChangePassword(
                    context,
                sessionController.mClientInfo,
                sessionController.session?.accessToken, changePasswordEnv)
            changePassword.showTemporaryPassword(userName, mChangePasswordHandler)
        }
    }
}
