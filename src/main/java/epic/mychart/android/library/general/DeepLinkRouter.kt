package epic.mychart.android.library.general

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier
import com.brivitra.patientengagement.core.utilities.StringUtils2
import epic.mychart.android.library.api.enums.WPAPIActivityIdentifier
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import epic.mychart.android.library.api.interfaces.IWPPerson
import epic.mychart.android.library.healthsummary.HealthSummaryType
import epic.mychart.android.library.springboard.BaseFeatureType
import epic.mychart.android.library.utilities.SessionUtil
import epic.mychart.android.library.utilities.TextHelper
import epic.mychart.android.library.webapp.Parameter
import epic.mychart.android.library.webapp.WebLoginHelper
import java.util.Locale
import java.util.TreeMap

/**
 * Routes an incoming deep link to the appropriate features.
 */
class DeepLinkRouter {
    companion object {

        /**
         * Returns an intent to display the desired features based on the provided deep link. Context will
         * be used for generating the intent, if an intent is created for that link. If the link was not
         * internal, null will be returned.
         * @param deepLink a DeepLink object identifying the location in MyChart
         * @param context used to generate the requested intent
         * @return an intent to launch the activity or null
         */
        fun createIntentFor(deepLink: DeepLink, context: Context): Intent? {
            if (!deepLink.isInternalLink()) {
                return null
            }

            // External deep links and feature-and-code-module launches never get an intent here.
            // Neither does a session with no current person, or a person who is refused access;
            // all of these return null.
            if (!deepLink.isExternalDeepLink() && !deepLink.isFeatureAndCodeModuleLaunch()) {
                val person: IWPPerson = SessionUtil.getCurrentPerson() ?: return null
                if (DeepLinkHandler.checkAccess(deepLink, person) == AccessResult.ACCESS_ALLOWED) {
                    val baseFeature = resolveFeatureFromDeepLink(deepLink)
                    // modifyIntent runs only when the handler actually produced an intent.
                    return DeepLinkHandler.createFeatureIntent(context, baseFeature, deepLink)?.also {
                        baseFeature.modifyIntent(it, context)
                    }
                }
            }
            return null
        }

        /**
         * Returns the feature identified by the provided [deepLink].
         * @return an enum value describing the feature that the corresponding identifier represents.
         * @param deepLink the object wrapping the url to infer the feature from.
         */
        fun resolveFeatureFromDeepLink(deepLink: DeepLink): BaseFeatureType {
            if (!deepLink.isInternalLink()) {
                return BaseFeatureType.UNSUPPORTED
            }
            // An identifier that cannot be resolved (null) is treated as UNSUPPORTED. That still
            // reaches GENERIC_MO_JUMP when the session has that feature and mobile-optimized web
            // is enabled.
            var baseFeature = resolveActivityIdentifiers(deepLink)?.let {
                resolveBaseFeatureFor(it)
            } ?: resolveBaseFeatureFor(MyChartActivityIdentifiers.UNSUPPORTED)

            if (baseFeature == BaseFeatureType.GET_CUSTOMER_SERVICE) {
                // For customer service, we need to check the parameters of the URL.  If Billing is included, then
                // use the GET_BILLING_CUSTOMER_SERVICE feature, otherwise use the GET_CUSTOMER_SERVICE feature.
                val parsedUri: Uri = Uri.parse(deepLink.url)
                var hasAccount = false
                var hasMessageInfo = false
                var hasFromBilling = false
                // Keys are compared without regard to case. An account or messageInfo that is
                // blank or whitespace does not count.
                for (key in parsedUri.queryParameterNames) {
                    val value = parsedUri.getQueryParameter(key)
                    when {
                        (key.lowercase(Locale.ROOT) == "account" && !StringUtils2.isNullOrWhiteSpace(value)) -> hasAccount = true
                        (key.lowercase(Locale.ROOT) == "messageinfo" && !StringUtils2.isNullOrWhiteSpace(value)) -> hasMessageInfo = true
                        (key.lowercase(Locale.ROOT) == "from" && "billing".equals(value, ignoreCase = true)) -> hasFromBilling = true
                    }
                }
                // An account value alone is enough, but messageInfo counts only together with
                // from=billing. For example, "?messageInfo=5&from=Billing" gives billing customer
                // service, while "?messageInfo=5" keeps GET_CUSTOMER_SERVICE.
                if (hasAccount || (hasMessageInfo && hasFromBilling)) {
                    baseFeature = BaseFeatureType.GET_BILLING_CUSTOMER_SERVICE
                }
            } else if (baseFeature == BaseFeatureType.WEB_SCHEDULE_APPOINTMENT) {
                // For web schedule appointment, we need to check if the workflow parameter is set to "ticket".
                // If so, we can open this in the apt ticket workflow instead of going to web
                var isApptTicket = false
                var hasTktId = false
                val parsedUri: Uri = Uri.parse(deepLink.url)
                for (key in parsedUri.queryParameterNames) {
                    val value = parsedUri.getQueryParameter(key)
                    when {
                        (key.lowercase(Locale.ROOT) == "workflow" && value?.lowercase(Locale.ROOT) == "ticket") -> isApptTicket = true
                        (key.lowercase(Locale.ROOT) == "tktId".lowercase(Locale.ROOT)) -> hasTktId = true
                    }
                }
                // Both conditions are needed. The tktId value is never inspected, so
                // "?workflow=Ticket&tktId=" still selects APPOINTMENT_TICKET_SCHEDULING.
                if (isApptTicket && hasTktId) {
                    baseFeature =  BaseFeatureType.APPOINTMENT_TICKET_SCHEDULING
                }
            }

            return baseFeature
        }

        // region Private Methods
        private fun resolveBaseFeatureFor(feature: MyChartActivityIdentifiers): BaseFeatureType {
            // check is inline, so its message lambda runs only when feature is UNSUPPORTED. The
            // return inside that lambda leaves this function before any IllegalStateException is
            // built, so this check never throws. It picks GENERIC_MO_JUMP or UNSUPPORTED instead.
            check(feature != MyChartActivityIdentifiers.UNSUPPORTED) {
                // If the feature is unsupported, and generic JUMP is supported, then return GENERIC_MO_JUMP
                return if (SessionUtil.hasFeature2019(AuthenticateResponse.Available2019Features.GENERIC_MO_JUMP) && WebLoginHelper.isMobileOptimizedWebEnabled()) {
                    BaseFeatureType.GENERIC_MO_JUMP
                } else {
                    BaseFeatureType.UNSUPPORTED
                }
            }
            return feature.baseFeature
        }
        // endregion
        /**
         * Returns the feature identified by the provided [deepLinkUrl].
         * @param deepLinkUrl the URL string to infer the feature from.
         * @return an enum value describing the feature that the corresponding identifier represents.
         */
        @JvmStatic
        fun resolveFeatureFromUrl(deepLinkUrl: String): BaseFeatureType {
            return resolveFeatureFromDeepLink(DeepLink(deepLinkUrl))
        }

        /**
         * Returns the feature that the given WPDeepLink represents.
         * @param deepLink the type of deep link to resolve the base feature for.
         * @return an enum value describing the feature that the corresponding identifier represents.
         */
        fun resolveFeatureFromLink(deepLink: IWPDeepLink): BaseFeatureType {
            return resolveFeatureFromDeepLink(DeepLink.fromWpLink(deepLink))
        }

        /**
         * Returns the APIActivity identifier that the [DeepLink] represents.  Will return an
         * undefined identifier for deep links that are not Activity specific or cannot be understood (e.g., "main menu")
         */
        fun resolveActivityIdentifier(deepLink: DeepLink): WPAPIActivityIdentifier {
            return resolveActivityIdentifiers(deepLink)?.getApiActivity(deepLink) ?: WPAPIActivityIdentifier.Undefined()
        }

        fun resolveActivityIdentifiers(deepLink: DeepLink): MyChartActivityIdentifiers? {
            // For standardreport links the identifier is looked up from the whole URL without its
            // scheme, not from the feature string.
            return if ("standardreport".equals(deepLink.featureString, ignoreCase = true)) {
                MyChartActivityIdentifiers.fromIdentifier(deepLink.withoutScheme().url)
            } else {
                MyChartActivityIdentifiers.fromIdentifier(deepLink.featureString)
            }
        }

        /**
         * Builds a list of parameters based on the data in a deep link.
         * @param deepLink the deep link to build parameters for
         * @return a collection of parameters found or derived from the deep link
         */
        fun buildParameters(deepLink: DeepLink): ArrayList<Parameter> {
            val parsedUri = Uri.parse(deepLink.url)
            val parameters = ArrayList<Parameter>()
            val feature = resolveFeatureFromUrl(deepLink.url)
            val lowercaseUrl: String = TextHelper.toLowerCaseUs(deepLink.url)
            if (parsedUri != null) {
                // Query parameters go in first, so the derived parameters below overwrite any
                // query parameter with the same name. For example, "?tab=x" on an immunizations
                // link ends up with the Immunizations tab value.
                for (key in parsedUri.queryParameterNames) {
                    addOrMergeParameter(parameters, Parameter(key, parsedUri.getQueryParameter(key)))
                }
            }
            when (feature) {
                BaseFeatureType.HEALTH_SUMMARY -> {
                    // This is a substring match against the whole lowercased URL, tested in this
                    // order. A URL containing both the immunizations and allergies strings gets
                    // the Immunizations tab.
                    if (lowercaseUrl.contains(MyChartActivityIdentifiers.IMMUNIZATIONS.featureString!!)) {
                        addOrMergeParameter(parameters, Parameter("tab", HealthSummaryType.Immunizations.urlQueryParameter))
                    } else if (lowercaseUrl.contains(MyChartActivityIdentifiers.ALLERGIES.featureString!!)) {
                        addOrMergeParameter(parameters, Parameter("tab", HealthSummaryType.Allergies.urlQueryParameter))
                    } else if (lowercaseUrl.contains(MyChartActivityIdentifiers.HEALTH_ISSUES.featureString!!)) {
                        addOrMergeParameter(parameters, Parameter("tab", HealthSummaryType.HealthIssues.urlQueryParameter))
                    }
                }
                BaseFeatureType.PAST_APPOINTMENT -> {
                    if (matchesAnyFeature(deepLink,
                                    arrayOf(DeepLinkFeatureIdentifier.PAST_APPOINTMENT_NOTES.featureString,
                                            DeepLinkFeatureIdentifier.PAST_ADMISSION_NOTES.featureString))) {
                        addOrMergeParameter(parameters, Parameter("submode", "notes"))
                    }
                }


                BaseFeatureType.FUTURE_APPOINTMENT -> {
                    for (key in parsedUri.queryParameterNames) {
                        // The key is compared without regard to case. csn=123 adds nothing, while
                        // csn=abc, or an empty csn, also adds ecsn with the same value. The csn
                        // parameter itself stays in the list either way.
                        if ("csn".equals(key, ignoreCase = true)) {

                            // A CSN that is not numeric is passed along as an "ecsn" parameter instead.
                            if (parsedUri.getQueryParameter(key)?.toLongOrNull() == null && feature == BaseFeatureType.FUTURE_APPOINTMENT) {
                                addOrMergeParameter(parameters, Parameter("ecsn", parsedUri.getQueryParameter(key)))
                            }
                        }
                    }
                    // Exact, case-insensitive match on the feature string, not a substring of the
                    // URL.
                    if (matchesFeature(deepLink, DeepLinkFeatureIdentifier.START_VIDEO_VISIT.featureString)) {
                        addOrMergeParameter(parameters, Parameter("startVideoVisit", "true"))
                    }
                }
                else -> {
                }
            }
            return parameters
        }

        /**
         * Add a parameter, or replace it if a parameter with the same name already exists.
         * @param parameters The collection of parameters
         * @param param The parameter to add or merge
         */
        fun addOrMergeParameter(parameters: ArrayList<Parameter>, param: Parameter) {
            // If the parameter already exists, replace
            for (currentParam in parameters) {
                // Names match without regard to case. The first match keeps its position and its
                // original spelling and only takes the new value. So a list built only through
                // this method never holds two names that differ only by case.
                if (currentParam.name.equals(param.name, ignoreCase = true)) {
                    currentParam.value = param.value
                    return
                }
            }

            // Otherwise, just add it
            parameters.add(param)
        }

        /**
         * Checks to see if a specific feature is in the Feature identifier for a deep link
         * @param deepLink The deep link to search on
         * @param feature The feature to check against the deep link
         * @return True if [feature] is found within the given [deepLink] feature , false otherwise
         */
        private fun matchesFeature(deepLink: DeepLink, feature: String): Boolean {
            return matchesAnyFeature(deepLink, arrayOf(feature))
        }

        /**
         * Checks to see if a deep link's feature identifier matches any of a set of possibilities
         *
         * Use this method to match a single deep link feature identifier against a list of multiple
         * possibilities for that identifier.
         *
         * @param deepLink The deep link to check against
         * @param features An array of all possible values to match against.
         *
         * @return True if the DeepLink matches any of the values in Features, false otherwise.
         */
        private fun matchesAnyFeature(deepLink: DeepLink, features: Array<String>): Boolean {
            for (feature in features) {
                // Only a whole, case-insensitive match counts. An empty array always gives false.
                if (deepLink.featureString.equals(feature, ignoreCase = true)) {
                    return true
                }
            }
            return false
        }

        /**
         * Get the categorized deep link params
         * @param deepLinkUrl the deep link URL as a string to get the params from
         * @return the parameter map built from the deep link
         */
        fun getDeepLinkParams(deepLinkUrl: String): Map<String, String> {
            val deepLink = DeepLink(deepLinkUrl)
            val params = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
            params.putAll(deepLink.buildParamMap())

            // The url and feature entries are added to a copy of the parameter map that keeps its
            // case-insensitive keys.
            params["url"] = deepLink.url

            params["feature"] = deepLink.featureString

            return params
        }
    }
}
