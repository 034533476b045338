/*
 * Routes the app's analytics through KPAnalytics and the Adobe mobile SDK. registerExtensions
 * turns tracking on or off, registers the Adobe extensions and starts the providers, using a
 * BuildConfiguration that setBuildConfiguration must supply first. Screen views, taps and timed
 * events each copy a shared map of default attributes, lay the caller's attributes over it and
 * send the result to KPAnalytics; screen views also carry the name of the previous screen. The
 * defaults are reset to logged-out placeholders and later filled with user and coverage data,
 * while visitor IDs built from the personalization id are synced with Adobe Identity. When
 * disabled, the recording, syncing and lifecycle methods return without effect.
 */
package org.kp.m.analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import com.adobe.marketing.mobile.Assurance
import com.adobe.marketing.mobile.Edge
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.UserProfile
import com.adobe.marketing.mobile.VisitorID
import com.adobe.marketing.mobile.edge.identity.Identity as EdgeIdentity
import org.kp.analytics.core.KPAnalytics
import org.kp.analytics.core.TimedEvent
import org.kp.analytics.providers.KPAdobeEdgeProvider.LogLevel.AdobeEdgeLogLevelEnum
import org.kp.analytics.util.AdobeEdgeInfo
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.configuration.getAppLanguageOrDefault
import org.kp.m.configuration.getFullLanguageOrDefaultFromIdentifier
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.models.user.CoverageInfo
import org.kp.m.domain.models.user.UserProfile2
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mdk.log.KaiserLogComponentProvider

object AnalyticsManager : AnalyticsManager2, Application.ActivityLifecycleCallbacks {

    /**
     * Created on first use by getDeviceLog, so read it through that method rather than directly.
     */
    private var deviceLog: KaiserDeviceLog? = null
    /**
     * Name of the last screen sent; it starts empty, so the first screen view carries an empty
     * previousPage.
     */
    private var previousPage = ""

    /**
     * Shared base for every event. resetDefaultAttributes replaces it, and addToDefaultAttributes
     * merges into it, with later keys overwriting earlier ones.
     */
    private val defaultAttributes: MutableMap<String, String> = mutableMapOf()
    /**
     * Not gated by enabled: it is set, reset and read whether or not analytics is on.
     */
    private var appointmentsLoaded = false
    /**
     * Stays true until registerExtensions stores the caller's value.
     */
    private var enabled = true

    /**
     * As a lateinit, setBuildConfiguration must run before registerExtensions, getAdobeLogLevel,
     * getPropertyToken, buildVisitorIds or provideAdobe, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var buildConfiguration: BuildConfiguration

    /**
     * Evaluates the shared KPAnalytics instance when this object is first loaded.
     */
    init {
        KPAnalytics.sharedInstance
    }

    /**
     * Passes no user or coverage data, so only the defaults, the caller's attributes and
     * previousPage are sent.
     */
    override fun recordScreenView(screenName: String, attributes: MutableMap<String, String>) {
        if (enabled) {
            recordScreenView(screenName, attributes, null, null)
        }
    }

    /**
     * Unlike recordScreenView, this skips the suppress check, the category prefix and user
     * attributes; the name is sent exactly as given and also becomes the next previousPage.
     */
    override fun recordScreenViewWithoutAppendingCategoryName(
        screenName: String,
        attributes: MutableMap<String, String>
    ) {
        if (!enabled) return
        val finalAttributes = mutableMapOf<String, String>()
        finalAttributes.putAll(defaultAttributes)
        finalAttributes.putAll(attributes)
        // Set after the merge, so a caller's own "previousPage" key is overwritten.
        finalAttributes.put("previousPage", previousPage)
        previousPage = screenName

        getDeviceLog().d("AnalyticsManager", "Screen viewed: $screenName, attributes: $finalAttributes")
        KPAnalytics.recordEvent(screenName, finalAttributes, KPAnalytics.EventType.VIEW)
    }

