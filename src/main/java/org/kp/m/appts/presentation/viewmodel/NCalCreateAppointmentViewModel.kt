/*
 * Sends NCAL scheduling and session-end requests through NCalAppointmentUseCase and holds both
 * subscriptions in the inherited disposables. Only the scheduling result is turned into a one-shot
 * view event; ending a session reports nothing.
 */
package org.kp.m.appts.presentation.viewmodel

import org.kp.m.appts.data.http.ncal.NCALSessionInfo
import org.kp.m.appts.model.appointments.ncal.ScheduleAppointmentRequest
import org.kp.m.appts.model.appointments.ncal.EndSessionRequest
import org.kp.m.appts.presentation.usecase.NCalAppointmentUseCase
import org.kp.m.appts.presentation.viewmodel.viewstate.ApptsViewState
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2

/**
 * This class is used for handling Ncal appointment related logic
 */

class NCalCreateAppointmentViewModel(
    private val nCalAppointmentUseCase: NCalAppointmentUseCase,
    private val kaiserDeviceLog: KaiserDeviceLog
) : BaseViewModel2<Any, Any>() {

    companion object {
        private const val TAG = "Appointments:NCalCreateAppointmentViewModel"
    }

    /**
     * DataResult.Success emits Idle; any other result or a thrown error emits Loaded and writes an
     * error log, so observers get Loaded for both kinds of failure.
     */
    fun createNCalAppointment(
        sessionInfo: NCALSessionInfo,
        scheduleAppointmentPost: ScheduleAppointmentRequest
    ) {

        disposables.add(
            nCalAppointmentUseCase.createNCalAppointment(sessionInfo, scheduleAppointmentPost)
                .iOSubscribeMainThreadObserve()
                .subscribe({ data ->
                    if (data is DataResult.Success<*>) {
                        mutableViewEvents.value = SingleEvent(ApptsViewState.Idle)
                    } else {
                        mutableViewEvents.value = SingleEvent(ApptsViewState.Loaded)
                        kaiserDeviceLog.e(TAG, "Failed create Ncal Appointment")
                    }
                }) {
                    mutableViewEvents.value = SingleEvent(ApptsViewState.Loaded)
                    kaiserDeviceLog.e(TAG, it.message)
                }
        )
    }

    fun endNCalAppointmentSession(
        sessionInfo: NCALSessionInfo,
        appointmentSession: EndSessionRequest
    ) {
        // Passes no success or error handler and switches no threads in this class, so the result
        // never reaches the view.
        disposables.add(
            nCalAppointmentUseCase.endNCalAppointmentSession(sessionInfo, appointmentSession)
                .subscribe()
        )
    }
}
