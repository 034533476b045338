/*
 * Backs a secure web view screen in coverage and costs: it holds the endpoint, title, page tag and
 * launch source for one screen, resolves the URL to load, and records screen views, close clicks
 * and intercept clicks with analytics. `setParameters` must run first, because it assigns the
 * `lateinit` fields that the URL, title, feature and close-click methods read.
 * `getMobileWebViewUrlAndTrackAnalytics` maps known coverage paths to configured mobile URLs. It
 * then passes an intercept key to `trackInterceptClickEvent`, which builds the event label with
 * `buildTrackingLabel` and stores the tag that `getAnalyticTag` later returns.
 */
package org.kp.m.coverageandcosts.viewmodel

import java.util.LinkedHashMap
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.content.WebViewFeature
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DisposableViewModel
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.isNotKpBlank
import org.kp.m.dynatrace.TraceManager
import org.kp.mdk.log.KaiserDeviceLog

class SecureWebViewModel constructor(
    private val buildConfiguration: BuildConfiguration,
    val analyticsManager: AnalyticsManager2,
    val kaiserDeviceLog: KaiserDeviceLog,
    val traceManager: TraceManager
) : DisposableViewModel() {
    /**
     * Reading any of these `lateinit` fields before it is assigned throws
     * `UninitializedPropertyAccessException`. `setParameters` fills the endpoint, title, feature
     * name and launch source. The two intercept fields are set only when a benefit summary or
     * how-your-plan-works intercept is handled.
     */
    private lateinit var secureEndPoint: String
    private lateinit var activityTitle: String
    private lateinit var webViewFeatureName: String
    private lateinit var interceptWebFeatureName: String
    private lateinit var interceptAnalyticTag: String
    private lateinit var launchFrom: String
    var pageTag = ""
    var isSelfFunded: Boolean = false

    /**
     * Valid only after a benefit summary or how-your-plan-works intercept has been tracked. A DMC
     * or contact-us intercept does not set the tag.
     */
    fun getAnalyticTag() = interceptAnalyticTag
    fun getFeatureName() = interceptWebFeatureName

    /**
     * The benefit summary path is checked before the plan path, so a URL containing both maps to
     * the benefit summary. Any other URL is returned unchanged and records no click event.
     */
    fun getMobileWebViewUrlAndTrackAnalytics(mobileWebUrl: String): String {
        var interceptKey: String? = null
        when {
            mobileWebUrl.contains(COVERAGE_BENEFITS_BENEFIT_SUMMARY) -> {
                interceptKey = INTERCEPT_URL_BENEFIT
                interceptWebFeatureName = WebViewFeature.BenefitSummary.name
                buildConfiguration.environmentConfiguration.benefitSummaryMobileUrl
            }
            mobileWebUrl.contains(COVERAGE_BENEFITS_HOW_YOUR_PLAN_WORKS) -> {
                interceptKey = INTERCEPT_HOW_YOUR_PLAN_WORKS
                interceptWebFeatureName = WebViewFeature.HowYourPlanWorks.name
                buildConfiguration.environmentConfiguration.howYourPlanWorksMobileUrl
            }
            else -> mobileWebUrl
        }.also {
            // The `return` inside `also` leaves this function. The chosen URL is returned only
            // after the click is tracked, and tracking reads `launchFrom`, so `setParameters` must
            // have run first.
            interceptKey?.let { intercept -> trackInterceptClickEvent(intercept) }
            return it
        }
    }

    fun getSecureUrl(): String {
        traceManager.reportAction(ANALYTIC_METHOD_GETSECUREURL)
        kaiserDeviceLog.i(TAG, "getSecureUrl(): Fetch Secure Url")
        return when (secureEndPoint.startsWith(HTTPS, true)) {
            true -> secureEndPoint
            false -> {
                buildConfiguration.environmentConfiguration.buildAEMUrl(secureEndPoint)
            }
        }
    }

    fun getSessionKeepAliveUrl() = buildConfiguration.environmentConfiguration.sessionKeepAliveUrl

    fun getTitle() = activityTitle

    /**
     * A blank feature name gives null straight away. Otherwise the first `WebViewFeature` whose
     * path equals the name, ignoring case, wins. If no feature matches, the result stays null.
     */
    fun getWebViewFeature(): WebViewFeature? {
        var featureName: WebViewFeature? = null
        if (webViewFeatureName.isKpBlank()) return null
        for (feature in WebViewFeature.values()) {
            if (feature.getPath().equals(webViewFeatureName, true)) {
                featureName = feature
                break
            }
        }
        return featureName
    }

    /**
     * This is a substring match, not an equality check. Any URL that contains the configured
     * keep-alive URL or the portlet image path counts, and a null or blank URL never does.
     */
    fun isKeepAliveUrl(url: String?): Boolean {
        return url != null && url.isNotKpBlank() && (url.contains(buildConfiguration.environmentConfiguration.sessionKeepAliveUrl) ||
                url.contains(SELECTED_PORTLET))
    }

    /**
     * Returns false only when the page tag is "Benefit Summary" in any letter case. Every other
     * tag, including the empty default, returns true.
     */
    fun isOverrideUrlLoading(): Boolean {
        return !pageTag.equals(BENEFIT_SUMMARY_TAG, true)
    }

    /**
     * Event priority: wellness first, then self-funded, then the launch-source mapping. For a
     * self-funded member the three constants join into "benefits & coverage for self funded
     * member" + ":benefits & coverage …'s webview" + ":close".
     */
    fun onCloseClicked(isWellnessBenefit: Boolean = false) {
        traceManager.reportAction(ANALYTIC_METHOD_BACK)
        if (isWellnessBenefit) {
            analyticsManager.recordClickEvent(WELLNESS_BENEFITS_CLICK_CLOSE)
        } else if (isSelfFunded) {
            analyticsManager.recordClickEvent(BENEFITS_COVERAGE_FOR_SELF_FUNDED_MEMBERS + BENEFITS_ACTIVITY_URLS_BENEFITS_COVERAGE + BENEFITS_ACTIVITY_URLS_CLOSE)
        } else {
            recordCloseClickEvent()
        }
    }

    fun recordCloseClickEvent() {
        // Launch sources are matched by exact, case-sensitive string. An empty or unknown source
        // falls to the Coverage & Costs format, so launchFrom "" with pageTag "Plans" records
        // "Coverage & Costs:Plans:close".
        when (launchFrom) {
            FROM_PREMIUM_STATEMENT -> analyticsManager.recordClickEvent(
                PREMIUM_STATEMENT_CLOSE_CLICK
            )
            FROM_PREMIUM_STATEMENT_HISTORY -> analyticsManager.recordClickEvent(
                PREMIUM_HISTORY_CLOSE_CLICK
            )
            FROM_COVERAGE_SUMMARY -> analyticsManager.recordClickEvent(
                COVERAGE_SUMMARY_CLOSE_CLICK
            )
            FROM_PREMIUM_FAQ -> analyticsManager.recordClickEvent(
                PREMIUM_FAQ_CLOSE_CLICK
            )
            FROM_BILLING_CLAIMS -> analyticsManager.recordClickEvent(
                String.format(
                    BILLING_CLAIMS_ACTIVITY_CLICK_CLOSE,
                    pageTag
                )
            )
            FROM_BENEFITS_COVERAGE -> analyticsManager.recordClickEvent(
                String.format(
                    BENEFITS_ACTIVITY_CLICK_CLOSE,
                    pageTag
                )
            )
            else -> analyticsManager.recordClickEvent(
                String.format(
                    COVERAGE_COST_ACTIVITY_CLICK_CLOSE,
                    pageTag
                )
            )
        }
    }

    /**
     * A `LinkedHashMap` keeps the keys in insertion order for the event's context data. The event
     * name also appears inside the map as the link name.
     */
    fun recordGmwHubBenefitSummaryDoneClickEventAnalytics() {
        val linkTag = LinkedHashMap<String, String>()
        linkTag[GMW_LINK_INFO_NAME_KEY] = GMW_BENEFITS_SUMMARY_DONE_CLICK
        linkTag[GMW_LINK_INFO_TAP_KEY] = GMW_LINK_INFO_TAP_VALUE
        linkTag[GMW_FUNNEL_NAME_KEY] = GMW_BENEFITS_SUMMARY
        linkTag[GMW_FUNNEL_STEP_KEY] = GMW_FUNNEL_STEP_DONE

        linkTag[GMW_BENEFIT_SUMMARY_DONE] = GMW_BENEFIT_SUMMARY_DONE_COUNT
        analyticsManager.recordEvent(GMW_BENEFITS_SUMMARY_DONE_CLICK, linkTag)
    }

    /**
     * Also resets `pageTag` and `isSelfFunded` on every call, so calling it again for a new page
     * replaces all earlier state. It finishes by recording the screen view with the same flags.
     */
    fun setParameters(
        title: String,
        endpoint: String,
        tag: String = "",
        featureName: String = "",
        isWellnessBenefit: Boolean = false,
        launchFrom: String = "",
        isSelfFunded: Boolean = false
    ) {
        this.secureEndPoint = endpoint
        this.activityTitle = title
        this.pageTag = tag
        this.webViewFeatureName = featureName
        this.launchFrom = launchFrom
        this.isSelfFunded = isSelfFunded
        recordScreenView(isWellnessBenefit, tag, launchFrom, isSelfFunded)
    }

    fun recordScreenView(
        isWellnessBenefit: Boolean,
        tag: String,
        launchFrom: String,
        isSelfFundedMember: Boolean
    ) {

        // Branches are tried in order, so a wellness screen that is also self-funded records only
        // the wellness screen. A non-blank launch source becomes the screen name with the tag as
        // its section. Otherwise "Coverage & Costs" is used.
        when {
            isWellnessBenefit -> analyticsManager.recordScreenView(
                SCREEN_NAME_WELLNESS_BENEFITS,
                SCREEN_NAME_BENEFITS
            )
            isSelfFundedMember -> analyticsManager.recordScreenView(
                SCREEN_NAME_BENEFIT_SELFFUNDEDUSER,
                SCREEN_NAME_WEBVIEWBENEFIT
            )
            launchFrom.isNotKpBlank() -> analyticsManager.recordScreenView(
                launchFrom,
                tag
            )
            else -> analyticsManager.recordScreenView(COVERAGE_AND_COSTS, tag)
        }
    }

    fun trackInterceptClickEvent(
        interceptName: String?
    ) {
        // Only the benefit summary and plan intercepts store `interceptAnalyticTag`. DMC and
        // contact-us build labels from fixed item names. A null or unknown name yields null, so
        // nothing is recorded or logged.
        val eventName: String? = when (interceptName) {
            INTERCEPT_HOW_YOUR_PLAN_WORKS -> {
                interceptAnalyticTag = COVERAGE_COSTS_ACTIVITY_HOW_YOUR_PLAN_WORKS
                buildTrackingLabel(launchFrom, interceptAnalyticTag)
            }
            INTERCEPT_URL_BENEFIT -> {
                interceptAnalyticTag = COVERAGE_COSTS_ACTIVITY_BENEFIT_SUMMARY_FRAGMENT
                buildTrackingLabel(launchFrom, interceptAnalyticTag)
            }
            INTERCEPT_DMC -> buildTrackingLabel(launchFrom, MEMBER_INFO)
            INTERCEPT_CONTACT_US -> buildTrackingLabel(launchFrom, SUPPORT_CENTER)
            else -> null
        }
        eventName?.let {
            analyticsManager.recordClickEvent(it)
            kaiserDeviceLog.i(TAG, "trackInterceptClickEvent(): click event is $it")
        }
    }

    /**
     * The prefix depends on the `launchFrom` argument, but the page tag always comes from the
     * field. For example, launchFrom "benefits & coverage" with pageTag "Medical" and item "Member
     * Info" gives "benefits & coverage:Medical:Member Info".
     */
    fun buildTrackingLabel(launchFrom: String, itemName: String): String {
        val baseEventKey = when (launchFrom) {
            FROM_BILLING_CLAIMS -> String.format(
                BILLING_CLAIMS_ITEM_FORMAT, pageTag
            )
            FROM_BENEFITS_COVERAGE -> String.format(
                BENEFITS_ITEM_FORMAT, pageTag
            )
            else -> String.format(COVERAGE_COSTS_ITEM_FORMAT, pageTag)
        }
        return "$baseEventKey:$itemName"
    }

    /**
     * Launch-source constants must equal, character for character, the strings callers pass to
     * `setParameters`, since `when` compares them exactly.
     */
    companion object {
        private const val TAG = "Coverage & Costs:SecureWebViewModel"
        private const val HTTPS = "https://"

        private const val COVERAGE_AND_COSTS = "Coverage & Costs"

        private const val BENEFITS_ACTIVITY_URLS_CLOSE = ":close"
        private const val BENEFITS_ACTIVITY_URLS_BENEFITS_COVERAGE = ":benefits & coverage member.example's webview"

        private const val COVERAGE_SUMMARY_CLOSE_CLICK = "premium billing:coverage summary webview:close webview"
        private const val PREMIUM_FAQ_CLOSE_CLICK = "premium billing:help with premium bills:close webview"
        private const val PREMIUM_STATEMENT_CLOSE_CLICK = "premium billing:premium statement webview:close webview"

        private const val PREMIUM_HISTORY_CLOSE_CLICK =
            "premium billing:premium payment history webview:close webview"

        //Intercept names
        private const val INTERCEPT_HOW_YOUR_PLAN_WORKS = "HOW_YOUR_PLAN_WORKS"
        private const val INTERCEPT_URL_BENEFIT = "BENEFIT_SUMMARY"
        private const val INTERCEPT_DMC = "DMC"
        private const val INTERCEPT_CONTACT_US = "CONTACT_US"

        /**
         * The `%s` placeholder is filled with the page tag when a close click is recorded.
         */
        private const val COVERAGE_COST_ACTIVITY_CLICK_CLOSE = "Coverage & Costs:%s:close"

        private const val SELECTED_PORTLET = "images/selected_portlet.gif"

        private const val COVERAGE_COSTS_ACTIVITY_HOW_YOUR_PLAN_WORKS = "How Your Plan Works"
        private const val COVERAGE_COSTS_ACTIVITY_BENEFIT_SUMMARY_FRAGMENT = "Benefit Summary"
        private const val BENEFITS_COVERAGE_FOR_SELF_FUNDED_MEMBERS =
            "benefits & coverage for self funded member"
        private const val WELLNESS_BENEFITS_CLICK_CLOSE = "wellness benefits:benefits & coverage:click close"
        private const val BILLING_CLAIMS_ACTIVITY_CLICK_CLOSE = "billing & claims:%s:close"
        private const val BENEFITS_ACTIVITY_CLICK_CLOSE = "benefits & coverage:%s:close"

        // Prefixes of intercept click events, filled with the page tag
        private const val BILLING_CLAIMS_ITEM_FORMAT = "billing & claims:%s"
        private const val BENEFITS_ITEM_FORMAT = "benefits & coverage:%s"
        private const val COVERAGE_COSTS_ITEM_FORMAT = "Coverage & Costs:%s"

        //MemberInfo
        private const val MEMBER_INFO = "Member Info"

        //Support Center
        private const val SUPPORT_CENTER = "Support Center"

        private const val ANALYTIC_METHOD_GETSECUREURL = "KPM - SecureWebViewModel - getSecureUrl() Called"
        private const val ANALYTIC_METHOD_BACK = "KPM - SecureWebViewModel - onCloseClicked() Called"

        private const val GMW_LINK_INFO_NAME_KEY = "linkInfo_name"
        private const val GMW_BENEFITS_SUMMARY_DONE_CLICK = "gmw:benefit summary:done"
        private const val GMW_FUNNEL_NAME_KEY = "funnel_name"
        private const val GMW_FUNNEL_STEP_KEY = "funnel_step"
        private const val GMW_BENEFITS_SUMMARY = "gmw benefit summary"
        private const val GMW_FUNNEL_STEP_DONE = "done"
        private const val GMW_BENEFIT_SUMMARY_DONE_COUNT = "1"
        private const val GMW_LINK_INFO_TAP_VALUE = "1"
        private const val GMW_LINK_INFO_TAP_KEY = "linkInfo_tap"
        private const val GMW_BENEFIT_SUMMARY_DONE = "benefitSummary_done"

        //Page Name
        const val COVERAGE_BENEFITS_BENEFIT_SUMMARY = "/secure/coverage-costs/benefit-summary"
        /**
         * This and the benefit summary path are public and are matched as substrings of incoming
         * URLs, so any URL carrying either path is redirected.
         */
        const val COVERAGE_BENEFITS_HOW_YOUR_PLAN_WORKS =
            "/secure/coverage-costs/how-your-plan-works"

        /*Screen Name*/
        private const val SCREEN_NAME_WELLNESS_BENEFITS = "wellness benefits"
        private const val SCREEN_NAME_WEBVIEWBENEFIT = "benefits & coverage member.example's webview"
        private const val SCREEN_NAME_BENEFITS = "benefits & coverage"
        private const val SCREEN_NAME_BENEFIT_SELFFUNDEDUSER =
            "benefits & coverage for self funded member"

        /**
         * Compared ignoring case with the page tag to switch off URL-loading override.
         */
        private const val BENEFIT_SUMMARY_TAG = "Benefit Summary"

        //Launch from
        private const val FROM_PREMIUM_FAQ = "help with premium bills"
        private const val FROM_COVERAGE_SUMMARY = "coverage summary webview"
        private const val FROM_PREMIUM_STATEMENT = "premium statement webview"
        private const val FROM_PREMIUM_STATEMENT_HISTORY = "premium payment history webview"
        private const val FROM_BILLING_CLAIMS = "billing & claims"
        private const val FROM_BENEFITS_COVERAGE = "benefits & coverage"
    }
}
