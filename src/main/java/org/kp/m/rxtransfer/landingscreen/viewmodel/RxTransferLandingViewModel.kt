/*
 * Drives the prescription transfer landing screen. getAemContent records a screen view, writes a
 * loading state on subscribe, and then either maps the fetched content into the view state or
 * turns a failure into an error event. Click handlers record analytics and push one-shot
 * SingleEvent navigation events. The isSelf flag given at load time picks member or proxy texts,
 * sets whether Continue is enabled, and so decides which phone-click label is recorded later.
 */
package org.kp.m.rxtransfer.landingscreen.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.rxtransfer.data.model.aem.RxLandingAemContent
import org.kp.m.rxtransfer.landingscreen.usecase.RxTransferLandingUseCase
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2

class RxTransferLandingViewModel(
    private val rxTransferLandingScreenUsecase: RxTransferLandingUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val appFlow: AppFlow
) : BaseViewModel2<RxTransferLandingViewState, LandingViewEvent>() {

    /**
     * Call this first: handleError and updateViewState both copy the current state, so they depend
     * on the loading state written in doOnSubscribe. With no prior state, they leave it null.
     */
    fun getAemContent(isSelf: Boolean, isGMWFlow: Boolean) {
        recordScreenView(isSelf)
        disposables.add(rxTransferLandingScreenUsecase.fetchRxTransferAemContent().iOSubscribeMainThreadObserve()
            .doOnSubscribe {
                // Replaces any earlier state outright. An empty proxy message is passed because
                // proxyDataMessage has no default.
                mutableViewState.value = RxTransferLandingViewState(isLoading = true, proxyDataMessage = ProxyErrorData(null, null))
            }
            .subscribe({ result -> handleResult(result, isSelf, isGMWFlow) }, { handleError(it) })
        )
    }

    private fun handleError(error: Throwable? = null) {
        // Continue is disabled on any failure, which also makes onPhoneNumberClick record the
        // contact-member-service label afterwards.
        mutableViewState.value = mutableViewState.value?.copy(isLoading = false, enableContinueButton = false)

        // Only a RemoteApiException flagged NO_INTERNET gets the offline event. Every other
        // throwable, including null, falls to the generic error.
        if (error is RemoteApiException && error.remoteApiError == RemoteApiError.NO_INTERNET) {
            mutableViewEvents.value = SingleEvent(LandingViewEvent.NoInternetEvent)
        } else {
            mutableViewEvents.value = SingleEvent(LandingViewEvent.GenericErrorEvent)
        }
    }

    /**
     * Any result that is neither Success nor Error is treated as a failure with no throwable, so
     * it yields GenericErrorEvent.
     */
    private fun handleResult(result: DataResult<*>, isSelf: Boolean, isGMWFlow: Boolean) {
        when (result) {
            is DataResult.Success -> updateViewState(result, isSelf, isGMWFlow)
            is DataResult.Error -> handleError(result.exception)
            else -> handleError()
        }.exhaustive
    }

    fun recordNoThanksEvent() {
        val hashMap = hashMapOf("linkInfo_name" to "gmw:transfer rx:no thanks", "linkInfo_tap" to "1")
        analyticsManager.recordEvent("gmw:transfer rx:no thanks", hashMap)
    }

    /**
     * isSelf true logs the member screen name; false logs the proxy contact-member-service screen
     * name.
     */
    private fun recordScreenView(isSelf: Boolean) {
        if (isSelf) {
            analyticsManager.recordScreenView("pharmacy", "transfer rx")
        } else {
            analyticsManager.recordScreenView(
                "pharmacy", "transfer a prescription:transfer rx:contact member service"
            )
        }
    }

    fun onContinueButtonClick() {
        analyticsManager.recordClickEvent("pharmacy:transfer rx:continue rx transfer")
        mutableViewEvents.value = SingleEvent(LandingViewEvent.NavigateToNextEvent)
    }

    fun onNoThanksClick() {
        recordNoThanksEvent()
        mutableViewEvents.value = SingleEvent(LandingViewEvent.NavigateBackEvent)
        appFlow.recordFlow("RxTransferPurpose", "GMW Hub", "No Thanks Clicked")
    }

    fun onPhoneNumberClick() {
        // A null state or an enabled Continue records the tap-to-call label; only an explicit
        // false records the second label. For example, after a load with isSelf false, or after
        // any error, enableContinueButton is false.
        if (mutableViewState.value?.enableContinueButton != false) {
            analyticsManager.recordClickEvent("pharmacy:rx transfer:tap to call")
        } else {
            analyticsManager.recordClickEvent("pharmacy:transfer a prescription:transfer rx:contact member service:phone number")
        }
    }

    fun onTransferToKPClick() {
        mutableViewEvents.value = SingleEvent(LandingViewEvent.ShowBenefitsSheetEvent)
    }

    /**
     * isSelf selects the member or proxy heading and notice and becomes enableContinueButton;
     * isGMWFlow alone sets wantToShowNoThanks. For example, isSelf false with isGMWFlow true gives
     * proxy texts, Continue disabled and No Thanks wanted.
     */
    private fun updateViewState(result: DataResult.Success<*>, isSelf: Boolean, isGMWFlow: Boolean) {
        // run makes the cast content the receiver, so unqualified names on the right, such as
        // screenTitle, read that content's fields.
        val stateData = (result.data as RxLandingAemContent).run {
            mutableViewState.value?.copy(
                isLoading = false,
                screenTitle = screenTitle,
                heading = if (isSelf) noteTitleForMember else noteTitleForProxy,
                firstStepTitle = stepOneTitle,
                firstStepSubtitle = stepOneSubtitle,
                firstStepIconAda = stepOneImageAccessLabel,
                secondStepTitle = stepTwoTitle,
                secondStepSubtitle = stepTwoSubtitle,
                secondStepIconAda = stepTwoImageAccessLabel,
                subHeading = noteSubtitle,
                noticeText = if (isSelf) newNoteDescriptionForMember else newNoteDescriptionForProxy,
                noticeIconAda = alertImageAccessLabel,
                continueButtonText = continueButtonTitle,
                enableContinueButton = isSelf,
                proxyDataMessage = ProxyErrorData(proxyMessageHeader, proxyMessageDescription),
                noThanksTitle = noThanksTitle,
                wantToShowNoThanks = isGMWFlow,
                rxTransferToKpLinkTitle = rxTransferToKpButtonTitle,
                rxTransferToKpLinkAccessLabel = rxTransferToKpButtonAccessLabel
            )
        }
        mutableViewState.value = stateData
    }
}
