/*
 * Turns a token-endpoint network response into a Session result, or into an AuthError when sign-in
 * cannot go on. handle parses the body with Gson and builds an interrupt Success when the response
 * lists interrupts. Business errors then replace that result, and only when there is none do the
 * activation, FM and UNM checks run; a system error overrides everything. getBusinessError first
 * writes a code into authResponse.businessError, through setOptionalBusinessErrors and then
 * setCareGiverBusinessError, so that order decides which code is looked up.
 */
package org.kp.mdk.kpconsumerauth.handler

import android.content.Context

import androidx.annotation.VisibleForTesting

import com.google.gson.GsonBuilder

import org.kp.kpnetworking.httpclients.okhttp.OkHttpCookieJar
import org.kp.kpnetworking.response.NetworkResponse
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.interrupt.AuthInterrupt
import org.kp.mdk.kpconsumerauth.interrupt.InterruptType
import org.kp.mdk.kpconsumerauth.interrupt.OAuthInterruptType
import org.kp.mdk.kpconsumerauth.model.Err
import org.kp.mdk.kpconsumerauth.model.OAuthTokenResponse
import org.kp.mdk.kpconsumerauth.model.OptionalBusinessError
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.Session
import org.kp.mdk.kpconsumerauth.model.SkippedBusinessError
import org.kp.mdk.kpconsumerauth.model.Success
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.model.error.AuthErrorCode
import org.kp.mdk.kpconsumerauth.model.error.BusinessError
import org.kp.mdk.kpconsumerauth.model.error.BusinessErrorCode

/**
 * optionalBizErrors holds the OptionalBusinessError values this handler acts on; null turns the
 * optional-role check off.
 */
class InterruptSuccessHandler(private val optionalBizErrors: Array<OptionalBusinessError>?) {
    fun handle(response: NetworkResponse, accessToken: String?, context: Context): Result<Session, AuthError> {
        // Gson returns null for an empty body, which sends control to the general service error at
        // the end.
        val authResponse = GsonBuilder().create().fromJson(response.response, OAuthTokenResponse::class.java)
        val httpStatusCode = response.getHTTPStatusCode()
        val headers = response.headers
        if (authResponse != null) {
            // Starts as an interrupt Success or as null; any error found later replaces it, so
            // errors take priority over interrupts.
            var result: Result<Session, AuthError>? = getInterrupt(authResponse, accessToken)

            // The optional and caregiver business-error rules run before the account-state checks.
            val businessErrorResult =
                getBusinessError(authResponse, context, headers, httpStatusCode)

            if (businessErrorResult != null) {
                result = businessErrorResult
            } else {
                // Branches are tried in order and the first match wins; with no match, result
                // keeps the interrupt value. PENDACT is checked first, so a pending-activation FM
                // user gets the temporary-password message.
                when {
                    authResponse.userInfo?.activationStatusCode == "PENDACT" -> {
                        result =
                            Err(
                                AuthError(
                                    "",
                                    context.getString(R.string.kpca_error),
                                    context.getString(R.string.kpca_temporary_password_message)
                                )
                            )
                    }
                    // FM in userTypes is reported unless the client lists FM among its ignored
                    // business errors.
                    authResponse.userInfo?.userTypes?.contains("FM") == true && !shouldIgnoreBusinessError(
                        context,
                        "FM"
                    ) -> {
                        result =
                            Err(
                                AuthError(
                                    "FM",
                                    context.getString(R.string.kpca_error_features_unavailable_title),
                                    context.getString(R.string.kpca_error_membership_terminated)
                                )
                            )
                    }
                    // Matches UNM anywhere in the roles, while setCareGiverBusinessError checks
                    // only the first role. With roles ["X", "UNM"] and no other business error
                    // set, this branch yields NMA.
                    authResponse.userInfo?.ebizAccountRoles?.contains("UNM") == true -> {
                        result =
                            Err(
                                AuthError(
                                    "NMA",
                                    context.getString(R.string.kpca_error_features_unavailable_title),
                                    context.getString(R.string.kpca_error_nonmember_authentication_failed_text)
                                )
                            )
                    }
                }
            }
            // A system error wins over interrupts, business errors and account-state errors.
            result = getSystemError(authResponse, context, headers, httpStatusCode) ?: result

            // The OB cookie comes from the shared cookie jar; when it is missing or has no value,
            // the session gets null cookies.
            val ldmCookie = OkHttpCookieJar.getInstance().getCookie("OB")
            val ldmCookies = ldmCookie?.value?.let { mutableMapOf("OB" to it) }
            return result ?: Success(Session(authResponse.userInfo, accessToken, mCookies = ldmCookies))
        }
        // Reached only when the body parsed to null; unlike getSystemError, no headers or status
        // code are attached.
        return Err(
            AuthError(
                AuthErrorCode.SYSTEM_ERROR.name,
                context.getString(R.string.kpca_error_general_service),
                context.getString(R.string.kpca_general_service_error_body)
            )
        )
    }

