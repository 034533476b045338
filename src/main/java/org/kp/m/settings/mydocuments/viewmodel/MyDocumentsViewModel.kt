/*
 * Builds the My Documents web view url from a target section and three premium-billing flags,
 * tells which loaded urls are keep-alive traffic, intercepts go-paperless links and records
 * analytics. setTargetSection stores the section and flags that getUrl, onCloseClicked and the
 * screen-view tracking read later, so it has to run before them; until then the section is empty
 * and every flag is false. Go-paperless links reach the view through viewEvents as single events.
 */
package org.kp.m.settings.mydocuments.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.m.domain.isNotKpBlank

/**
 * Supplies the My Documents url for the web view and records its analytics.
 */
class MyDocumentsViewModel constructor(
    private val buildConfiguration: BuildConfiguration,
    private val analyticsManager: AnalyticsManager2
) :
    DisposableViewModel() {
    /**
     * With these defaults an unconfigured instance acts as the plain My Documents screen, so close
     * records the Profile & Settings label.
     */
    private var targetSection = ""
    private var isPremiumBill = false
    private var isFromCandC = false
    private var isPayPremiumBill = false
    /**
     * Only this class posts events; observers get the read-only viewEvents.
     */
    private val mutableViewEvents: MutableLiveData<SingleEvent<MyDocumentsEvent>> = MutableLiveData()
    val viewEvents: LiveData<SingleEvent<MyDocumentsEvent>> = mutableViewEvents

    /**
     * @return session keep alive url
     */
    fun getSessionKeepAliveUrl(): String {
        return buildConfiguration.environmentConfiguration.sessionKeepAliveUrl
    }

    /**
     * @return My Documents url for the target section
     */
    fun getUrl(): String {
        // Uses whatever section and premium flag setTargetSection stored last.
        return buildConfiguration.environmentConfiguration.getMyDocumentsUrl(
            targetSection,
            isPremiumBill
        )
    }

    /**
     * Whether the url is the session keep alive url or the selected portlet image
     * @param url current content url
     * @return boolean
     */
    fun isKeepAliveUrl(url: String?): Boolean {
        // A null or blank url is never keep-alive; otherwise a substring match on either the
        // session keep-alive url or the portlet image path is enough.
        return url != null && url.isNotKpBlank() && (url.contains(
            buildConfiguration.environmentConfiguration.sessionKeepAliveUrl
        ) || url.contains(
            "images/selected_portlet.gif"
        ))
    }

    fun onCloseClicked() {
        // Branches are tried in order, so with isPremiumBill, isFromCandC and isPayPremiumBill all
        // true the pay-premium label wins; with isPremiumBill false the other two flags are
        // ignored.
        when {
            isPremiumBill && isPayPremiumBill -> analyticsManager.recordClickEvent("premium billing:view & pay premium bill webview:close webview")
            isPremiumBill && isFromCandC -> analyticsManager.recordClickEvent("premium billing:premium bill invoice web view from c&c:close")
            isPremiumBill -> analyticsManager.recordClickEvent("premium billing:premium bill invoice web view:close")
            else -> analyticsManager.recordClickEvent("Profile & Settings:My Documents:close")
        }
    }

    fun onPremiumPaymentAcceptClicked() {
        analyticsManager.recordScreenView(
            "My Documents",
            "Pay Premium Bill"
        )
    }

    fun recordAnalyticClickEvent(eventName: String) {
        analyticsManager.recordClickEvent(eventName)
    }

    fun recordAnalyticPremiumBillingScreenLoad() {
        // Picks the screen name by isFromCandC alone; setTargetSection calls this only for premium
        // bills.
        if (isFromCandC) {
            analyticsManager.recordScreenView(
                "premium billing",
                "premium bill invoice web view from c&c"
            )
        } else {
            analyticsManager.recordScreenView(
                "premium billing",
                "premium bill invoice web view"
            )
        }
    }

    fun handleShouldOverrideUrlLoading(isIconClicked: Boolean, url: String?): Boolean {
        return when {
            // Both branches match any url containing opengopaperless and return true; only the
            // icon path records a click event, and it posts GoPaperlessClicked instead of
            // GoPaperlessOpened. Any other url, null included, returns false.
            !isIconClicked && url != null && url.contains("opengopaperless") -> {
                mutableViewEvents.value = SingleEvent(MyDocumentsEvent.GoPaperlessOpened)
                true
            }
            isIconClicked && url != null && url.contains("opengopaperless") -> {
                recordAnalyticClickEvent("Profile & Settings:My Documents:Go Paperless")
                mutableViewEvents.value = SingleEvent(MyDocumentsEvent.GoPaperlessClicked)
                true
            }
            else -> false
        }
    }

    fun setTargetSection(
        newTargetSection: String,
        isPremiumBill: Boolean,
        isFromCandC: Boolean,
        isPayPremiumBill: Boolean
    ) {
        targetSection = newTargetSection
        this.isPremiumBill = isPremiumBill
        this.isFromCandC = isFromCandC
        this.isPayPremiumBill = isPayPremiumBill
        // Runs after the fields are assigned so the screen-view choice sees the new isFromCandC
        // value.
        if (isPremiumBill) recordAnalyticPremiumBillingScreenLoad()
    }

    companion object
}
