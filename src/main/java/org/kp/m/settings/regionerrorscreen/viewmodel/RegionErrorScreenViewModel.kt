/*
 * Drives the region error screen: it keeps a BusinessErrorViewState, emits a continue event, and
 * records analytics for each screen type. The state starts as a business error.
 * updateScreenStateToViewState swaps in the real type and region and then logs the screen view.
 * onContinueButtonClicked emits the event and logs the done click. shouldInterceptBackButton reads
 * the same state, so its answer depends on whether that update has run.
 */
package org.kp.m.settings.regionerrorscreen.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.settings.viewmodel.ErrorScreenStates

class RegionErrorScreenViewModel(private val analyticsManager: AnalyticsManager2) : BaseViewModel2<BusinessErrorViewState, RegionErrorViewEvent>() {
    companion object {}

    init {
        // Seeds the state so later copies have a base; region 0 stands until
        // updateScreenStateToViewState supplies one.
        getMutableViewState().value = BusinessErrorViewState(ErrorScreenStates.BUSINESS_ERROR, 0)
    }
    /**
     * Records a screen view for each screen type. errorCode reaches analytics only in the business
     * error branch, while the existing-region branch always sends a fixed code. The Washington and
     * delay screens log nothing.
     */
    private fun recordErrorScreenAnalytics(errorCode: String, screen: ErrorScreenStates) {
        when (screen) {
            ErrorScreenStates.EXISTING_REGION -> {
                val map = HashMap<String, String>()
                map["page_category_primaryCategory"] = "profile & settings"
                map["user_system_error_code"] = "ORG_ID_VM_BUS_E_104"
                analyticsManager.recordScreenViewWithoutAppendingCategoryName("profile & settings:existing mrn", map)
            }

            ErrorScreenStates.FAILED_ADDING -> {
                recordScreenView("profile & settings:add mrn error", "profile & settings")
            }

            ErrorScreenStates.BUSINESS_ERROR -> {
                val map = HashMap<String, String>()
                map["page_category_primaryCategory"] = "profile"
                map["user_system_error_code"] = errorCode
                analyticsManager.recordScreenViewWithoutAppendingCategoryName("profile:business error", map)
            }

            ErrorScreenStates.EXISTING_REGION_WASHINGTON -> {

            }
            ErrorScreenStates.DELAY_SCREEN -> {

            }
            ErrorScreenStates.FAILED_ADDING_WASHINGTON -> {

            }
        }.exhaustive
    }
    private fun recordDoneClickEvent(screen: ErrorScreenStates) {
        // Only the existing-region and failed-adding screens log a done click; the other branches
        // are empty. Because exhaustive uses the when as an expression, every ErrorScreenStates
        // constant needs a branch here.
        when (screen) {
            ErrorScreenStates.EXISTING_REGION -> {
                recordAnalyticClickEvent("profile & settings:existing mrn:done")
            }

            ErrorScreenStates.FAILED_ADDING -> {
                recordAnalyticClickEvent("profile & settings:add mrn error:done")
            }

            ErrorScreenStates.BUSINESS_ERROR -> {
            }
            ErrorScreenStates.EXISTING_REGION_WASHINGTON -> {

            }
            ErrorScreenStates.DELAY_SCREEN -> {

            }
            ErrorScreenStates.FAILED_ADDING_WASHINGTON -> {

            }
        }.exhaustive
    }

    fun onContinueButtonClicked(errorScreenStates: ErrorScreenStates) {
        getMutableViewEvents().value = SingleEvent(RegionErrorViewEvent.ContinueEvent)
        recordDoneClickEvent(errorScreenStates)
    }

    private fun recordAnalyticClickEvent(tag: String) {
        analyticsManager.recordClickEvent(tag)
    }

    /**
     * Logs a tap on a support number; for example, number "123" gives both the event name and
     * linkInfo_name "profile:business error:123".
     */
    fun recordAnalyticsSupportCall(number: String) {
        val map = HashMap<String, String>()
        map["linkInfo_name"] = "profile:business error:$number"
        map["linkInfo_tap"] = "1"
        analyticsManager.recordEvent("profile:business error:$number", map)
    }

    private fun recordScreenView(tagName: String, categoryName: String) {
        analyticsManager.recordScreenViewWithoutAppendingCategoryName(categoryName, tagName)
    }

    /**
     * True for every state except business error, and also when the state is null, since null !=
     * BUSINESS_ERROR.
     */
    fun shouldInterceptBackButton(): Boolean {
        val currentState: BusinessErrorViewState? = getMutableViewState().value
        return currentState?.errorType != ErrorScreenStates.BUSINESS_ERROR
    }

    fun updateScreenStateToViewState(errorScreenStates: ErrorScreenStates, businessErrorMessage: String, selectedRegion: Int) {
        val currentState: BusinessErrorViewState? = getMutableViewState().value
        // copy keeps any other fields. If the state were null it stays null, and only the
        // analytics call below still runs.
        getMutableViewState().value = currentState?.copy(errorType = errorScreenStates, selectedRegion = selectedRegion)
        recordErrorScreenAnalytics(businessErrorMessage, errorScreenStates)
    }
}
