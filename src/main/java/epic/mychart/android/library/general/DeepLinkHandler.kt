package epic.mychart.android.library.general

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.brivitra.patientengagement.core.component.IH2GManageMyAccountComponentAPI
import com.brivitra.patientengagement.core.deeplink.DeepLinkDataProvider
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam
import com.brivitra.patientengagement.core.deeplink.DeepLink as IDeepLink
import com.brivitra.patientengagement.core.deeplink.MismatchedOrgHandler
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.SessionManager
import com.brivitra.patientengagement.core.utilities.AlertFragments
import com.brivitra.patientengagement.core.utilities.AuditUtil
import com.brivitra.patientengagement.core.utilities.BrowserIntents
import com.brivitra.patientengagement.core.utilities.ConditionGuard
import com.brivitra.patientengagement.core.utilities.StringUtils2
import com.brivitra.patientengagement.core.utilities.SystemUtils
import com.brivitra.patientengagement.core.utilities.WebUtil
import com.brivitra.patientengagement.homepage.HomePageComponentAPI
import com.google.firebase.messaging.RemoteMessage
import epic.mychart.android.library.R
import epic.mychart.android.library.api.classes.WPAPIHomepage
import epic.mychart.android.library.api.classes.WPAPIUserManager
import epic.mychart.android.library.api.enums.WPAPIActivityIdentifier
import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus
import epic.mychart.android.library.api.enums.WPAPIDeepLinkExecuteResult
import epic.mychart.android.library.api.enums.WPAPIDeepLinkExecuteResult.ExecuteFailedBadUrl
import epic.mychart.android.library.api.enums.WPAPIDeepLinkExecuteResult.ExecuteFailedExternalLinkUnsupported
import epic.mychart.android.library.api.enums.WPAPIDeepLinkExecuteResult.ExecuteFailedH2GUnsupported
import epic.mychart.android.library.api.enums.WPAPIDeepLinkExecuteResult.ExecuteFailedInvalidPushNotificationFormat
import epic.mychart.android.library.api.enums.WPAPIDeepLinkExecuteResult.ExecuteFailedLogout
import epic.mychart.android.library.api.enums.WPAPIDeepLinkExecuteResult.ExecuteFailedMismatchedOrganization
import epic.mychart.android.library.api.enums.WPAPIDeepLinkExecuteResult.ExecuteFailedPatientNotCurrent
import epic.mychart.android.library.api.enums.WPAPIDeepLinkExecuteResult.ExecuteFailedPatientNotFound
import epic.mychart.android.library.api.enums.WPAPIDeepLinkExecuteResult.ExecuteFailedUnknown
import epic.mychart.android.library.api.enums.WPAPIDeepLinkExecuteResult.ExecuteFailedUnsupported
import epic.mychart.android.library.api.enums.WPAPIDeepLinkExecuteResult.ExecutePendingLogin
import epic.mychart.android.library.api.enums.WPAPIDeepLinkExecuteResult.ExecutePendingRetrievingData
import epic.mychart.android.library.api.enums.WPAPIDeepLinkExecuteResult.ExecuteSuccess
import epic.mychart.android.library.api.interfaces.IWPDeepLink
import epic.mychart.android.library.api.interfaces.IWPPerson
import epic.mychart.android.library.api.interfaces.listeners.IWPDeepLinkActionListener
import epic.mychart.android.library.components.ComponentActivity
import epic.mychart.android.library.dialogs.DialogHelper
import epic.mychart.android.library.deeplink.PushNotificationDeepLink
import epic.mychart.android.library.prelogin.WebServer
import epic.mychart.android.library.pushnotifications.NotificationActivity
import epic.mychart.android.library.pushnotifications.PendingNotificationOrg
import epic.mychart.android.library.springboard.BaseFeatureType
import epic.mychart.android.library.springboard.CountedActivityView
import epic.mychart.android.library.timer.IdleTimeoutManager
import epic.mychart.android.library.utilities.MyChartRefComponentAPI
import epic.mychart.android.library.utilities.SessionUtil
import epic.mychart.android.library.utilities.TextHelper
import epic.mychart.android.library.utilities.ViewUtils
import epic.mychart.android.library.webapp.Parameter
import java.util.ArrayList
import java.util.EnumMap
import java.util.HashMap
import java.util.HashSet
import java.util.Locale

/**
 * Handles the management and execution of [IDeepLink] objects.
 */
