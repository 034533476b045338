/*
 * Supplies the data for a developer screen: getOptionsList returns a fixed, ordered list of
 * DeveloperOption entries, and getError turns the label of a chosen error entry into a ready
 * AuthError. The two methods are linked only by text. Each "Error Code NNN" label in the list must
 * equal a branch label in getError, or that label falls to getError's fallback branch. getError
 * reads its titles and descriptions from string resources, so it needs a Context. The class keeps
 * no state between calls.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.model.DeveloperOption
import org.kp.mdk.kpconsumerauth.model.OptionName
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.model.error.AuthErrorCode
import org.kp.mdk.kpconsumerauth.model.error.BusinessErrorCode
import org.kp.mdk.kpconsumerauth.model.error.OAuthRequestErrorCode

/**
 * Extends ViewModel but declares no fields, so nothing is cached or changed between calls, and
 * both methods return the same result for the same input no matter when or how often they run.
 */
class DeveloperScreenViewModel : ViewModel() {

    /**
     * Compares option exactly, including case, zero padding and spacing, with the labels "Error
     * Code 002" to "Error Code 049". A non-null context always yields an AuthError, because any
     * other label reaches the else branch; a null context yields null. The code field holds the
     * name of an enum constant from BusinessErrorCode, AuthErrorCode or OAuthRequestErrorCode, not
     * a number. For example, "Error Code 003" gives code "DECEASED", while "error code 003" gives
     * "ERROR_UNKNOWN_OAUTH".
     */
    internal fun getError(option: String, context: Context?): AuthError? {
        // The return inside let returns from getError itself, not just from the lambda, so a
        // non-null context always ends the method here with the result of when. The lambda
        // parameter reuses the name context and hides the nullable argument with a non-null one,
        // so the resource calls below need no null checks.
        context?.let { context ->
            return when (option) {
                "Error Code 002" -> {
                    // The only branch whose title is a literal string rather than a string
                    // resource, and the only one that passes no description, so AuthError's own
                    // default applies to description. Its text does not follow the device
                    // language, yet a non-null context is still needed to reach it.
                    AuthError(
                        code = BusinessErrorCode.INVALID_ACTIVATION_STATUS.name,
                        title = "Invalid activation status something"
                    )
                }
                "Error Code 003" -> {
                    // From here through 031 the codes come from BusinessErrorCode. Most of these
                    // branches pair the shared problems-signing-in title with a description chosen
                    // for that code, so the description is usually what the user sees change from
                    // one code to the next.
                    AuthError(
                        code = BusinessErrorCode.DECEASED.name,
                        title = context.getString(R.string.kpca_error_problems_signing_in),
                        description = context.getString(R.string.kpca_error_deceased))
                }
                "Error Code 004" -> {
                    // Builds the same code, title and description as the 023 branch, so "Error
                    // Code 004" and "Error Code 023" yield AuthErrors that look the same to any
                    // consumer.
                    AuthError(
                        code = BusinessErrorCode.EPICMISMATCH.name,
                        title = context.getString(R.string.kpca_error_problems_signing_in),
                        description = context.getString(R.string.kpca_error_epic_mismatch))
                }
                "Error Code 005" -> {
                    // Title is shared with the neighbouring business codes; only the
                    // membership-status description and the code name set this one apart.
                    AuthError(
                        code = BusinessErrorCode.INVALID_MEMBERSHIP_STATUS.name,
                        title = context.getString(R.string.kpca_error_problems_signing_in),
                        description = context.getString(R.string.kpca_error_invalid_membership_status))
                }
                "Error Code 006" -> {
                    // Uses the same description resource as the 031 branch while the code differs
                    // (INVALID_MEMBERSHIP_STATUS_OOB_EXPIRED here, ACCOUNT_LOCKED there). Logic
                    // that switches on code treats them differently, but the user reads the same
                    // text.
                    AuthError(
                        code = BusinessErrorCode.INVALID_MEMBERSHIP_STATUS_OOB_EXPIRED.name,
                        title = context.getString(R.string.kpca_error_problems_signing_in),
                        description = context.getString(R.string.kpca_error_account_locked_pw_oob))
                }
                "Error Code 007" -> {
                    // Follows the usual business pattern: shared problems-signing-in title and a
                    // description resource specific to this code.
                    AuthError(
                        code = BusinessErrorCode.MRN_SWAP.name,
                        title = context.getString(R.string.kpca_error_problems_signing_in),
                        description = context.getString(R.string.kpca_error_mrn_swap))
                }
                "Error Code 008" -> {
                    // Unlike the business branches around it, this one takes the sign-in-error
                    // title, the same title used later by the HTTP and OAuth branches.
                    AuthError(
                        code = BusinessErrorCode.UNM.name,
                        title = context.getString(R.string.kpca_sign_in_error),
                        description = context.getString(R.string.kpca_error_nonmember_authentication_failed_text))
                }
                "Error Code 009" -> {
                    // Resource name is used exactly as declared in R.string, spelling included, so
                    // the reference must match the resource entry or the build fails.
                    AuthError(
                        code = BusinessErrorCode.PASSWORD_EXPIRED.name,
                        title = context.getString(R.string.kpca_error_problems_signing_in),
                        description = context.getString(R.string.kpca_error_passsword_expired))
                }
                "Error Code 010" -> {
                    // Shared problems-signing-in title, with a description specific to terminated
                    // membership.
                    AuthError(
                        code = BusinessErrorCode.MEMBERSHIP_TERMINATED.name,
                        title = context.getString(R.string.kpca_error_problems_signing_in),
                        description = context.getString(R.string.kpca_error_membership_terminated))
                }
                "Error Code 011" -> {
                    // Shared problems-signing-in title, with a description specific to this code.
                    AuthError(
                        code = BusinessErrorCode.POTENTIAL_FRAUD.name,
                        title = context.getString(R.string.kpca_error_problems_signing_in),
                        description = context.getString(R.string.kpca_error_potential_fraud))
                }
                "Error Code 012" -> {
                    // Branches 012, 013 and 014 each use a title and description pair of their own
                    // rather than the shared problems-signing-in title. This gives the three
                    // region and information cases their own headings.
                    AuthError(
                        code = BusinessErrorCode.WA.name,
                        title = context.getString(R.string.kpca_error_invalid_region_title),
                        description = context.getString(R.string.kpca_error_invalid_region_description))
                }
                "Error Code 013" -> {
                    // Uses the invalid-information title and description pair, which no other
                    // branch uses.
                    AuthError(
                        code = BusinessErrorCode.BOTH.name,
                        title = context.getString(R.string.kpca_error_invalid_information_title),
                        description = context.getString(R.string.kpca_error_invalid_information_description))
                }
                "Error Code 014" -> {
                    // Third of the branches with their own title; it combines the region and
                    // password texts.
                    AuthError(
                        code = BusinessErrorCode.WAMSG.name,
                        title = context.getString(R.string.kpca_error_invalid_region_password_title),
                        description = context.getString(R.string.kpca_error_invalid_region_password_description))
                }
                "Error Code 015" -> {
                    // Pairs BusinessErrorCode.UNKNOWN with the same description resource as the
                    // 030 branch (SQ). Only the code tells the two results apart.
                    AuthError(
                        code = BusinessErrorCode.UNKNOWN.name,
                        title = context.getString(R.string.kpca_error_problems_signing_in),
                        description = context.getString(R.string.kpca_error_account_locked_sq))
                }
                "Error Code 016" -> {
                    // From 016 through 021 each branch uses a separate activation-related
                    // description under the shared title, one resource per pending or problem
                    // state.
                    AuthError(
                        code = BusinessErrorCode.PENDADDR.name,
                        title = context.getString(R.string.kpca_error_problems_signing_in),
                        description = context.getString(R.string.kpca_error_invalid_activation_address))
                }
                "Error Code 017" -> {
                    // Same title as 016; the description resource is the address-change variant.
                    AuthError(
                        code = BusinessErrorCode.PENDADDRCHG.name,
                        title = context.getString(R.string.kpca_error_problems_signing_in),
                        description = context.getString(R.string.kpca_error_invalid_activation_address_change))
                }
                "Error Code 018" -> {
                    // Shared title; description for the pending-mail activation state.
                    AuthError(
                        code = BusinessErrorCode.PENDMAILOOB.name,
                        title = context.getString(R.string.kpca_error_problems_signing_in),
                        description = context.getString(R.string.kpca_error_invalid_activation_pending_mail))
                }
                "Error Code 019" -> {
                    // Shared title; description for the mail-problem activation state.
                    AuthError(
                        code = BusinessErrorCode.MAILPROB.name,
                        title = context.getString(R.string.kpca_error_problems_signing_in),
                        description = context.getString(R.string.kpca_error_invalid_activation_mail_problem))
                }
                "Error Code 020" -> {
                    // Shared title; description for the pending-method activation state.
                    AuthError(
                        code = BusinessErrorCode.PENDMETHOD.name,
                        title = context.getString(R.string.kpca_error_problems_signing_in),
                        description = context.getString(R.string.kpca_error_invalid_activation_pending_method))
                }
                "Error Code 021" -> {
                    // Shared title; description for the pending-KBA activation state.
                    AuthError(
                        code = BusinessErrorCode.PENDKBA.name,
                        title = context.getString(R.string.kpca_error_problems_signing_in),
                        description = context.getString(R.string.kpca_error_invalid_activation_pending_kba))
                }
                "Error Code 022" -> {
                    // Shared title, with a chart-account description that no other branch uses.
                    AuthError(
                        code = BusinessErrorCode.MYCHARTACCTEXISTS.name,
                        title = context.getString(R.string.kpca_error_problems_signing_in),
                        description = context.getString(R.string.kpca_error_invalid_activation_chart))
                }
                "Error Code 023" -> {
                    // Exact duplicate of the 004 branch in code, title and description.
                    AuthError(
                        code = BusinessErrorCode.EPICMISMATCH.name,
                        title = context.getString(R.string.kpca_error_problems_signing_in),
                        description = context.getString(R.string.kpca_error_epic_mismatch))
                }
                "Error Code 024" -> {
                    // Shared title; description resource specific to PENDOTP.
                    AuthError(
                        code = BusinessErrorCode.PENDOTP.name,
                        title = context.getString(R.string.kpca_error_problems_signing_in),
                        description = context.getString(R.string.kpca_error_pend_otp_msg))
                }
                "Error Code 025" -> {
                    // Reuses the INVALID_ACTIVATION_STATUS code from the 002 branch, but with
                    // resource strings and a description. The two labels therefore share a code
                    // while showing different text.
                    AuthError(
                        code = BusinessErrorCode.INVALID_ACTIVATION_STATUS.name,
                        title = context.getString(R.string.kpca_error_problems_signing_in),
                        description = context.getString(R.string.kpca_error_invalid_activation_address_default))
                }
                "Error Code 026" -> {
                    // Shared title; description for the KPL locked-account case.
                    AuthError(
                        code = BusinessErrorCode.KPL.name,
                        title = context.getString(R.string.kpca_error_problems_signing_in),
                        description = context.getString(R.string.kpca_error_account_locked_kpl))
                }
                "Error Code 027" -> {
                    // The only business branch that uses the online-account-unavailable title, so
                    // its heading differs from the other locked-account cases.
                    AuthError(
                        code = BusinessErrorCode.UR.name,
                        title = context.getString(R.string.kpca_error_online_account_unavailable),
                        description = context.getString(R.string.kpca_error_account_locked_ur))
                }
                "Error Code 028" -> {
                    // Shared title; description for the data-problem locked-account case.
                    AuthError(
                        code = BusinessErrorCode.DATAPROB.name,
                        title = context.getString(R.string.kpca_error_problems_signing_in),
                        description = context.getString(R.string.kpca_error_account_locked_data_problem))
                }
                "Error Code 029" -> {
                    // Shared title; description for the INACTMRN locked-account case.
                    AuthError(
                        code = BusinessErrorCode.INACTMRN.name,
                        title = context.getString(R.string.kpca_error_problems_signing_in),
                        description = context.getString(R.string.kpca_error_account_locked_inactmrn))
                }
                "Error Code 030" -> {
                    // Shares its description with the 015 branch; here the code is SQ rather than
                    // UNKNOWN.
                    AuthError(
                        code = BusinessErrorCode.SQ.name,
                        title = context.getString(R.string.kpca_error_problems_signing_in),
                        description = context.getString(R.string.kpca_error_account_locked_sq))
                }
                "Error Code 031" -> {
                    // Last BusinessErrorCode branch; it shares its description with the 006
                    // branch.
                    AuthError(
                        code = BusinessErrorCode.ACCOUNT_LOCKED.name,
                        title = context.getString(R.string.kpca_error_problems_signing_in),
                        description = context.getString(R.string.kpca_error_account_locked_pw_oob))
                }
                "Error Code 032" -> {
                    // From here through 040 the codes come from AuthErrorCode. This branch keeps
                    // the business-style problems-signing-in title, with a USER_DEFINED code and
                    // its own message resource.
                    AuthError(
                        code = AuthErrorCode.USER_DEFINED.name,
                        title = context.getString(R.string.kpca_error_problems_signing_in),
                        description = context.getString(R.string.kpca_settings_login_fail_ohio_message))
                }
                "Error Code 033" -> {
                    // The 033 and 034 branches build identical errors. The 035 branch keeps
                    // SYSTEM_ERROR but swaps the description for the HTTP server error text.
                    AuthError(
                        code = AuthErrorCode.SYSTEM_ERROR.name,
                        title = context.getString(R.string.kpca_error_general_service),
                        description = context.getString(R.string.kpca_general_service_error_body))
                }
                "Error Code 034" -> {
                    // Same values as the 033 branch, so the two labels can't be told apart from
                    // the result.
                    AuthError(
                        code = AuthErrorCode.SYSTEM_ERROR.name,
                        title = context.getString(R.string.kpca_error_general_service),
                        description = context.getString(R.string.kpca_general_service_error_body))
                }
                "Error Code 035" -> {
                    // Same code and title as 033 and 034; only the description changes, to the
                    // HTTP server error text.
                    AuthError(
                        code = AuthErrorCode.SYSTEM_ERROR.name,
                        title = context.getString(R.string.kpca_error_general_service),
                        description = context.getString(R.string.kpca_http_server_error))
                }
                "Error Code 036" -> {
                    // Shares its title and description with the 035 branch; only the code differs,
                    // UNEXPECTED_HTTP_RESPONSE_STATUS instead of SYSTEM_ERROR.
                    AuthError(
                        code = AuthErrorCode.UNEXPECTED_HTTP_RESPONSE_STATUS.name,
                        title = context.getString(R.string.kpca_error_general_service),
                        description = context.getString(R.string.kpca_http_server_error))
                }
                "Error Code 037" -> {
                    // Uses the general-service title with the session-timeout description, the
                    // only branch that pairs these two.
                    AuthError(
                        code = AuthErrorCode.AUTHENTICATION_ERROR.name,
                        title = context.getString(R.string.kpca_error_general_service),
                        description = context.getString(R.string.kpca_error_session_timeout_message))
                }
                "Error Code 038" -> {
                    // The 038, 039 and 040 branches switch to the sign-in-error title, and each
                    // has a description of its own for the forbidden, bad-request and connection
                    // cases.
                    AuthError(
                        code = AuthErrorCode.FORBIDDEN.name,
                        title = context.getString(R.string.kpca_sign_in_error),
                        description = context.getString(R.string.kpca_settings_login_forbidden))
                }
                "Error Code 039" -> {
                    // Sign-in-error title with the bad-request description.
                    AuthError(
                        code = AuthErrorCode.INVALID_REQUEST_HTTP.name,
                        title = context.getString(R.string.kpca_sign_in_error),
                        description = context.getString(R.string.kpca_settings_login_fail_bad_request))
                }
                "Error Code 040" -> {
                    // Sign-in-error title with the connection-failure description; this is the
                    // last AuthErrorCode branch.
                    AuthError(
                        code = AuthErrorCode.UNEXPECTED_HTTP_CLIENT_STATUS.name,
                        title = context.getString(R.string.kpca_sign_in_error),
                        description = context.getString(R.string.kpca_settings_login_fail_connect))
                }
                "Error Code 041" -> {
                    // From 041 through 049 the codes come from OAuthRequestErrorCode, and every
                    // one of these branches uses the same sign-in-error title and general service
                    // body. So for these labels only the code string changes in the result.
                    AuthError(
                        code = OAuthRequestErrorCode.INVALID_REQUEST_OAUTH.name,
                        title = context.getString(R.string.kpca_sign_in_error),
                        description = context.getString(R.string.kpca_general_service_error_body))
                }
                "Error Code 042" -> {
                    // Same title and body as 041; the code is UNAUTHORIZED_CLIENT.
                    AuthError(
                        code = OAuthRequestErrorCode.UNAUTHORIZED_CLIENT.name,
                        title = context.getString(R.string.kpca_sign_in_error),
                        description = context.getString(R.string.kpca_general_service_error_body))
                }
                "Error Code 043" -> {
                    // Same title and body as 041; the code is ACCESS_DENIED.
                    AuthError(
                        code = OAuthRequestErrorCode.ACCESS_DENIED.name,
                        title = context.getString(R.string.kpca_sign_in_error),
                        description = context.getString(R.string.kpca_general_service_error_body))
                }
                "Error Code 044" -> {
                    // Same title and body as 041; the code is UNSUPPORTED_RESPONSE_TYPE.
                    AuthError(
                        code = OAuthRequestErrorCode.UNSUPPORTED_RESPONSE_TYPE.name,
                        title = context.getString(R.string.kpca_sign_in_error),
                        description = context.getString(R.string.kpca_general_service_error_body))
                }
                "Error Code 045" -> {
                    // Same title and body as 041; the code is INVALID_SCOPE_OAUTH.
                    AuthError(
                        code = OAuthRequestErrorCode.INVALID_SCOPE_OAUTH.name,
                        title = context.getString(R.string.kpca_sign_in_error),
                        description = context.getString(R.string.kpca_general_service_error_body))
                }
                "Error Code 046" -> {
                    // Same title and body as 041; the code is the OAuth SERVER_ERROR.
                    AuthError(
                        code = OAuthRequestErrorCode.SERVER_ERROR.name,
                        title = context.getString(R.string.kpca_sign_in_error),
                        description = context.getString(R.string.kpca_general_service_error_body))
                }
                "Error Code 047" -> {
                    // Same title and body as 041; the code is TEMPORARILY_UNAVAILABLE.
                    AuthError(
                        code = OAuthRequestErrorCode.TEMPORARILY_UNAVAILABLE.name,
                        title = context.getString(R.string.kpca_sign_in_error),
                        description = context.getString(R.string.kpca_general_service_error_body))
                }
                "Error Code 048" -> {
                    // Same title and body as 041; the code is CLIENT_ERROR_OAUTH.
                    AuthError(
                        code = OAuthRequestErrorCode.CLIENT_ERROR_OAUTH.name,
                        title = context.getString(R.string.kpca_sign_in_error),
                        description = context.getString(R.string.kpca_general_service_error_body))
                }
                "Error Code 049" -> {
                    // Last matched label; same text as 041, with code OTHER_OAUTH.
                    AuthError(
                        code = OAuthRequestErrorCode.OTHER_OAUTH.name,
                        title = context.getString(R.string.kpca_sign_in_error),
                        description = context.getString(R.string.kpca_general_service_error_body))
                }
                else -> {
                    // Catches every label not listed above, such as "Error Code 050" from
                    // getOptionsList, an empty string, or a label with a different case or
                    // padding. It yields ERROR_UNKNOWN_OAUTH with the same text as the 041 to 049
                    // branches, so getError returns null only when context is null.
                    AuthError(
                        code = OAuthRequestErrorCode.ERROR_UNKNOWN_OAUTH.name,
                        title = context.getString(R.string.kpca_sign_in_error),
                        description = context.getString(R.string.kpca_general_service_error_body))
                }
            }
        }
        // Reached only when context is null, because every branch of the when above returns an
        // AuthError through the return inside let.
        return null
    }