    /**
     *  The optional params userProfile and coverageInfo may be null.
     */
    fun recordScreenView(
        screenName: String,
        attributes: MutableMap<String, String>,
        userProfile: UserProfile2?,
        coverageInfo: CoverageInfo?
    ) {
        if (!enabled) return
        // Runs before buildScreenName and the merge so that both control flags are removed from
        // the map and never sent; buildScreenName removes the foundation flag.
        if (shouldSuppressScreenView(attributes)) return
        val fullScreenName = buildScreenName(screenName, attributes)

        val finalAttributes = mutableMapOf<String, String>()
        finalAttributes.putAll(defaultAttributes)
        finalAttributes.putAll(attributes)
        // Merged after the caller's attributes, so user data wins on a key clash such as
        // user_segment_region.
        val userAttributes = buildUserAttributes(userProfile, coverageInfo)
        finalAttributes.putAll(userAttributes)
        finalAttributes.put("previousPage", previousPage)
        // Read before being replaced, so viewing "A" then "B" sends previousPage "" and then "A";
        // the stored value is the prefixed name.
        previousPage = fullScreenName

        getDeviceLog().d("AnalyticsManager", "Screen viewed: $fullScreenName, attributes: $finalAttributes")
        KPAnalytics.recordEvent(fullScreenName, finalAttributes, KPAnalytics.EventType.VIEW)
    }

    /**
     * For example, ("Billing", "Summary") sends "Summary" with primaryCategory "Billing" and no
     * prefix.
     */
    override fun recordScreenViewWithoutAppendingCategoryName(
        primaryCategory: String,
        screenName: String
    ) {
        if (!enabled) return
        val attributes = HashMap<String, String>()
        attributes["page_category_primaryCategory"] = primaryCategory
        recordScreenViewWithoutAppendingCategoryName(screenName, attributes)
    }

    /**
     * Goes through prefixing, so ("Billing", "Summary") is sent as "Billing:Summary".
     */
    override fun recordScreenView(primaryCategory: String, screenName: String) {
        if (enabled) {
            val attributes = HashMap<String, String>()
            attributes["page_category_primaryCategory"] = primaryCategory
            recordScreenView(screenName, attributes)
        }
    }

    private fun invokeCallback(callback: (String) -> Unit, url: String) {
        callback(url)
    }

    /**
     * The user segments and the "self" proxy status overwrite the placeholders from
     * resetDefaultAttributes for all later events.
     */
    override fun addAnalyticsGlobalData(user: UserProfile2, coverageInfo: CoverageInfo?) {
        if (enabled) {
            val attributes = buildUserAttributes(user, coverageInfo)
            addToDefaultAttributes(attributes)
        }
    }

    override fun addToDefaultAttributes(attributes: Map<String, String>) {
        if (enabled) {
            defaultAttributes.putAll(attributes)
        }
    }

    /**
     * When disabled, the callback gets the unchanged URL at once; when enabled, Adobe Identity
     * calls it with the URL it returns.
     */
    fun appendVisitorInfoForURL(urlString: String, callback: (String) -> Unit) {
        if (enabled) {
            Identity.appendVisitorInfoForURL(urlString) { url ->
                invokeCallback(callback, url)
            }
        } else {
            callback(urlString)
        }
    }

