/*
 * Drives the medical bills question-and-answer screen by turning inputs into view state and
 * one-time navigation events. onCreate logs the screen, records an app-flow step and publishes the
 * category, question and answer as view state. The navigation lambda expands a link endpoint into
 * a full URL with buildAEMUrl and emits a NavigateToWebView event. In this class, view state is
 * set only by onCreate, so the screen has no question content until it runs.
 */
package org.kp.m.billpay.medicalbillshelp.viewmodel

import org.kp.m.appflow.AppFlow
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.dynatrace.TraceManager
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.viewmodel.BaseViewModel2

class MedicalBillsQuestionAndAnswerViewModel(
    private val buildConfiguration: BuildConfiguration,
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val traceManager: TraceManager,
    private val appFlow: AppFlow
) : BaseViewModel2<MedicalBillsQuestionAndAnswerViewState, MedicalBillsHelpViewEvent>() {

    /**
     * Exposed as a function-typed property so the view can hand it straight to a link as its click
     * handler; the endpoint is logged and traced before the event is emitted.
     */
    val onClickOfNavigationLink: (URLEndPoint: String) -> Unit = { urlEndPoint ->
        kaiserDeviceLog.i(
            TAG,
            "onClickOfNavigationLink: Navigate to WebView with endpoint $urlEndPoint"
        )
        traceManager.reportAction("ACME - MedicalBillsQuestionAndAnswerViewModel - onClickOfNavigationLink - Navigation End Url $urlEndPoint")
        mutableViewEvents.value = SingleEvent(
            MedicalBillsHelpViewEvent.NavigateToWebView(
                buildConfiguration.environmentConfiguration.buildAEMUrl(
                    urlEndPoint
                )
            )
        )
    }

    fun onCreate(category:String,question:String,answer:String){
        kaiserDeviceLog.i(
            TAG,
            "onCreate(): Medical Bills Question and Answer Screen"
        )
        traceManager.reportAction("ACME - MedicalBillsQuestionAndAnswerViewModel - onCreate")
        appFlow.recordFlow("MedicalBillHelpQnA","MedicalBillHelpQnA","OnCreate called")
        // Replaces any earlier state, so calling onCreate again with new arguments shows the new
        // question.
        mutableViewState.value = MedicalBillsQuestionAndAnswerViewState(category,question,answer)
    }

    companion object {
        const val TAG = "BillPay:MedicalBillsQuestionAndAnswerViewModel"
    }
}