    /**
     * Builds a new list on each call, in the order written here, which is the order callers
     * receive. The entries built with a third argument of true each open an indented run of
     * entries; every other entry leaves out that argument and takes DeveloperOption's value for
     * it.
     */
    internal fun getOptionsList() : List<DeveloperOption> {
        // The labels of the ERROR_CODES entries are the keys getError matches, so a new error
        // entry here needs a branch with the same text in getError, or it gets the fallback
        // result. For example, "Error Code 050" has no branch and yields ERROR_UNKNOWN_OAUTH. All
        // error entries share OptionName.ERROR_CODES, so for them only the label tells one from
        // another. Some labels repeat across groups, such as "TNC" with TNCVIEW and with
        // TNCINTERRUPT.
        return listOf(
            DeveloperOption("Authentication", OptionName.HELP_SCREENS, true),
                DeveloperOption("Front Door Authentication", OptionName.AUTHENTICATE_WITH_OAUTH_FRONT_DOOR),
                DeveloperOption("Front Door Authentication with delay", OptionName.AUTHENTICATE_WITH_OAUTH_FRONT_DOOR_DELAY),
                DeveloperOption("API only Authentication", OptionName.AUTHENTICATE_WITH_OAUTH),
                DeveloperOption("API only Biometric Authentication", OptionName.AUTHENTICATE_WITH_OAUTH_WITH_BIOMETRICS),
                DeveloperOption("Native MFA: One Method", OptionName.NATIVE_MFA_1_OPTION),
                DeveloperOption("Native MFA: Two Method", OptionName.NATIVE_MFA_2_OPTIONS),

            DeveloperOption("Help Screens", OptionName.HELP_SCREENS, true),
                DeveloperOption("Native Sign In", OptionName.NATIVE_SIGN_IN),
                DeveloperOption("Native Sign In with Biometrics", OptionName.NATIVE_SIGN_IN_BIOMETRICS),
                DeveloperOption("Change Password", OptionName.CHANGE_PASSWORD),
                DeveloperOption("Temporary Password", OptionName.TEMPORARY_PASSWORD),
                DeveloperOption("Update User ID", OptionName.UPDATE_USER_ID),
                DeveloperOption("Register", OptionName.REGISTER),
                DeveloperOption("Forgot User ID Compose", OptionName.FORGOT_USER_ID_COMPOSE),
                DeveloperOption("TNC", OptionName.TNCVIEW),
                DeveloperOption("Privacy Policy", OptionName.PRIVACY),
                DeveloperOption("Forgot User ID", OptionName.FORGOT_USER_ID),

            DeveloperOption("Interrupts", OptionName.INTERRUPTS, true),
                DeveloperOption("Email Mismatch", OptionName.EMAIL_MISMATCH),
                DeveloperOption("Email New", OptionName.EMAIL_NEW),
                DeveloperOption("Email Confirm", OptionName.EMAIL_CONFIRM),
                DeveloperOption("Verify Email", OptionName.VERIFY_EMAIL),
                DeveloperOption("Secret Questions", OptionName.SECRET_QUESTIONS),
                DeveloperOption("Secret Questions List", OptionName.SECRET_QUESTIONS_LIST),
                DeveloperOption("Secret Questions Confirm", OptionName.SECRET_QUESTIONS_CONFIRM),
                DeveloperOption("TNC", OptionName.TNCINTERRUPT),
                DeveloperOption("Unknown Interrupt", OptionName.UNKNOWN_INTERRUPT),

            DeveloperOption("Errors", OptionName.ERRORS, true),
                DeveloperOption("Error Code 002", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 003", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 004", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 005", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 006", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 007", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 008", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 009", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 010", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 011", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 012", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 013", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 014", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 015", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 016", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 017", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 018", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 019", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 020", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 021", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 022", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 023", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 024", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 025", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 026", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 027", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 028", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 029", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 030", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 031", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 032", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 033", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 034", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 035", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 036", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 037", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 038", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 039", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 040", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 041", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 042", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 043", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 044", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 045", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 046", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 047", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 048", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 049", OptionName.ERROR_CODES),
                DeveloperOption("Error Code 050", OptionName.ERROR_CODES),

            DeveloperOption("Crashlytics", OptionName.CRASH, true),
                DeveloperOption("Force a Crash", OptionName.CRASH_FORCE),

            DeveloperOption("Other APIs", OptionName.OTHER_APIS, true),
                DeveloperOption("RememberMe(\"username to autofill\")", OptionName.REMEMBER_ME),
                DeveloperOption("Set setIsFirstTimeSignin to true", OptionName.FIRST_TIME_SIGNIN),
                DeveloperOption("Environment Picker", OptionName.ENV_PICKER),
                DeveloperOption("Refresh Authentication", OptionName.REFRESH_AUTH),
                DeveloperOption("Update Alert", OptionName.UPDATE_ALERT),
                DeveloperOption("Hide Alert", OptionName.HIDE_ALERT),
                DeveloperOption("Show Hidden Alert", OptionName.SHOW_HIDDEN_ALERT),
                DeveloperOption("Show Multiple Alerts", OptionName.MULTIPLE_ALERT_BANNERS),
                DeveloperOption("Clear All Cookies", OptionName.CLEAR_ALL_COOKIES),
                DeveloperOption("Reset Remember Me", OptionName.RESET_REMEMBER_ME)
        )
    }
}
