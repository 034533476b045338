/*
 * Loads the enterprise-booking AEM content and turns it into the screen's texts, then maps button
 * clicks to one-shot navigation events. initData fetches the content on an IO thread and observes
 * it on the main thread. On success it builds a fresh view state holding the content and the
 * booking context it was given, then fills in the labels for a video or a phone/office
 * appointment. Every later call reads that view state, so before a successful load the AEM lookups
 * return null. In that case the negative button also takes the non-video path.
 */
package org.kp.m.finddoctor.enterprisebooking.confidentialappointments.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.finddoctor.enterprisebooking.confidentialappointments.viewmodel.ConfidentialAppointmentEvent.BackEvent
import org.kp.m.finddoctor.enterprisebooking.confidentialappointments.viewmodel.ConfidentialAppointmentEvent.CancelButtonEvent
import org.kp.m.finddoctor.enterprisebooking.confidentialappointments.viewmodel.ConfidentialAppointmentEvent.LaunchEnterPriseBookingReviewAndBooking
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.AppointmentType
import org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCase
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.mdk.log.KaiserDeviceLog

class ConfidentialAppointmentsViewModel(
    private val enterpriseBookingAemUseCase: MyCareTeamUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val sessionManager: UserSessionManager,
    private val kaiserDeviceLog: KaiserDeviceLog
) : BaseViewModel2<ConfidentialAppointmentsViewState, ConfidentialAppointmentEvent>() {

    companion object {
        private const val TAG = "FindDoctor:ConfidentialAppointmentsViewModel"
    }

    //AEM
    private fun getAem() = viewState.value?.enterPriseAemData

    fun initData(
        intentAppointmentData: AppointmentData?,
        proxyId: String?,
        patientGender: String?,
        patientAge: Int?,
        currentAppointmentData: AppointmentData?
    ) {
        disposables.add(
            enterpriseBookingAemUseCase.getAemEnterpriseBooking()
                .iOSubscribeMainThreadObserve()
                .subscribe({
                    if (it is DataResult.Success) {
                        // Builds a complete state first because updateViewState works through copy
                        // on viewState.value; on a null state that copy would also give null and
                        // nothing would show.
                        mutableViewState.value =
                            ConfidentialAppointmentsViewState(
                                (it.data),
                                null, null, null, null, null,
                                null, null, null, null, intentAppointmentData,
                                proxyId, patientGender, patientAge, currentAppointmentData
                            )
                        updateViewState(intentAppointmentData)
                    } else {

                        // Failed results and stream errors are only logged, so the view state
                        // stays unset and the screen gets no texts.
                        kaiserDeviceLog.d(
                            TAG, "error getting access in AEM data"
                        )
                    }
                }, {
                    kaiserDeviceLog.d(
                        TAG, "error getting access in AEM data"
                    )
                })
        )
    }


    private fun updateViewState(careTeamMembers: AppointmentData?) {
        // A null appointment or type becomes "", which never equals the video type, so the
        // phone/office texts are chosen.
        val type = careTeamMembers?.appointmentType ?: ""
        val confidentialAppointments = getAem()?.confidentialAppointments
        val isVideoVisit = type == AppointmentType.VIDEO_APPOINTMENT.type
        val appointmentTypeTitle: String? =
            if (isVideoVisit) confidentialAppointments?.videoAppointmentsTitle else confidentialAppointments?.phoneOrOfficeAppointmentsTitle
        val appointmentTypeDescription: String? =
            if (isVideoVisit) confidentialAppointments?.videoAppointmentsDescription else confidentialAppointments?.phoneOrOfficeAppointmentsDescription
        // The button roles swap by type: for video, positive is continue and negative is go back;
        // otherwise positive is the "no" answer (not confidential) and negative the "yes" answer
        // (confidential).
        val positiveButtonText: String? =
            if (isVideoVisit) confidentialAppointments?.continueTxt else confidentialAppointments?.noButton
        val positiveButtonAda: String? =
            if (isVideoVisit) confidentialAppointments?.continueTxt else confidentialAppointments?.noButtonADA
        val negativeButtonText: String? =
            if (isVideoVisit) confidentialAppointments?.goBack else confidentialAppointments?.yesButton
        val negativeButtonAda: String? =
            if (isVideoVisit) confidentialAppointments?.goBack else confidentialAppointments?.yesButtonADA
        // copy keeps the intent data, proxy, gender, age and current appointment stored by
        // initData and replaces only the AEM-derived fields.
        mutableViewState.value = viewState.value?.copy(
            scheduleAppointments = getAem()?.scheduleAppointments,
            aemCommonContent = getAem()?.enterpriseBookingCommon,
            confidentialAppointments = confidentialAppointments,
            appointmentTypeTitle = appointmentTypeTitle,
            appointmentTypeDescription = appointmentTypeDescription,
            positiveButtonText = positiveButtonText,
            positiveButtonAda = positiveButtonAda,
            negativeButtonText = negativeButtonText,
            negativeButtonAda = negativeButtonAda
        )
    }

    //Handling interaction and events
    fun onBackIconClick() {
        mutableViewEvents.value = SingleEvent(BackEvent)
    }

    fun onCancelBtnClick() {
        // The popup content is null when the AEM content has not loaded yet.
        mutableViewEvents.value = SingleEvent(CancelButtonEvent(getAem()?.cancelPopup))
    }

    //on Non-Confidential btn click
    fun onPositiveBtnClick(
        careTeam: AppointmentData,
        proxyId: String,
        patientAge: Int?,
        currentAppointmentData: AppointmentData?
    ) {
        // The positive button never marks the booking confidential, whatever the appointment type.
        mutableViewEvents.value = SingleEvent(
            LaunchEnterPriseBookingReviewAndBooking(
                careTeam, false, proxyId, patientAge, false, currentAppointmentData
            )
        )
    }

    //on Confidential or Go Back btn click
    fun onNegativeBtnClick(
        careTeam: AppointmentData,
        proxyId: String,
        patientAge: Int?,
        currentAppointmentData: AppointmentData?
    ) {
        // The type comes from the appointment stored at initData, not from the careTeam argument.
        // For example, a stored video appointment sends BackEvent, while anything else, including
        // a null state, launches booking with makeConfidential true.
        val appointmentType = viewState.value?.careTeamMembers?.appointmentType
        mutableViewEvents.value =
            if (appointmentType == AppointmentType.VIDEO_APPOINTMENT.type) SingleEvent(BackEvent) else SingleEvent(
                LaunchEnterPriseBookingReviewAndBooking(
                    careTeam, false, proxyId, patientAge, true, currentAppointmentData
                )
            )
    }
}
