/*
 * Supplies the procedure time sheet's state and records its close analytics. init seeds an empty
 * state. fetchProcedureDetails replaces it with a new state filled by dataSet from the fragment's
 * arguments and the stored surgery time content. recordCloseAnalytics logs an app flow entry and
 * then a click event.
 */
package org.kp.m.appts.surgicalprocedure.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.appts.data.local.AppointmentLocalStore
import org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel.SurgeryTime
import org.kp.m.core.viewmodel.BaseViewModel2

public class ProcedureTimeViewModel(
    private val appointmentsAEMLocalRepository: AppointmentLocalStore,
    private val analyticsManager: AnalyticsManager2,
    private val appFlow: AppFlow
) : BaseViewModel2<ProcedureTimeViewState, Any>() {

    init {
        // Gives observers a default state before fetchProcedureDetails runs, or if it never
        // updates the state.
        mutableViewState.value = ProcedureTimeViewState()
    }

    public fun fetchProcedureDetails(
        is48Hours: Boolean,
        appointmentDateTime: String,
        arrivalTime: String,
        contentDesc: String,
        providerTimezone: String
    ) {
        // Null when the stored content has no surgical section or surgery time; it is passed to
        // dataSet unchanged.
        val timeData: SurgeryTime? = appointmentsAEMLocalRepository.surgicalAppointmentAEMContent.surgicalAppointmentContent?.surgeryTime
        with(appointmentDateTime) {
            // An empty date time keeps the earlier state, such as the default from init when the
            // fragment had no "datetime" argument.
            if (appointmentDateTime.isNotEmpty()) {
                mutableViewState.value =
                    ProcedureTimeViewState().dataSet(is48Hours, appointmentDateTime, arrivalTime, timeData, contentDesc, providerTimezone)
            }
        }
    }

    public fun recordCloseAnalytics() {
        // Both records use fixed constants from the companion object, and the flow entry is
        // written before the click event.
        appFlow.recordFlow(ANALYTICS_SCREEN_WHAT_TIME_NAME, ANALYTICS_SCREEN_APPT_DETAILS, ANALYTICS_EVENT_LABEL_CROSS_CLICK)
        analyticsManager.recordClickEvent(ANALYTICS_CLICK_ACTION_PROCEDURE_TIME_CLOSE)
    }

    public companion object {
        private const val ANALYTICS_SCREEN_WHAT_TIME_NAME = "SurgeryTime"
        private const val ANALYTICS_SCREEN_APPT_DETAILS = "SapptDetails"
        private const val ANALYTICS_EVENT_LABEL_CROSS_CLICK = "Back Clicked"
        private const val ANALYTICS_CLICK_ACTION_PROCEDURE_TIME_CLOSE = "appointments:detail:surgical-procedure:what-time-is-my-procedure:close"
    }
}
