/*
 * Loads the documents content from the use case and turns it into view state and one-shot events
 * for the documents screen. fetchDocumentsAemContent subscribes through
 * iOSubscribeMainThreadObserve. On subscribe, showLoading resets the state; a delivered DataResult
 * then goes to processSuccessResponse, and a stream failure goes to handleFetchError. Later state
 * updates copy the current state, so they rely on that reset having set one. Row clicks come back
 * through onDocumentItemClick, which maps feature ids to navigation events.
 */
package org.kp.m.settings.documents.viewmodel

import io.reactivex.Single
import org.kp.m.appflow.AppFlow
import org.kp.m.dynatrace.TraceManager
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.settings.documents.usecase.DocumentsUseCaseImpl
import org.kp.m.settings.documents.usecase.responsemodel.MyChartDocumentFeature
import org.kp.m.settings.documents.usecase.responsemodel.MyChartDocumentsAemResponse
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2

/**
 * Only the use case supplies content; the log, trace and app-flow collaborators record progress
 * and never change state or events.
 */
class DocumentsViewModel(
        private val documentsUseCaseImpl: DocumentsUseCaseImpl,
        val kaiserDeviceLog: KaiserDeviceLog, val traceManager: TraceManager,
        val appFlow: AppFlow)
    : BaseViewModel2<DocumentsViewState, DocumentsEvent>() {

    /**
     * Flow name and step labels for appFlow, plus the two feature ids that onDocumentItemClick
     * reacts to.
     */
    companion object {
        private const val FLOW_DOCUMENT_OVERVIEW = "DocumentActivity"
        private const val FLOW_DOCUMENT_OVERVIEW_ACTION_FETCH_API_SUCCESS_RESPONSE_STARTED = "API: fetch process Success Response -> Started"
        private const val FLOW_DOCUMENT_OVERVIEW_ACTION_FETCH_API_SUCCESS_RESPONSE_SUCCESS = "API: fetch process Success Response -> Success"
        private const val FLOW_DOCUMENT_OVERVIEW_ACTION_FETCH_API_SUCCESS_RESPONSE_ERROR = "API: fetch process Success Response -> Error"
        private const val FLOW_DOCUMENT_OVERVIEW_ACTION_FETCH_API_SUCCESS_RESPONSE_ELSE_ERROR = "API: fetch process Success Response -> Error"
        private const val MY_DOCUMENTS = "myDocuments"
        private const val ADDITIONAL_DOCUMENT = "myChartAdditionalDocuments"
    }

    /**
     * Each call starts a new fetch and adds its subscription to disposables; calling twice runs
     * two fetches, and the later result overwrites the state.
     */
    fun fetchDocumentsAemContent() {
        kaiserDeviceLog.d("Settings:DocumentsViewModel", "before calling fetchDocumentsAemContent")
        traceManager.reportAction("KPM - DocumentsViewModel - fetchDocumentsAemContent - before calling fetchDocumentsAemContent")
        val response : Single<DataResult<MyChartDocumentsAemResponse>> =
                (documentsUseCaseImpl.fetchDocumentsAemContent()).iOSubscribeMainThreadObserve()

        // doOnSubscribe fires before any result arrives, so the screen shows loading and loses any
        // earlier title and features first.
        response.doOnSubscribe { showLoading() }
                .subscribe({
                    processSuccessResponse(it)
                }, {
                    handleFetchError(it)
                }).also { d -> disposables.add(d) }
    }

    /**
     * Turns loading off and sets isError, then emits either the no-internet or the generic error
     * event.
     */
    private fun handleFetchError(it: Throwable?) {
            postLoadingState(false, true)
            mutableViewEvents.value = SingleEvent(getFetchError(it))
    }

    private fun getFetchError(it: Throwable?): DocumentsEvent {
        // A RemoteApiException carrying NO_INTERNET gives ShowNoInternetError; null, as passed for
        // an empty document list, or any other throwable gives ShowError.
        return if (isNoInternetError(it)) DocumentsEvent.ShowNoInternetError
        else DocumentsEvent.ShowError
    }

    private fun isNoInternetError(it: Throwable?): Boolean {
        return (it != null && it is RemoteApiException &&
                it.remoteApiError == RemoteApiError.NO_INTERNET
                )
    }

    /**
     * Unlike handleFetchError, this leaves isError as it was and only turns loading off before the
     * generic error event.
     */
    private fun handleUnknownResponse() {
        mutableViewState.value = mutableViewState.value?.copy(isLoading = false)
        mutableViewEvents.value = SingleEvent(DocumentsEvent.ShowError)
    }

    /**
     * Success fills the screen; Error takes the same path as a stream failure; any other
     * DataResult shows a generic error. appFlow gets a started step first, then one outcome step.
     */
    private fun processSuccessResponse(response: DataResult<*>) {
        appFlow.recordFlow(FLOW_DOCUMENT_OVERVIEW, FLOW_DOCUMENT_OVERVIEW, FLOW_DOCUMENT_OVERVIEW_ACTION_FETCH_API_SUCCESS_RESPONSE_STARTED)
        when (response) {
            is DataResult.Success -> {
                kaiserDeviceLog.d("Settings:DocumentsViewModel", "fetchDocumentsAemContent is successful")
                traceManager.reportAction("KPM - DocumentsViewModel - processSuccessResponse - fetchDocumentsAemContent is successful")
                appFlow.recordFlow(FLOW_DOCUMENT_OVERVIEW, FLOW_DOCUMENT_OVERVIEW, FLOW_DOCUMENT_OVERVIEW_ACTION_FETCH_API_SUCCESS_RESPONSE_SUCCESS)
                response.data.let {
                    val result = it as MyChartDocumentsAemResponse
                    // The payload is cast to MyChartDocumentsAemResponse. An empty group list
                    // counts as a failure and ends in ShowError.
                    if (result.myChartDocuments.isEmpty()) {
                        handleFetchError(null)
                        return@let
                    }

                    // The heading comes only from the first group; titles of later groups are
                    // ignored.
                    val title = result.myChartDocuments[0].title
                    val titleADA = result.myChartDocuments[0].titleADA
                    // Collect the features of all document groups into one list
                    val featureList = ArrayList<MyChartDocumentFeature>()
                    // Groups with null features add nothing; groups with 2, null and 3 features
                    // give 5 rows in group order.
                    result.myChartDocuments.forEach {
                        it.features?.let {
                            featureList.addAll(it)
                        }
                    }
                    // Relies on the state set by showLoading at subscription; a copy of a null
                    // state would stay null.
                    mutableViewState.value = mutableViewState.value?.copy(
                            isLoading = false,
                            isError = false,
                            title = title,
                            titleADA = titleADA,
                            featureList = featureList
                    )
                }
            }
            is DataResult.Error -> {
                kaiserDeviceLog.d("Settings:DocumentsViewModel", "error in fetchDocumentsAemContent")
                traceManager.reportAction("KPM - DocumentsViewModel - processSuccessResponse - error in fetchDocumentsAemContent")
                appFlow.recordFlow(FLOW_DOCUMENT_OVERVIEW, FLOW_DOCUMENT_OVERVIEW, FLOW_DOCUMENT_OVERVIEW_ACTION_FETCH_API_SUCCESS_RESPONSE_ERROR)
                // The carried exception decides between the no-internet and generic error events.
                handleFetchError(response.exception)
            }
            else -> {
                kaiserDeviceLog.d("Settings:DocumentsViewModel", "neither error nor success in fetchDocumentsAemContent")
                traceManager.reportAction("KPM - DocumentsViewModel - processSuccessResponse - neither error nor success in fetchDocumentsAemContent")
                appFlow.recordFlow(FLOW_DOCUMENT_OVERVIEW, FLOW_DOCUMENT_OVERVIEW, FLOW_DOCUMENT_OVERVIEW_ACTION_FETCH_API_SUCCESS_RESPONSE_ELSE_ERROR)
                handleUnknownResponse()
            }
        }.exhaustive
    }

    /**
     * Only the two known ids lead anywhere; any other id is ignored with no event and no log.
     */
    fun onDocumentItemClick(id: String) {
        if(id == MY_DOCUMENTS) {
            kaiserDeviceLog.d("Settings:DocumentsViewModel", "clicked on My Documents")
            traceManager.reportAction("KPM - DocumentsViewModel - onDocumentItemClick - clicked on My Documents")
            mutableViewEvents.value = SingleEvent(DocumentsEvent.OpenMyDocuments)
        } else if(id == ADDITIONAL_DOCUMENT) {
            kaiserDeviceLog.d("Settings:DocumentsViewModel", "clicked on Additional Documents")
            traceManager.reportAction("KPM - DocumentsViewModel - onDocumentItemClick - clicked on Additional Documents")
            mutableViewEvents.value = SingleEvent(DocumentsEvent.OpenAdditionalDocuments)
        }
    }

    /**
     * Replaces the whole state instead of copying, so title, titleADA and features from an earlier
     * load reset to their defaults.
     */
    fun showLoading() {
        mutableViewState.value =
                DocumentsViewState(isLoading = true, isError = false, featureList = emptyList())
    }
    /**
     * Keeps title and features and changes only the two flags; does nothing while the state is
     * null.
     */
    private fun postLoadingState(isLoading: Boolean, isError: Boolean) {
        mutableViewState.value =
                mutableViewState.value?.copy(isLoading = isLoading, isError = isError)
    }
}
