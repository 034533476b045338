package epic.mychart.android.library.api.enums

import android.content.Context
import epic.mychart.android.library.R
import epic.mychart.android.library.springboard.BaseFeatureType

/**
 * Deep Link Execution Result
 */
enum class WPAPIDeepLinkExecuteResult {
    /**
     * Deep link execution successful.
     */
    ExecuteSuccess,

    /**
     * Deep link execution failed for unknown reason
     */
    ExecuteFailedUnknown,

    /**
     * App is not supported for a feature of the URL.
     */
    ExecuteFailedUnsupported,

    /**
     * Security is not enabled for the feature.
     */
    ExecuteFailedNoSecurity,

    /**
     * The URL is not valid to this app.
     */
    ExecuteFailedBadUrl,

    /**
     * The URL is for a patient other than the current patient.
     */
    ExecuteFailedPatientNotCurrent,

    /**
     * The URL is for a patient that is not enrolled.
     */
    ExecuteFailedPatientNotFound,

    /**
     * The URL is intended for an organization other than the one we're logged into.
     */
    ExecuteFailedMismatchedOrganization,

    /**
     * The deep link could not be executed.
     */
    ExecuteFailedUnableToExecute,

    /**
     * App is not eligible for HTML-to-Native features.
     */
    ExecuteFailedH2GUnsupported,

    /**
     * The feature is logout.
     */
    ExecuteFailedLogout,

    /**
     * The URL is for a feature that requires the user to log in.
     */
    ExecutePendingLogin,

    /**
     * The URL is for a feature that requires retrieving data from the server.
     */
    ExecutePendingRetrievingData,

    /**
     * The user is not logged in and is attempting to open an external link.
     */
    ExecuteFailedExternalLinkUnsupported,

    /**
     * Push notification was (semantically) invalid
     */
    ExecuteFailedInvalidPushNotificationFormat;

    /**
     * Retrieves a localized error message.
     * @param context The context with which to find strings.
     * @return The localized error message or an empty string if none.
     */
    fun getErrorMessage(context: Context): String {
        var message = ""
        when (this) {

            ExecuteFailedNoSecurity -> message = context.getString(R.string.wp_deeplink_nosecurity)

            ExecuteFailedUnknown,
            ExecuteFailedUnsupported,
            ExecuteFailedUnableToExecute,
            -> message = context.getString(R.string.wp_deeplink_notsupported)

            else -> {}
        }
        return message
    }

    companion object {
        /**
         * Retrieves result based on feature type.
         *
         * @param type The feature type.
         * @return The execution result.
         */
        @JvmStatic
        fun getResult(type: BaseFeatureType?): WPAPIDeepLinkExecuteResult? {
            if (type == null) {
                return ExecuteFailedUnknown
            }
            if (type === BaseFeatureType.UNSUPPORTED) {
                return ExecuteFailedUnsupported
            }
            if (type === BaseFeatureType.LOGOUT) {
                return ExecuteFailedLogout
            }
            if (!type.isSecurityEnabled()) {
                return ExecuteFailedNoSecurity
            }
            if (!type.isServerSupported()) {
                return ExecuteFailedUnsupported
            }
            // Null means no failure was found and the feature may run. A server-unsupported type
            // and a disabled feature both map to ExecuteFailedUnsupported.
            return if (!type.isFeatureEnabled()) {
                ExecuteFailedUnsupported
            } else null

        }
    }
}
