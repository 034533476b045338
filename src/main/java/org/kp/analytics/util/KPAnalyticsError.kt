package org.kp.analytics.util

/**
 * KPAnalyticsError class is to hold errors related data
 *
 * @property code, error code
 * @property title, error title
 * @property description, error description
 * @property ciamSignOnServiceHeaders, headers of the CIAM sign-on service response
 * @property ciamSignOnServiceStatusCode, status code of the CIAM sign-on service response
 * @property user, user the error relates to
 */
data class KPAnalyticsError(
    val code: String,
    val title: String? = null,
    val description: String? = null,
    val ciamSignOnServiceHeaders: Map<String, List<String>>? = null,
    val ciamSignOnServiceStatusCode: Int? = null,
    val user: UserProfile2? = null
)
