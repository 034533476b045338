/*
 * Loads the blocker screen content and records its analytics, exposing results to the view as
 * LiveData. initViewModel starts the work only when the session has a guId. It sets a loading
 * state, subscribes to the use case through iOSubscribeMainThreadObserve, and replaces the state
 * with content or an error model. Button taps are forwarded as single-use events, so an observer
 * that subscribes again does not replay them. Every analytics label is prefixed by a member-type
 * key computed once from the session user.
 */
package org.kp.m.login.memberaccessblocker.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.UserFeatureConfig
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.domain.models.user.isUserFormerMember
import org.kp.m.login.R
import org.kp.m.login.memberaccessblocker.repository.remote.responsemodel.AemContentDataModelResponse
import org.kp.m.login.memberaccessblocker.repository.remote.responsemodel.ButtonTarget
import org.kp.m.login.memberaccessblocker.usecase.MemberAccessBlockerUseCase

class MemberAccessBlockerViewModel private constructor(
    private val fetchBlockerAemContentUseCase: MemberAccessBlockerUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val kpSessionManager: SessionManager,
    private val commonsConfig: UserFeatureConfig
) : DisposableViewModel() {
    private val viewEvents = MutableLiveData<SingleEvent<MemberAccessBlockerAction>>()
    private val viewState: MutableLiveData<MemberAccessBlockerViewState> = MutableLiveData()

    /**
     * Evaluated once on first use and then cached, so a later change to the session user does not
     * change the analytics prefix.
     */
    private val memberTypeKey: String by lazy {
        if (kpSessionManager.user.isUserFormerMember()) {
            "fma"
        } else {
            "nmp"
        }
    }

    val memberAccessBlockerViewEvents: LiveData<SingleEvent<MemberAccessBlockerAction>>
        get() = viewEvents

    val memberAccessBlockerViewState: LiveData<MemberAccessBlockerViewState>
        get() = viewState

    fun initViewModel() {
        // Without a guId nothing is fetched or recorded, and viewState never gets a value, so
        // observers receive nothing.
        if (kpSessionManager.guId != null) {
            fetchAEMContent()
            recordFormerMemberScreenLoad()
        }
    }

    fun getMemberType(): String = memberTypeKey

    fun fetchAEMContent() {
        viewState.value = MemberAccessBlockerViewState(isLoading = true)
        // The subscription is added to disposables so it is released with the view model. Both the
        // success and the failure path end in a state whose isLoading is false.
        disposables.add(
            fetchBlockerAemContentUseCase.getAemContentForMemberAccessBlockerScreen()
                .iOSubscribeMainThreadObserve()
                .subscribe(
                    { this.handleAemContent(it) },
                    { showErrorState() }
                )
        )
    }

    @VisibleForTesting
    fun handleAemContent(aemContentResponse: DataResult<AemContentDataModelResponse>) {
        // Only a Success carries content; any other DataResult goes to the same error screen as a
        // stream error.
        if (aemContentResponse is DataResult.Success) {
            viewState.value = MemberAccessBlockerViewState(
                isLoading = false,
                isErrorScreenToBeDisplayed = false,
                memberAccessBlockerContentDataModel = aemContentResponse.data.formerMemberAccess,
                errorUiDataModel = null
            )
        } else {
            showErrorState()
        }.exhaustive
    }

    @VisibleForTesting
    fun showErrorState() {
        // isLoading keeps its false default, so the error state also ends loading; the content
        // stays null.
        viewState.value = MemberAccessBlockerViewState(
            isErrorScreenToBeDisplayed = true,
            errorUiDataModel = MemberAccessBlockerErrorUiModel(
                R.string.member_access_blocker_error_title,
                R.string.member_access_blocker_error_description
            )
        )
    }

    fun onGoToButtonClicked(buttonTarget: ButtonTarget) {
        // Wrapped in SingleEvent so the view consumes the tap only once, even if it observes the
        // LiveData again.
        viewEvents.value = SingleEvent(MemberAccessBlockerAction.GoToButtonClick(buttonTarget))
        recordGoToButtonClickEvent()
    }

    val attributes: MutableMap<String, String>
        get() {
            // A new map is built on each read, so a caller can change it without affecting later
            // reads.
            val map: MutableMap<String, String> = HashMap()
            map["kp_app_suppress_screen_view"] = "true"
            return map
        }

    fun recordFormerMemberScreenLoad() {
        val data: MutableMap<String, String> = HashMap()
        data["page_category_primaryCategory"] = getMemberType()
        analyticsManager.recordScreenView("landing page", data)
    }

    fun recordGoToButtonClickEvent() {
        analyticsManager.recordClickEvent(getMemberType() + ":landing page:example org")
    }

    /**
     * Click labels join the member-type key and a fixed suffix with colons; for example, a former
     * member tapping the action bar back records fma:landing page:back.
     */
    fun recordActionbarBackClickEvent() {
        analyticsManager.recordClickEvent(getMemberType() + ":landing page:back")
    }

    fun recordDeviceBackButtonClickEvent() {
        analyticsManager.recordClickEvent(getMemberType() + ":landing page:back button")
    }

    companion object Factory {
        fun create(
            fetchBlockerAemContentUseCase: MemberAccessBlockerUseCase,
            analyticsManager: AnalyticsManager2,
            kpSessionManager: SessionManager,
            commonsConfig: UserFeatureConfig
        ): MemberAccessBlockerViewModel {
            // The constructor is private, so this factory is the only way to build the view model.
            return MemberAccessBlockerViewModel(
                fetchBlockerAemContentUseCase,
                analyticsManager,
                kpSessionManager,
                commonsConfig
            )
        }
    }
}
