/*
 * Loads the booster UI model through the use case, off the main thread and observed on it, and
 * stores it as a CovidBoosterViewState. It then turns user clicks into analytics events and
 * SingleEvent navigation actions. Scheduling picks a route from the user's region, session proxy
 * type and kill-switch and entitlement flags. Every scheduling route sets the popup flag in state.
 * The next handleOnResume clears that flag and emits the booster confirmation, so
 * populateCovidBoosterUI must have produced a state first.
 */
package org.kp.m.dashboard.caregaps.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.aem.ViewVaccinationRecord
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.dashboard.caregaps.CareGapAction
import org.kp.m.dashboard.caregaps.usecase.CovidBoosterUseCase
import org.kp.m.dashboard.repository.local.EntitlementChecker
import org.kp.mdk.log.KaiserDeviceLog

class CovidBoosterViewModel(
    val covidBoosterUseCase: CovidBoosterUseCase,
    val analyticsManager: AnalyticsManager2,
    val buildConfiguration: BuildConfiguration,
    val killSwitchAndEntitlementRepository: EntitlementChecker,
    val kpSessionManager: SessionManager,
    private val logger: KaiserDeviceLog
) : BaseViewModel2<Any, Any>() {

    fun handleOnResume() {
        // A null state (data not loaded yet) or a missing scheduleBooster makes this a no-op.
        val viewState = mutableViewState.value as CovidBoosterViewState?
        viewState?.covidBoosterUiModel?.scheduleBooster?.takeIf { viewState.shouldShowBoosterConfirmationPopup }
            ?.also {
                // The flag is cleared before the event is emitted, so a later resume does not show
                // the confirmation a second time.
                mutableViewState.value = viewState.copy(shouldShowBoosterConfirmationPopup = false)
                mutableViewEvents.value =
                    SingleEvent(CareGapAction.ShowBoosterConfirmationEvent(it))
            }
    }

    fun isNCal() = kpSessionManager.user.isNCalUser

    fun populateCovidBoosterUI() {
        disposables.add(
            covidBoosterUseCase.getCovidBoosterData()
                .iOSubscribeMainThreadObserve()
                .subscribe({
                    // Replaces the whole state, so any pending popup flag is reset to false.
                    mutableViewState.value =
                        CovidBoosterViewState(covidBoosterUiModel = it)
                }, {
                    // On failure the error is only logged and the previous state stays in place.
                    logger.e(TAG, "Failed to load CovidBooster data $it")
                })
        )
        // Runs as soon as the subscription is set up, so the screen view is recorded whether or
        // not loading later succeeds.
        recordScreenView()
    }

    fun onCovidBoosterItemClick(type: CovidBoosterItemType) {
        val viewState = mutableViewState.value as CovidBoosterViewState?
        viewState?.covidBoosterUiModel.runWhenNonNull {
            when (type) {
                CovidBoosterItemType.SCHEDULE_COVID_BOOSTER ->
                    scheduleBooster.runWhenNonNull { onScheduleCovidBoosterClick() }
                CovidBoosterItemType.VIEW_VACCINATION_RECORD ->
                    viewVaccinationRecord.runWhenNonNull {
                        onViewCovidBoosterRecordClick(
                            this
                        )
                    }
                else -> Unit
            }
        }
    }

    fun onScheduleCovidBoosterClick() {
        recordClick(ANALYTICS_SCHEDULE_COVID_BOOSTER)
        // "KNW" users are checked in a fixed order: kill switches, then multiple-appointment
        // proxies, then scheduling, then the GUID entitlement. For example, if scheduling is
        // disabled but the user is entitled, the GUID route is used. If none of these holds,
        // nothing is emitted beyond the click record.
        if (kpSessionManager.user.region == "KNW") {
            if (killSwitchAndEntitlementRepository.isScheduleAppointmentKilled || killSwitchAndEntitlementRepository.isApptCentreKilled) {
                mutableViewEvents.value =
                    SingleEvent(CareGapAction.KillSwitchAction)
            } else if (killSwitchAndEntitlementRepository.isScheduleAppointmentEnabled && kpSessionManager.userSession.selfProxy.type == "MULTIPLE_APPT") {
                // Multiple-appointment proxies also need their own kill switch to be off.
                if (killSwitchAndEntitlementRepository.isMultipleAppointmentKilled) {
                    mutableViewEvents.value =
                        SingleEvent(CareGapAction.KillSwitchAction)
                } else {
                    navigateToMultipleAppointment()
                }
            } else if (killSwitchAndEntitlementRepository.isScheduleAppointmentEnabled) {
                navigateToAppointmentScheduling()
            } else if (killSwitchAndEntitlementRepository.isEntitledToMakeAnAppointment) {
                navigateToSchedulingByGuid()
            }
        } else {
            // Other regions prefer eVisit30 over eVisit10 when both are enabled and entitled, and
            // fall back to KillSwitchAction when neither qualifies.
            if (killSwitchAndEntitlementRepository.isApptCentreKilled) {
                mutableViewEvents.value =
                    SingleEvent(CareGapAction.KillSwitchAction)
            } else if (killSwitchAndEntitlementRepository.isEVisit30Enabled && killSwitchAndEntitlementRepository.isEVisit30IsEntitled) {
                navigateToEVisit("eVisit30")
            } else if (killSwitchAndEntitlementRepository.isEVisit10Enabled && killSwitchAndEntitlementRepository.isEVisit10Entitled) {
                navigateToEVisit("eVisit10")
            } else {
                mutableViewEvents.value =
                    SingleEvent(CareGapAction.KillSwitchAction)
            }
        }
    }

    fun navigateToEVisit(selectedModality: String) {
        // The flag makes the confirmation popup appear on the next resume. If no state exists,
        // copy yields null and the state stays null.
        val viewState = mutableViewState.value as CovidBoosterViewState?
        mutableViewState.value = viewState?.copy(shouldShowBoosterConfirmationPopup = true)
        mutableViewEvents.value = SingleEvent(
            CareGapAction.NavigateToEVisitEvent(
                kpSessionManager.user.guid,
                kpSessionManager.userSession.selfProxy.deploymentDescriptor,
                selectedModality
            )
        )
    }

    fun onViewCovidBoosterRecordClick(viewVaccinationRecord: ViewVaccinationRecord?) {
        recordClick(ANALYTICS_VIEW_COVID_BOOSTER_RECORD)
        // A null record, a null url or an unresolved complete URL skips navigation, although the
        // click has already been recorded. A missing title becomes an empty string.
        viewVaccinationRecord?.url.toCompleteWebUrl()?.let {
            navigateToVaccinationRecord(
                it,
                viewVaccinationRecord?.webviewTitle.orEmpty()
            )
        }
    }

    fun onAboutBoosterClick(aboutBoosterUrl: String) {
        recordClick("covid19-booster-detail-screen:learn-more")
        // The URL is passed through as given, without converting it to a complete web URL.
        mutableViewEvents.value = SingleEvent(CareGapAction.AboutBoosterEvent(aboutBoosterUrl))
    }

    /**
     * Turns a partial URL into a full one using the current environment configuration; a null
     * input stays null.
     */
    private fun String?.toCompleteWebUrl() =
        this?.let { buildConfiguration.environmentConfiguration.getCompleteWebUrlFromPartUrl(it) }

    private fun navigateToVaccinationRecord(url: String, title: String) {
        mutableViewEvents.value =
            SingleEvent(CareGapAction.NavigateToVaccinationRecordEvent(url, title))
    }

    private fun navigateToSchedulingByGuid() {
        val viewState = mutableViewState.value as CovidBoosterViewState?
        mutableViewState.value = viewState?.copy(shouldShowBoosterConfirmationPopup = true)
        mutableViewEvents.value =
            SingleEvent(CareGapAction.NavigateToSchedulingByGuidEvent(kpSessionManager.user.guid))
    }

    private fun navigateToAppointmentScheduling() {
        val viewState = mutableViewState.value as CovidBoosterViewState?
        mutableViewState.value = viewState?.copy(shouldShowBoosterConfirmationPopup = true)
        mutableViewEvents.value = SingleEvent(
            CareGapAction.NavigateToAppointmentSchedulingEvent(
                kpSessionManager.user.guid,
                kpSessionManager.userSession.selfProxy.deploymentDescriptor
            )
        )
    }

    private fun navigateToMultipleAppointment() {
        val viewState = mutableViewState.value as CovidBoosterViewState?;
        mutableViewState.value = viewState?.copy(shouldShowBoosterConfirmationPopup = true)
        mutableViewEvents.value = SingleEvent(
            CareGapAction.NavigateToMultipleAppointmentEvent(
                kpSessionManager.user.guid,
                kpSessionManager.userSession.selfProxy.deploymentDescriptor
            )
        )
    }

    fun recordScreenView() {
        // Sent with an empty string as the second argument.
        analyticsManager.recordScreenView(ANALYTICS_COVID_BOOSTER_SCREEN, "")
    }

    private fun recordClick(clickEvent: String) {
        analyticsManager.recordClickEvent(clickEvent)
    }

    /** Runs [function] on the receiver, or logs that the action was ignored when it is null. */
    private fun <T : Any> T?.runWhenNonNull(function: T.() -> Unit) {
        // The block returns Unit, which is never null, so the elvis branch logs only when the
        // receiver itself is null.
        this?.let(function) ?: logger.e(TAG, "Model is null, actions are ignored")
    }

    companion object {
        const val TAG = "App:CovidBoosterViewModel"
        const val ANALYTICS_COVID_BOOSTER_SCREEN = "covid19-booster-detail-screen"
        /**
         * Click names extend the screen name, for example
         * "covid19-booster-detail-screen:schedule", the same prefix used literally in
         * onAboutBoosterClick.
         */
        const val ANALYTICS_SCHEDULE_COVID_BOOSTER = "$ANALYTICS_COVID_BOOSTER_SCREEN:schedule"
        const val ANALYTICS_VIEW_COVID_BOOSTER_RECORD =
            "$ANALYTICS_COVID_BOOSTER_SCREEN:vaccination-record"
    }
}