class DeepLinkHandler {
    companion object {
        // The deep link held until the login flow completes
        @JvmField
        var pendingDeepLink: DeepLink? = null
        /**
         * Consulted twice. shouldExecuteDeepLink approves a patient context switch, and
         * onDeepLinkInvoked returning true takes over the launch instead of an activity.
         */
        @JvmField
        var deepLinkActionListener: IWPDeepLinkActionListener? = null

        /**
         * Creates the most appropriate [Intent] mapping to the given feature type.
         *
         * @param context The context used to create the intent
         * @param type FeatureType obtained from a resolve call
         * @param deepLink The link which will be embedded in the intent
         * @return A configured intent if able, else null
         */
        @JvmStatic
        fun createFeatureIntent(context: Context?, type: BaseFeatureType?, deepLink: DeepLink): Intent? {
            var intent: Intent? = null

            if (type != null) {
                // A null type, or a null from createIntent, yields null with no extras added.
                intent = CountedActivityView.createIntent(context, type, deepLink.url)
                if (intent != null) {
                    intent = addFeatureExtras(deepLink, intent, type, deepLink.buildParameterList())
                }
            }

            return intent
        }

        /**
         * Creates the most appropriate [Intent] mapping to the given url.
         *
         * @param deepLink The url to be parsed and mapped
         * @param context Context must be non-null for a successful result
         * @return A configured intent as defined by the url
         */
        @JvmStatic
        fun createIntentForUrl(deepLink: String?, context: Context?): Intent? {
            return if (deepLink != null && context != null) {
                // Only builds the intent; none of the org, patient or login checks of
                // executeDeepLinkForResult run.
                DeepLinkRouter.createIntentFor(DeepLink(deepLink), context)
            } else {
                null
            }
        }

        /**
         * Creates the most appropriate [Intent] mapping to the given url, params and options.
         *
         * @param deepLink The url to be parsed and mapped
         * @param context Context must be non-null for a successful result
         * @param params An optional map of actions to launch the activity in additional ways.
         * @param options An optional parameter for additional configuration.
         * @return A configured intent as defined by the url, params, and options.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntentWithParams(deepLink: String?, context: Context?, params: Map<DeepLinkParam, Any>?, options: Set<DeepLinkOption>?): Intent? {
            return if (deepLink != null && context != null) {
                DeepLinkRouter.createIntentFor(DeepLink.create(deepLink, params, options), context)
            } else {
                null
            }
        }

        /**
         * Converts a raw firebase message into a deep link and launches it.
         * Then returns the result when an attempt has been made to launch it.
         * @param context A valid [Context] reference.
         * @param remoteMessage The received and raw [RemoteMessage]
         * @return The success or fail result of an executed push notification message.
         */
        @JvmStatic
        fun executePushMessage(context: Context, remoteMessage: RemoteMessage): WPAPIDeepLinkExecuteResult {
            // A message that cannot be parsed fails here. Otherwise no url is passed, only the
            // notification's params and launch options.
            val pushNotificationDeepLink = PushNotificationDeepLink.buildFromPushMessage(remoteMessage)
                    ?: return ExecuteFailedInvalidPushNotificationFormat
            return executeUrlWithOptions(context, null, pushNotificationDeepLink.params, pushNotificationDeepLink.launchOptions)
        }

        /**
         * Attempts to launch the given activity without any parameters.
         * @param context Context must be non null.
         * @param activity The sdk-defined destination activity.
         * @return The result of the deep link execution.
         */
        @JvmStatic
        fun executeActivity(context: Context, activity: WPAPIActivityIdentifier): WPAPIDeepLinkExecuteResult {
            // Passes empty, non-null collections rather than null.
            return executeActivityWithParams(context, activity, EnumMap(DeepLinkParam::class.java), HashSet())
        }

        /**
         * Attempts to launch the given activity with the specified list of parameters.
         *
         * @param context Context must be non-null for a successful result.
         * @param activity The sdk-defined destination activity.
         * @param params An optional map of actions to launch the activity in additional ways.
         * @param options An optional set of flags modifying the behavior and customization of the entire link's function.
         * @return The result of the deep link execution.
         */
        @JvmStatic
        @JvmOverloads
        fun executeActivityWithParams(context: Context, activity: WPAPIActivityIdentifier, params: Map<DeepLinkParam, Any>?, options: Set<DeepLinkOption>?): WPAPIDeepLinkExecuteResult {
            return executeUrlWithOptions(context, activity.deepLinkUrl(), params, options)
        }

        /**
         * Launches the appropriate deep link.
         * @param context Context must be non-null for a successful result
         * @param iWPDeepLink A collection of data to be launched
         * @return The result of the deep link execution
         */
        @JvmStatic
        fun executeWPDeepLink(context: Context, iWPDeepLink: IWPDeepLink): WPAPIDeepLinkExecuteResult {
            return when (iWPDeepLink) {
                is IDeepLink -> executeDeepLinkModel(context, iWPDeepLink)
                else -> {
                    val flags = HashSet<DeepLinkOption>()
                    for (option in iWPDeepLink.options.orEmpty()) {
                        flags.add(DeepLinkOption.valueOf(option.name))
                    }
                    // Any IWPDeepLink that is not an IDeepLink is tagged FromFeatureAndCodeModule.
                    // DeepLinkOption.valueOf throws IllegalArgumentException if an option name has
                    // no DeepLinkOption of the same name.
                    flags.add(DeepLinkOption.FromFeatureAndCodeModule)
                    executeUrlWithFlags(context, iWPDeepLink.url, flags)
                }
            }
        }

        /**
         * Launches the appropriate deep link.
         *
         * @param context Context must be non-null for a successful result.
         * @param iDeepLink A collection of data to be launched
         * @return The result of the deep link execution
         */
        @JvmStatic
        fun executeDeepLinkModel(context: Context, iDeepLink: IDeepLink): WPAPIDeepLinkExecuteResult {
            return executeUrlWithOptions(context, iDeepLink.url, iDeepLink.params, iDeepLink.launchOptions)
        }

        /**
         * Launches a deep link that may not be authenticated.
         * After the URL has been established to be valid (with respect to authentication state as well as context),
         * this method will inform the client via the DeepLinkActionListener if installed.
         *
         * @param context Context must be non-null for a successful result
         * @param deepLinkUrl A String url which will be syntactically validated before invocation
         * @return The result of the deep link execution
         */
        @JvmStatic
        fun executeUrl(context: Context, deepLinkUrl: String?): WPAPIDeepLinkExecuteResult {
            return executeUrlWithOptions(context, deepLinkUrl, EnumMap(DeepLinkParam::class.java), HashSet())
        }

        /**
         * @see [executeUrl]
         */
        @JvmStatic
        fun executeUrlWithParams(context: Context, deepLinkUrl: String?, params: Map<DeepLinkParam, Any>?): WPAPIDeepLinkExecuteResult {
            return executeUrlWithOptions(context, deepLinkUrl, params, HashSet())
        }

        /**
         * @see [executeUrl]
         */
        @JvmStatic
        fun executeUrlWithFlags(context: Context, deepLinkUrl: String?, options: Set<DeepLinkOption>?): WPAPIDeepLinkExecuteResult {
            return executeUrlWithOptions(context, deepLinkUrl, EnumMap(DeepLinkParam::class.java), options)
        }

        /**
         * @see [executeUrl]
         */
        @JvmStatic
        @JvmOverloads
        fun executeUrlWithOptions(context: Context, deepLinkUrl: String?, params: Map<DeepLinkParam, Any?>?, options: Set<DeepLinkOption>?): WPAPIDeepLinkExecuteResult {
            return executeDeepLink(context, DeepLink.create(deepLinkUrl, params, options))
        }

        /**
         * @see [executeUrl]
         * @param context A non-null context
         */
        @JvmStatic
        @JvmOverloads
        fun executeUrlForResult(context: Context, deepLinkUrl: String?, params: Map<DeepLinkParam, Any?>?, options: Set<DeepLinkOption>?, requestCode: Int?, fragment: Fragment?): WPAPIDeepLinkExecuteResult {
            return executeDeepLinkForResult(context, DeepLink.create(deepLinkUrl, params, options), requestCode, fragment)
        }

        /**
         * Hands the specified listener to the pending deep link's data loader if one is present.
         * Then launches the pending deep link and returns the result.
         *
         * @param context Context must be non-null for a successful result.
         * @param pushNotificationDetailsListener The callback handed to the pending link's data loader
         * @return The result of the executed deep link
         */
        @JvmStatic
        @JvmOverloads
        fun executeWithDetailsListener(context: Context, pushNotificationDetailsListener: PushNotificationDeepLink.ResponseCallback?): WPAPIDeepLinkExecuteResult {
            if (!isPendingDeepLinkValid()) {
                return ExecuteFailedBadUrl
            }

            // The listener is attached to the loader of the stored link object itself, before
            // replay, so the loader can report details during this execution. handleMismatchedOrg
            // resets it to null if the org does not match.
            if (pushNotificationDetailsListener != null && pendingDeepLink?.params?.get(DeepLinkParam.DataLoader) != null && pendingDeepLink?.params?.get(DeepLinkParam.DataLoader) is PushNotificationDeepLink) {
                val pushNotificationDeepLink = pendingDeepLink?.params?.get(DeepLinkParam.DataLoader) as PushNotificationDeepLink?
                pushNotificationDeepLink?.listener = pushNotificationDetailsListener
            }

            // Replays the stored object. executeDeepLinkForResult then clears pendingDeepLink,
            // stores it again, or leaves it in place while data is retrieved.
            return executeDeepLink(context, pendingDeepLink)
        }

        /**
         * Attempts to launch a [DeepLink]
         *
         * @param context Must be non-null for a successful result
         * @param deepLink The link which will be launched
         * @return The result of the deep link execution
         */
        @JvmStatic
        fun executeDeepLink(context: Context, deepLink: DeepLink?): WPAPIDeepLinkExecuteResult {
            return executeDeepLinkForResult(context, deepLink, null, null)
        }

        /**
         * Attempts to launch a [DeepLink] with the expectation that the feature will return a result.
         *
         * @param context Must be non-null for a successful result
         * @param deepLink Shall be syntactically valid
         * @param requestCode A code used to identify results. Unused when null
         * @return The result of the deep link execution
         */
        @JvmStatic
        fun executeDeepLinkForResult(context: Context, deepLink: DeepLink?, requestCode: Int?, fragment: Fragment?): WPAPIDeepLinkExecuteResult {
            // Prepare DeepLink object for launch
            if (deepLink == null || !deepLink.isInternalLink()) {
                // Each of these early failures also drops whatever link was pending, even one
                // stored by an earlier, unrelated call.
                return clearPendingAndReturn(ExecuteFailedBadUrl)
            } else if (deepLink.getFeatureType() === BaseFeatureType.LOGOUT) {
                return clearPendingAndReturn(ExecuteFailedLogout)
            } else if (deepLink.isExternalDeepLink()) {
                return clearPendingAndReturn(ExecuteFailedExternalLinkUnsupported)
            } else if (deepLink.isFeatureAndCodeModuleLaunch()) {
                return clearPendingAndReturn(ExecuteFailedUnsupported)
            } else if (deferUntilLoggedIn(deepLink)) {
                // deferUntilLoggedIn has already stored this link as pending; nothing else is
                // checked until login.
                return ExecutePendingLogin
            }

            // Run all checks to validate the deep link from being opened
            val preLaunchResult = executeWithChecks(context, deepLink)
            if (preLaunchResult != null) {
                // Under LIMITED_AUTHENTICATION a patient-not-found result does not clear the link.
                // It is kept as pending and reported as ExecutePendingLogin so the login flow can
                // finish and replay it; every other pre-launch failure clears the pending link.
                if (preLaunchResult == ExecuteFailedPatientNotFound && WPAPIUserManager.getAuthenticationStatus() == WPAPIAuthenticationStatus.LIMITED_AUTHENTICATION) {

                    /*
                    We might have both the local org and the org referenced in the deep link
                    linked. If we do, that means we're already logged in to the correct org - we just
                    aren't logged in to the correct account. Because of that, we want to go ahead
                    and log in to the correct org - switching patientContext will happen during the
                    2P flow.
                     */
                    //Save the deep link and continue the login process
                    pendingDeepLink = deepLink
                    return ExecutePendingLogin
                }
                return clearPendingAndReturn(preLaunchResult)
            }

            // Launch the deep link flow which retrieves data from server
            if (retrieveExtraData(context, deepLink)) {
                return ExecutePendingRetrievingData
            }

            // After handling org and context checks, authenticate the user
            if (WPAPIUserManager.getAuthenticationStatus() !== WPAPIAuthenticationStatus.FULLY_AUTHENTICATED) {
                // Also reached for LIMITED_AUTHENTICATION. By now the org and patient checks have
                // passed, so the stored link only waits on login.
                pendingDeepLink = deepLink
                return ExecutePendingLogin
            }

            // Return early if the listener has handled the deep link itself
            pendingDeepLink = null
            // The pending link is cleared before the listener is asked, so a link the listener
            // consumes is never replayed later. When the listener returns true no activity is
            // started and the result is ExecuteSuccess; false or no listener falls through to
            // launchIntent.
            if (deepLinkActionListener?.onDeepLinkInvoked(deepLink, deepLink.buildParamMap()) == true) {
                return ExecuteSuccess
            }

            // Now launch the appropriate activity which satisfies the request
            return launchIntent(context, deepLink, createFeatureIntent(context, DeepLinkRouter.resolveFeatureFromDeepLink(deepLink), deepLink), requestCode, fragment)
        }

        /**
         * Parses a url string to a map of query params and values
         * @param deepLinkUrl the raw url
         * @return a map of the query params to values
         */
        @JvmStatic
        fun parseUrlParams(deepLinkUrl: String): Map<String, String> {
            return DeepLinkRouter.getDeepLinkParams(deepLinkUrl)
        }

        /**
         * Whether there are conditions that indicate the app is in a state to start a deep link flow
         * @param url The url to verify
         * return Whether the url is able to be followed
         */
        @JvmStatic
        fun isValidUrl(url: String?): Boolean {
            return DeepLink(url).isInternalLink()
        }

        /**
         * Determines whether a given deep link url will be able to execute.
         *
         * @param deepLinkUrl The url to be evaluated
         * @param person The user that will interact with the feature being checked
         * @return Whether the feature can be successfully launched for the given user and link
         */
        @JvmStatic
        fun checkAccess(deepLinkUrl: String, person: IWPPerson): AccessResult {
            // DeepLink is passed as an IWPDeepLink, so this delegates to the overload below.
            return checkAccess(DeepLink(deepLinkUrl), person)
        }

        /**
         * Assists in the creation of a deep link and injecting query params.
         *
         * NOTE: All query params will have encoding processed in this method.
         *
         * @param scheme The primary server url (Webapp or MyChart Server)
         * @param feature The feature identifier to deep link to
         * @param queryParams An optional collection of parameters to be added as key value pairs
         * @return The fully constructed deep link string
         */
        @JvmStatic
        @JvmOverloads
        fun buildUrl(scheme: String, feature: DeepLinkFeatureIdentifier, queryParams: HashMap<String, String>?): String {
            return buildUrlWithEncoding(scheme, feature, queryParams, true)
        }

        /**
         * Assists in the creation of a deep link and injecting query params.
         *
         * @param scheme The primary server url (Webapp or MyChart Server)
         * @param feature The feature identifier to deep link to
         * @param queryParams An optional collection of parameters to be added as key value pairs
         * @param encodeParams Whether the parameters should be url encoded. If false, then the params should already be properly encoded.
         * @return The fully constructed deep link string
         */
        fun buildUrlWithEncoding(scheme: String, feature: DeepLinkFeatureIdentifier, queryParams: HashMap<String, String>?, encodeParams: Boolean): String {
            // If no user query parameters exist, return the base + feature url now.
            if (queryParams == null) {
                // A null map returns the plain concatenation without parsing it as a DeepLink. An
                // empty map still goes through DeepLink and returns its url.
                return scheme + feature.featureString
            }

            val deepLink = DeepLink(scheme + feature.featureString)
            for (entry in queryParams.entries) {
                // With encodeParams false, each value must already be url-encoded.
                deepLink.addQueryParamEncoded(entry.key, entry.value, encodeParams)
            }
            return deepLink.url
        }

        @JvmStatic
        fun showCommunityErrorDialog(context: Context, deepLink: DeepLink, dismissListener: DialogHelper.AlertDialogDismissListener?) {
            // If the caller/user had already seen this error, escape so they're not double-bothered
            ConditionGuard.guard(!deepLink.launchOptions.contains(DeepLinkOption.SuppressH2GUnsupportedAlert))?.let { return }

            // Obtain the org name if it is defined
            var orgName: String? = null
            for (parameter in deepLink.buildParameterList()) {
                // The name is matched case-insensitively; if it appears more than once, the last
                // value wins.
                if (parameter.name.equals("remoteOrgName", ignoreCase = true)) {
                    orgName = parameter.value
                }
            }

            // Now build the custom error message based on what data was found
            val message: String
            // A blank org name switches to the message that omits it.
            message = if (StringUtils2.isNullOrWhiteSpace(orgName)) {
                context.getString(R.string.wp_community_deeplink_error_message_no_org_name, SessionUtil.getBrandName())
            } else {
                context.getString(R.string.wp_community_deeplink_error_message, SessionUtil.getBrandName(), orgName)
            }

            DialogHelper.showAlertDialog(context, null, message, null, dismissListener)
        }

        /**
         * Determines whether the given [IWPDeepLink] is compatible to be launched by the given user.
         *
         * @param deepLink The link to be evaluated
         * @param person The accessing user
         * @return Whether the IWPDeepLink is compatible to be launched by the current user authentication and device's session.
         */
        fun checkAccess(deepLink: IWPDeepLink, person: IWPPerson): AccessResult {
            //First just make sure the deep link string isn't empty
            if (StringUtils2.isNullOrWhiteSpace(deepLink.url)) {
                // A blank url fails before the authentication check, so it reports UNKNOWN_ERROR
                // even when the user is logged out.
                return AccessResult.UNKNOWN_ERROR
            }

            //Next verify Auth is complete - otherwise we can't make a proper determination
            if (WPAPIUserManager.getAuthenticationStatus() != WPAPIAuthenticationStatus.FULLY_AUTHENTICATED) {
                // LIMITED_AUTHENTICATION also counts as not authenticated here.
                return AccessResult.NOT_AUTHENTICATED
            }

            //Get the FeatureType associated with the link
            val featureToCheck = DeepLinkRouter.resolveFeatureFromLink(deepLink)

            //Now make sure its supported based on whats coming from extending apps
            if (featureToCheck === BaseFeatureType.UNSUPPORTED) {
                return AccessResult.MISSING_SERVER_UPDATE
            }

            //Now check the homepage menu for any WPAPIActivityIdentifier that turn up as generic_mo_jump.
            //Check for a specific set of api activity that will use generic_mo_jump but are not in MC Homepage menu
            return if (requiresMenuCheck(featureToCheck, deepLink.apiActivity)) {
                checkMenuAccess(deepLink, person)
            } else { //If this deepLink isn't a homepage WPAPIActivityIdentifier...
                //Now check for required version on the server
                if (!featureToCheck.isServerSupported) {
                    return AccessResult.MISSING_SERVER_UPDATE
                }

                //Make sure this particular is enabled as far as security is concerned. If it isn't - we can't show it to the user
                if (!featureToCheck.isSecurityEnabled(person)) {
                    return AccessResult.MISSING_SECURITY
                }

                //At this point the only thing left to check is API Feature Support for this request
                if (!featureToCheck.isFeatureEnabled(person)) {
                    return AccessResult.UNKNOWN_ERROR
                }
                AccessResult.ACCESS_ALLOWED
            }
        }

        private fun checkMenuAccess(deepLink: IWPDeepLink, person: IWPPerson): AccessResult {
            val deepLink = DeepLink.fromWpLink(deepLink)

            // Converts by enum name, so every value the homepage API returns must exist in
            // AccessResult under the same name. Otherwise valueOf throws IllegalArgumentException.
            val homepageAccess = AccessResult.valueOf(WPAPIHomepage.accessResultForHomepage().name)
            if (homepageAccess != AccessResult.ACCESS_ALLOWED) {
                return homepageAccess
            }

            //Now make sure it's on the menu for the specified user - if not - we don't allow it
            val menus = HomePageComponentAPI.getStaticMenus()
            // An absent or empty menu map means menus are not loaded for anyone yet.
            if (menus == null || menus.isEmpty()) {
                return AccessResult.MENUS_NOT_LOADED
            }

            //Iterate through all given Menu items - if we find it bounce out as allowed
            val menuGroupsForUser = menus[person.accountId]
            // Menus are keyed by account id. A user with no entry or no groups is denied with
            // UNKNOWN_ERROR, not MENUS_NOT_LOADED.
            if (menuGroupsForUser == null || menuGroupsForUser.isEmpty()) {
                return AccessResult.UNKNOWN_ERROR
            }

            for (group in menuGroupsForUser) {
                for (item in group.menuItems) {
                    // The first menu item whose launchUri matches grants access; no match anywhere
                    // gives UNKNOWN_ERROR.
                    if (deepLink.equalsIgnoringScheme(item.launchUri)) {
                        return AccessResult.ACCESS_ALLOWED
                    }
                }
            }
            return AccessResult.UNKNOWN_ERROR
        }

        private fun requiresMenuCheck(featureType: BaseFeatureType, apiActivityId: WPAPIActivityIdentifier): Boolean { //Allow the video visit participant list and report viewer to bypass menu access checks
            return if (featureType !== BaseFeatureType.GENERIC_MO_JUMP) {
                // Only GENERIC_MO_JUMP links go to the menu check. VideoVisitParticipants and
                // ReportViewer are the exceptions and get the server, security and feature checks
                // instead. The ReportViewer instance is built only to read its feature.
                false
            } else apiActivityId.feature != WPAPIActivityIdentifier.VideoVisitParticipants().feature && apiActivityId.feature != WPAPIActivityIdentifier.ReportViewer("").feature
        }

        /**
         * Checks whether the feature can be launched based on data such as user context and
         * current installed org. Some of the checks will provide optional interruption using the
         * DeepLinkActionListener.
         * @param context The Context must be non-null.
         * @param deepLink The link to be evaluated.
         * @return The result of the deep link.
         */
        private fun executeWithChecks(context: Context, deepLink: DeepLink): WPAPIDeepLinkExecuteResult? {
            if (handleMismatchedOrg(context, deepLink)) {
                return ExecuteFailedMismatchedOrganization
            }
            return checkPatientContext(context, deepLink)
        }

        /**
         * @param context the Context must be non-null.
         * @param deepLink The link to be evaluated.
         * @return Whether the link's org does not match the current org.
         */
        private fun handleMismatchedOrg(context: Context, deepLink: DeepLink): Boolean {
            // A link with no org id, or with one matching the current server's org, passes the org
            // check.
            if (TextHelper.isEmpty(deepLink.getOrgId()) || WebServer.isOrgIdMatch(deepLink.getOrgId())) {
                return false
            }

            // The alert is shown only when the option is set and the AlertProvider is a
            // MismatchedOrgHandler. The mismatch is reported either way.
            if (deepLink.launchOptions.contains(DeepLinkOption.ShowAlertForMismatchedOrg)) {
                (deepLink.params[DeepLinkParam.AlertProvider] as? MismatchedOrgHandler)?.showMismatchedOrgAlertDialog(context, deepLink)
            }

            // For PN downloading into alerts, we will consider this not a retrievable deep link error.
            // Therefore, we must clear the cached details listener.
            if (deepLink.params[DeepLinkParam.DataLoader] is PushNotificationDeepLink) {
                (deepLink.params[DeepLinkParam.DataLoader] as PushNotificationDeepLink?)?.listener = null
            }

            // True makes the caller return ExecuteFailedMismatchedOrganization and clear the
            // pending link.
            return true
        }

        /**
         * @param deepLink The link to be evaluated.
         * @return A failure result for the patient context check, or null to continue the flow.
         */
        private fun checkPatientContext(context: Context, deepLink: DeepLink): WPAPIDeepLinkExecuteResult? {
            // Links without a wprId skip the patient check entirely.
            if (TextHelper.isEmpty(deepLink.getWprId())) {
                return null
            }

            // Check if the correct context/wpr is loaded and escape early if everything is good.
            // Otherwise, delegate the context switch to the API listener (if attached) and return
            // the result indicating that it was part of the early delegation.
            val targetPerson = SessionUtil.getPersonByAccountId(deepLink.getWprId())
                    ?: return ExecuteFailedPatientNotFound
            // An account id unknown to the session has already returned
            // ExecuteFailedPatientNotFound above, which the caller may turn into a pending login.
            // A matching current account needs no switch.
            if (targetPerson.accountId == SessionUtil.getCurrentAccountId()) {
                return null
            }
            // A switch happens only when the listener approves it or the link carries
            // SwitchPersonContext. A failed selectAccount is reported as patient not found;
            // otherwise the result is ExecuteFailedPatientNotCurrent.
            if ((deepLinkActionListener?.shouldExecuteDeepLink(deepLink, targetPerson) == true) || deepLink.launchOptions.contains(DeepLinkOption.SwitchPersonContext)) {
                return if (!MyChartRefComponentAPI.selectAccount(context, deepLink.getWprId())) {
                    ExecuteFailedPatientNotFound
                } else {  // Patient selected - return null to continue flow
                    null
                }
            }

            // Wrong patient. Abort!
            return ExecuteFailedPatientNotCurrent
        }

        /*When the link asks for extra data from the server, its data loader is asked for the data. On success the
         link is updated and executed again by its normal flow; on failure the pending link is cleared.
         @param context Must be non-null
         @param deepLink Shall be syntactically valid
         @returns Whether the flow launched a request for data*/
        private fun retrieveExtraData(context: Context?, deepLink: DeepLink?): Boolean {
            if (deepLink?.launchOptions?.contains(DeepLinkOption.RetrieveExtraDataFromServer) == true) {
                if (deepLink.params[DeepLinkParam.DataLoader] is DeepLinkDataProvider) {
                    val provider = deepLink.params[DeepLinkParam.DataLoader] as DeepLinkDataProvider?
                    if (provider != null && context != null) {
                        // Returns true as soon as the request is started, and the caller reports
                        // ExecutePendingRetrievingData. Any launch happens later from this
                        // callback through executeDeepLinkModel, which runs every check again. On
                        // failure only the pending link is cleared, and no result reaches the
                        // original caller.
                        provider.getData(deepLink) { success ->
                            if (success == true) {
                                val updatedDeepLink = provider.modify(deepLink)
                                // The retrieve option is removed before re-executing, otherwise
                                // the replay would reach retrieveExtraData again and request the
                                // data a second time. This requires the modified link's
                                // launchOptions to be mutable.
                                updatedDeepLink.launchOptions.remove(DeepLinkOption.RetrieveExtraDataFromServer)
                                executeDeepLinkModel(context, updatedDeepLink)
                            } else {
                                pendingDeepLink = null
                            }
                        }
                        return true
                    }
                }
            }
            return false
        }

        private fun launchIntent(context: Context, deepLink: DeepLink, intent: Intent?, requestCode: Int?, fragment: Fragment?): WPAPIDeepLinkExecuteResult {
            val type = deepLink.getFeatureType()

            //First check if the feature has been put in a state that prevents it from normal behavior
            val result = WPAPIDeepLinkExecuteResult.getResult(type)
            // A non-null result for the feature type overrides launching, even when an intent
            // exists.
            if (result != null) {
                return result
            }

            //If there's no intent at this point - we didn't find a proper way to get it - so just escape
            if (intent == null) {
                // Null when no feature type resolved or no intent could be created for it.
                return ExecuteFailedUnknown
            }

            //Check if an H2G org id is in the param list while the intent lacks H2G support
            val params = deepLink.buildParameterList()
            // Matched case-insensitively and only with a non-blank value, so a blank h2g_org_id
            // does not trigger the alert.
            val containsH2gOrgId = params.any { it.name.equals("h2g_org_id", true) && !StringUtils2.isNullOrWhiteSpace(it.value) }
            // An intent without this extra is treated as lacking H2G support.
            val isH2GSupported = intent.getBooleanExtra("hasH2GSupported", false)

            if (containsH2gOrgId && !isH2GSupported) {
                // A link carrying SuppressH2GUnsupportedAlert gets no dialog, but the result is
                // still ExecuteFailedH2GUnsupported.
                showCommunityErrorDialog(context, deepLink, null)
                return ExecuteFailedH2GUnsupported
            }

            // Now check if the type is external payment, as the intent requires specific handling of data
            return if (type === BaseFeatureType.EXTERNAL_PAYMENT_WINDOW) {
                handleExternalPaymentIntent(context, intent)
            } else if (type === BaseFeatureType.DRIVING_DIRECTIONS) {
                launchDrivingDirections(context, intent)
            } else {
                // The feature type adjusts the intent just before start. The payment and
                // directions branches above skip this step.
                type.modifyIntent(intent, context)
                // A request code goes through the fragment first, then the activity. A
                // non-Activity context cannot receive results, so the intent is started plainly
                // and the code is dropped.
                if (requestCode != null) {
                    if (fragment != null) {
                        fragment.startActivityForResult(intent, requestCode)
                    } else if (context is Activity) {
                        context.startActivityForResult(intent, requestCode)
                    } else {
                        context.startActivity(intent)
                    }
                } else {
                    context.startActivity(intent)
                }
                ExecuteSuccess
            }
        }

        /**
         * Obtains a dictionary of the pending deep link's query parameters.
         *
         * @return An empty map if there's no pending url, else a map of each query parameter
         */
        @JvmStatic
        fun getPendingUrlParams(): Map<String, String> {
            val deepLink = pendingDeepLink ?: return HashMap() // Return empty map if no url exists

            // The url is not null, parse for the raw params
            return if (TextHelper.isEmpty(deepLink.url)) HashMap() else parseUrlParams(deepLink.url)

        }

        /**
         * Opens the external payment url found in the intent's query parameters, either in the browser after
         * asking the user or in a custom tab.
         * @param context the context
         * @param intent the intent
         * @return result code
         */
        private fun handleExternalPaymentIntent(context: Context, intent: Intent?): WPAPIDeepLinkExecuteResult {
            // Reads the list that addFeatureExtras stored under the same key. Without it there is
            // no payment url.
            val queryParameters = intent?.getParcelableArrayListExtra<Parameter>("queryparameters")
                    ?: return ExecuteFailedUnknown


            // Only the first parameter named eppurl, in any case, is used, because the method
            // returns from inside the loop.
            for (parameter in queryParameters) {
                if ("eppurl".equals(parameter.name, true)) {
                    // The value must be non-blank and start with "http" in any case, which also
                    // admits "https". Anything else is ExecuteFailedBadUrl.
                    ConditionGuard.guard(!StringUtils2.isNullOrWhiteSpace(parameter.value) && parameter.value?.startsWith("http", true) == true)?.let { return ExecuteFailedBadUrl }
                    ConditionGuard.guard(SessionUtil.getServer() != null)?.let { return ExecuteFailedUnknown }
                    val server: WebServer = SessionUtil.getServer()!!
                    val url: String? = parameter.value
                    // When this returns true the user is asked before the url opens in the
                    // browser; otherwise it opens in a custom tab.
                    if (WebUtil.applicationShouldHandleUrlWithAllowedHosts(url, server.organizationAllowedHosts)) {
                        // The confirmation is a dialog fragment and needs a FragmentActivity's
                        // fragment manager. Any other context fails with ExecuteFailedUnknown.
                        if (context is FragmentActivity) {
                            val brandName = context.getString(R.string.app_name)
                            val theme = server.theme
                            val alert = AlertFragments.makeAlertFragment(context, theme, "", context.getString(R.string.wp_web_gotobrowser, parameter.value, brandName), true)
                            val yes = DialogInterface.OnClickListener { dialog, _ ->
                                WebUtil.launchBrowser(context, url)
                                dialog.dismiss()
                            }
                            val no = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }

                            alert.addPositiveButton(context.getString(R.string.wp_web_yes), yes)
                            alert.addNegativeButton(context.getString(R.string.wp_web_no), no)
                            alert.show(context.supportFragmentManager, null)
                        } else {
                            return ExecuteFailedUnknown
                        }
                    } else {
                        //Create a custom tab intent so that the user doesn't need to hard switch apps.
                        val builder = CustomTabsIntent.Builder()

                        //Add branding to the navigation bar
                        val theme = SessionManager.getThemeForCurrentOrganization()
                        if (theme != null) {
                            val params = CustomTabColorSchemeParams.Builder()
                                    .setNavigationBarColor(theme.getBrandedColor(context, IPETheme.BrandedColor.BAR_TINT_COLOR))
                                    .build()
                            builder.setDefaultColorSchemeParams(params)
                        }
                        builder.setShowTitle(false)
                        builder.setInstantAppsEnabled(false)
                        builder.setUrlBarHidingEnabled(true)

                        val customTabIntent: CustomTabsIntent = builder.build()

                        SystemUtils.setCustomtabsOpened(true)
                        IdleTimeoutManager.resetIdleTimer()
                        val parsedUrl = Uri.parse(parameter.value)
                        // The assignment replaces any flags the builder set, then CLEAR_TOP is
                        // added. NO_HISTORY keeps the tab out of the back stack once the user
                        // leaves it.
                        customTabIntent.intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                        customTabIntent.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                        // Hide the star and download buttons in the custom tab
                        customTabIntent.intent.putExtra("org.chromium.chrome.browser.customtabs.EXTRA_DISABLE_STAR_BUTTON", true)
                        customTabIntent.intent.putExtra("org.chromium.chrome.browser.customtabs.EXTRA_DISABLE_DOWNLOAD_BUTTON", true)

                        customTabIntent.launchUrl(context, parsedUrl)
                    }
                    // Success is returned once the dialog is shown or the tab is launched, before
                    // the user answers.
                    return ExecuteSuccess
                }
            }
            // No eppurl parameter was present.
            return ExecuteFailedUnknown
        }

