/*
 * Drives the two-factor preference screen: it starts in a loading state, lets the user toggle
 * risk-adaptive mode, and posts the chosen preference through the use case. updateMfaAdaptivePref
 * picks one of two requests from the current flag, and each request shows loading on subscribe,
 * logs its start, success and failure to the app flow, and passes its outcome to
 * handleUpdateResult or handleUpdateError. A success emits ShowUpdateSuccess and rebuilds the
 * section from content fetched through the use case. A failure clears loading and emits either
 * ShowNoInternet or a dialog built from that content.
 */
package org.kp.m.settings.mfapreference.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.settings.mfa.repository.remote.responsemodel.MfaEnrollment
import org.kp.m.settings.mfa.view.itemstate.MfaPreferenceBodyItemState
import org.kp.m.settings.mfapreference.usecase.MfaPreferenceUseCase

class MfaPreferenceViewModel constructor(
    private val mfaPreferenceUseCase: MfaPreferenceUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val appFlow: AppFlow
) : BaseViewModel2<MfaPreferenceViewState, MfaPreferenceEvent>() {
    /**
     * Alias for the base class's mutableViewState, so every write here replaces the whole view
     * state the screen observes.
     */
    private val screenState: MutableLiveData<MfaPreferenceViewState>
        get() = mutableViewState

    init {
        // Starts with isLoading true and isError false, and stays loading until
        // setScreenItemStates or handleUpdateError replaces the state.
        screenState.value = MfaPreferenceViewState(
            isLoading = true,
            isError = false
        )

        recordAnalyticScreenView("mfa")
    }

    fun handleUpdateResult(result: DataResult<MfaEnrollment>) {
        // Error results and any other DataResult subtype both end in handleUpdateError, the latter
        // with a generic IllegalStateException.
        when (result) {
            is DataResult.Success -> {
                // The success event is posted before the state is rebuilt, which uses the
                // risk-adaptive value returned in the response rather than the local toggle.
                mutableViewEvents.value = SingleEvent(MfaPreferenceEvent.ShowUpdateSuccess)
                setScreenItemStates(result.data.mfaRiskAdaptive)
            }

            is DataResult.Error -> handleUpdateError(result.exception)
            else -> {
                handleUpdateError(IllegalStateException("Unknown exception"))
            }
        }
    }

    fun isNoInternetError(error: Throwable?): Boolean {
        // True only for a RemoteApiException whose remoteApiError is NO_INTERNET; null and every
        // other throwable give false.
        return error != null &&
                error is RemoteApiException &&
                error.remoteApiError == RemoteApiError.NO_INTERNET
    }

    fun callPostMfaEnrollment() {
        // Adding the subscription to disposables ties it to the view model's lifetime, and
        // doOnSubscribe shows loading as soon as the request starts.
        disposables.add(
            mfaPreferenceUseCase.postMfaEnrollment()
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    appFlow.recordFlow(
                        "2FA Preference",
                        "2FA Preference",
                        "Api: Update MFA Details -> Started"
                    )
                    showLoading()
                }
                .subscribe(
                    {
                        appFlow.recordFlow(
                            "2FA Preference",
                            "2FA Preference",
                            "Api: Update MFA Details -> Success"
                        )
                        handleUpdateResult((it as DataResult<MfaEnrollment>))
                    },
                    {
                        appFlow.recordFlow(
                            "2FA Preference",
                            "2FA Preference",
                            "Api: Update MFA Details -> Failed"
                        )
                        handleUpdateError(it)
                    }
                )
        )
    }

    fun callPostMfaRiskAdaptive() {
        disposables.add(
            mfaPreferenceUseCase.postMfaRiskAdaptive()
                .iOSubscribeMainThreadObserve()
                .doOnSubscribe {
                    showLoading()
                    appFlow.recordFlow(
                        "2FA Preference",
                        "2FA Preference",
                        "Api: Update MFA Details -> Started"
                    )
                }
                .subscribe(
                    {
                        appFlow.recordFlow(
                            "2FA Preference",
                            "2FA Preference",
                            "Api: Update MFA Details -> Success"
                        )
                        handleUpdateResult((it as DataResult<MfaEnrollment>))
                    },
                    {
                        appFlow.recordFlow(
                            "2FA Preference",
                            "2FA Preference",
                            "Api: Update MFA Details -> Failed"
                        )
                        handleUpdateError(it)
                    }
                )
        )
    }

    @VisibleForTesting
    fun recordAnalyticScreenView(screenName: String) {
        analyticsManager.recordScreenView(
            screenName, "adaptive screen:screenload"
        )
    }

    /**
     * Only the flag changes here; the section list keeps the value it was built with, and nothing
     * is sent until updateMfaAdaptivePref runs.
     */
    fun setIsMfaRiskAdaptiveValue(adaptiveValue: Boolean) {
        recordAdaptiveToggleClick(adaptiveValue)
        screenState.value = screenState.value?.copy(isMfaRiskAdaptive = adaptiveValue)
    }

    fun setScreenItemStates(isMfaRiskAdaptive: Boolean) {
        // If fetchAemContent returns null, the state is left as it is, including isLoading.
        mfaPreferenceUseCase.fetchAemContent()?.let {
            // Builds one MfaPreferenceBodyItemState from the preference2FA texts and stores the
            // same content in aemContent, which handleUpdateError later reads for its dialog.
            screenState.value = screenState.value?.copy(
                isLoading = false,
                sectionList = listOf(
                    MfaPreferenceBodyItemState(
                        it.preference2FA.title,
                        it.preference2FA.header,
                        it.preference2FA.option1,
                        it.preference2FA.description1,
                        it.preference2FA.option2,
                        it.preference2FA.description2,
                        it.preference2FA.updateButton,
                        it.preference2FA.closeButton,
                        it.preference2FA.closeAccessLabel,
                        isMfaRiskAdaptive
                    )
                ),
                aemContent = it,
                isMfaRiskAdaptive = isMfaRiskAdaptive
            )
        }
    }

    fun updateMfaAdaptivePref() {
        analyticsManager.recordClickEvent("mfa:adaptive screen:tap on update preference button")
        // Example: after setIsMfaRiskAdaptiveValue(true) this calls callPostMfaRiskAdaptive, and
        // with false it calls callPostMfaEnrollment.
        screenState.value?.let {
            if (it.isMfaRiskAdaptive)
                callPostMfaRiskAdaptive()
            else
                callPostMfaEnrollment()
        }
    }

    fun recordAdaptiveToggleClick(adaptiveValue: Boolean) {
        if (adaptiveValue)
            analyticsManager.recordClickEvent("mfa:adaptive screen:tap on mfa adaptive enabled")
        else
            analyticsManager.recordClickEvent("mfa:adaptive screen:tap on mfa adaptive disabled")
    }

    /**
     * Clears loading and sets isError before emitting, so the state already shows the failure when
     * the event is handled.
     */
    fun handleUpdateError(throwable: Throwable?) {
        appFlow.recordFlow("2FA Preference", "2FA Preference", "Api: Update MFA Details -> Failed")
        screenState.value = screenState.value?.copy(isLoading = false, isError = true)
        // A no-internet failure gets its own event; any other failure shows a dialog only when
        // aemContent has been loaded, and otherwise no event is posted.
        if (isNoInternetError(throwable)) {
            mutableViewEvents.value = SingleEvent(MfaPreferenceEvent.ShowNoInternet)
        } else {
            // The error dialog texts come from the AEM content loaded earlier
            screenState.value?.aemContent?.let {
                mutableViewEvents.value = SingleEvent(
                    MfaPreferenceEvent.ShowApiFailedDialog(
                        it.errorMessage.title, it.errorMessage.message,
                        it.errorMessage.okButton
                    )
                )
            }
        }
    }

    /**
     * Also resets isError, so a retry after a failure clears the earlier error flag.
     */
    fun showLoading() {
        screenState.value = screenState.value?.copy(
            isLoading = true, isError = false
        )
    }
}