    /**
     * Prefixes the screen name with its primary category, unless the attributes mark it as a foundation screen.
     */
    fun buildScreenName(screenName: String, attributes: MutableMap<String, String>): String {
        var finalScreenName = screenName
        if (enabled) {
            val stringBuilder = StringBuffer()
            if (attributes.containsKey("kp_app_foundation_screen")) {
                val isFoundationScreenAttribute = attributes["kp_app_foundation_screen"]
                // The flag is removed whatever its value, so it never reaches the sent attributes;
                // this changes the caller's map.
                attributes.remove("kp_app_foundation_screen")
                // Only "true" in any letter case (String.toBoolean) returns the bare name; "false"
                // falls through to prefixing.
                if (isFoundationScreenAttribute != null && isFoundationScreenAttribute.toBoolean()) {
                    return screenName
                }
            }
            if (attributes.containsKey("page_category_primaryCategory")) {
                val primaryCategory = attributes["page_category_primaryCategory"]
                // A blank or missing category leaves the name unprefixed; category "Pharmacy" with
                // screen "Refills" gives "Pharmacy:Refills".
                if (primaryCategory.isNotKpBlank()) {
                    stringBuilder.append(primaryCategory).append(":")
                    stringBuilder.append(screenName)
                    finalScreenName = stringBuilder.toString()
                }
            }
        }
        return finalScreenName
    }

    /**
     * For example, "42.0" becomes "42", while "42.5" and "42" are returned unchanged.
     */
    fun stripTrailingZero(v: String): String {
        if (v.endsWith(".0")) {
            val idx = v.indexOf(".")
            return v.substring(0, idx)
        }
        return v
    }

    fun endTimedEvent(eventName: String, outputTimeScale: String) {
        if (enabled) {
            val timedEvent = EndTimedEvent(outputTimeScale, eventName)
            KPAnalytics.endTimedEvent(eventName, timedEvent)
        }
    }

    fun getAdobeLogLevel(): AdobeEdgeLogLevelEnum? {
        // The first matching branch wins. Debug, side and any non-release build get DEBUG and cert
        // gets WARNING; only a release build that is none of debug, side or cert gets null.
        return when {
            buildConfiguration.isRunningDebugVariant -> {
                AdobeEdgeLogLevelEnum.DEBUG
            }
            buildConfiguration.isRunningSideVariant -> {
                AdobeEdgeLogLevelEnum.DEBUG
            }
            buildConfiguration.isRunningCertVariant -> {
                AdobeEdgeLogLevelEnum.WARNING
            }
            !buildConfiguration.isRunningReleaseVariant -> {
                AdobeEdgeLogLevelEnum.DEBUG
            }
            else -> {
                null
            }
        }
    }

    fun getPropertyToken(): String {
        // Adobe Target property token, chosen by build variant.
        return if (buildConfiguration.isRunningReleaseVariant) {
            "YOUR_RELEASE_TARGET_PROPERTY_TOKEN"
        } else {
            "YOUR_TEST_TARGET_PROPERTY_TOKEN"
        }
    }

    /**
     * Joins the seven values with colons in argument order, and a null string prints as "null":
     * ("40", null, "c", "d", "m", "g", 1) gives "40:null:c:d:m:g:1".
     */
    override fun getDisplayedDetails(age: String?, busId: String?, coverageId: String?, code: String?,
                                     memberId: String?, groupId: String?, coverageRank: Int): String {
        return String.format("%1\$s:%2\$s:%3\$s:%4\$s:%5\$s:%6\$s:%7\$s",
                age, busId, coverageId, code, memberId, groupId, coverageRank)
    }

    /**
     * Returns a new map and leaves the defaults untouched; either argument may be null, and with
     * both null the map is empty.
     */
    fun buildUserAttributes(userProfile: UserProfile2?, coverageInfo: CoverageInfo?): MutableMap<String, String> {
        val attributes = mutableMapOf<String, String>()
        if (userProfile != null) {
            val age = userProfile.age
            // An age of "35.0" is stored as "35".
            attributes["user_segment_age"] = stripTrailingZero(age)
            val rgn = userProfile.region
            attributes["user_segment_region"] = rgn
            val uid = userProfile.guid
            attributes["user_guid"] = uid
            val pid = userProfile.personalizationId
            // Visitor id keys are added only when the personalization id isn't blank.
            if (pid.isNotKpBlank()) {
                val visitorIds = buildVisitorIds(pid)
                attributes.putAll(visitorIds)
            }
        }

        if (coverageInfo != null) {
            val gender = coverageInfo.gender
            // A null or blank gender leaves the key out, so the default "No Gender" survives the
            // merge.
            if (!gender.isNullOrBlank()) {
                attributes["user_segment_gender"] = gender
            }
        }
        // "self" when a user profile is given, which overrides the "not-logged-in" value set by
        // resetDefaultAttributes once these are merged.
        if (userProfile != null) {
            attributes["user_profile_profileInfo_proxyStatus"] = "self"
        }

        return attributes
    }