        /**
         * Launches the driving directions intent, pinning it to the Google Maps package on devices
         * that need extra geo intent handling.
         * @param context context
         * @param   intent  driving directions intent
         * @return result code of deep link execution
         */
        private fun launchDrivingDirections(context: Context, intent: Intent): WPAPIDeepLinkExecuteResult {
            //We need to try launching out our driving directions and see if it blows up.  If it does, handle it gracefully,
            //specifically not crashing.
            try {
                // Logged before the attempt, so the audit entry exists even when no app can handle
                // the intent.
                ViewUtils.submitAuditLog(AuditLogEntry(AuditUtil.LogType.DrivingDirections, AuditUtil.CommandActionType.Get, "getting driving directions"))
                if (BrowserIntents.needExtraGeoIntentHandling()) {
                    // Pinning to one package makes the start throw ActivityNotFoundException if
                    // that app is missing, which lands in the catch below.
                    intent.setPackage("com.google.android.apps.maps")
                }
                context.startActivity(intent)
                return ExecuteSuccess
            } catch (e: ActivityNotFoundException) {
                //Driving directions should only be called from a view that is visible to the user.  And they should be logged in.
                //however, if those conditions aren't satisfied, we need to manage the error path.
                val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(context)
                alertDialogBuilder
                        .setMessage(R.string.wp_futureappointment_directionsalert)
                        .setPositiveButton(R.string.wp_generic_ok, null)
                        .setTitle("")
                val alert = alertDialogBuilder.create()
                alert.show()
            }

            // Reached only from the catch; a successful start returns inside the try.
            return ExecuteFailedUnsupported
        }

