/*
 * Turns failed responses from the native sign-in and token-refresh flows into AuthError values
 * with localized titles and messages. getAuthError picks a factory based on the Instruction that
 * made the request. Username/password requests go to usernameAndPasswordRequestErrorFactory, and
 * the MFA-related steps go to mFaRequestErrorFactory. A null response, or any other instruction,
 * gets the generic system error. getRefreshError parses a refresh failure body with Gson and wraps
 * the resulting error in Err.
 */
package org.kp.mdk.kpconsumerauth.util

import android.content.Context

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import org.json.JSONException
import org.kp.kpnetworking.response.NetworkResponse
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.model.Err
import org.kp.mdk.kpconsumerauth.model.Instruction
import org.kp.mdk.kpconsumerauth.model.Tokens
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.model.error.AuthErrorCode

class NativeAuthErrorBuilder(private val context: Context) {

    /**
     * Only usernameAndPasswordRequestErrorFactory and the String overload of
     * mFaRequestErrorFactory overwrite these two fields, so they hold whatever the last of those
     * calls produced.
     */
    var errorMessage: String? = null
    var errorTitle: String? = null

    /**
     * A null response short-circuits to the generic system error, whatever the instruction is.
     */
    internal fun getAuthError(response: NetworkResponse?, requestType: Instruction): AuthError {
        if (response == null) {
            return generateGenericSystemError()
        }
        return when (requestType) {
            Instruction.GET_FLOW_ID -> generateGenericSystemError()
            Instruction.GET_CURRENT_STATE -> generateGenericSystemError()
            Instruction.GET_TOKENS -> generateGenericSystemError()
            Instruction.USERNAME_PASSWORD_REQUIRED -> usernameAndPasswordRequestErrorFactory(response)
            Instruction.AUTHENTICATION_REQUIRED -> mFaRequestErrorFactory(response)
            Instruction.OTP_REQUIRED -> mFaRequestErrorFactory(response)
            Instruction.MFA_COMPLETED -> mFaRequestErrorFactory(response)
            Instruction.DEVICE_SELECTION_REQUIRED -> generateGenericSystemError()
            Instruction.DEVICE_PROFILE_REQUIRED -> generateGenericSystemError()
            Instruction.MUST_CHANGE_PASSWORD -> generateGenericSystemError()
            Instruction.RESUME -> generateGenericSystemError()
            Instruction.INVALID_ACTION_ID -> generateGenericSystemError()
            else -> generateGenericSystemError()
        }
    }

    internal fun getRefreshError(networkResponse: NetworkResponse?): Err<Tokens, AuthError> {
        // Inside run, `response` is the body of networkResponse, and the inner return exits
        // getRefreshError directly; a null networkResponse falls through to the elvis and gives
        // the generic system error.
        return networkResponse?.run {
            return try {
                val refreshTokensErrorResponseMap: RefreshTokensErrorResponseMap =
                    Gson().fromJson(response, RefreshTokensErrorResponseMap::class.java)
                getGenericAuthErrorOrNewTokenRequiredError(
                    refreshTokensErrorResponseMap
                )
            } catch (e: Exception) {
                // If the body cannot be parsed, the caller gets the generic system error instead
                // of an exception.
                Err(generateGenericSystemError())
            }
        } ?: Err(generateGenericSystemError())
    }

    internal fun getGenericAuthErrorOrNewTokenRequiredError(error: RefreshTokensErrorResponseMap): Err<Tokens, AuthError> {
        // This is an exact string match. Only this description produces code "2002" with the
        // password-changed title; any other description, including null, gives the generic system
        // error.
        return if (error.errorDescription == "unknown, invalid, or expired refresh token") {
            Err(
                AuthError(
                    "2002",
                    context.getString(R.string.kpca_password_changed_title),
                    context.getString(R.string.kpca_error_refresh_token_invalid_message)
                )
            )
        } else Err(generateGenericSystemError())
    }

    internal fun usernameAndPasswordRequestErrorFactory(response: NetworkResponse): AuthError {
        // Only a 400 response is inspected; every other status gets the generic system error.
        if (response.httpStatusCode != 400) {
            return generateGenericSystemError()
        }
        return try {
            var errorCode = AuthErrorCode.AUTHENTICATION_ERROR.name
            errorTitle = context.getString(R.string.kpca_error)
            val userMessage = StringUtils.getUserMessageFromDetails(response)
            // A null user message falls back to the generic service error body.
            errorMessage = userMessage ?: context.getString(R.string.kpca_general_service_error_body)
            // If the message equals either the change-password text or the account-locked text, it
            // is normalized to the account-locked text. The title becomes the problems-signing-in
            // text and the code becomes ACCESS_DENIED. Example: the change-password text yields
            // ACCESS_DENIED with the account-locked message.
            if (userMessage == context.getString(R.string.kpca_user_message_change_pw_error) || userMessage == context.getString(
                    R.string.kpca_user_message_account_locked_error
                )
            ) {
                errorMessage = context.getString(R.string.kpca_user_message_account_locked_error)
                errorTitle = context.getString(R.string.kpca_error_problems_signing_in)
                errorCode = AuthErrorCode.ACCESS_DENIED.name
            }
            AuthError(errorCode, errorTitle, errorMessage)
        } catch (exception: Exception) {
            generateGenericSystemError()
        }
    }