    /**
     * Maps the same pid under three keys. The key set depends on isAppInDebugMode, not on the
     * variant checks used elsewhere in this object.
     */
    fun buildVisitorIds(pid: String): MutableMap<String, String> {
        return if (buildConfiguration.isAppInDebugMode) {
            val visitors = hashMapOf(
                    "kpaamidtest" to pid,
                    "kpudrdevtest" to pid,
                    "kpaamidotdstest" to pid
            )
            visitors
        } else {
            val visitors = hashMapOf(
                    "kpaamidepp" to pid,
                    "kpaamidudr" to pid,
                    "kpaamid_One-off-datasets" to pid
            )
            visitors
        }
    }

    override fun isAppointmentsLoadedAfterLogin(): Boolean {
        return appointmentsLoaded
    }

    /**
     * Fetched once and cached; if the provider returns null, the !! throws a NullPointerException.
     */
    fun getDeviceLog(): KaiserDeviceLog {
        if (deviceLog == null) {
            deviceLog = KaiserLogComponentProvider.getKaiserDeviceLog()
        }
        return deviceLog!!
    }

    /**
     * Returns true when the attributes ask for the screen view to be suppressed.
     * The suppress flag is removed from the attributes either way.
     */
    fun shouldSuppressScreenView(attributes: MutableMap<String, String>): Boolean {
        // When disabled, the flag stays in the map and nothing is suppressed.
        if (!enabled || !attributes.containsKey("kp_app_suppress_screen_view")) return false
        val shouldSuppressScreenView = attributes["kp_app_suppress_screen_view"]
        // Only "true" in any letter case suppresses; other values just have the flag removed.
        if (shouldSuppressScreenView != null && shouldSuppressScreenView.toBoolean()) {
            attributes.remove("kp_app_suppress_screen_view")
            return true
        }
        attributes.remove("kp_app_suppress_screen_view")
        return false
    }

    /**
     * A null profile or a null or blank pid skips the sync; otherwise Identity receives the same
     * keys as buildVisitorIds, with the given state.
     */
    fun syncVisitorId(state: VisitorID.AuthenticationState, userProfile: UserProfile2?) {
        if (!enabled) return
        if (userProfile != null) {
            val pid = userProfile.personalizationId
            if (pid != null && pid.isNotKpBlank()) {
                val visitorIdMap = buildVisitorIds(pid)
                Identity.syncIdentifiers(visitorIdMap, state)
            }
        }
    }