        /**
         * Only NOT_AUTHENTICATED defers here. LIMITED_AUTHENTICATION goes on through the org,
         * patient and data checks and is held for login further down.
         */
        private fun deferUntilLoggedIn(deepLink: DeepLink): Boolean {
            // If the current status is anything other than unauthenticated, then further processing should take place now
            if (WPAPIUserManager.getAuthenticationStatus() != WPAPIAuthenticationStatus.NOT_AUTHENTICATED) {
                return false
            }

            // Therefore, we are unauthenticated, and the link must be deferred through the login flow
            deepLink.params.remove(DeepLinkParam.AlertProvider)
            // The AlertProvider was removed just above. When this same object is replayed after
            // login, handleMismatchedOrg finds no MismatchedOrgHandler and shows no mismatched-org
            // alert, even if ShowAlertForMismatchedOrg is set.
            pendingDeepLink = deepLink

            // If the deep link requests to hold off changing the context to a different org, then flag the login flow to hold off
            if (deepLink.launchOptions.contains(DeepLinkOption.PreventSwitchOrgsOnLoginPage) && !TextHelper.isEmpty(deepLink.getOrgId())) {
                // Set only when the link has an org id, so the login page holds to the link's org
                // instead of switching.
                PendingNotificationOrg.getInstance().orgId = NotificationActivity.resolveOrgId(deepLink.getOrgId())
            }

            // Let the caller know that the deep link won't follow the default path (aka: cannot go to the main activity)
            return true
        }

