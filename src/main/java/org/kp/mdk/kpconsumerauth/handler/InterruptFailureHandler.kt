/*
 * Turns a failed sign-in network response into an Err result carrying an AuthError, never a
 * success. handle first records an analytics entry for the status. For HTTP 401 only, it parses
 * the body as an OAuth token response and checks it in a fixed order: locked account, then a
 * specific failure code, then Washington user types. Everything else becomes the generic system
 * error with the response headers and status attached, including unparseable bodies and non-401
 * statuses. The constructor's optional error list decides whether Washington users get a bare
 * WAMSG code or a full business error with text.
 */
package org.kp.mdk.kpconsumerauth.handler

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.google.gson.Gson
import com.google.gson.JsonParseException
import org.kp.analytics.core.KPAnalytics
import org.kp.kpnetworking.response.NetworkResponse
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.Err
import org.kp.mdk.kpconsumerauth.model.OAuthTokenResponse
import org.kp.mdk.kpconsumerauth.model.OptionalBusinessError
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.Session
import org.kp.mdk.kpconsumerauth.model.User
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.model.error.AuthErrorCode
import org.kp.mdk.kpconsumerauth.model.error.BusinessError
import org.kp.mdk.kpconsumerauth.model.error.BusinessErrorCode
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder
import org.kp.mdk.log.KaiserDeviceLog

/**
 * optionalBizErrors lists the business errors the caller opts into, and null means none. deviceLog
 * may be null, in which case analytics failures go unlogged.
 */
class InterruptFailureHandler(private val optionalBizErrors: Array<OptionalBusinessError>?, private val deviceLog: KaiserDeviceLog?) {

    private val TAG = InterruptFailureHandler::class.java.simpleName

    /**
     * Example: a 500 response skips parsing and returns the generic error carrying status 500 and
     * the response headers.
     */
    fun handle(response: NetworkResponse, context: Context): Result<Session, AuthError> {
        val httpStatusCode = response.httpStatusCode
        val headers = response.headers
        val authError = NativeAuthErrorBuilder(context).generateGenericSystemError()
        // This is reported before any branching, so the analytics entry always holds the generic
        // error's text even when a more specific error is returned below.
        reportValuesToDynatrace(httpStatusCode, authError)

        return if (httpStatusCode == 401) {
            // A malformed body throws JsonParseException, which becomes null here. The elvis then
            // returns the generic error, so a 401 with an unreadable body looks like any other
            // failure.
            val authResponse: OAuthTokenResponse = try {
                Gson().fromJson(response.response, OAuthTokenResponse::class.java)
            } catch (ex: JsonParseException) {
                null
            } ?: return addHeaders(authError, headers, httpStatusCode)
            when {
                // The first matching branch wins. A response that is locked and also lists a
                // Washington user type yields the locked-account error.
                isAccountLocked(authResponse) -> {
                    Err(createAccountLockedError(context, headers, httpStatusCode, authResponse.userInfo))
                }
                isOhioDecommissioned(authResponse) -> {
                    createOhioDecommissionError(context)
                }
                isKPWashington(authResponse) -> {
                    if (optionalBizErrors?.contains(OptionalBusinessError.WAMSG) == true) {
                        // if contains WAMSG error, we will answer a WAMSG authError if backend reports KP Washington
                        Err(AuthError(BusinessErrorCode.WAMSG.name).apply {
                            ciamSignOnServiceHeaders = headers
                            ciamSignOnServiceStatusCode = httpStatusCode
                        })
                    } else {
                        createKPWashingtonError(context, authResponse, authError, headers, httpStatusCode)
                    }
                }
                else -> {
                    addHeaders(authError, headers, httpStatusCode)
                }
            }
        } else {
            addHeaders(authError, headers, httpStatusCode)
        }
    }

    @VisibleForTesting
    internal fun isOhioDecommissioned(authResponse: OAuthTokenResponse): Boolean {
        // True only for an exact match on this code. A null failureInfo or errorCode gives false.
        return authResponse.failureInfo?.errorCode?.let {
            it == "D1000"
        } ?: false
    }

    @VisibleForTesting
    internal fun isKPWashington(authResponse: OAuthTokenResponse): Boolean {
        // True when any user type equals the name WAMSG, WA or BOTH. A null user info or type list
        // gives false, and so does an empty list.
        return authResponse.userInfo?.userTypes?.any {
            it == BusinessErrorCode.WAMSG.name ||
            it == BusinessErrorCode.WA.name ||
            it == BusinessErrorCode.BOTH.name }
            ?: false
    }