    /**
     * Only logs; creation is not forwarded to KPAnalytics.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (!enabled) return
        getDeviceLog().d("AnalyticsManager", "onActivityCreated: $activity")
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (!enabled) return
        // Safe call: if the shared instance is null, only the log line runs. The lifecycle methods
        // below follow the same pattern.
        KPAnalytics.sharedInstance?.onActivityDestroyed(activity)
        getDeviceLog().d("AnalyticsManager", "onActivityDestroyed: $activity")
    }

    override fun onActivityPaused(activity: Activity) {
        if (!enabled) return
        KPAnalytics.sharedInstance?.onActivityPaused(activity)
        getDeviceLog().d("AnalyticsManager", "onActivityPaused: $activity")
    }

    override fun onActivityResumed(activity: Activity) {
        if (!enabled) return
        KPAnalytics.sharedInstance?.onActivityResumed(activity)
        getDeviceLog().d("AnalyticsManager", "onActivityResumed: $activity")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        if (!enabled) return
        KPAnalytics.sharedInstance?.onActivitySaveInstanceState(activity, outState)
        getDeviceLog().d("AnalyticsManager", "onActivitySaveInstanceState: $activity")
    }

    override fun onActivityStarted(activity: Activity) {
        if (!enabled) return
        KPAnalytics.sharedInstance?.onActivityStarted(activity)
        getDeviceLog().d("AnalyticsManager", "onActivityStarted: $activity")
    }

    override fun onActivityStopped(activity: Activity) {
        if (!enabled) return
        KPAnalytics.sharedInstance?.onActivityStopped(activity)
        getDeviceLog().d("AnalyticsManager", "onActivityStopped: $activity")
    }

    /**
     * Not gated by enabled; registerExtensions calls it only when enabled. It passes adobeAppIdKey
     * and the variant's log level in the Adobe Edge slot, leaves the other three slots null and
     * starts the providers with the release flag.
     */
    @VisibleForTesting
    fun provideAdobe(context: Context) {
        val propertyToken = buildConfiguration.adobeAppIdKey
        val adobeAppID = AdobeEdgeInfo(propertyToken, context, getAdobeLogLevel())
        KPAnalytics.sharedInstance?.configureProviders(
                null,
                null,
                null,
                adobeAppID
        )
        KPAnalytics.sharedInstance?.startProviders(
                context,
                buildConfiguration.isRunningReleaseVariant
        )
    }

    /**
     * A tap carries linkInfo_name equal to the event name and linkInfo_tap "1".
     */
    override fun recordClickEvent(eventName: String) {
        if (enabled) {
            val attributes = HashMap<String, String>()
            attributes["linkInfo_name"] = eventName
            attributes["linkInfo_tap"] = "1"
            recordEvent(eventName, attributes)
        }
    }

    override fun recordClickEventWithRegion(region: String?, eventName: String) {
        if (enabled) {
            val attributes = HashMap<String, String>()
            attributes["linkInfo_name"] = eventName
            attributes["linkInfo_tap"] = "1"
            // A null region leaves the default region from defaultAttributes in place.
            if (region != null) {
                attributes["user_segment_region"] = region
            }
            recordEvent(eventName, attributes)
        }
    }

    override fun recordEvent(eventName: String, attributes: Map<String, String>) {
        if (!enabled) return
        val finalAttributes = mutableMapOf<String, String>()
        finalAttributes.putAll(defaultAttributes)
        finalAttributes.putAll(attributes)
        // Logged before "action" is added, so the log line lacks that key.
        getDeviceLog().d("AnalyticsManager", "Event: $eventName, attributes: $finalAttributes")
        // Overwrites any "action" key the caller passed.
        finalAttributes["action"] = eventName
        KPAnalytics.recordEvent(eventName, finalAttributes, KPAnalytics.EventType.TAP)
    }

    /**
     * Goes through the prefixing path, so the screen name becomes "Error:" plus logTag, for
     * example "Error:LoginService".
     */
    override fun recordRemoteApiError(logTag: String, url: String, error: String) {
        if (!enabled) return
        val attributes = mutableMapOf<String, String>()
        attributes["page_category_primaryCategory"] = "Error"
        attributes["user_system_error_service_uri"] = url
        attributes["user_system_error_code"] = error
        recordScreenView(logTag, attributes)
    }

    override fun recordScreenViewWithRegion(
            region: String?,
            primaryCategory: String,
            screenName: String
    ) {
        if (!enabled) return
        val attributes = HashMap<String, String>()
        attributes["page_category_primaryCategory"] = primaryCategory
        if (region != null) {
            attributes["user_segment_region"] = region
        }
        recordScreenView(screenName, attributes)
    }

    override fun recordTrackStateForModals(eventName: String, featureName: String) {
        if (!enabled) return
        // ("close", "Billing") is sent as screen "Billing:close:modal".
        recordScreenView(featureName, eventName + ":modal")
    }

