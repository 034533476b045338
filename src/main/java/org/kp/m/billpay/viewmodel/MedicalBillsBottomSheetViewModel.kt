/*
 * Records analytics for the medical bill information bottom sheet and writes a device log line
 * before each analytics call.
 */
package org.kp.m.billpay.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.mobile.core.DisposableViewModel
import org.kp.mdk.log.KaiserDeviceLog

class MedicalBillsBottomSheetViewModel(
    private val analyticsManager: AnalyticsManager2,
    val kaiserDeviceLog: KaiserDeviceLog
) :
    DisposableViewModel() {

    fun recordClickEvent(eventName: String) {
        // The log text is fixed, so it reads the same whatever eventName is passed.
        kaiserDeviceLog.i(TAG, "recordClickEvent(): Medical Bills Info Close Click")
        analyticsManager.recordClickEvent(eventName)
    }

    fun recordScreenLoadAnalyticEvent() {
        kaiserDeviceLog.i(TAG, "recordScreenLoadAnalyticEvent(): Medical Bills Info Click")
        // The section and page names are fixed strings, so every load of this sheet reports the
        // same screen.
        analyticsManager.recordScreenView(
            "bill pay",
            "medical bill information"
        )
    }

    companion object {
        private const val TAG = "BillPay:MedicalBillsBottomSheetViewModel"
    }

}
