/*
 * Drives a region picker for bill payment. setRegions seeds the view state with parallel tag and
 * value arrays, the two selection handlers read the chosen entry back out of that state, and the
 * continue and bill-pay handlers turn the stored region code into a one-shot navigation event.
 * State and events go out through mutableViewState and mutableViewEvents from BaseViewModel2, with
 * each event wrapped in SingleEvent. setRegions must run before any selection: when the state is
 * null, later handlers either skip their work or read an empty code. Analytics, trace and log
 * calls run alongside and never change the state.
 */
package org.kp.m.billpay.guestpay.viewmodel

import androidx.annotation.VisibleForTesting
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.billpay.R
import org.kp.m.billpay.frontdoorbillpay.utils.KillSwitchRegionCodes
import org.kp.m.billpay.guestpay.usecase.FeatureKillChecker
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.isNotKpBlank
import org.kp.m.dynatrace.TraceManager
import org.kp.mdk.log.KaiserDeviceLog

class RegionSelectorViewModel(
    private val analyticsManager: AnalyticsManager2,
    private val kpSessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val guestPayUseCase: FeatureKillChecker,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val traceManager: TraceManager
) : BaseViewModel2<RegionSelectorViewState, GuestPayViewEvent>() {

    fun setRegions(newRegionTags: Array<String>, newRegionValues: Array<String>) {
        traceManager.reportAction("KPM - RegionSelectorViewModel - setRegions")
        // Resets any earlier choice. The code starts empty and continue stays disabled until a
        // region with a non-empty code is picked.
        mutableViewState.value = RegionSelectorViewState(
            regionCodeSelected = "",
            regionTags = newRegionTags,
            regionValues = newRegionValues,
            isContinueEnabled = false
        )
        recordAnalyticScreenView()
    }

    fun onRegionSelected(index: Int) {
        traceManager.reportAction("KPM - RegionSelectorViewModel - onRegionSelected")
        val selectedRegionCode = getSelectedRegionCode(index)
        val selectedRegionName = getSelectedRegionName(index)
        // Continue is enabled only when the entry at index has a non-empty code, so a placeholder
        // entry with an empty code keeps the button off.
        val isEnabled = selectedRegionCode.isNotEmpty()
        // The copy is skipped when no state exists yet, so calling this before setRegions leaves
        // everything unchanged.
        mutableViewState.value?.let {
            mutableViewState.value = it.copy(regionCodeSelected = selectedRegionCode, isContinueEnabled = isEnabled, selectedRegionName = selectedRegionName)
        }

        // The focus request and region analytics fire only when both the name and the code pass
        // isNotKpBlank, while the state update above happens either way.
        if (selectedRegionName.isNotKpBlank() && selectedRegionCode.isNotKpBlank()) {
            kaiserDeviceLog.i(TAG, "onRegionSelected(): Region selected is: $selectedRegionName")
            recordCustomRegionAnalytics(selectedRegionName)

            mutableViewEvents.value = SingleEvent(GuestPayViewEvent.RequestFocus)
        }
    }

    fun onRegionSelectedInFrontDoorPayBills(index: Int) {
        val selectedRegionCode = getSelectedRegionCode(index)
        val selectedRegionName = getSelectedRegionName(index)
        val isEnabled = selectedRegionCode.isNotEmpty()
        // Styling follows the same enabled flag. An empty code gives text_dolphin_light text and
        // the disabled rounded background, which match the state's defaults, while a real code
        // switches to blue_mild_kp and the enabled background.
        val fontColorRes = if (isEnabled) org.kp.mobile.core.R.color.blue_mild_kp else org.kp.mobile.core.R.color.text_dolphin_light
        val blueRectId = if (isEnabled) R.drawable.background_rectangle_blue_rounded else R.drawable.background_rectangle_blue_rounded_disabled
        mutableViewState.value?.let {
            // Unlike onRegionSelected, this leaves selectedRegionName untouched, so the region
            // accessibility label built from the state keeps its earlier value.
            mutableViewState.value = it.copy(regionCodeSelected = selectedRegionCode, isContinueEnabled = isEnabled, buttonTextColorRes = fontColorRes, spinnerBackgroundRes = blueRectId)
        }

        if (selectedRegionCode.isNotKpBlank()) {
            recordCustomRegionAnalyticsFrontDoorPayBills(selectedRegionName)
        }
    }

    fun recordAnalyticScreenView() {
        // The screen view is recorded only for users who are not logged in.
        if (!kpSessionManager.isLoggedIn) {
            analyticsManager.recordScreenView("guest pay unauthorized flow", "medical bill pay")
        }
    }

    fun recordCustomRegionAnalytics(region: String) {
        // The formatted string serves as both the event name and linkInfo_name. For a region name
        // "X", both become "medical bill pay landing:X".
        val pageNameAndLink: String = String.format(
            "medical bill pay landing:%s",
            region
        )
        val analyticsData = hashMapOf(
            "page_category_primaryCategory" to "medical bill pay landing",
            "linkInfo_tap" to "1",
            "linkInfo_name" to pageNameAndLink
        )
        analyticsManager.recordEvent(String.format("medical bill pay landing:%s", region), analyticsData)
    }

    fun recordCustomRegionAnalyticsFrontDoorPayBills(region: String) {
        // For a region name "X", the event name and user_input_region both become "guest pay
        // unauthorized flow:region selection dropdown:selected region:X".
        val userInputRegion: String = String.format("guest pay unauthorized flow:region selection dropdown:selected region:%s", region)
        val analyticsData = hashMapOf(
            "user_input_region" to userInputRegion,
            "linkInfo_tap" to "1"
        )

        analyticsManager.recordEvent(String.format("guest pay unauthorized flow:region selection dropdown:selected region:%s", region), analyticsData)
    }

    fun onHelpPayingYourBillsClicked() {
        kaiserDeviceLog.i(TAG, "onHelpPayingYourBillsClicked(): Help Paying your bills")
        traceManager.reportAction("KPM - RegionSelectorViewModel - onHelpPayingYourBillsClicked")
        mutableViewEvents.value = SingleEvent(
            GuestPayViewEvent.LaunchInAppBrowser(
                buildConfiguration.environmentConfiguration.helpPayingYourBillsUrl
            )
        )
    }

    fun onGuestPayClicked() {
        if (kpSessionManager.isLoggedIn) {
            analyticsManager.recordClickEvent("guest pay:bill pay screen:continue button")
        } else {
            analyticsManager.recordClickEvent("guest pay unauthorized flow:medical bill pay:make a guest payment")
        }
    }

    fun onMedicalBillPayClicked() {
        analyticsManager.recordClickEvent("guest pay unauthorized flow:medical bill pay:view and pay medical bills")
    }

    fun onBackButtonClicked() {
        kaiserDeviceLog.i(TAG, "onBackButtonClicked(): Back Button Click")
        traceManager.reportAction("KPM - RegionSelectorViewModel - onBackButtonClicked")
        if (kpSessionManager.isLoggedIn) {
            analyticsManager.recordClickEvent("guest pay:bill pay screen:back button")
        } else {
            analyticsManager.recordClickEvent("guest pay unauthorized flow:medical bill pay:back")
        }
    }

    fun onContinueSelected() {
        kaiserDeviceLog.i(TAG, "onContinueSelected(): On Continue is selected")
        traceManager.reportAction("KPM - RegionSelectorViewModel - onContinueSelected")
        onGuestPayClicked()
        // With no state, only the click analytics above runs and no navigation event is sent.
        viewState.value?.let {
            val selectedRegionCode = it.regionCodeSelected
            // The stored code is mapped to its kill-switch code and checked against MC_GBP. A
            // logged-in user always gets LaunchWebView with the selected code, while a guest gets
            // it only when the check returns false and otherwise gets Back.
            val isGuestPayRegionKilled = guestPayUseCase.isFeatureKilled(getKillSwitchRegionCode(selectedRegionCode), "MC_GBP")

            if (kpSessionManager.isLoggedIn || !isGuestPayRegionKilled) {
                mutableViewEvents.value = SingleEvent(GuestPayViewEvent.LaunchWebView(selectedRegionCode))
            } else {
                mutableViewEvents.value = SingleEvent(GuestPayViewEvent.Back)
            }
        }
    }

    fun onBillPaySelected() {
        kaiserDeviceLog.i(TAG, "onBillPaySelected(): Bill Pay is selected")
        traceManager.reportAction("KPM - RegionSelectorViewModel - onBillPaySelected")
        onMedicalBillPayClicked()
        viewState.value?.let {
            val selectedRegionCode = it.regionCodeSelected
            // Bill pay checks MC_MBP and ignores login state. It sends Finish when the feature is
            // not killed and Back when it is.
            val isBillPayRegionKilled = guestPayUseCase.isFeatureKilled(getKillSwitchRegionCode(selectedRegionCode), "MC_MBP")
            if (!isBillPayRegionKilled) {
                mutableViewEvents.value = SingleEvent(GuestPayViewEvent.Finish)
            } else {
                mutableViewEvents.value = SingleEvent(GuestPayViewEvent.Back)
            }
        }
    }

    companion object {
        private const val TAG = "BillPay:RegionSelectorViewModel"
    }

    /**
     * Looks up KillSwitchRegionCodes by the uppercased stored code, so a code "ab" matches the
     * entry named "AB", and returns that entry's regionCode.
     */
    @VisibleForTesting
    fun getKillSwitchRegionCode(region: String): String = KillSwitchRegionCodes.valueOf(region.uppercase()).regionCode

    /**
     * Returns the code of the entry at index in the state's region list, or "" when no state
     * exists, which the selection handlers treat as nothing chosen.
     */
    @VisibleForTesting
    fun getSelectedRegionCode(index: Int): String {
        return viewState.value?.regionList?.regions?.get(index)?.code ?: ""
    }

    /**
     * Uses the same lookup as getSelectedRegionCode but returns the display name, with "" when
     * there is no state.
     */
    @VisibleForTesting
    fun getSelectedRegionName(index: Int): String {
        return viewState.value?.regionList?.regions?.get(index)?.name ?: ""
    }
}