    fun registerExtensions(application: Application, enabled: Boolean) {
        // Stored before anything else, so passing false also silences every gated call afterwards.
        this.enabled = enabled
        if (enabled) {
            // Register the Adobe extensions and configure the app id once they are registered.
            MobileCore.setApplication(application)
            // configureWithAppID runs in the completion callback once registration finishes; the
            // lines after this call do not wait for it.
            MobileCore.registerExtensions(
                    listOf(
                            EdgeIdentity.EXTENSION,
                            Identity.EXTENSION,
                            Assurance.EXTENSION,
                            Edge.EXTENSION,
                            UserProfile.EXTENSION,
                            Lifecycle.EXTENSION,
                            Signal.EXTENSION
                    )
            ) {
                MobileCore.configureWithAppID(buildConfiguration.adobeAppIdKey)
            }
            val propertyToken = getPropertyToken()
            val hashMap: HashMap<String, Any?> = HashMap()
            hashMap["target.propertyToken"] = propertyToken
            // Adds the Target property token from getPropertyToken to the SDK configuration.
            MobileCore.updateConfiguration(hashMap)
            provideAdobe(application)
            getDeviceLog().v("AnalyticsManager", "Analytics init complete")
        }
    }

    override fun resetAppointmentsLoadedAfterLogin() {
        appointmentsLoaded = false
    }

    /**
     * Not gated by enabled. clear then putAll drops any user data added earlier, leaving only
     * these placeholders.
     */
    override fun resetDefaultAttributes() {
        val attributes = HashMap<String, String>()
        attributes["user_segment_region"] = "No Region"
        attributes["user_profile_profileInfo_proxyStatus"] = "not-logged-in"
        // The language value comes from the app's current language setting.
        val language = getFullLanguageOrDefaultFromIdentifier(getAppLanguageOrDefault())
        attributes["user_profile_segment_language"] = language
        attributes["user_segment_age"] = "No Age"
        attributes["user_segment_gender"] = "No Gender"
        defaultAttributes.clear()
        defaultAttributes.putAll(attributes)
    }

    fun setAppointmentsLoadedAfterLogin() {
        this.appointmentsLoaded = true
    }

    override fun setBuildConfiguration(buildConfiguration: BuildConfiguration) {
        // Qualified with the object name because the parameter shadows the field.
        AnalyticsManager.buildConfiguration = buildConfiguration
    }

    /**
     * Null attributes means the defaults alone are sent; the event is recorded as VIEW, with path
     * and group passed through.
     */
    override fun startTimedEvent(eventName: String, attributes: Map<String, String>?, path: String, group: String) {
        if (enabled) {
            val timedEventAttributes = mutableMapOf<String, String>()
            timedEventAttributes.putAll(defaultAttributes)
            if (attributes != null) {
                timedEventAttributes.putAll(attributes)
            }
            getDeviceLog().d("AnalyticsManager", "Event: $eventName, attributes: $timedEventAttributes")
            KPAnalytics.startTimedEvent(eventName,
                    timedEventAttributes,
                    KPAnalytics.EventType.VIEW,
                    path,
                    group)
        }
    }

    /**
     * Marks the visitor ids as authenticated; syncVisitorIDLogout below sends LOGGED_OUT for the
     * same ids.
     */
    override fun syncVisitorIDAuthenticate(userProfile: UserProfile2?) {
        if (enabled) {
            syncVisitorId(VisitorID.AuthenticationState.AUTHENTICATED, userProfile)
        }
    }

    fun syncVisitorIDLogout(userProfile: UserProfile2?) {
        if (enabled) {
            syncVisitorId(VisitorID.AuthenticationState.LOGGED_OUT, userProfile)
        }
    }

    /**
     * Carries the output time scale and event name to KPAnalytics.endTimedEvent and adds no logic
     * of its own.
     */
    class EndTimedEvent(val outputTimeScale: String, val eventName: String) : TimedEvent()
}