        /**
         * Adds any additional parts to the intent that are necessary for the given deeplink type.
         * @param deepLink The deeplink for the feature
         * @param intent The intent that will be forwarded
         * @param type The deeplink type
         * @param queryParams The collection of parameters to be added as query parameters
         * @return The configured intent
         */
        private fun addFeatureExtras(deepLink: DeepLink, intent: Intent, type: BaseFeatureType, queryParams: ArrayList<Parameter>): Intent {
            // Attach a link org flag if the community manage page will be opened
            val deepLinkCopy = deepLink.withoutScheme()
            // Lower-cased with Locale.US so the prefix match does not depend on the device locale.
            // The scheme is dropped first so only the feature path is compared.
            if (deepLinkCopy.url.lowercase(Locale.US).startsWith(DeepLinkFeatureIdentifier.COMMUNITY_MANAGE_LINKED.featureString)) {
                intent.putExtra("linkOrg", true)
                intent.putExtra("communityUpdateContextURL", IH2GManageMyAccountComponentAPI.CommunityUpdateContext.MANAGEMYACCOUNT.value)
            }

            // If the event is generic link then the fragment parameters must be modified.
            var addedExtras = intent
            if (type === BaseFeatureType.GENERIC_MO_JUMP) {
                // The returned intent may differ from the input, so queryparameters go on
                // whichever one is returned.
                addedExtras = ComponentActivity.addFragmentArgument(intent, "KEY_GENERIC_LINK", deepLink.url)
            }

            // Add the query parameters to the intent and return the result
            addedExtras.putParcelableArrayListExtra("queryparameters", queryParams)
            return addedExtras
        }

        private fun clearPendingAndReturn(result: WPAPIDeepLinkExecuteResult): WPAPIDeepLinkExecuteResult {
            pendingDeepLink = null
            return result
        }

        @JvmStatic
        fun copyPendingDeepLink(): IDeepLink? {
            // Create a copy of the deep link to return
            val copy: DeepLink = DeepLink(pendingDeepLink ?: return null)

            // The pending deep link is handed off, so clear it
            pendingDeepLink = null
            return copy
        }

        /**
         * @return Whether there's a pending deep link that is a valid internal link
         */
        @JvmStatic
        fun isPendingDeepLinkValid(): Boolean {
            // False when nothing is pending.
            return pendingDeepLink?.isInternalLink() == true
        }
    }
}
