/*
 * Maps a JSON environment entry, through Gson's field names, onto the EnvironmentConfig properties
 * and derives display and header values from it. Every derived value is a getter, so it is
 * recomputed on each access and holds no state of its own. The prod check feeds the icon choice,
 * the header value and, through the header value, the lowercased UIS header.
 */
package org.kp.mdk.kpmario.library.core.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale
import org.kp.mdk.kpmario.library.R

data class KPEnvironmentConfig(
    @field:SerializedName("title")
    override val environmentTitle: String,
    @field:SerializedName("host")
    override val host: String,
    @field:SerializedName("baseURL")
    override val baseURL: String,
    @field:SerializedName("contentURL")
    override val contentURL: String,
    @field:SerializedName("keepAliveURL")
    override val keepAliveURL: String?,
    @field:SerializedName("dmcLogoBaseUrl")
    override val dmcLogoBaseUrl: String?,
    @field:SerializedName("englishWebURL")
    override val englishWebURL: String,
    @field:SerializedName("spanishWebURL")
    override val spanishWebURL: String,
    @field:SerializedName("APIGEE")
    override val apigee: ApigeeValue?,
    @field:SerializedName("pexip")
    override val pexipValue: PexipValue?,
    @field:SerializedName("urlPathParam")
    override val urlPathParam: String?,
    @field:SerializedName("pingFederateBaseURL")
    override val pingFederateBaseURL: String,
    @field:SerializedName("selfServiceBaseURL")
    override val selfServiceBaseURL: String? = "",
    @field:SerializedName("fssoUrls")
    override val fssoUrls: FssoUrls,
    @field:SerializedName("bffBaseUrl")
    override val bffBaseUrl: String?,
    @field:SerializedName("bffUnAuthenticatedBaseUrl")
    override val bffUnAuthenticatedBaseUrl: String?,
    @field:SerializedName("bffClientId")
    override val bffClientId: String?,
    override val extras: String?,
    // When set and not blank, used as the environment header value instead of the environment title
    @field:SerializedName("customEnvHeader")
    internal val customEnvHeader: String? = null
) : Serializable, EnvironmentConfig {

    /**
     * True when an Apigee value is set, or when all BFF values are set.
     */
    override val canBeSelected: Boolean
        get() =
            apigee != null || (
                !bffBaseUrl.isNullOrBlank() &&
                    !bffUnAuthenticatedBaseUrl.isNullOrBlank() &&
                    !bffClientId.isNullOrBlank()
                )

    // Branches are tried in order, so a title prefix wins over the prod checks: a title starting
    // "DEV" with a PROD Apigee value still gets the dev icon. For example, title "QA1" with a null
    // Apigee value and no "healthy" in the content URL falls through to kaiser_icon_dev.
    override val displayIconRes: Int
        get() = when {
            environmentTitle.startsWith("DEV") -> R.drawable.kaiser_icon_dev
            environmentTitle.startsWith("HINT") || environmentTitle.startsWith("HQA") -> R.drawable.kaiser_common_icon_hint_hqa
            environmentTitle.startsWith("HPP") -> R.drawable.kaiser_icon_hpp
            environmentTitle.startsWith("HPREV") || environmentTitle.startsWith("HREG") ->
                R.drawable.kaiser_common_icon_hreg_hprev

            isProdEnvironment || usesProdUrl -> R.drawable.kaiser_icon_prod
            else -> when (apigee) {
                null -> R.drawable.kaiser_icon_dev
                // Returns 0 here rather than a drawable id.
                ApigeeValue.TEST -> 0
                ApigeeValue.SCRUM, ApigeeValue.SIT, ApigeeValue.LOAD, ApigeeValue.VIRTUAL -> R.drawable.kaiser_icon_hpp
                else -> R.drawable.kaiser_icon_dev
            }
        }


    // Prod gives null even when customEnvHeader is set.
    override val environmentHeaderValue: String?
        get() = if (isProdEnvironment) {
            null
        } else if (customEnvHeader.isNullOrBlank()) {
            // For example, title "HINT 2" becomes "HINT2".
            environmentTitle.replace(" ", "")
        } else {
            customEnvHeader
        }

    /**
     * Lowercased environment header value; DEV environments get an "is" prefix.
     */
    override val uisEnvironmentHeaderValue: String?
        get() {
            // The prefix check ignores case, and lowercasing uses the default locale. For example,
            // "DEV 1" becomes "DEV1" and then "isdev1", while "HQA" becomes "hqa". When the header
            // is null in prod, an empty string is returned.
            return this.environmentHeaderValue?.let {
                if (it.startsWith("DEV", true)) "is${it.lowercase(Locale.getDefault())}" else it.lowercase(Locale.getDefault())
            } ?: if (this.isProdEnvironment) "" else null
        }

    // True if any one of the three BFF values is non-blank, whereas canBeSelected needs all three.
    override val hasBffUrls: Boolean
        get() = !(bffBaseUrl.isNullOrBlank() && bffUnAuthenticatedBaseUrl.isNullOrBlank() && bffClientId.isNullOrBlank())

    // Matches "healthy" anywhere in the content URL, case-sensitively.
    override val usesProdUrl: Boolean
        get() = contentURL.contains("healthy")

    // Any non-null extras, even an empty string, marks the config as local.
    override val isLocal: Boolean
        get() = extras != null

    // Either test alone is enough, and the title check is case-sensitive.
    override val isProdEnvironment: Boolean
        get() = environmentTitle.startsWith("PROD") || apigee == ApigeeValue.PROD

    companion object
}