    @VisibleForTesting
    internal fun isAccountLocked(authResponse: OAuthTokenResponse): Boolean {
        // Both the lock flag and a non-null error code are required. A locked flag with no code is
        // not treated as locked.
        return authResponse.failureInfo?.let {
            it.accountLocked && (it.errorCode != null)
        } ?: false
    }

    @VisibleForTesting
    internal fun createOhioDecommissionError(context: Context): Err<Session, AuthError> {
        // Unlike every other result here, this error carries no headers or status code.
        return Err(AuthError(
                AuthErrorCode.USER_DEFINED.name,
                context.getString(R.string.kpca_error_problems_signing_in),
                context.getString(R.string.kpca_settings_login_fail_ohio_message))
        )
    }

    @VisibleForTesting
    internal fun createKPWashingtonError(context: Context,
                                authResponse: OAuthTokenResponse,
                                authError: AuthError,
                                headers: Map<String, List<String?>?>?,
                                httpStatusCode: Int?): Result<Session, AuthError> {
        // Takes the first matching type in list order. For example, ["X", "BOTH", "WA"] gives
        // "BOTH".
        val userType =  authResponse.userInfo?.userTypes
                ?.filter {  userType ->
                    userType == BusinessErrorCode.WAMSG.name ||
                    userType == BusinessErrorCode.WA.name ||
                    userType == BusinessErrorCode.BOTH.name
                }
                ?.first()

        if (userType != null) {
            // A null lookup result falls through to the generic error below.
            val bizError = BusinessError.getBusinessErrorWith(context, userType, "", "")
            if (bizError != null) {
                return Err(AuthError(
                        bizError.errorCode.name,
                        bizError.title,
                        bizError.errorDescription,
                        @Suppress("UNCHECKED_CAST") (headers as Map<String, List<String>>?),
                        httpStatusCode)
                )
            }
        }
        return addHeaders(authError, headers, httpStatusCode)
    }

    @VisibleForTesting
    internal fun createAccountLockedError(context: Context,
                                 headers: Map<String, List<String?>?>?,
                                 httpStatusCode: Int?,
                                 user: User? = null): AuthError {
        // The code is always ACCOUNT_LOCKED. Title and description stay null if the lookup returns
        // null, and the parsed user is passed on to the caller.
        val bizError = BusinessError.getBusinessErrorWith(context, BusinessErrorCode.ACCOUNT_LOCKED, "", "")
        return AuthError(
                code = BusinessErrorCode.ACCOUNT_LOCKED.name,
                title = bizError?.title,
                description = bizError?.errorDescription,
                ciamSignOnServiceHeaders = @Suppress("UNCHECKED_CAST") (headers as Map<String, List<String>>?),
                ciamSignOnServiceStatusCode = httpStatusCode,
                user = user)
    }

    @VisibleForTesting
    internal fun addHeaders(authError: AuthError, headers: Map<String, List<String?>?>?, httpStatusCode: Int?): Result<Session, AuthError> {
        // Copies the given error's code, title and description into a new AuthError together with
        // the headers and status. The cast only changes the static type; erased generics mean null
        // list elements are not checked at runtime.
        return Err(AuthError(
                authError.code,
                authError.title,
                authError.description,
                @Suppress("UNCHECKED_CAST") (headers as Map<String, List<String>>?),
                httpStatusCode)
        )
    }

    internal fun reportValuesToDynatrace(httpStatusCode: Int, authError: AuthError) {
        try {
            // Uses the context held by SessionController, not the one passed to handle.
            DaggerWrapper.getComponent(SessionController.mContext).libUtil.createAnalyticsEntry(
                    SessionController.mContext, "FailureHandler - failure info: " +
                    "httpStatusCode: $httpStatusCode ," +
                    "httpError: ${authError.code} ${authError.title} ${authError.description}",
                    null,
                    KPAnalytics.EventType.VIEW
            )
        } catch (ex: Exception) {
            // Any exception is caught here, so a reporting failure never stops handle from
            // returning its error.
            deviceLog?.e(TAG, "Unable to report failure info to Dynatrace")
        }
    }
}
