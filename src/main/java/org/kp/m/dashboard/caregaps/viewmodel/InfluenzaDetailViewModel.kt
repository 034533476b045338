/*
 * Drives the influenza detail screen. populateInfluenzaUI subscribes to the use case's influenza
 * data and stores each emission as an InfluenzaDetailViewState, which the click handlers later
 * read back from mutableViewState. Each click records an analytics label, then posts a one-shot
 * SingleEvent carrying a CareGapAction for the view to act on. Item clicks before the state has
 * loaded, or on a missing model section, are only logged. The already-received flow spans two
 * calls: the click sets a popup flag, and handleOnResume later clears it and emits the popup
 * event.
 */
package org.kp.m.dashboard.caregaps.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.aem.DontWantFluShot
import org.kp.mobile.core.aem.ScheduleFluShot
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.dashboard.caregaps.CareGapAction
import org.kp.m.dashboard.caregaps.usecase.InfluenzaUseCase
import org.kp.m.dashboard.repository.local.EntitlementChecker
import org.kp.m.dashboard.view.CareGapActionListener
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Holds the state and the view events of the influenza detail screen: loads the influenza UI model
 * and turns item clicks into navigation events.
 */
class InfluenzaDetailViewModel(
    private val influenzaDetailUseCase: InfluenzaUseCase,
    private val kpSessionManager: SessionManager,
    private val killSwitchAndEntitlementRepository: EntitlementChecker,
    private val analyticsManager: AnalyticsManager2,
    private val kaiserDeviceLog: KaiserDeviceLog
) : BaseViewModel2<Any, Any>() {

    /**
     * The subscription is kept in disposables so it is released with the view model. The screen
     * view is recorded right away, without waiting for the data to arrive.
     */
    fun populateInfluenzaUI() {
        disposables.add(
            influenzaDetailUseCase.influenzaData.iOSubscribeMainThreadObserve().subscribe(
                { data ->
                    val viewState = InfluenzaDetailViewState(
                        influenzaUiModel = data
                    )
                    // Each emission replaces the whole state, which resets
                    // shouldShowAlreadyReceivedFluShotPopup to its false default.
                    mutableViewState.value = viewState
                },
                {
                    // Errors are only logged, and the previous view state, if any, stays as it
                    // was.
                    kaiserDeviceLog.e(
                        TAG,
                        "Failed to load Influenza data $it"
                    )
                }
            )
        )
        recordScreenView()
    }

    fun recordScreenView() {
        analyticsManager.recordScreenView(ACTION_VALUE_WHYR, INFLUENZA_SCREEN_NAME)
    }

    fun onInfluenzaItemClick(type: InfluenzaItemType) {
        // The cast is nullable, so a state that has not loaded yet yields null, and runWhenNonNull
        // then logs and skips the click. Each branch also checks its own model section, so a click
        // on a section the model lacks is ignored the same way.
        val viewState = mutableViewState.value as InfluenzaDetailViewState?
        viewState?.influenzaUiModel.runWhenNonNull { model ->
            when (type) {
                InfluenzaItemType.SCHEDULE_FLUESHOT -> model.scheduleFluShot.runWhenNonNull {
                    onScheduleFluShotClick(it)
                }
                InfluenzaItemType.FIND_FLUESHOT -> model.findFluShot.runWhenNonNull {
                    onFindFluShotClick(it.url)
                }
                InfluenzaItemType.RECEIVED_FLUESHOT -> model.alreadyReceivedFluShot.runWhenNonNull {
                    // The section is only checked for presence here. Its content is read later in
                    // handleOnResume, when the popup event is built.
                    onAlreadyReceivedFluShotClick()
                }
                InfluenzaItemType.DONT_WANT_FLUESHOT -> model.dontWantFluShot.runWhenNonNull {
                    onDismissFluShotClick(
                        it
                    )
                }
                else -> {
                    // Do nothing
                }
            }
        }
    }

    fun onFluShotLearnMoreClick(fluShotLearnMoreUrl: String) {
        recordClick(CTA_LINK_VALUE_SCHEDULE_LEARN_MORE)
        mutableViewEvents.value =
            SingleEvent(CareGapAction.LearnMoreAction(fluShotLearnMoreUrl))
    }

    fun onFindFluShotClick(findFluShotUrl: String) {
        recordClick(CTA_LINK_VALUE_FIND_FLU_SHOT)
        // This emits the same LearnMoreAction as the learn-more link; only the analytics label
        // differs.
        mutableViewEvents.value = SingleEvent(CareGapAction.LearnMoreAction(findFluShotUrl))
    }

    fun onAlreadyReceivedFluShotClick() {
        recordClick(CTA_LINK_VALUE_SELF_REPORT_FLU_SHOT)
        // If no state is loaded, copy is skipped and the state becomes null. Otherwise the flag
        // makes the next handleOnResume emit the popup event.
        val viewState = mutableViewState.value as InfluenzaDetailViewState?
        mutableViewState.value = viewState?.copy(shouldShowAlreadyReceivedFluShotPopup = true)
        // The relationship id of the session's self proxy is emitted now, ahead of the popup,
        // which waits for resume.
        val relationshipId = kpSessionManager.userSession.selfProxy.relationshipId
        mutableViewEvents.value = SingleEvent(CareGapAction.RelIdAction(relationshipId))
    }

    fun onDismissFluShotClick(dontWantFluShot: DontWantFluShot) {
        recordClick(CTA_LINK_VALUE_DISMISS_FLU_SHOT)
        // The listener travels inside the event so the view can report the user's choice in the
        // dismiss dialog. Each choice records its own click label.
        mutableViewEvents.value = SingleEvent(
            CareGapAction.DismissFluShotAction(
                dontWantFluShot,
                object : CareGapActionListener {
                    override fun onKeepButtonClicked() {
                        recordClick(CTA_LINK_VALUE_DISMISS_FLU_SHOT_KEEP)
                    }

                    override fun onRemoveButtonClick() {
                        recordClick(CTA_LINK_VALUE_DISMISS_FLU_SHOT_REMOVE)
                        // DismissConfirmedAction is emitted only after the use case's call
                        // succeeds. On failure, nothing beyond the log happens.
                        disposables.add(
                            influenzaDetailUseCase.currentUserDidDismissFluShot().iOSubscribeMainThreadObserve()
                                .subscribe(
                                    {
                                        mutableViewEvents.value =
                                            SingleEvent(CareGapAction.DismissConfirmedAction)
                                        kaiserDeviceLog.e(
                                            TAG,
                                            "Recorded current User Dismiss FluShot status"
                                        )
                                    }, {
                                    kaiserDeviceLog.e(
                                        TAG,
                                        "Failed to Record current User Dismiss FluShot status"
                                    )
                                }
                                )
                        )
                    }

                    override fun onLearnMoreButtonClicked(url: String) {
                        recordClick(CTA_LINK_VALUE_DISMISS_FLU_SHOT_LEARN_MORE)
                        mutableViewEvents.value =
                            SingleEvent(CareGapAction.LearnMoreAction(url))
                    }
                }
            )
        )
    }

    fun onScheduleFluShotClick(scheduleFluShot: ScheduleFluShot) {
        recordClick(CTA_LINK_VALUE_SCHEDULE_FLU_SHOT)
        // Routing depends on the user's region. Any region other than the two handled below only
        // logs at debug level and emits nothing.
        when (kpSessionManager.user.region) {
            REGION_KNW -> {
                when {
                    // The when branches are tried top to bottom, so these kill switches win over
                    // every entitlement check that follows.
                    killSwitchAndEntitlementRepository.isScheduleAppointmentKilled() ||
                            killSwitchAndEntitlementRepository.isApptCentreKilled() ->
                        mutableViewEvents.value =
                            SingleEvent(CareGapAction.KillSwitchAction)
                    // Users whose self proxy type is the multiple-appointment type take the
                    // related care gap path, which is guarded by its own kill switch.
                    killSwitchAndEntitlementRepository.isScheduleAppointmentEnabled() &&
                            kpSessionManager.userSession.selfProxy.type == SELF_PROXY_TYPE_MULTIPLE_APPT ->
                        if (killSwitchAndEntitlementRepository.isMultipleAppointmentKilled()) {
                            mutableViewEvents.value =
                                SingleEvent(CareGapAction.KillSwitchAction)
                        } else {
                            navigateToMultipleAppointments(scheduleFluShot)
                        }
                    killSwitchAndEntitlementRepository.isScheduleAppointmentEnabled() ->
                        navigateToScheduleAppointment(scheduleFluShot)
                    // This when has no else branch, so if none of the conditions match, no event
                    // is emitted.
                    killSwitchAndEntitlementRepository.isEntitledToMakeAnAppointment() -> {
                        mutableViewEvents.value = SingleEvent(
                            CareGapAction.PatientRecordAction(
                                kpSessionManager.user.guid,
                                scheduleFluShot
                            )
                        )
                    }
                }
            }
            REGION_MID -> {
                when {
                    // Unlike the KNW branch, this when falls back to KillSwitchAction when no
                    // e-visit is both enabled and entitled. The 30 variant is checked before the
                    // 10 variant.
                    killSwitchAndEntitlementRepository.isApptCentreKilled() ->
                        mutableViewEvents.value =
                            SingleEvent(CareGapAction.KillSwitchAction)
                    killSwitchAndEntitlementRepository.isEVisit30Enabled() &&
                            killSwitchAndEntitlementRepository.isEVisit30IsEntitled() ->
                        navigateToEVisit(EVISIT_30, scheduleFluShot)
                    killSwitchAndEntitlementRepository.isEVisit10Enabled() &&
                            killSwitchAndEntitlementRepository.isEVisit10Entitled() ->
                        navigateToEVisit(EVISIT_10, scheduleFluShot)
                    else -> mutableViewEvents.value =
                        SingleEvent(CareGapAction.KillSwitchAction)
                }
            }
            else -> {
                kaiserDeviceLog.d(TAG, "Do nothing")
            }
        }
    }

    /**
     * The guid and deployment descriptor are read from the session at click time, not when the
     * data loaded.
     */
    private fun navigateToScheduleAppointment(scheduleFluShot: ScheduleFluShot) {
        mutableViewEvents.value = SingleEvent(
            CareGapAction.ScheduleAppointmentAction(
                kpSessionManager.user.guid,
                kpSessionManager.userSession.selfProxy.deploymentDescriptor,
                scheduleFluShot
            )
        )
    }

    /**
     * This takes the same inputs as navigateToScheduleAppointment but emits RelatedCareGapAction
     * instead.
     */
    private fun navigateToMultipleAppointments(scheduleFluShot: ScheduleFluShot) {
        mutableViewEvents.value = SingleEvent(
            CareGapAction.RelatedCareGapAction(
                kpSessionManager.user.guid,
                kpSessionManager.userSession.selfProxy.deploymentDescriptor,
                scheduleFluShot
            )
        )
    }

    /**
     * eVisitType is one of the EVISIT_30 or EVISIT_10 constants, chosen by the MID branch.
     */
    private fun navigateToEVisit(eVisitType: String, scheduleFluShot: ScheduleFluShot) {
        mutableViewEvents.value = SingleEvent(
            CareGapAction.ScheduleEVisitAction(
                kpSessionManager.user.guid,
                kpSessionManager.userSession.selfProxy.deploymentDescriptor,
                eVisitType,
                scheduleFluShot
            )
        )
    }

    /**
     * This is an extension on any nullable value. It runs the block with the non-null receiver,
     * and otherwise writes one error log and returns, so a missing model section never throws.
     */
    private fun <T : Any> T?.runWhenNonNull(function: (model: T) -> Unit) {
        if (this != null) {
            function.invoke(this)
        } else {
            kaiserDeviceLog.e(TAG, "Model is null, actions are ignored")
        }
    }

    fun handleOnResume() {
        // This acts only when the state, the model, and the already-received section all exist and
        // the popup flag is set. Clearing the flag before emitting keeps later resumes from
        // showing the popup again.
        val viewState = mutableViewState.value as InfluenzaDetailViewState?
        viewState?.influenzaUiModel?.alreadyReceivedFluShot?.let { alreadyReceivedFluShot ->
            if (viewState.shouldShowAlreadyReceivedFluShotPopup) {
                mutableViewState.value = viewState.copy(shouldShowAlreadyReceivedFluShotPopup = false)
                mutableViewEvents.value = SingleEvent(CareGapAction.AlreadyReceivedAction(alreadyReceivedFluShot))
            }
        }
    }

    fun isNCal() = kpSessionManager.user.isNCalUser

    private fun recordClick(link: String) {
        analyticsManager.recordClickEvent(link)
    }

    /**
     * The region codes and the proxy type are compared with session values. The CTA strings are
     * analytics labels passed to recordClickEvent.
     */
    companion object {
        private const val TAG = "App:InfluenzaDetailViewModel"
        private const val REGION_KNW = "KNW"
        private const val REGION_MID = "MID"
        private const val SELF_PROXY_TYPE_MULTIPLE_APPT = "MULTIPLE_APPT"
        private const val EVISIT_30 = "eVisit30"
        private const val EVISIT_10 = "eVisit10"
        private const val ACTION_VALUE_WHYR = "while-youre-here"
        private const val INFLUENZA_SCREEN_NAME = "influenza"
        private const val CTA_LINK_VALUE_SELF_REPORT_FLU_SHOT = "influenza:self-report-flu-shot"
        private const val CTA_LINK_VALUE_DISMISS_FLU_SHOT = "influenza:dismiss-flu-shot"
        private const val CTA_LINK_VALUE_DISMISS_FLU_SHOT_REMOVE =
            "influenza:dismiss-flu-shot:remove"
        private const val CTA_LINK_VALUE_DISMISS_FLU_SHOT_KEEP = "influenza:dismiss-flu-shot:keep"
        private const val CTA_LINK_VALUE_DISMISS_FLU_SHOT_LEARN_MORE =
            "influenza:dismiss-flu-shot:learn-more"
        private const val CTA_LINK_VALUE_FIND_FLU_SHOT = "influenza:find-flu-shot"
        private const val CTA_LINK_VALUE_SCHEDULE_FLU_SHOT = "influenza:schedule-flu-shot"
        private const val CTA_LINK_VALUE_SCHEDULE_LEARN_MORE = "influenza:about-flu-shot"
    }
}
