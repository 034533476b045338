/*
 * Runs a rating survey screen. getGMWSurveyState builds the view state from incoming survey data.
 * saveRatingStatus stores the chosen rating and shows the rating panel. recordSurvey then sends
 * that rating and the comment. The send happens only while connected; whether it succeeds or
 * fails, the state switches to the thanks panel and CloseScreen is emitted. When offline, Continue
 * is emitted and nothing is sent. Every event is wrapped in a SingleEvent.
 */
package org.kp.m.gmw.viewmodel

import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.gmw.usecase.GmwTaskUseCase2
import org.kp.m.gmw.viewmodel.itemstate.AccessibleText
import org.kp.m.gmw.viewmodel.itemstate.GmwSurveyData
import org.kp.m.gmw.viewmodel.itemstate.GmwSurveyViewState
import org.kp.m.network.NetworkConnectivity
import org.kp.mdk.log.KaiserDeviceLog

class GmwHubSurveyViewModel(
    private val gmwTaskUseCase: GmwTaskUseCase2,
    private val connectivityService: NetworkConnectivity,
    private val kaiserDeviceLog: KaiserDeviceLog
) : BaseViewModel2<GmwSurveyViewState, GmwViewEvent>() {

    companion object {
        const val TAG = "GMW:GmwHubSurveyModel"
    }
    /**
     * Null data sets the view state to null instead of keeping the previous state. Each of the
     * five rating options and the close icon become an access and title pair.
     */
    fun getGMWSurveyState(data: GmwSurveyData?) {
        mutableViewState.value = data?.run {
            GmwSurveyViewState(
                AccessibleText(close.access, close.title),
                ratingMessageTitle,
                ratingMessageSubTitle,
                ratingMessageRate,
                ratingMessageComment,
                ratingMessageCommentTextField,
                ratingMessageSubmit,
                thanksMessageAccess,
                thanksMessageTitle,
                thanksMessageSubTitle,
                AccessibleText(veryPoor.access, veryPoor.title),
                AccessibleText(poor.access, poor.title),
                AccessibleText(neutral.access, neutral.title),
                AccessibleText(good.access, good.title),
                AccessibleText(excellent.access, excellent.title)
            )
        }
    }

    fun onCloseButtonClick() {
        //On click of Close icon
        mutableViewEvents.value = SingleEvent(GmwViewEvent.Collapse)
    }

    /**
     * The rating is read from the current state. If no state exists or no rating was saved, an
     * empty string is sent.
     */
    fun recordSurvey(comment: String) {
        if (connectivityService.isConnected()) {
            launchJobs(
                gmwTaskUseCase.setGmwSurvey(
                    (mutableViewState.value as GmwSurveyViewState?)?.rattingStatus ?: "", comment
                )
                    .iOSubscribeMainThreadObserve().doFinally { resetSubmitting() }.subscribe({
                        kaiserDeviceLog.d(
                            TAG, "Gmw survey submitted on api success"
                        )
                        mutableViewEvents.value = SingleEvent(GmwViewEvent.CloseScreen)
                    }, {
                        kaiserDeviceLog.e(
                            TAG, "Gmw survey submitted on api error"
                        )
                        // An error closes the screen just as success does; the failure is only
                        // logged.
                        mutableViewEvents.value = SingleEvent(GmwViewEvent.CloseScreen)
                    })
            )
        } else {
            kaiserDeviceLog.e(
                TAG, "No internet connection"
            )
            // The offline path leaves the state untouched, so the thanks panel is not shown.
            mutableViewEvents.value = SingleEvent(GmwViewEvent.Continue)

        }
    }

    /**
     * Runs through doFinally, after either the success or the error handler, and also if the job
     * is disposed. It hides the rating panel and shows the thanks panel.
     */
    private fun resetSubmitting() {
        mutableViewState.value = (mutableViewState.value as GmwSurveyViewState?)?.copy(
            isRatingVisible = false, isThanksVisible = true
        )
    }

    /**
     * Showing the rating panel and hiding the thanks panel brings the user back to rating whenever
     * a new rating is picked.
     */
    fun saveRatingStatus(rattingStatus: String) {
        mutableViewState.value = (mutableViewState.value as GmwSurveyViewState?)?.copy(
            rattingStatus = rattingStatus, isRatingVisible = true, isThanksVisible = false
        )
    }
}
