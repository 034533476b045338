/*
 * Turns a server user-ID error key into an AuthError with a title and message read from string
 * resources through the given Context. getUserIdError resolves the key with
 * UserIdErrorCode.getEnum, then asks getTitleForErrorMessage for a title based on the constant's
 * server key. It then picks the message by constant. The AuthError always carries the caller's
 * original errorCode string, and keys with no specific branch get the general service error
 * message.
 */
package org.kp.mdk.kpconsumerauth.model.error

import android.content.Context
import org.kp.mdk.kpconsumerauth.R

class UserIdErrorFactory {



    /**
     * Used only for unrecognised keys. The title passed in still comes from
     * getTitleForErrorMessage.
     */
    private fun buildGeneralServiceError(errorCode: String, errorTitle: String, context: Context):AuthError{
        return AuthError(errorCode, errorTitle,
            context.getString(R.string.kpca_general_service_error))
    }




        fun getUserIdError(context: Context, errorCode: String): AuthError {

            val userIdErrorCode = UserIdErrorCode.getEnum(errorCode)

            // Passes the constant's canonical key rather than the raw input. For example,
            // "PASSWORD.EASYTOGUESS" still reaches the "password.easyToGuess" title branch.
            val title = getTitleForErrorMessage(context, userIdErrorCode.toString())

            return when (userIdErrorCode) {

                // Each result keeps errorCode exactly as received, including its case.
                UserIdErrorCode.ERROR_ACCOUNT_LOCKED -> AuthError(errorCode, title,
                    context.getString(R.string.kpca_error_account_locked_kpl))

                UserIdErrorCode.ERROR_USER_NOT_FOUND -> AuthError(errorCode, title,
                    context.getString(R.string.kpca_error_user_not_found))

                UserIdErrorCode.ERROR_REGION_INVALID -> AuthError(errorCode, title,
                    context.getString(R.string.kpca_error_invalid_region))

                UserIdErrorCode.ERROR_MRN_INVALID -> AuthError(errorCode, title,
                    context.getString(R.string.kpca_error_invalid_mrn))

                UserIdErrorCode.ERROR_DOB_INVALID -> AuthError(errorCode, title,
                    context.getString(R.string.kpca_error_invalid_dob))

                UserIdErrorCode.ERROR_NAME_INVALID -> AuthError(errorCode, title,
                    context.getString(R.string.kpca_error_invalid_name))

                UserIdErrorCode.ERROR_IDENTIFYING_ACCOUNT_INFORMATION -> AuthError(errorCode, title,
                    context.getString(R.string.kpca_error_trouble_identifying_information))

                // All five password-rule failures share one message.
                UserIdErrorCode.ERROR_PASSWORD_LENTH_FAILURE,
                UserIdErrorCode.ERROR_PASSWORD_CONTAIN_REPEATED_CHARS,
                UserIdErrorCode.ERROR_PASSWORD_CONTAIN_SEQUENCE, UserIdErrorCode.ERROR_PASSWORD_INVALID_CHARS,
                UserIdErrorCode.ERROR_PASSWORD_EASY_TO_GUESS -> AuthError(errorCode, title,
                            context.getString(R.string.kpca_error_forgot_pw_invalid))

                UserIdErrorCode.ERROR_EMAIL_ADDRESS_INVALID_CHARS -> AuthError(errorCode, title,
                    context.getString(R.string.kpca_error_change_email_invalid))
                else -> {
                    // Reached only for ERROR_UNKNOWN, which means any key not defined in
                    // UserIdErrorCode.
                    buildGeneralServiceError(errorCode, title, context)
                }
            }
        }

        private fun getTitleForErrorMessage(context: Context, errorCode: String) : String {
            // The comparison is exact and case-sensitive, which works here because the input is
            // always a constant's own key. Only ACCOUNT_LOCKED and the email key get distinct
            // titles, and every other key, including unknown ones, gets the invalid-entry title.
            val resourceID =
                when (errorCode) {
                    "password.lengthfailure" -> R.string.kpca_error_invalid_entry
                    "emailaddress.invalidchars" -> R.string.kpca_error_data_entry_error
                    "password.easyToGuess" -> R.string.kpca_error_invalid_entry
                    "password.contain.repeatedchars" -> R.string.kpca_error_invalid_entry
                    "ACCOUNT_LOCKED" -> R.string.kpca_error
                    "password.contain.sequence" -> R.string.kpca_error_invalid_entry
                    "password.invalidchars" -> R.string.kpca_error_invalid_entry
                    else ->R.string.kpca_error_invalid_entry
            }

            return context.resources.getString(resourceID)
        }

    }
