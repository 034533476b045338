/*
 * Drives the screen that lists the questions of one bill-help category. onCreate must run first,
 * because it stores the category and builds the view state from the use case's question list, and
 * the later question click reads that stored category. Clicks become navigation events wrapped in
 * SingleEvent.
 */
package org.kp.m.billpay.medicalbillshelp.viewmodel

import org.kp.m.appflow.AppFlow
import org.kp.m.billpay.medicalbillshelp.usecase.MedicalBillsHelpUseCase
import org.kp.m.dynatrace.TraceManager
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.viewmodel.BaseViewModel2

class MedicalBillsHelpCategoryViewModel(private val medicalBillsFaqUseCase: MedicalBillsHelpUseCase,
                                        private val kaiserDeviceLog: KaiserDeviceLog,
                                        private val traceManager: TraceManager,
                                        private val appFlow: AppFlow) :
        BaseViewModel2<MedicalBillsHelpCategoryViewState, MedicalBillsHelpCategoryNavigation>() {
    /**
     * Empty until onCreate runs, and onQuestionDetailClick sends whatever value is held here.
     */
    private var category: String = ""

    companion object {
        const val TAG = "BillPay:MedicalBillsHelpCategoryViewModel"
    }

    fun onCreate(category: String) {
        kaiserDeviceLog.i(TAG, "onCreate(): Medical Bills Help Category Screen")
        traceManager.reportAction("KPM - MedicalBillsHelpCategoryViewModel - onCreate")
        appFlow.recordFlow("MedicalBillHelpCat", "MedicalBillHelpCat",
                "OnCreate called")
        this.category = category
        // Maps each question-and-answer pair from the use case to a row in the same order, so an
        // empty result gives an empty list.
        val questions = medicalBillsFaqUseCase.getQuestionAndAnswers(category).map {
            MedicalBillsHelpCategoryItemState(it.question, it.answer)
        }
        mutableViewState.value = MedicalBillsHelpCategoryViewState(category, questions)
    }

    fun onQuestionDetailClick(question: String, answer: String) {
        kaiserDeviceLog.i(TAG, "onQuestionDetailClick(): on Question Detail Click")
        traceManager.reportAction("KPM - MedicalBillsHelpCategoryViewModel - onQuestionDetailClick")
        // Pairs the tapped text with the category saved in onCreate, so the detail screen receives
        // all three.
        mutableViewEvents.value = SingleEvent(
                MedicalBillsHelpCategoryNavigation.NavigateToQuestionAndAnswer(category, question, answer))
    }

    fun onContactMemberServicesClick() {
        kaiserDeviceLog.i(TAG, "onContactMemberServicesClick(): Contact Member Services Click")
        traceManager.reportAction("KPM - MedicalBillsHelpCategoryViewModel - onContactMemberServicesClick called")
        mutableViewEvents.value = SingleEvent(MedicalBillsHelpCategoryNavigation.NavigateToContactMemberServices)
    }

}
