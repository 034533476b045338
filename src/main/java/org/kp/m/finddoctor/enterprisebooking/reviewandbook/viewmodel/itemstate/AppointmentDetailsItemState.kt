/*
 * Holds the data for the appointment details row of the review-and-book list, taken from the
 * booked appointment, the device location and the AEM review page. Its derived values are getters,
 * so each read works them out again from the held fields and nothing is cached. The appointment
 * type and its label come from appointmentData. The distance text needs appointmentData, location
 * and kaiserDeviceLog together.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate

import android.location.Location
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.getAppointmentTypeTextOnly
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.showLocationCard
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.view.viewholder.ReviewAndBookViewType
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.AppointmentType
import org.kp.m.finddoctor.util.getDistanceText
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.aem.CareTeamCard
import org.kp.mobile.core.aem.EnterpriseAemPage
import org.kp.mobile.core.aem.EnterpriseBookingCommon
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * The viewType default routes this row to the appointment details section, so callers normally
 * pass only the data fields.
 */
data class AppointmentDetailsItemState(override val viewType: ReviewAndBookViewType = ReviewAndBookViewType.APPOINTMENT_DETAILS_ITEM_SECTION,
                                       val location: Location?,
                                       val appointmentData: AppointmentData?,
                                       val isLocationPermissionProvided: Boolean,
                                       val reviewPage: EnterpriseAemPage? = null,
                                       val careTeamCard: CareTeamCard?,
                                       val enterpriseBookingCommon: EnterpriseBookingCommon?,
                                       val appointmentDate: String?,
                                       val appointmentTime: String?,
                                       val appointmentDateAndTimeADAText: String?,
                                       val kaiserDeviceLog: KaiserDeviceLog,
                                       val appointmentDetailsHeaderTitle: String? = null) : ViewTypeItem {
    /**
     * A null appointmentData passes a null type into AppointmentType.getAppointmentType.
     */
    fun getAppointmentType() = AppointmentType.getAppointmentType(appointmentData?.appointmentType)
    val appointmentTypeValue: String?
        get() {
            // Null when appointmentData is null; otherwise the label is resolved against
            // reviewPage, which may itself be null.
            return appointmentData?.let {
                it.getAppointmentTypeTextOnly(reviewPage)
            }
        }

    val locationDistance: String
        get() {
            var distance = ""
            // The card counts as hidden only when appointmentData exists and showLocationCard() is
            // false, so a null appointmentData does not hide it.
            val hideLocationCard = appointmentData != null && !appointmentData.showLocationCard()
            // Distance is worked out only for a visible card with a known location. A null
            // location gives "". A null appointmentData with a location still calls
            // getDistanceText, with a null address.
            if (!hideLocationCard && location != null) {
                distance =
                    getDistanceText(location, appointmentData?.address, kaiserDeviceLog)
                        ?: ""
            }
            return distance
        }
}
