/*
 * Holds everything the review-and-book screen renders as one immutable value: AEM content and
 * labels, the row items, the booked appointment and any old appointment, contact and reminder
 * details, a loading flag, and flags for reschedule, confidential and cost-estimate views.
 */
package org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel

import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.ContactMethod
import org.kp.m.sharedfeatures.appointment.epic.repository.local.OldAppointmentData
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData
import org.kp.mobile.core.aem.EnterpriseAemPage
import org.kp.mobile.core.aem.EnterpriseBookingAemResponse
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * Seven fields have no default and must be passed on every construction; the rest default to null,
 * an empty string or false, and the nullable Boolean flags can still be set to null.
 */
data class EnterpriseBookingReviewAndBookViewState(
    val enterPriseAemData: EnterpriseBookingAemResponse?,
    val reviewAndItems: List<ViewTypeItem>?,
    val appointmentData: AppointmentData?,
    val loading: Boolean,
    val contactMethod: List<ContactMethod>? = null,
    val cancelLabel: String? = "",
    val backAccessLabel: String? = "",
    val reviewAEMPageContent: EnterpriseAemPage? = null,
    val proxyId: String?,
    val confirmationTitleLabel: String?,
    val headerTitle: String? = null,
    val buttonTitle: String? = null,
    val reminderMethodType: TextResource? = null,
    val reminderMethodValue: String? = null,
    val oldAppointmentData: OldAppointmentData?,
    val isRescheduleFlow: Boolean? = false,
    val showCostEstimateView: Boolean = false,
    val isConfidentialFlow: Boolean? = false,
    val isAppointmentConfidential: Boolean? = false
)
