/*
 * Drives a change-password screen: it holds the typed passwords and their check state, sends
 * change-password or temporary-password requests, and reports results through LiveData fields and
 * a handler callback. Each request method runs on an IO coroutine. It fetches the repository on
 * first use, starts request timing, calls the repository, and stops timing with a success flag. On
 * success it records analytics, clears the stored last-reset time, hides the progress bar, flags
 * the page to close and calls onSuccess; on failure it passes the response to a parser that maps
 * the HTTP status to an error string or an AuthError. The other methods are helpers the UI calls
 * to check entries, rank errors and turn error codes into localized text. changePasswordHandler,
 * changePasswordEnv and clientInfo are lateinit and must be set before a request runs.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson

import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.kp.analytics.core.KPAnalytics
import org.kp.analytics.util.ErrorInfo
import org.kp.kpnetworking.response.NetworkResponse
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEndIconsType
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEndIconsVisibility
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEnv
import org.kp.mdk.kpconsumerauth.model.ChangePasswordErrorType
import org.kp.mdk.kpconsumerauth.model.ChangePasswordHandler
import org.kp.mdk.kpconsumerauth.model.ChangePasswordResponse
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.TempPasswordErrorResponse
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.repository.ChangePasswordRepository
import org.kp.mdk.kpconsumerauth.util.Executor
import org.kp.mdk.kpconsumerauth.util.ExecutorImpl
import org.kp.mdk.log.KaiserDeviceLog

internal class ChangePasswordViewModel : ViewModel() {

    /**
     * Left lateinit so a caller can assign it directly; otherwise both request methods fill it
     * from the dependency component the first time they run.
     */
    internal lateinit var changePasswordRepository: ChangePasswordRepository
    /**
     * Runs the request bodies through launchIO; init sets it to ExecutorImpl, and because it is a
     * var it can be replaced before any request starts.
     */
    internal var executor: Executor

    /**
     * Must be set before a request finishes, because the success path and the change-password 401
     * path call it without an initialization check.
     */
    internal lateinit var changePasswordHandler: ChangePasswordHandler
    internal lateinit var changePasswordEnv : ChangePasswordEnv
    internal lateinit var clientInfo: ClientInfo
    internal var accessToken: String? = null

    /**
     * The request methods do not read these entry fields; here only
     * checkOldPasswordAgainstEnteredPasswords reads originalPassword and newPassword.
     */
    internal var originalPassword: String? = null
    internal var newPassword: String? = null
    internal var retypePassword: String? = null
    internal var originalPasswordAttempted: Boolean = false
    internal var newPasswordAttempted: Boolean = false
    internal var retypePasswordAttempted: Boolean = false
    /**
     * Each failure parser sets its field back to null before decoding, so a body from an earlier
     * failure is never read again.
     */
    internal var tempPasswordResponse: TempPasswordErrorResponse? = null
    internal var changePasswordResponse: ChangePasswordResponse? = null

    /**
     * Starts false and is posted true only after a successful request.
     */
    internal val closePageFlag: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Starts as an empty string; failures post either a code-plus-message string or the
     * UNRECOVERABLE_CHANGE_PASSWORD_ERROR marker, and generateErrorTitle and generateErrorMessage
     * match these by substring.
     */
    internal val showError: MutableLiveData<String?> = MutableLiveData<String?>().apply { value = "" }
    internal val oldPasswordError = MutableLiveData<ChangePasswordErrorType?>().apply { value = null }
    var newPasswordError = MutableLiveData<ChangePasswordErrorType?>().apply { value = null }
    var retypePasswordError = MutableLiveData<ChangePasswordErrorType?>().apply { value = null }
    /**
     * Only the temporary-password 400 path posts here, carrying the first detail from the server.
     */
    var tempPasswordError = MutableLiveData<AuthError?>().apply { value = null }

    init{
        executor = ExecutorImpl()
    }

    internal fun changePassword(context: Context, accessToken: String, originalPassword: String, newPassword: String) {
        // The whole body runs inside launchIO, so the network call stays off the main thread, and
        // LiveData fields are updated with postValue rather than setValue.
        executor.launchIO {
            // The repository is taken from the component for the application context, and only
            // while the field is still unset.
            if (!::changePasswordRepository.isInitialized) {
                changePasswordRepository = DaggerWrapper.getComponent(context.applicationContext).changePasswordRepository
            }
            val libUtil = DaggerWrapper.getComponent(context).libUtil
            // getTagAndTiming returns a request tag, which is passed to the repository, and an
            // optional timing object that is started before the call and stopped after it with the
            // HTTP status.
            val tagAndTimingPair = libUtil.getTagAndTiming(context)
            val tag = tagAndTimingPair.first
            val webRequestTiming = tagAndTimingPair.second
            webRequestTiming?.startWebRequestTiming()
            val networkChangePasswordResponse: NetworkResponse?
            networkChangePasswordResponse = changePasswordRepository.changePasswordRequest(
                originalPassword,
                newPassword,
                accessToken,
                changePasswordEnv,
                clientInfo,
                tag
            )

            // If the network response is null, the coroutine ends with nothing posted: no progress
            // bar hidden, no error and no callback.
            networkChangePasswordResponse?.let { response ->
                if(!response.wasSuccessful()) {
                    webRequestTiming?.let {
                        // Stops the request trace for the API URL and marks it failed with the
                        // response status.
                        DaggerWrapper.getComponent(context).kpAnalytics.stopDynatraceRequestTracing(webRequestTiming, changePasswordEnv.apiURL, response.httpStatusCode, false)
                    }
                    ProgressHandler.hideProgressBar()
                    processChangePasswordResponseFailure(response, context)
                }
                else {
                    webRequestTiming?.let {
                        DaggerWrapper.getComponent(context).kpAnalytics.stopDynatraceRequestTracing(webRequestTiming, changePasswordEnv.apiURL, response.httpStatusCode, true)
                    }
                    DaggerWrapper.getComponent(context).libUtil.createAnalyticsEntry(
                            context,
                            "Change Password Succeeded",
                            null,
                            KPAnalytics.EventType.VIEW
                    )
                    // Sets the stored last password reset date-time to null;
                    // clearPasswordLastChangedValue logs rather than throws if the component is
                    // not ready.
                    clearPasswordLastChangedValue(context)
                    // On this path the progress bar is hidden on the main dispatcher before the
                    // close flag is posted and onSuccess is called.
                    withContext(Dispatchers.Main) {
                        ProgressHandler.hideProgressBar()
                    }
                    closePageFlag.postValue(true)
                    changePasswordHandler.onSuccess()
                }
            }
        }
    }

    /**
     * Follows the same flow as changePassword but identifies the user by username instead of an
     * access token. On success it also passes newPassword to the session controller.
     */
    fun tempPassword(context: Context, usernameForTempPassword: String, originalPassword: String, newPassword: String) {
        executor.launchIO {
            if (!::changePasswordRepository.isInitialized) {
                changePasswordRepository = DaggerWrapper.getComponent(context.applicationContext).changePasswordRepository
            }

            val libUtil = DaggerWrapper.getComponent(context).libUtil
            val tagAndTimingPair = libUtil.getTagAndTiming(context)
            val tag = tagAndTimingPair.first
            val webRequestTiming = tagAndTimingPair.second
            webRequestTiming?.startWebRequestTiming()
            val networkTempPasswordResponse: NetworkResponse?
            networkTempPasswordResponse = changePasswordRepository.tempPasswordRequest(
                usernameForTempPassword,
                originalPassword,
                newPassword,
                changePasswordEnv,
                clientInfo,
                tag
            )

            networkTempPasswordResponse?.let { response ->
                if (response.wasSuccessful()){
                    webRequestTiming?.let {
                        DaggerWrapper.getComponent(context).kpAnalytics.stopDynatraceRequestTracing(webRequestTiming, changePasswordEnv.apiURL, response.httpStatusCode, true)
                    }
                    DaggerWrapper.getComponent(context).libUtil.createAnalyticsEntry(
                            context,
                            "Temporary Password Succeeded",
                            null,
                            KPAnalytics.EventType.VIEW
                    )
                    // Stores the new password on the session controller in its
                    // autoFillChangedPassword property.
                    DaggerWrapper.getComponent(context).sessionController.autoFillChangedPassword = newPassword
                    clearPasswordLastChangedValue(context)
                    ProgressHandler.hideProgressBar()
                    closePageFlag.postValue(true)
                    changePasswordHandler.onSuccess()
                }
                else if(!response.wasSuccessful()){
                    webRequestTiming?.let {
                        DaggerWrapper.getComponent(context).kpAnalytics.stopDynatraceRequestTracing(webRequestTiming, changePasswordEnv.apiURL, response.httpStatusCode, false)
                    }
                    ProgressHandler.hideProgressBar()
                    // Hands the response to the temporary-password parser, which handles only
                    // status 400 specially.
                    processTempPasswordResponseFailure(response, context)
                }

            }
        }
    }

    /**
     * Decodes the failure body as a ChangePasswordResponse, then chooses what to post from the
     * HTTP status alone.
     */
    internal fun processChangePasswordResponseFailure(response: NetworkResponse, context: Context) {

        val deviceLog: KaiserDeviceLog? = DaggerWrapper.getComponent(context).kaiserDeviceLog

        changePasswordResponse = null
        response.response?.let { responseJsonBody ->
            try {
                changePasswordResponse = Gson().fromJson(
                    (responseJsonBody),
                    ChangePasswordResponse::class.java
                )
            } catch (e: Exception) {
                // Any exception, including malformed JSON, is logged and leaves
                // changePasswordResponse null, so the status branch below still runs.
                deviceLog?.e(ChangePasswordViewModel::class.java.name, "Json mapping error.")
            }
        }

        when (response.httpStatusCode) {
            400 -> {
                // Code and message from the first error are joined into one string: for example,
                // code INVALID_PASSWORD with a message mentioning "maximum allowed length" becomes
                // a single string that generateErrorMessage maps to the too-long text.
                val code = changePasswordResponse?.errors?.get(0)?.code
                val message = changePasswordResponse?.errors?.get(0)?.message

                updateErrorResponse(code + message)
            }
            401 -> {
                updateErrorResponse("UNRECOVERABLE_CHANGE_PASSWORD_ERROR")
                // Status 401 is the only case that also reports to the handler, through an
                // AuthError built from whatever body was decoded.
                changePasswordHandler.onFailure(buildAuthError(changePasswordResponse))
            }
            else -> {
                // Display Generic error
                updateErrorResponse("UNRECOVERABLE_CHANGE_PASSWORD_ERROR")
            }
        }
    }

    /**
     * Decodes the failure body as a TempPasswordErrorResponse; only status 400 with at least one
     * detail produces a specific AuthError.
     */
    private fun processTempPasswordResponseFailure(networkContentResponse: NetworkResponse, context: Context) {
        val deviceLog: KaiserDeviceLog? = DaggerWrapper.getComponent(context).kaiserDeviceLog
        tempPasswordResponse = null
        networkContentResponse.response?.let { responseJsonBody ->
            try {
                tempPasswordResponse = Gson().fromJson((responseJsonBody), TempPasswordErrorResponse::class.java)
            } catch (e: com.google.gson.JsonSyntaxException) {
                // Only JsonSyntaxException is caught; when it is, the generic error is posted here
                // and the status check below still runs with a null response.
                deviceLog?.e(ChangePasswordViewModel::class.java.name, "Json mapping error.")
                updateErrorResponse("UNRECOVERABLE_CHANGE_PASSWORD_ERROR")
            }
        }
        if (networkContentResponse.httpStatusCode == 400) {
            val errorDetail = tempPasswordResponse?.details?.firstOrNull()
            // If there are no details, a 400 response posts nothing more.
            if (errorDetail != null) {
                val errorDetailCode = errorDetail.code
                val errorDetailMessage = errorDetail.userMessage
                val tempPasswordAuthError = AuthError(errorDetailCode, context.getString(R.string.kpca_error), errorDetailMessage)
                tempPasswordError.postValue(tempPasswordAuthError)
                // The copy gets the "Temporary Password" title for analytics, so the AuthError
                // already posted keeps its own title.
                val analytics = tempPasswordAuthError.copy()
                analytics.title = "Temporary Password"
                DaggerWrapper.getComponent(context).kpAnalytics.recordError(ErrorInfo(analytics.code, analytics.title, analytics.description))
            }
        } else
            updateErrorResponse("UNRECOVERABLE_CHANGE_PASSWORD_ERROR")
    }

    /**
     * Each field prefers the first entry in errors and falls back to a top-level field; only code
     * has a final default, "Unknown Error Code", while description and title can stay null.
     */
    internal fun buildAuthError(errorResponse: ChangePasswordResponse?): AuthError {
        val code = errorResponse?.errors?.get(0)?.code ?: errorResponse?.httpCode ?: "Unknown Error Code"
        val description = errorResponse?.errors?.get(0)?.message ?: errorResponse?.httpMessage
        val title = errorResponse?.errors?.get(0)?.system ?: errorResponse?.moreInformation
        return AuthError(code, description, title)
    }

    internal fun updateErrorResponse(errorResponse: String?) {
        // A null argument posts nothing, so showError keeps its previous value.
        errorResponse?.let {
            showError.postValue(errorResponse)
        }
    }

    /**
     * The lookaheads reject any space, require one letter, and require one digit or listed symbol;
     * the body allows only letters, digits and those symbols, eight or more. "abcdefg1" passes,
     * "abcdefgh" fails for lacking a digit or symbol, and "abc 1234" fails on the space.
     */
    internal fun checkIfPWMeetsRequirements(password: String): ChangePasswordErrorType? {
        // At least 8 characters, no spaces, a letter plus a digit or symbol
        return if (Pattern.matches(
                "^(?!.* )(?=.*?[A-Za-z])(?=.*?([0-9~!@#\\\$%\\^\\&\\*\\(\\)/_\\+<>\\.\\?=\\-]))[0-9A-Za-z~!@#\\\$%\\^\\&\\*\\(\\)/_\\+<>\\. \\?=\\-]{8,}\$",
                password
            )
        ) null else ChangePasswordErrorType.NOT_VALID_PASSWORD
    }

    /**
     * Compares the stored fields, not arguments; a null originalPassword never gives an error, and
     * two empty strings count as a match.
     */
    internal fun checkOldPasswordAgainstEnteredPasswords(): ChangePasswordErrorType? {
        val originalPassword = this.originalPassword
        if (originalPassword != null && originalPassword == newPassword) {
            return ChangePasswordErrorType.MATCHES_OLD_PASSWORD
        }
        return null
    }

    internal fun newPWMatchesRetypePWCheck(newPassword: String, retryPassword: String): ChangePasswordErrorType? {
        // Plain String equality, so the check is exact and case-sensitive.
        return if (newPassword == retryPassword) null else ChangePasswordErrorType.NEW_PASSWORD_AND_RETYPE_DONT_MATCH
    }

    /**
     * Returns whichever error has the higher priority value; either one alone is returned as is,
     * two nulls give null, and equal priorities return error2.
     */
    internal fun getHigherPriorityError(error1: ChangePasswordErrorType?, error2: ChangePasswordErrorType?): ChangePasswordErrorType? {
        return when{
            error1 == null -> error2
            error2 == null -> error1
            error1.priority <= error2.priority -> error2
            else -> error1
        }
    }

    internal fun setErrorMessage(error: ChangePasswordErrorType, context: Context): String{
        // The when has no else branch, so a new ChangePasswordErrorType value will not compile
        // until it gets a message here.
        return when (error) {
            ChangePasswordErrorType.NOT_VALID_PASSWORD -> context.getString(R.string.kpca_change_password_error_not_valid)
            ChangePasswordErrorType.MATCHES_OLD_PASSWORD -> context.getString(R.string.kpca_change_password_error_matches_old_pw)
            ChangePasswordErrorType.NEW_PASSWORD_AND_RETYPE_DONT_MATCH -> context.getString(R.string.kpca_change_password_error_must_match)
            ChangePasswordErrorType.EMPTY_PASSWORD -> context.getString(R.string.kpca_change_password_error_empty_field)
        }
    }

    internal fun clearPasswordLastChangedValue(context: Context) {
        // The logger is fetched before the try, so only a failure while getting the preference
        // controller or writing to it is caught.
        val loggerInstance = DaggerWrapper.getComponent(context).kaiserDeviceLog
        try {
            val preferenceController = DaggerWrapper.getComponent(context).preferenceController
            preferenceController.setKPLastPasswordResetDateTime(null)
        } catch (daggerWrapper: kotlin.UninitializedPropertyAccessException) {
            loggerInstance?.e("Change Password", "Dagger Wrapper not Initialized")
        }
    }

    internal fun generateErrorTitle(context: Context, code: String): String {
        // Matching is by substring on the posted string. Both the unrecoverable marker and the
        // ORG_CIAM_SYS_E_01001 code get the general-service title; every other string, including
        // the empty start value, gets the change-password title.
        return when {
            code.contains("UNRECOVERABLE_CHANGE_PASSWORD_ERROR") -> {
                context.getString(R.string.kpca_error_general_service)
            }
            code.contains("ORG_CIAM_SYS_E_01001") ->{
                context.getString(R.string.kpca_error_general_service)
            }
            else -> {
                context.getString(R.string.kpca_change_password_error_title)
            }
        }
    }

    internal fun generateErrorMessage(context: Context, code: String): String {
        return when {
            // The checks run in order and the first match wins, so a string containing both
            // REQUEST_FAILED and INVALID_PASSWORD gets the wrong-current-password text.
            code.contains("REQUEST_FAILED") -> {
                context.getString(R.string.kpca_change_password_error_wrong_current_password)
            }
            code.contains("INVALID_PASSWORD") -> {
                when {
                    // These phrases are found because the 400 path joins the server message to the
                    // code in one string.
                    code.contains("The provided password was found in another attribute in the user entry") -> {
                        context.getString(R.string.kpca_change_password_error_too_easy)
                    }
                    code.contains("commonly-used passwords") -> {
                        context.getString(R.string.kpca_change_password_error_too_easy)
                    }
                    code.contains("maximum allowed length") -> {
                        context.getString(R.string.kpca_change_password_error_too_long)
                    }
                    else -> {
                        context.getString(R.string.kpca_change_password_error_invalid_new_password)
                    }
                }
            }
            code.contains("PASSWORD_REUSE") -> {
                context.getString(R.string.kpca_change_password_error_reused_password)
            }
            code.contains("ORG_CIAM_SYS_E_01001") -> {
                context.getString(R.string.kpca_change_password_error_something_went_wrong)
            }
            code.contains("UNRECOVERABLE_CHANGE_PASSWORD_ERROR") -> {
                context.getString(R.string.kpca_change_password_error_something_went_wrong)
            }
            else -> ""
        }
    }


    internal fun getEndIconContentDescription(context: Context, iconType: ChangePasswordEndIconsType, visibility: ChangePasswordEndIconsVisibility): String{
        // The show or hide word is put into the per-field format string, giving an accessibility
        // label such as the current-password icon label combined with the show word.
        val visibilityDescription= when (visibility) {
            ChangePasswordEndIconsVisibility.SHOW -> context.getString(R.string.kpca_show)
            ChangePasswordEndIconsVisibility.HIDE -> context.getString(R.string.kpca_hide)
        }

        return when(iconType){
            ChangePasswordEndIconsType.ORIGINAL -> context.getString(R.string.kpca_change_password_current_pw_icon, visibilityDescription)
            ChangePasswordEndIconsType.NEW -> context.getString(R.string.kpca_change_password_new_pw_icon, visibilityDescription)
            ChangePasswordEndIconsType.RETYPE -> context.getString(R.string.kpca_change_password_retype_pw_icon, visibilityDescription)
        }
    }

}