    /**
     * Only the first account role is checked, and a match overwrites any code
     * setOptionalBusinessErrors has just written.
     */
    @VisibleForTesting
    internal fun setCareGiverBusinessError(authResponse: OAuthTokenResponse) {
        if (authResponse.userInfo?.ebizAccountRoles?.firstOrNull() == BusinessErrorCode.UNM.name) {
            authResponse.businessError = BusinessErrorCode.UNM.name
        }
    }

    private fun getBusinessError(
        authResponse: OAuthTokenResponse,
        context: Context,
        headers: Map<String, List<String>>?,
        httpStatusCode: Int?
    ): Result<Session, AuthError>? {
        optionalBizErrors?.let { setOptionalBusinessErrors(authResponse, it) }
        setCareGiverBusinessError(authResponse)
        // A business error code and user info must both be present. If getBusinessErrorWith
        // returns null, the method returns null and the account-state checks run. The return
        // inside the lambdas exits getBusinessError itself.
        authResponse.businessError?.let { err ->
            authResponse.userInfo?.let { userInfo ->
                BusinessError.getBusinessErrorWith(context, err, userInfo.activationStatusCode, userInfo.disabledReasonCode)?.let { businessError ->
                    return Err(
                        AuthError(
                            businessError.errorCode.name,
                            businessError.title,
                            businessError.errorDescription,
                            headers,
                            httpStatusCode,
                            userInfo
                        )
                    )
                }
            }
        }
        return null
    }

    /**
     * An empty interrupt list is handled like a missing one and returns null.
     */
    private fun getInterrupt(authTokenResponse: OAuthTokenResponse, accessToken: String?): Result<Session, AuthError>? {
        val authInterrupts = mutableListOf<AuthInterrupt>()
        authTokenResponse.interruptList?.let { interruptList ->
            if (interruptList.isNotEmpty()) {
                for (interrupt in interruptList) {
                    val interruptType = InterruptType.parseString(interrupt.name)
                    // Each enum constant is a single shared instance, so this flag is shared by
                    // every use of that InterruptType. When two interrupts map to the same type,
                    // the later one sets it.
                    interruptType.isInterruptMandatory = interrupt.type == OAuthInterruptType.Mandatory
                    authInterrupts.add(AuthInterrupt(authTokenResponse.userInfo, interruptType))
                }
                return Success(Session(authTokenResponse.userInfo, accessToken, authInterrupts))
            }
        }
        return null
    }

    private fun getSystemError(
        authResponse: OAuthTokenResponse,
        context: Context,
        headers: Map<String, List<String>>?,
        httpStatusCode: Int?
    ): Result<Session, AuthError>? {
        // Only whether systemError is present matters; its content is not read.
        if (authResponse.systemError != null) {
            return Err(
                AuthError(
                    AuthErrorCode.SYSTEM_ERROR.name,
                    context.getString(R.string.kpca_error_general_service),
                    context.getString(R.string.kpca_general_service_error_body),
                    headers,
                    httpStatusCode
                )
            )
        } else {
            return null
        }
    }

    private fun setOptionalBusinessErrors(
        authResponse: OAuthTokenResponse,
        optionalErrors: Array<OptionalBusinessError>
    ) {
        authResponse.userInfo?.apply {
            // When no role matches, businessError keeps the value parsed from the response, so a
            // code sent by the server is still looked up.
            if (ebizAccountRoles != null) {
                for (ebizAccountRole in ebizAccountRoles!!) {
                    // Roles that name no OptionalBusinessError constant are skipped; the first
                    // enabled role wins and return exits the whole function.
                    val optionalError = OptionalBusinessError.values().firstOrNull { it.name == ebizAccountRole }
                    if (optionalError != null && optionalErrors.contains(optionalError)) {
                        authResponse.businessError = optionalError.name
                        return
                    }
                }
            }
        }
    }

    /**
     * Reads the ignored list from the session controller's client info; a null list means nothing
     * is ignored. The name must be a SkippedBusinessError constant, because valueOf throws
     * otherwise.
     */
    internal fun shouldIgnoreBusinessError(context: Context, skippedBusinessError: String): Boolean {
        val ignoredList = DaggerWrapper.getComponent(context).getSessionController().mClientInfo.ignoredBusinessErrors
        return if (ignoredList != null) {
            ignoredList.contains(SkippedBusinessError.valueOf(skippedBusinessError))
        } else {
            false
        }
    }
}
