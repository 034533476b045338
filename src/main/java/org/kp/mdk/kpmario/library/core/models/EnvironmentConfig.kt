/*
 * Describes one environment as read-only properties: hosts and base URLs for several services,
 * display data such as a title and an icon resource, and flags for production, local and
 * selectable status. Nullable types mark the values an environment may leave unset.
 */
package org.kp.mdk.kpmario.library.core.models

import java.io.Serializable

interface EnvironmentConfig : Serializable {

    val host: String

    val environmentTitle: String

    val apigee: ApigeeValue?

    val pexipValue: PexipValue?

    val contentURL: String

    val extras: String?

    val displayIconRes: Int

    val usesProdUrl: Boolean

    val canBeSelected: Boolean

    val hasBffUrls: Boolean

    val selfServiceBaseURL: String?

    val spanishWebURL: String

    val englishWebURL: String

    val bffBaseUrl: String?

    val bffUnAuthenticatedBaseUrl: String?

    val bffClientId: String?

    val pingFederateBaseURL: String

    val baseURL: String

    val urlPathParam: String?

    val isLocal: Boolean

    val dmcLogoBaseUrl: String?

    val environmentHeaderValue: String?

    val uisEnvironmentHeaderValue: String?

    val isProdEnvironment: Boolean

    /**
     * Non-null, so every implementation must provide a value.
     */
    val fssoUrls: FssoUrls

    val keepAliveURL: String?
}
