/*
 * Maps login outcomes to integer codes and to localized error titles and messages for display.
 * Each constant carries an int value plus either a fixed string resource or an
 * IErrorStringProvider lambda. getErrorMessage and getErrorTitle use the fixed resource first,
 * then the provider, and return null when neither is set. The companion turns a server LoginStatus
 * or a raw int into a constant, after which the caller asks that constant for text using a
 * Context, the OrganizationLogin and an optional Intent.
 */
package com.brivitra.patientengagement.authentication.login.utilities

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import com.brivitra.patientengagement.authentication.R
import com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse.LoginStatus
import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin

/**
 * value is the number fromInt matches against. A constant normally sets either errorMessageKey or
 * errorMessageProvider; if both were set, the key would win in getErrorMessage.
 */
enum class LoginResultCode(val value: Int, @StringRes private val errorTitleKey: Int? = null,
                           @StringRes private val errorMessageKey: Int? = null,
                           private val errorMessageProvider: IErrorStringProvider? = null,
                           private val errorTitleProvider: IErrorStringProvider? = null) {

    /**
     * fromInt returns UNKNOWN when no constant matches. It sets no keys or providers, so both
     * getters return null for it.
     */
    UNKNOWN(-1),

    /**
     * SUCCESS has no text, so getErrorMessage returns null for it.
     */
    SUCCESS(1),
    EXPIRED_TEST_LIBRARY(2, errorMessageKey = R.string.wp_login_failed_test_library_expired),
    /**
     * Naming GENERIC_ERROR before it is declared is fine because the lambda runs only when called,
     * after all constants exist. GENERIC_ERROR has an errorMessageKey, so the `!!` here and in the
     * other fallbacks always gets a string.
     */
    WEBSERVICE_ERROR(3, errorMessageProvider = { context, organizationLogin, serverErrorMessage ->GENERIC_ERROR.getErrorMessage(context, organizationLogin, serverErrorMessage)!!}),
    GENERIC_ERROR(4, errorMessageKey = R.string.wp_login_failed_general),
    MAX_ATTEMPTS_EXCEEDED(5, errorMessageKey = R.string.wp_login_failed_maximum_attampts_exceeded_error),
    /**
     * The format arguments are the organization's username and password wording, taken from
     * OrganizationLogin.getUsernameText and getPasswordText.
     */
    MAX_PASSWORD_RESET_TRIES_REACHED(6, errorMessageProvider = { context, organizationLogin, _->
        context.resources.getString(R.string.wp_login_failed_wrong_password_cannotresetpassword,
                organizationLogin.getUsernameText(context),
                organizationLogin.getPasswordText(context))
    }),
    READ_ONLY_SERVER(7, errorMessageKey = R.string.wp_login_failed_readonly),
    /**
     * Takes the password wording straight from phonebookEntry.passwordText rather than from
     * getPasswordText(context).
     */
    PASSWORD_EXPIRED(8, errorMessageProvider = { context, organizationLogin, _ ->
        context.resources.getString(R.string.wp_login_failed_password_expired, organizationLogin.phonebookEntry.passwordText)
    }),
    /**
     * There is no constant with value 9. Codes need not be contiguous because fromInt searches by
     * value.
     */
    TERMS_AND_CONDITION_FAILED(10, errorMessageKey = R.string.wp_login_failed_termsconditions),
    TWO_FACTOR_FAILED(11, errorMessageProvider = { context, organizationLogin, serverErrorMessage ->GENERIC_ERROR.getErrorMessage(context, organizationLogin, serverErrorMessage)!!}),
    PASSWORD_EXPIRED_FAILED(12, errorMessageProvider = { context, organizationLogin, serverErrorMessage ->GENERIC_ERROR.getErrorMessage(context, organizationLogin, serverErrorMessage)!!}),
    USERNAME_PASSWORD_FAILED(13, errorMessageProvider = { context, organizationLogin, _ ->
        context.resources.getString(R.string.wp_login_failed_username_password,
                organizationLogin.getUsernameText(context),
                organizationLogin.getPasswordText(context))
    }),
    LOGIN_INACTIVE(14, errorMessageKey = R.string.wp_login_failed_login_inactive),
    LOGIN_DELETED(15, errorMessageKey = R.string.wp_login_failed_login_deleted_error),
    LOGIN_EXPIRED(16, errorMessageKey = R.string.wp_login_failed_login_expired_error),
    LOGIN_SERVER_ERROR(17, errorMessageKey = R.string.wp_generic_failed_servererror),
    PROXY_ONLY(18, errorMessageKey = R.string.wp_login_failed_proxy_account_only_error),
    /**
     * The only constant here with a title, which comes from errorTitleKey. The message is filled
     * with the organization's brand name from its phonebook entry.
     */
    APP_VERSION_TOO_LOW(19, errorTitleKey = R.string.wp_login_failed_phonebook_min_version_title,
            errorMessageProvider = { context, organizationLogin, _ ->
                context.resources.getString(R.string.wp_login_failed_customer_min_version_error,
                        organizationLogin.phonebookEntry.myChartBrandName)
    }),
    /**
     * The message depends on how the last attempt was made: biometric and passcode attempts get
     * their own text, and any other attempt type falls back to the general failure message.
     */
    SECONDARY_LOGIN_INVALID_AUTH_TOKEN(20, errorMessageProvider = { context, organizationLogin, serverErrorMessage -> when(organizationLogin.lastAttemptType) {
        OrganizationLogin.LoginAttemptType.Biometric -> context.resources.getString(R.string.wp_login_failed_biometric_error)
        OrganizationLogin.LoginAttemptType.Passcode -> context.resources.getString(R.string.wp_login_failed_passcode_login_error)
        else -> GENERIC_ERROR.getErrorMessage(context, organizationLogin, serverErrorMessage)!!
    } }),

    /**
     * The same branching as above, but the biometric and passcode texts also include the username
     * and password wording.
     */
    SECONDARY_LOGIN_PASSWORD_CHANGED(21, errorMessageProvider = { context, organizationLogin, serverErrorMessage ->  when(organizationLogin.lastAttemptType) {
        OrganizationLogin.LoginAttemptType.Biometric -> context.resources.getString(R.string.wp_login_failed_password_changed_biometric,
                organizationLogin.getUsernameText(context), organizationLogin.getPasswordText(context))
        OrganizationLogin.LoginAttemptType.Passcode -> context.resources.getString(R.string.wp_login_failed_password_changed_passcode,
                organizationLogin.getUsernameText(context),organizationLogin.getPasswordText(context))
        else -> GENERIC_ERROR.getErrorMessage(context, organizationLogin, serverErrorMessage)!!
    } }),

    /**
     * Values 22 and 23 differ only in whether the text says the password can be reset; both take
     * only the password wording as an argument.
     */
    MAX_PASSWORD_EXCEEDED_CAN_RESET(22, errorMessageProvider = { context, organizationLogin, _ -> context.resources.getString(R.string.wp_login_max_attempts_exceeded_can_reset_password,
            organizationLogin.getPasswordText(context))}),

    MAX_PASSWORD_EXCEEDED_CAN_NOT_RESET(23, errorMessageProvider = {context, organizationLogin, _ -> context.resources.getString(R.string.wp_login_max_attempts_exceeded_cannot_reset_password,
            organizationLogin.getPasswordText(context))}),

    /**
     * Gets both a title and a message. Neither depends on the organization or the Intent.
     */
    NETWORK_NOT_AVAILABLE(24, errorTitleKey = R.string.wp_login_no_network_title,
            errorMessageProvider = {context, _, _ -> context.resources.getString(R.string.wp_login_no_network)}),

    /**
     * No text is defined, so both getters return null.
     */
    USER_CANCELED(25),
    SERVER_OVERLOAD(26, errorMessageProvider = {context, _, _ -> context.resources.getString(R.string.wp_login_failed_server_overload)}),
    MUST_USE_PASSWORD(7007, errorMessageProvider = {context, organizationLogin, _ ->
        context.resources.getString(R.string.wp_login_failed_secondary_login_password_expired,
                organizationLogin.getUsernameText(context),
                organizationLogin.getPasswordText(context))
    }),
    /**
     * The remaining count comes from the Intent extra named by RemainingPasscodeAttemptsKey. A
     * null Intent or a missing extra gives 0. A count of 0 or less falls back to the general
     * failure message.
     */
    SECONDARY_LOGIN_INCORRECT_PASSCODE(10000, errorMessageProvider = {context, login, serverErrorMessage ->
        val attemptsRemaining = serverErrorMessage?.getIntExtra(RemainingPasscodeAttemptsKey, 0) ?: 0
        if (attemptsRemaining > 0) {
            // For example, a count of 3 picks the plural form for 3 and passes "3" as the string
            // argument for the placeholder.
            context.resources.getQuantityString(R.plurals.wp_login_wrong_passcode_attempts, attemptsRemaining, attemptsRemaining.toString())
        } else {GENERIC_ERROR.getErrorMessage(context, login, serverErrorMessage)!!} }),
    SECONDARY_LOGIN_INCORRECT_PASSCODE_DISABLED(10001, errorMessageKey = R.string.wp_login_alert_passcode_wrong_no_more_tries),
    /**
     * Values 10002 through 10004, and 10006 below, define no text, so both getters return null for
     * them.
     */
    SECONDARY_LOGIN_INCORRECT_BIOMETRIC_DISABLED(10002),
    SECONDARY_LOGIN_DEVICE_BIOMETRIC_CHANGED(10003),
    SECONDARY_LOGIN_DEVICE_BIOMETRIC_PERMANENT_LOCKOUT(10004),
    TERMS_AND_CONDITION_LOAD_FAILED(10005, errorMessageKey = R.string.wp_terms_conditions_could_not_load),
    TERMS_AND_CONDITION_DECLINED(10006);
    /**
     * Each `return` inside `let` leaves the whole function, so a set key ends the lookup before
     * the provider is consulted.
     */
    fun getErrorMessage(context: Context, org: OrganizationLogin, errorIntent: Intent?) : String? {
        errorMessageKey?.let { return context.resources.getString(it) }
        return errorMessageProvider?.let { return it.getErrorString(context, org, errorIntent) }
    }

    /**
     * Works like getErrorMessage. For every constant except APP_VERSION_TOO_LOW and
     * NETWORK_NOT_AVAILABLE the result is null, because they are the only ones that set
     * errorTitleKey.
     */
    fun getErrorTitle(context: Context, org: OrganizationLogin, errorIntent: Intent?) : String? {
        errorTitleKey?.let { return context.resources.getString(it) }
        return errorTitleProvider?.let { return it.getErrorString(context, org, errorIntent) }
    }

    companion object {

        @JvmStatic
        fun getCodeForStatus(status: LoginStatus?): LoginResultCode {
            // A null status, or any status not listed below, reaches the else branch and becomes
            // GENERIC_ERROR.
            return when (status) {
                LoginStatus.Success -> LoginResultCode.SUCCESS
                LoginStatus.Failed -> LoginResultCode.USERNAME_PASSWORD_FAILED
                LoginStatus.PasswordExpired -> LoginResultCode.PASSWORD_EXPIRED
                LoginStatus.LoginInactive -> LoginResultCode.LOGIN_INACTIVE
                LoginStatus.LoginDeleted -> LoginResultCode.LOGIN_DELETED
                LoginStatus.LoginExpired -> LoginResultCode.LOGIN_EXPIRED
                // Ten distinct server statuses all collapse into LOGIN_SERVER_ERROR, so callers
                // cannot tell them apart afterwards.
                LoginStatus.UnauthorizedWebsite,
                LoginStatus.NonHomeAccess,
                LoginStatus.ReHomeOrMergeInProgress,
                LoginStatus.RemotelyAuthorized,
                LoginStatus.RemoteAuthorizationFailed,
                LoginStatus.RemoteProxyLogin,
                LoginStatus.RemoteProxySelfLogin,
                LoginStatus.PointerMisMatch,
                LoginStatus.RedirectToHome,
                LoginStatus.LoginServerError  -> LoginResultCode.LOGIN_SERVER_ERROR
                LoginStatus.ProxyOnly -> LoginResultCode.PROXY_ONLY
                LoginStatus.MaxAttemptsExceeded -> LoginResultCode.MAX_ATTEMPTS_EXCEEDED
                LoginStatus.AppVersionTooLow -> LoginResultCode.APP_VERSION_TOO_LOW
                // Four secondary-login statuses share one code. Its message then varies only by
                // lastAttemptType, not by which of these statuses arrived.
                LoginStatus.SecondaryLoginUnknownError,
                LoginStatus.SecondaryLoginInvalidAuthToken,
                LoginStatus.SecondaryLoginDeviceInActive,
                LoginStatus.SecondaryLoginDeviceNotFound -> LoginResultCode.SECONDARY_LOGIN_INVALID_AUTH_TOKEN
                LoginStatus.SecondaryLoginPasswordChanged -> LoginResultCode.SECONDARY_LOGIN_PASSWORD_CHANGED
                else ->  LoginResultCode.GENERIC_ERROR
            }
        }

        /**
         * Does a linear search over values(). For example, 7007 returns MUST_USE_PASSWORD, while 9
         * or 0 returns UNKNOWN.
         */
        @JvmStatic
        fun fromInt(value: Int) = values().firstOrNull { it.value == value } ?: UNKNOWN

        /**
         * The extra key that the SECONDARY_LOGIN_INCORRECT_PASSCODE provider reads the
         * remaining-attempt count from. The code that builds the error Intent must use the same
         * key.
         */
        const val RemainingPasscodeAttemptsKey: String = "RemainingPasscodeAttemptsKey"
    }
}
