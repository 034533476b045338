/*
 * Shows a tooltip bottom sheet for two labels, chosen by an identifier string. The identifier
 * picks which raw resource goes into the view state and which screen name is sent to analytics.
 * Any other identifier closes the sheet at once. recordScreenLoad runs when the sheet is shown,
 * and recordClose logs a click only for known labels but always emits a close event.
 */
package org.kp.m.dmc.memberidcard.tooltip.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.dmc.R
import org.kp.mdk.log.KaiserDeviceLog

class ToolTipBottomSheetViewModel(
    private val analyticsManager: AnalyticsManager2,
    private val logger: KaiserDeviceLog
) : BaseViewModel2<ToolTipViewState, ToolTipEvent>() {
    companion object {
        private const val TAG = "dmc:ToolTipBottomSheetViewModel"
        /**
         * Identifiers are matched against these two constants by exact, case-sensitive string
         * equality.
         */
        private const val DEDUCT = "DEDUCTIBLE"
        private const val OUT_MAX = "OUT-OF-POCKET MAX"
        private const val ANALYTICS_STRING_TOOL_TIP = "Digital Membership Card"
        private const val ANALYTICS_STRING_TOOL_TIP_DEDUCT = "Deductible Tooltip"
        private const val ANALYTICS_STRING_TOOL_TIP_OUT_MAX = "Out of Pocket Max Tooltip"
        /**
         * The %s is filled with one tooltip name, giving for example "Digital Membership
         * Card:Deductible Tooltip:close".
         */
        private const val ANALYTICS_STRING_CLOSE = "Digital Membership Card:%s:close"
    }

    fun recordScreenLoad(identifier: String) {
        logger.i(TAG, "Record Screen Loaded.")
        if (identifier == DEDUCT) {
            logger.i(TAG, "Deductible Label Value Set.")
            mutableViewState.value = ToolTipViewState(R.raw.deductible_info)
            analyticsManager.recordScreenView(ANALYTICS_STRING_TOOL_TIP, ANALYTICS_STRING_TOOL_TIP_DEDUCT)
        } else if (identifier == OUT_MAX) {
            logger.i(TAG, "Out Of Pocket Label Value Set.")
            mutableViewState.value = ToolTipViewState(R.raw.out_of_pocket_info)
            analyticsManager.recordScreenView(ANALYTICS_STRING_TOOL_TIP, ANALYTICS_STRING_TOOL_TIP_OUT_MAX)
        } else {
            // Any other identifier, including an empty string, leaves the view state unset and
            // records no screen view; only a close event is emitted.
            logger.i(TAG, "Bottom Sheet Dismissed.")
            mutableViewEvents.value = SingleEvent(ToolTipEvent.CloseEvent)
        }.exhaustive
    }

    fun recordClose(identifier: String) {
        logger.i(TAG, "Bottom Sheet Closed.")
        if (identifier == DEDUCT) {
            analyticsManager.recordClickEvent(String.format(ANALYTICS_STRING_CLOSE, ANALYTICS_STRING_TOOL_TIP_DEDUCT))
        } else if (identifier == OUT_MAX) {
            analyticsManager.recordClickEvent(String.format(ANALYTICS_STRING_CLOSE, ANALYTICS_STRING_TOOL_TIP_OUT_MAX))
        } else {
            // Unknown identifiers record no click but still reach the close event below.
            Unit
        }.exhaustive
        // This runs after the analytics branch for every identifier, so the sheet is told to close
        // whether the label was known or not.
        mutableViewEvents.value = SingleEvent(ToolTipEvent.CloseEvent)
    }
}
