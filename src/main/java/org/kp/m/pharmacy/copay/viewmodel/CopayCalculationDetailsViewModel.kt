/*
 * Builds the copay view state once from ContentValuesUtil content and sends the sheet's
 * screen-view and close analytics.
 */
package org.kp.m.pharmacy.copay.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.pharmacy.utils.ContentValuesUtil

class CopayCalculationDetailsViewModel constructor(private val analyticsManager: AnalyticsManager2) :
    BaseViewModel2<CopayCalculationDetailsViewState, Any>() {

    init {
        ContentValuesUtil.getCopayContent().apply {
            val copayViewState =
                CopayCalculationDetailsViewState(
                    copayScreenTitle,
                    copayCalculateTitle,
                    copayInfoDescription,
                    copayDescriptionADA
                )
            // The state is set during construction, so the first observer receives it at once.
            mutableViewState.value = copayViewState
        }
    }

    /**
     * For screenName "refill" the click event is "pharmacy:refill:close".
     */
    fun recordCopayInformationModalCloseClick(screenName: String) {
        analyticsManager.recordClickEvent(
            "pharmacy:$screenName:close"
        )
    }

    /**
     * The section is always "pharmacy" and the caller's name becomes the screen.
     */
    fun recordHowCopayIsCalculatedScreenAnalytics(screenName: String) {
        analyticsManager.recordScreenView(
            "pharmacy",
            screenName
        )
    }
}
