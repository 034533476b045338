/*
 * Turns a doctor search into a request for disclaimer content and passes it to
 * TargetManager.getTargetOptions with a message key that depends on production versus other
 * environments, an optional base URL, the session user and account, and a map of search values.
 * fetchDisclaimerContent builds the request, and populateSearchParameters maps the search fields
 * to keys and can be called on its own.
 */
package org.kp.m.finddoctor

import androidx.annotation.VisibleForTesting
import org.kp.m.analytics.TargetManager
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.domain.isKpBlank
import org.kp.m.finddoctor.model.DoctorSearchParams

class DisclaimerContentRepository(
    private val buildConfiguration: BuildConfiguration,
    private val sessionManager: SessionManager,
    private val targetManager: TargetManager
) {

    /**
     * Chosen once, on first use: production gets the plain key, and any other environment gets the
     * key with the staging suffix.
     */
    private val fdlMessage by lazy {
        when (buildConfiguration.environmentConfiguration.isEnvironmentProd) {
            true -> "kpmobile_app_fdl_message_sb137"
            else -> "kpmobile_app_fdl_message_sb137_staging"
        }
    }

    fun fetchDisclaimerContent(parameters: DoctorSearchParams) = run {
        // Only non-production builds send the configured base URL; production sends an empty
        // string.
        val baseUrl = when (!buildConfiguration.environmentConfiguration.isEnvironmentProd) {
            true -> buildConfiguration.environmentConfiguration.baseURL
            else -> ""
        }
        targetManager.getTargetOptions(
            "", fdlMessage, baseUrl,
            sessionManager.user, sessionManager.userAccount, false, populateSearchParameters(parameters)
        )
    }

    @VisibleForTesting
    fun populateSearchParameters(parameters: DoctorSearchParams): Map<String, String> {
        // Each field is added only when it is not isKpBlank, so a search with every field blank
        // yields an empty map.
        val searchParameters = hashMapOf<String, String>()
        if (!parameters.medicalSpecialtyLabel.isKpBlank())
            searchParameters["specialty"] = parameters.medicalSpecialtyLabel
        if (!parameters.practiceAreaLabel.isKpBlank())
            searchParameters["providerType"] = parameters.practiceAreaLabel
        if (!parameters.rop.isKpBlank())
            searchParameters["RoPRegion"] = parameters.rop
        if (!parameters.query.isKpBlank())
            searchParameters["keyword"] = parameters.query
        return searchParameters
    }

    companion object
}
