/*
 * Declares the remote calls behind an appointment detail view: reading and updating arrival
 * status, loading cancel reasons, cancelling and confirming a visit, and loading the patient visit
 * guide and guest invitees. Each call returns a Single. Arrival status and visit guide results
 * come wrapped in DataResult, while cancel and confirm return a bare Boolean and cancel reasons a
 * plain model.
 */
package org.kp.m.appts.appointmentdetail.epic.repository.remote

import io.reactivex.Single
import org.kp.m.appts.appointmentdetail.epic.EpicAppointmentDetailsQueryInfo
import org.kp.m.appts.appointmentdetail.epic.repository.remote.responsemodel.ArrivalStatusBffResponse
import org.kp.m.appts.appointmentdetail.epic.repository.remote.responsemodel.PatientVisitGuideBffResponse
import org.kp.m.appts.epicappointmentcancel.repository.remote.responsemodel.CancelReasonIdDataModel
import org.kp.mobile.core.DataResult

interface AppointmentDetailsRemoteRepository {

    fun getArrivalStatus(queryInfoModel: EpicAppointmentDetailsQueryInfo): Single<DataResult<ArrivalStatusBffResponse>>

    fun getAppointmentCancelReasons(appointmentDetailsQueryInfoModel: EpicAppointmentDetailsQueryInfo): Single<CancelReasonIdDataModel>

    /**
     * cancelReasonId defaults to null, so callers may cancel without giving a reason.
     */
    fun cancelAppointment(
        appointmentDetailsQueryInfoModel: EpicAppointmentDetailsQueryInfo,
        cancelReasonId: String? = null
    ): Single<Boolean>

    fun confirmAppointment(
        appointmentDetailsQueryInfoModel: EpicAppointmentDetailsQueryInfo
    ): Single<Boolean>

    fun getPatientVisitGuide(relationId: String): Single<DataResult<PatientVisitGuideBffResponse>>

    /**
     * The element type is left open (Single<*>); callers must know the concrete type to use the value.
     */
    fun getGuestInvitees(appointmentID: String): Single<*>

    /**
     * Takes the same query info and returns the same response type as getArrivalStatus, so callers
     * can treat both results alike.
     */
    fun putArrivalStatus(queryInfoModel: EpicAppointmentDetailsQueryInfo): Single<DataResult<ArrivalStatusBffResponse>>
}
