/*
 * Wraps a deep link URL with a typed parameter map and a set of launch options, and derives from
 * them the target feature, org and person identifiers, and the query parameters used to route the
 * link. The lazily computed featureString is the URL with scheme, query and bracketed options
 * removed; isInternalLink, buildParamMap and buildParameterList all rely on it and hand URL
 * parsing to DeepLinkRouter. The URL can grow through addQueryParamEncoded, but featureString and
 * the query map are computed once per instance on first read, so later additions do not show up in
 * them. The companion factories turn null input into an empty URL, map or set.
 */
package epic.mychart.android.library.general

import com.brivitra.patientengagement.core.deeplink.DeepLinkContext
import com.brivitra.patientengagement.core.deeplink.DeepLinkDataProvider
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam
import com.brivitra.patientengagement.core.model.OrganizationDetails
import com.brivitra.patientengagement.core.utilities.ConditionGuard
import com.brivitra.patientengagement.core.utilities.StringUtils2
import com.brivitra.patientengagement.core.utilities.WebUtil
import epic.mychart.android.library.api.enums.WPAPIActivityIdentifier
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import epic.mychart.android.library.api.interfaces.IWPPerson
import epic.mychart.android.library.api.interfaces.WPAPIDeepLinkOption
import epic.mychart.android.library.springboard.BaseFeatureType
import epic.mychart.android.library.utilities.SessionUtil
import epic.mychart.android.library.utilities.TextHelper
import epic.mychart.android.library.webapp.Parameter
import java.io.Serializable
import java.util.EnumMap
import java.util.HashSet
import java.util.Locale
import java.util.TreeMap

/**
 * Equality and hashing use only url, params and launch options; the defaults mean the map and set
 * start empty rather than null.
 */
