/*
 * Loads the bill-help FAQ categories when onCreate runs and turns the result into view state or a
 * navigation event. The state first shows loading. A success replaces it with category rows, a
 * no-internet error clears loading and fires a no-internet event, and any other failure or stream
 * error sets showErrorUI. Category and contact clicks only emit SingleEvent navigation. Every
 * update after the first copies the current state, so the loading state must be set before the
 * request starts.
 */
package org.kp.m.billpay.medicalbillshelp.viewmodel

import org.kp.m.appflow.AppFlow
import org.kp.m.billpay.medicalbillshelp.usecase.MedicalBillsHelpUseCase
import org.kp.m.dynatrace.TraceManager
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2

class MedicalBillsHelpViewModel(private val medicalBillsFaqUseCase: MedicalBillsHelpUseCase,
                                private val kaiserDeviceLog: KaiserDeviceLog,
                                private val traceManager: TraceManager,
                                private val appFlow: AppFlow) :
        BaseViewModel2<MedicalBillsHelpViewState, MedicalBillsHelpNavigation>() {

    companion object {
        const val TAG: String = "BillPay:MedicalBillsHelpViewModel"
    }

    fun onCreate() {
        kaiserDeviceLog.i(TAG, "onCreate(): Medical Bills Help Screen")
        traceManager.reportAction("KPM - MedicalBillsHelpViewModel - onCreate")
        appFlow.recordFlow("MedicalBillHelp", "MedicalBillHelp",
                "OnCreate called")

        // This is set before subscribing because the copy calls below use ?. and would leave the
        // state null if no value had been set.
        mutableViewState.value = MedicalBillsHelpViewState(loading = true)
        // The let block ignores the recordFlow result, so the use case's FAQ content stream is
        // what gets subscribed, and the subscription is kept in disposables.
        disposables.add(appFlow.recordFlow("MedicalBillHelp",
                "MedicalBillHelp", "Load FAQs -> Started")
                .let {
                    medicalBillsFaqUseCase.getRemoteMedicalBillsFaqAemContent().iOSubscribeMainThreadObserve()
                }
                .subscribe({
                    when (it) {
                        is DataResult.Success -> {
                            kaiserDeviceLog.i(TAG, "onCreate(): Medical Bills Faq AEM call is successful: $it")
                            traceManager.reportAction("KPM - MedicalBillsHelpViewModel - onCreate - Medical Bills " +
                                    "Faq AEM call is successful")
                            appFlow.recordFlow("MedicalBillHelp",
                                    "MedicalBillHelp",
                                    "Load FAQs -> Success")
                            // A null FAQ section or a null category list yields an empty list, so
                            // the screen stops loading with no rows and no error UI.
                            val faqCategories = it.data.medicalBillsFAQ?.categories?.map { category ->
                                MedicalBillsHelpItemState(category.categoryName, category.categoryAccessLabel)
                            } ?: emptyList()
                            mutableViewState.value = mutableViewState.value?.copy(loading = false,
                                    faqCategories = faqCategories)
                        }
                        else -> {
                            when {
                                // Only a DataResult.Error carrying a RemoteApiException with
                                // NO_INTERNET takes this path; every other non-success result
                                // falls to the generic branch.
                                it.isNoInternetError() -> {
                                    appFlow.recordFlow("MedicalBillHelp",
                                            "MedicalBillHelp",
                                            "Load FAQs -> Failed - No Network")
                                    // showErrorUI stays false here because the no-internet event
                                    // takes the place of the error layout.
                                    mutableViewState.value = mutableViewState.value?.copy(loading = false)
                                    showNoInternetError()
                                }
                                else -> {
                                    appFlow.recordFlow("MedicalBillHelp",
                                            "MedicalBillHelp",
                                            "Load FAQs -> Failed")
                                    kaiserDeviceLog.e(TAG, "onCreate(): Failure to load Medical Bills Faq AEM " +
                                            "content: $it")
                                    showFaqLoadError()
                                }
                            }
                        }
                    }

                }, {
                    // Errors thrown by the stream itself, rather than delivered as a DataResult,
                    // get the same error UI as a failed result.
                    kaiserDeviceLog.e(TAG, "onCreate(): Failure to load Medical Bills Faq AEM content: $it")
                    appFlow.recordFlow("MedicalBillHelp", "MedicalBillHelp",
                            "Load FAQs -> Failed")
                    showFaqLoadError()
                }))

    }

    /**
     * Checks the result type, then the exception class, then the error code, and a null
     * remoteApiError gives false. Example: an Error wrapping a RemoteApiException whose
     * remoteApiError is null returns false and is shown as a generic load failure.
     */
    private fun DataResult<*>.isNoInternetError() =
            this is DataResult.Error && exception.let { exception ->
                exception is RemoteApiException && exception.remoteApiError?.let { error ->
                    error == RemoteApiError.NO_INTERNET
                } ?: false
            }

    private fun showNoInternetError() {
        kaiserDeviceLog.i(TAG, "showNoInternetError(): No Internet Error")
        traceManager.reportAction("KPM - MedicalBillsHelpViewModel - showNoInternetError called")
        mutableViewEvents.value = SingleEvent(MedicalBillsHelpNavigation.NavigateToNoInternetError)
    }

    private fun showFaqLoadError() {
        traceManager.reportAction("KPM - MedicalBillsHelpViewModel - onCreate - " +
                "Failure to load Medical Bills Faq AEM content")

        // Clears loading and raises showErrorUI in one copy, keeping any categories that are
        // already present.
        mutableViewState.value = mutableViewState.value?.copy(loading = false, showErrorUI = true)
    }

    fun onCategoryClick(category: String) {
        kaiserDeviceLog.i(TAG, "onCategoryClick(): on Category Click")
        traceManager.reportAction("KPM - MedicalBillsHelpViewModel - onCategoryClick")
        mutableViewEvents.value = SingleEvent(MedicalBillsHelpNavigation.NavigateToCategory(category))
    }

    fun onContactMemberServicesClick() {
        kaiserDeviceLog.i(TAG, "onContactMemberServicesClick(): Contact Member Services Click")
        traceManager.reportAction("KPM - MedicalBillsHelpViewModel - onContactMemberServicesClick called")
        mutableViewEvents.value = SingleEvent(MedicalBillsHelpNavigation.NavigateToContactMemberServices)
    }
}
