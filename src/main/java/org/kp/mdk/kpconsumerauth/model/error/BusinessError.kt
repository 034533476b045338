/*
 * Turns a business error code, or the raw string for one, into a BusinessError whose localized
 * title and description are read from the given Context. The string entry point resolves the code
 * with BusinessErrorCode.getEnum and delegates to the enum entry point, whose when picks the pair
 * of texts. Two codes defer to private helpers that resolve a second string through getEnum.
 * INVALID_ACTIVATION_STATUS reads the activation status, and ACCOUNT_LOCKED reads the disabled
 * reason. Either helper returns null when its string is null, which is why the public results are
 * nullable.
 */
package org.kp.mdk.kpconsumerauth.model.error

import android.content.Context
import org.kp.mdk.kpconsumerauth.R

/**
 * Error subclass that tags a title and description with a BusinessErrorCode; both texts default to
 * null, which the PEM and CAFH branches rely on.
 */
class BusinessError(
    errCode: BusinessErrorCode,
    title: String? = null,
    errorDescription: String? = null
) : Error(title, errorDescription) {
    /**
     * Declared as a var, so the code can be reassigned after construction; it starts as the
     * constructor argument.
     */
    var errorCode: BusinessErrorCode = errCode

    companion object {
        /**
         * Entry point for a raw code string; the activation and disabled-reason strings are read
         * only when the message resolves to INVALID_ACTIVATION_STATUS or ACCOUNT_LOCKED.
         */
        fun getBusinessErrorWith(
            context: Context,
            errorMessage: String,
            activationStatusCode: String?,
            disabledReasonCode: String?
        ): BusinessError? {
            // getEnum matches names ignoring case, so "pendotp" becomes PENDOTP; "pw" or "oob"
            // becomes ACCOUNT_LOCKED and goes on to the disabled-reason lookup; any other string
            // becomes UNKNOWN.
            return getBusinessErrorWith(context, BusinessErrorCode.getEnum(errorMessage), activationStatusCode, disabledReasonCode)
        }

        /**
         * Returns null only for INVALID_ACTIVATION_STATUS with a null activation status, or for
         * ACCOUNT_LOCKED with a null disabled reason; every other code yields an error.
         */
        fun getBusinessErrorWith(
            context: Context,
            code: BusinessErrorCode,
            activationStatusCode: String?,
            disabledReasonCode: String?
        ): BusinessError? {
            // Most branches pair the generic sign-in problem title with a code-specific
            // description. UNM and MEMBERSHIP_TERMINATED use the features-unavailable title. WA,
            // BOTH and WAMSG each use their own title, and UR uses the online-account-unavailable
            // title.
            return when (code) {
                BusinessErrorCode.POTENTIAL_FRAUD -> BusinessError(
                    code, context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_potential_fraud)
                )

                BusinessErrorCode.INVALID_MEMBERSHIP_STATUS -> BusinessError(
                    code, context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_invalid_membership_status)
                )

                BusinessErrorCode.INVALID_MEMBERSHIP_STATUS_OOB_EXPIRED -> BusinessError(
                    code, context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_account_locked_pw_oob)
                )

                BusinessErrorCode.UNM -> BusinessError(
                    code, context.getString(R.string.kpca_error_features_unavailable_title),
                    context.getString(R.string.kpca_error_nonmember_authentication_failed_text)
                )

                BusinessErrorCode.MEMBERSHIP_TERMINATED -> BusinessError(
                    code, context.getString(R.string.kpca_error_features_unavailable_title),
                    context.getString(R.string.kpca_error_membership_terminated)
                )

                BusinessErrorCode.MRN_SWAP -> BusinessError(
                    code, context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_mrn_swap)
                )

                // The returned error carries the resolved activation code, not
                // INVALID_ACTIVATION_STATUS; for example, activation status "PENDKBA" yields
                // errorCode PENDKBA with the pending KBA description.
                BusinessErrorCode.INVALID_ACTIVATION_STATUS -> getActivationStatusError(context, activationStatusCode)

                // Here too the error's code becomes the resolved disabled reason; "pw" resolves to
                // ACCOUNT_LOCKED itself and lands in the helper's fallback with the pw/oob text.
                BusinessErrorCode.ACCOUNT_LOCKED -> getDisabledReasonCodeError(context, disabledReasonCode)

                BusinessErrorCode.PASSWORD_EXPIRED -> BusinessError(
                    code, context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_passsword_expired)
                )

                BusinessErrorCode.EPICMISMATCH -> BusinessError(
                    code, context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_epic_mismatch)
                )

                // Passes the constant rather than code; both are DECEASED in this branch, so the
                // result is the same.
                BusinessErrorCode.DECEASED -> BusinessError(
                    BusinessErrorCode.DECEASED, context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_deceased)
                )

                BusinessErrorCode.WA -> BusinessError(
                    code, context.getString(R.string.kpca_error_invalid_region_title),
                    context.getString(R.string.kpca_error_invalid_region_description)
                )

                BusinessErrorCode.BOTH -> BusinessError(
                    code, context.getString(R.string.kpca_error_invalid_information_title),
                    context.getString(R.string.kpca_error_invalid_information_description)
                )

                BusinessErrorCode.WAMSG -> BusinessError(
                    code, context.getString(R.string.kpca_error_invalid_region_password_title),
                    context.getString(R.string.kpca_error_invalid_region_password_description)
                )

                // PEM and CAFH carry no title or description, so callers get null for both texts.
                BusinessErrorCode.PEM -> BusinessError(code)

                BusinessErrorCode.CAFH -> BusinessError(code)

                BusinessErrorCode.UR -> BusinessError(
                    code, context.getString(R.string.kpca_error_online_account_unavailable),
                    context.getString(R.string.kpca_error_account_locked_ur)
                )

                BusinessErrorCode.MAILPROB -> BusinessError(
                    code, context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_invalid_activation_mail_problem)
                )

                BusinessErrorCode.MYCHARTACCTEXISTS -> BusinessError(
                    code, context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_invalid_activation_chart)
                )

                BusinessErrorCode.DATAPROB -> BusinessError(
                    code, context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_account_locked_data_problem)
                )

                BusinessErrorCode.KPL -> BusinessError(
                    code, context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_account_locked_kpl)
                )

                BusinessErrorCode.INACTMRN -> BusinessError(
                    code, context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_account_locked_inactmrn)
                )

                BusinessErrorCode.PENDADDR -> BusinessError(
                    code, context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_invalid_activation_address)
                )

                BusinessErrorCode.PENDADDRCHG -> BusinessError(
                    code, context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_invalid_activation_address_change)
                )

                BusinessErrorCode.PENDKBA -> BusinessError(
                    code, context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_invalid_activation_pending_kba)
                )

                BusinessErrorCode.PENDMETHOD -> BusinessError(
                    code, context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_invalid_activation_pending_method)
                )

                BusinessErrorCode.PENDMAILOOB -> BusinessError(
                    code, context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_invalid_activation_pending_mail)
                )

                BusinessErrorCode.PENDOTP -> BusinessError(
                    code, context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_pend_otp_msg)
                )
                else -> {
                    // Reached only by ACCESS_DENIED, SQ and UNKNOWN, so any unrecognised string
                    // ends here with the SQ lock description; a newly added enum constant also
                    // lands here until it gets its own branch.
                    BusinessError(
                        code, context.getString(R.string.kpca_error_problems_signing_in),
                        context.getString(R.string.kpca_error_account_locked_sq)
                    )
                }
            }
        }

        /**
         * Maps an activation status string to its error; the title and description pairs match the
         * direct branches above for the same codes, so a text change has to be made in both
         * places.
         */
        private fun getActivationStatusError(context: Context, activationStatus: String?): BusinessError? {
            if (activationStatus != null) {
                // Resolving through getEnum means a non-activation name such as "KPL" still
                // resolves, but it has no branch below and gets the default text.
                val code = BusinessErrorCode.getEnum(activationStatus)
                // Codes not listed here, including UNKNOWN from an unmatched string, fall to the
                // default activation description but keep their resolved code as errorCode.
                when (code) {
                    BusinessErrorCode.PENDADDR -> return BusinessError(
                        code, context.getString(R.string.kpca_error_problems_signing_in),
                        context.getString(R.string.kpca_error_invalid_activation_address)
                    )
                    BusinessErrorCode.PENDADDRCHG -> return BusinessError(
                        code, context.getString(R.string.kpca_error_problems_signing_in),
                        context.getString(R.string.kpca_error_invalid_activation_address_change)
                    )
                    BusinessErrorCode.PENDMAILOOB -> return BusinessError(
                        code, context.getString(R.string.kpca_error_problems_signing_in),
                        context.getString(R.string.kpca_error_invalid_activation_pending_mail)
                    )
                    BusinessErrorCode.PENDMETHOD -> return BusinessError(
                        code, context.getString(R.string.kpca_error_problems_signing_in),
                        context.getString(R.string.kpca_error_invalid_activation_pending_method)
                    )
                    BusinessErrorCode.PENDKBA -> return BusinessError(
                        code, context.getString(R.string.kpca_error_problems_signing_in),
                        context.getString(R.string.kpca_error_invalid_activation_pending_kba)
                    )
                    BusinessErrorCode.MAILPROB -> return BusinessError(
                        code, context.getString(R.string.kpca_error_problems_signing_in),
                        context.getString(R.string.kpca_error_invalid_activation_mail_problem)
                    )
                    BusinessErrorCode.MYCHARTACCTEXISTS -> return BusinessError(
                        code, context.getString(R.string.kpca_error_problems_signing_in),
                        context.getString(R.string.kpca_error_invalid_activation_chart)
                    )
                    BusinessErrorCode.PENDOTP -> return BusinessError(
                        code, context.getString(R.string.kpca_error_problems_signing_in),
                        context.getString(R.string.kpca_error_pend_otp_msg)
                    )
                    BusinessErrorCode.EPICMISMATCH -> return BusinessError(
                        code, context.getString(R.string.kpca_error_problems_signing_in),
                        context.getString(R.string.kpca_error_epic_mismatch)
                    )
                    else -> return BusinessError(
                        code, context.getString(R.string.kpca_error_problems_signing_in),
                        context.getString(R.string.kpca_error_invalid_activation_address_default)
                    )
                }
            } else {
                // A null status produces no error, and the public method passes that null straight
                // through.
                return null
            }
        }

        /**
         * Maps a disabled reason string to its lock error; these pairs repeat the direct branches,
         * but unlike the public method this fallback uses the pw/oob text rather than the SQ text.
         */
        private fun getDisabledReasonCodeError(context: Context, disabledReasonCode: String?): BusinessError? {
            if (disabledReasonCode != null) {
                val code = BusinessErrorCode.getEnum(disabledReasonCode)
                // For "oob" or "pw", getEnum returns ACCOUNT_LOCKED, which has no branch here and
                // takes the fallback; UNKNOWN does the same.
                when (code) {
                    BusinessErrorCode.DATAPROB -> return BusinessError(
                        code, context.getString(R.string.kpca_error_problems_signing_in),
                        context.getString(R.string.kpca_error_account_locked_data_problem)
                    )
                    BusinessErrorCode.INACTMRN -> return BusinessError(
                        code, context.getString(R.string.kpca_error_problems_signing_in),
                        context.getString(R.string.kpca_error_account_locked_inactmrn)
                    )
                    BusinessErrorCode.SQ -> return BusinessError(
                        code, context.getString(R.string.kpca_error_problems_signing_in),
                        context.getString(R.string.kpca_error_account_locked_sq)
                    )
                    BusinessErrorCode.UR -> return BusinessError(
                        code, context.getString(R.string.kpca_error_online_account_unavailable),
                        context.getString(R.string.kpca_error_account_locked_ur)
                    )
                    BusinessErrorCode.KPL -> return BusinessError(
                        code, context.getString(R.string.kpca_error_problems_signing_in),
                        context.getString(R.string.kpca_error_account_locked_kpl)
                    )
                    else -> return BusinessError(
                        code, context.getString(R.string.kpca_error_problems_signing_in),
                        context.getString(R.string.kpca_error_account_locked_pw_oob)
                    )
                }
            } else {
                // A null reason yields null, the same as in the activation helper.
                return null
            }
        }
    }
}