    internal fun mFaRequestErrorFactory(response: NetworkResponse): AuthError {
        // Non-400 statuses and exceptions during parsing both give the generic sign-in error, not
        // the system error.
        if (response.httpStatusCode == 400) {
            try {
                val userMessage = getUserMessage(response)
                // A missing details code becomes "", so the comparisons below never see null.
                val detailsMessage = StringUtils.getResponseDetailsCode(response) ?: ""
                // Branch order matters. OTP_RESEND_LIMIT wins first, even when the message is
                // empty. INVALID_DEVICE is excluded from the empty-message check, so it always
                // gets the fixed something-went-wrong text. Example: code "INVALID_DEVICE" with
                // message "" skips the second branch and reaches the third.
                return when {
                    detailsMessage == "OTP_RESEND_LIMIT" -> createAuthError(getUserMessage(response))
                    userMessage.isNullOrEmpty() && detailsMessage != "INVALID_DEVICE" -> generateGenericSystemError()
                    detailsMessage == "INVALID_DEVICE" -> createAuthError(context.getString(R.string.kpca_2fa_something_went_wrong))
                    else -> createAuthError(userMessage)
                }
            } catch (exception: Exception) {
                return generateGenericSignInError()
            }
        }
        return generateGenericSignInError()
    }

    @Throws(JSONException::class)
    internal fun getUserMessage(response: NetworkResponse): String? {
        val detailsMessage = StringUtils.getUserMessageFromDetails(response)
        // A non-blank message from the details is preferred; a null or blank one falls back to
        // StringUtils.getUserMessage.
        return if (!detailsMessage.isNullOrBlank()) {
            detailsMessage
        } else {
            StringUtils.getUserMessage(response)
        }
    }

    /**
     * This overload also stores the message and title in the shared fields, and it always uses the
     * SYSTEM_ERROR code.
     */
    internal fun mFaRequestErrorFactory(userMessage: String?): AuthError {
        errorMessage = userMessage
        errorTitle = context.getString(R.string.kpca_error)
        return try {
            AuthError(AuthErrorCode.SYSTEM_ERROR.name, errorTitle, errorMessage)
        } catch (exception: Exception) {
            generateGenericSignInError()
        }
    }

    /**
     * The lockout message is passed through unchanged under the AUTHENTICATION_ERROR code.
     */
    internal fun generateNativeMFALockedOutWithUserMessage(message: String): AuthError {
        return AuthError(
            AuthErrorCode.AUTHENTICATION_ERROR.name,
            context.getString(R.string.kpca_error),
            message
        )
    }

    internal fun generateGenericSystemError(): AuthError {
        return AuthError(
            AuthErrorCode.SYSTEM_ERROR.name,
            context.getString(R.string.kpca_error_general_service),
            context.getString(R.string.kpca_general_service_error_body)
        )
    }

    /**
     * This differs from generateGenericSystemError only in its code and title; the body text is
     * the same.
     */
    internal fun generateGenericSignInError(): AuthError {
        return AuthError(
            AuthErrorCode.AUTHENTICATION_ERROR.name,
            context.getString(R.string.kpca_sign_in_error),
            context.getString(R.string.kpca_general_service_error_body)
        )
    }

    internal fun createAuthError(messageBody: String?, messageCode: String? = null): AuthError {
        var errorTitle = context.getString(R.string.kpca_error)
        // The title switches only when messageCode is non-null and empty. With null (the default)
        // or a non-empty code, the plain error title is kept.
        if (messageCode != null && messageCode.isEmpty()) {
            errorTitle = context.getString(R.string.kpca_general_service_error)
        }
        return AuthError("MFA_ERROR", errorTitle, messageBody)
    }


    /**
     * Gson fills these from the snake_case keys named in the annotations; either one can be null
     * when the key is absent.
     */
    data class RefreshTokensErrorResponseMap(
        @SerializedName("error_description") val errorDescription: String?,
        @SerializedName("error") val error: String?
    )
}
