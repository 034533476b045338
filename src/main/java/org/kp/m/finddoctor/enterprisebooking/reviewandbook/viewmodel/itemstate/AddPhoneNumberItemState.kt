/*
 * Describes the add-phone-number row of the review-and-book list, fixing its view type and
 * deriving its accessibility label and its tracking label from the AEM review page and the
 * appointment's type.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate

import java.util.Locale
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.view.viewholder.ReviewAndBookViewType
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.AppointmentType
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.mobile.core.aem.EnterpriseAemPage
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * The default accessibility label is built from reviewPage once, at construction, so a copy that
 * only changes reviewPage keeps the old label unless one is passed.
 */
data class AddPhoneNumberItemState(
    override val viewType: ReviewAndBookViewType = ReviewAndBookViewType.ADD_PHONE_NUMBER,
    val appointmentData: AppointmentData?,
    val reviewPage: EnterpriseAemPage? = null,
    val currentPhoneNumber: String = "",
    val phoneNumberAdaLabel: String = "${reviewPage?.phoneNumberRequired} ${reviewPage?.enterTenDigitNumber}",
    val requestFocus: Boolean = false
) : ViewTypeItem {
    /**
     * Re-derived on every read from the appointment's raw type, which is null when appointmentData
     * is null.
     */
    val appointmentType: AppointmentType
        get() = AppointmentType.getAppointmentType(appointmentData?.appointmentType)

    // Office visits get their own label; any other type uses the phone/video label
    fun appointmentTypeTxt(): String? = if (appointmentType.type == "office".uppercase(Locale.ROOT))
        /**
         * The match is against the literal "OFFICE", and both branches yield null when reviewPage
         * is null.
         */
        reviewPage?.trackPhoneNumberOfficeVisitLabel else reviewPage?.trackPhoneNumberPhoneOrVideoVisitLabel
}