data class DeepLink(
    private var link: String = "",
    private var paramMap: MutableMap<DeepLinkParam, Any> = EnumMap(DeepLinkParam::class.java),
    private var optionSet: MutableSet<DeepLinkOption> = HashSet()
) : IWPDeepLink, com.brivitra.patientengagement.core.deeplink.DeepLink, Serializable {

    override fun getUrl(): String = link
    override fun getParams(): MutableMap<DeepLinkParam, Any> = paramMap
    override fun setParams(params: MutableMap<DeepLinkParam, Any>?) {
        // A null argument resets to an empty EnumMap, so getParams never returns null.
        paramMap = params ?: EnumMap(DeepLinkParam::class.java)
    }
    override fun getLaunchOptions(): MutableSet<DeepLinkOption> = optionSet
    override fun setOptions(options: MutableSet<DeepLinkOption>?) {
        // A null argument resets to an empty set, keeping launchOptions non-null for the contains
        // checks below.
        optionSet = options ?: HashSet()
    }

    /**
     * A null URL becomes the empty string, and surrounding whitespace is trimmed.
     */
    constructor(url: String?) : this(url?.trim() ?: "", EnumMap(DeepLinkParam::class.java), HashSet())
    constructor(deepLink: com.brivitra.patientengagement.core.deeplink.DeepLink) : this(deepLink.url.trim(), deepLink.params, deepLink.launchOptions)

    /**
     * Built from the URL as it is at first access and reused afterwards.
     */
    private val queryParamMap by lazy { buildParamMap() }
    val featureString by lazy { parseFeatureString() }

    fun getFeatureType(): BaseFeatureType = DeepLinkRouter.resolveFeatureFromDeepLink(this)
    /**
     * A String OrgId entry in params takes priority; otherwise the "orgid" query parameter is
     * used, matched in any letter case because the map is case-insensitive.
     */
    fun getOrgId(): String? = params[DeepLinkParam.OrgId] as? String ?: queryParamMap["orgid"]
    fun getWprId(): String? = params[DeepLinkParam.WprId] as? String ?: queryParamMap["wprid"]

    override fun getApiActivity(): WPAPIActivityIdentifier = DeepLinkRouter.resolveActivityIdentifier(this)

    /**
     * Only SwitchPersonContext has an API counterpart; every other option is dropped from the
     * result.
     */
    override fun getOptions(): Set<WPAPIDeepLinkOption?>? = launchOptions.mapNotNullTo(HashSet()) {
        when (it) {
            DeepLinkOption.SwitchPersonContext -> WPAPIDeepLinkOption.SwitchPersonContext
            else -> null
        }
    }

    /**
     * Returns null when there is no WPR id, no user context, or no person in the session's list
     * whose identifier equals it.
     */
    override fun getPerson(): IWPPerson? = getWprId()?.let { wprId ->
        SessionUtil.getUserContext()?.personList?.firstOrNull { it.identifier == wprId } as? IWPPerson
    }

    fun isExternalDeepLink(): Boolean {
        ConditionGuard.guard(launchOptions.contains(DeepLinkOption.ExternalDeepLink))?.let { return false }
        return when (DeepLinkRouter.resolveFeatureFromDeepLink(this)) {
            BaseFeatureType.EXTERNAL_PAYMENT_WINDOW, BaseFeatureType.OPEN_URL -> true
            else -> false
        }
    }

    fun isFeatureAndCodeModuleLaunch(): Boolean {
        ConditionGuard.guard(launchOptions.contains(DeepLinkOption.FromFeatureAndCodeModule))?.let { return false }
        return when (DeepLinkRouter.resolveFeatureFromDeepLink(this)) {
            BaseFeatureType.EXTERNAL_PAYMENT_WINDOW, BaseFeatureType.OPEN_URL -> true
            else -> false
        }
    }

    fun addIntQueryParam(key: String?, value: Int?) = addQueryParamEncoded(key, value?.toString(), true)
    fun addQueryParam(key: String?, value: String?) = addQueryParamEncoded(key, value, true)

    /**
     * Leaves the URL untouched when the key or value is empty, and returns this so calls can be
     * chained.
     */
    fun addQueryParamEncoded(key: String?, value: String?, shouldEncode: Boolean): DeepLink {
        if (!(TextHelper.isEmpty(key) || TextHelper.isEmpty(value))) {
            link = WebUtil.addQueryParamToUrl(url, key, value, shouldEncode)
        }
        return this
    }

    fun equalsIgnoringScheme(rhs: String): Boolean = StringUtils2.schemeInsensitiveCompare(url, rhs)

    private fun parseFeatureString(): String {
        var feature = withoutScheme().url.lowercase(Locale.US).split("\\?".toRegex())[0] // remove query params
        feature = feature.split("\\[".toRegex())[0] // remove options
        // Any path under the ORG_SELECT feature collapses to that feature's string alone.
        if (feature.startsWith(DeepLinkFeatureIdentifier.ORG_SELECT.featureString + "/")) return DeepLinkFeatureIdentifier.ORG_SELECT.featureString
        val options = feature.indexOf('[')
        if (options != -1) feature = feature.substring(0, options)
        // Leading and trailing slashes and spaces are trimmed, so "billing/" and "/billing" both
        // give "billing".
        return feature.trim('/', ' ')
    }

    /**
     * Works on a new DeepLink so the receiver keeps its scheme; only the text up to and including
     * the first "://" is removed.
     */
    fun withoutScheme(): DeepLink {
        val stripped = DeepLink(url, params, launchOptions)
        val schemeSplit = stripped.url.indexOf("://")
        if (schemeSplit != -1) stripped.link = stripped.url.substring(schemeSplit + 3)
        return stripped
    }

    override fun copyWithNewUrl(url: String): com.brivitra.patientengagement.core.deeplink.DeepLink = DeepLink(url, params, launchOptions)

    /**
     * Combines the same three fields that equals compares, so equal links hash alike.
     */
    override fun hashCode() = (this.url.hashCode()*31 + this.params.hashCode())*31 + launchOptions.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeepLink) return false

        if (this.url != other.url) return false
        if (this.params != other.params) return false
        if (this.launchOptions != other.launchOptions) return false

        return true
    }

    override fun toString() = "DeepLink(url=$url, params=$params, options=$launchOptions)"

    /**
     * Create the parameter map from the parameter list in the URL. We use a TreeMap with
     * case-insensitive ordering so parameter names match regardless of their case.
     */
    fun buildParamMap(): Map<String, String> {
        val map = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
        // Links that are not internal yield an empty map.
        if (!isInternalLink()) return map

        DeepLinkRouter.buildParameters(this).forEach { p ->
            if("h2g_org_id".equals(p.name, ignoreCase = true)) {
                map["h2g_org_id"] = p.value
            } else {
                map[p.name] = p.value
            }
        }
        (params[DeepLinkParam.RemoteOrgId] as? String)?.let { org -> map["h2g_org_id"] = org }
        (params[DeepLinkParam.RemoteOrgName] as? String)?.let { name -> map["remoteOrgName"] = name }
        (params[DeepLinkParam.RemoteOrgImageUrl] as? String)?.let { url -> map["remoteOrgLogoUrl"] = url }

        if(TextHelper.toLowerCaseUs(featureString).startsWith("url")) {
            if(TextHelper.toLowerCaseUs(url).contains("url=")) {
                map["url"] = url.substring(url.indexOf("url=", ignoreCase = true) + 4)
            }
        }

        return map
    }

    fun buildParameterList(): ArrayList<Parameter> {
        if (!isInternalLink()) return arrayListOf()

        // The org id found in the URL is applied first, then any RemoteOrgId from params, so the
        // param value is merged in last.
        return DeepLinkRouter.buildParameters(this).apply {
            // Re-add the org ID parameter under its canonical name.
            find { "h2g_org_id".equals(it.name, ignoreCase = true) }?.let {
                DeepLinkRouter.addOrMergeParameter(this, Parameter("h2g_org_id", it.value))
            }
            (params[DeepLinkParam.RemoteOrgId] as? String)?.let { DeepLinkRouter.addOrMergeParameter(this, Parameter("h2g_org_id", it)) }

            if(TextHelper.toLowerCaseUs(featureString).startsWith("url")) {
                if(TextHelper.toLowerCaseUs(url).contains("url=")) {
                    // Same "url=" extraction as buildParamMap, so both views agree on the embedded
                    // URL.
                    DeepLinkRouter.addOrMergeParameter(this, Parameter("url", url.substring(url.indexOf("url=", ignoreCase = true) + 4)))
                }
            }
        }
    }

    /**
     * A push-notification context with an empty id is never internal; with a non-empty id but an
     * empty URL, the link counts as internal only when extra data is to be fetched and a
     * DeepLinkDataProvider is supplied.
     */
    fun isInternalLink(): Boolean {
        val context = params[DeepLinkParam.Context] as? DeepLinkContext
        if (context != null && context == DeepLinkContext.PushNotification) {
            if (TextHelper.isEmpty(context.id)) return false
            // Push notifications may have an empty URL
            if (TextHelper.isEmpty(url)) return launchOptions.contains(DeepLinkOption.RetrieveExtraDataFromServer) && params[DeepLinkParam.DataLoader] is DeepLinkDataProvider
        }
        return when {
            // If the URL contains an & with no ? before it, there are no valid query parameters
            url.indexOf('&').takeIf { it > -1 }?.let { andI -> url.indexOf('?').let { it < 0 || it > andI } } == true -> false
            // Web URLs are not internal links
            url.contains("://") && !url.startsWith("http://") && !url.startsWith("https://") && !TextHelper.isEmpty(featureString) -> true
            else -> false
        }
    }

    override fun setExternalOrgInfo(orgInfo: OrganizationDetails?) {
        // Only external orgs with a non-empty id are recorded; a missing name or logo is stored as
        // an empty string.
        if (orgInfo != null && !TextHelper.isEmpty(orgInfo.organizationID) && orgInfo.isExternal) {
            params[DeepLinkParam.RemoteOrgId] = orgInfo.organizationID
            params[DeepLinkParam.RemoteOrgName] = orgInfo.organizationName ?: ""
            params[DeepLinkParam.RemoteOrgImageUrl] = orgInfo.logoUrl ?: ""
        }
    }

    companion object {
        fun create(
            url: String?,
            params: Map<DeepLinkParam, Any?>?,
            options: Set<DeepLinkOption>?
        ): DeepLink {
            val normalizedUrl = url?.trim() ?: ""
            val normalizedParams: MutableMap<DeepLinkParam, Any> = EnumMap(DeepLinkParam::class.java)
            // Null values are dropped because the map only holds non-null values.
            params?.forEach { (key, value) -> if (value != null) normalizedParams[key] = value }
            // Options are copied into a new HashSet, so later changes to the caller's set do not
            // reach the link.
            val normalizedOptions: MutableSet<DeepLinkOption> = HashSet(options ?: emptySet())
            return DeepLink(normalizedUrl, normalizedParams, normalizedOptions)
        }

        @JvmStatic
        fun fromNullableContext(deepLink: com.brivitra.patientengagement.core.deeplink.DeepLink?) = deepLink?.let { fromContext(deepLink) }
        fun fromContext(deepLink: com.brivitra.patientengagement.core.deeplink.DeepLink) = DeepLink(deepLink)

        @JvmStatic
        fun fromNullableLink(deepLink: IWPDeepLink?) = deepLink?.let { fromWpLink(deepLink) }
        /**
         * Core deep links keep their params and options; any other IWPDeepLink keeps only its URL
         * and options, with an empty param map.
         */
        fun fromWpLink(deepLink: IWPDeepLink): DeepLink = if (deepLink is com.brivitra.patientengagement.core.deeplink.DeepLink) {
            DeepLink(deepLink)
        } else {
            val options = HashSet<DeepLinkOption>()
            for (option in deepLink.options.orEmpty()) {
                // Options are matched by enum name; valueOf throws IllegalArgumentException if a
                // name has no DeepLinkOption constant.
                options.add(DeepLinkOption.valueOf(option.name))
            }

            DeepLink(deepLink.url, EnumMap(DeepLinkParam::class.java), options)
        }
    }
}
