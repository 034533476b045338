/*
 * Loads enterprise booking AEM content and turns it into a ScheduleAppointmentsViewState holding
 * the header title, the cancel and back labels and the full AEM response. onCreate starts the AEM
 * request through MyCareTeamUseCase. A Success result publishes a new state, while any other
 * result or a stream error is only logged under TAG. The subscription is added to the inherited
 * disposables.
 */
package org.kp.m.finddoctor.enterprisebooking.buildreasons.viewmodel

import org.kp.m.finddoctor.mycareteam.usecase.MyCareTeamUseCase
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.PtPrimaryFacilityData
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.aem.EnterpriseBookingAemResponse
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2

class ScheduleAppointmentsViewModel (
    private val enterpriseBookingAemUseCase: MyCareTeamUseCase,
    private val kaiserDeviceLog: KaiserDeviceLog
): BaseViewModel2<ScheduleAppointmentsViewState, Any>() {

    companion object {
        const val TAG = "FindDoctor:ScheduleAppointmentsViewModel"
    }

    fun onCreate(
        relId: String?,
        appointmentData: AppointmentData?,
        nextAvailable: String?,
        visitTypeId: Int?,
        ptPrimaryFacilityData: PtPrimaryFacilityData?,
        providerId: String?
    ) {

        val enterpriseBookingData = enterpriseBookingAemUseCase.getAemEnterpriseBooking()
            .iOSubscribeMainThreadObserve()
            .subscribe({ dataResult ->
                when (dataResult) {
                    is DataResult.Success<*> -> {
                        // The Success payload is cast to EnterpriseBookingAemResponse. Either
                        // section may be null, so the header and labels can end up null.
                        val enterpriseBookingCommon = (dataResult.data as EnterpriseBookingAemResponse).enterpriseBookingCommon
                        val scheduleAppointmentData = (dataResult.data as EnterpriseBookingAemResponse).scheduleAppointments

                        // Each Success replaces the whole state. The items stay null, loading is
                        // false and only the labels and the raw response are filled.
                        mutableViewState.value = ScheduleAppointmentsViewState(
                            scheduleAppointmentItems = null,
                            loading = false,
                            headerName = scheduleAppointmentData?.title,
                            cancelLabel = enterpriseBookingCommon?.cancel,
                            backAccessLabel = enterpriseBookingCommon?.back,
                            enterPriseAemData = dataResult.data as EnterpriseBookingAemResponse
                        )
                    }
                    else -> {
                        // Non-Success results leave mutableViewState untouched, so no new state is
                        // published.
                        kaiserDeviceLog.d(TAG, "error getting access in AEM data")
                    }
                }
            }, {
                // A stream error is logged with the same message as a non-Success result, and no
                // state is set.
                kaiserDeviceLog.d(TAG, "error getting access in AEM data")
            })
        // Keeping the subscription in the base view model's disposables ties its release to them
        // rather than to this method.
        disposables.add(enterpriseBookingData)
    }
}
