/*
 * Holds what one appointment row needs to render: the appointment itself, display strings and
 * resource ids derived from it by default, and feature flags the caller passes in. The derived
 * values are computed once, at construction, from the appointment's extension functions, and a
 * caller can override any of them by passing it explicitly. Equality, hashing and the text form
 * are written out over all seventeen properties. equals and hashCode must cover the same
 * properties so that equal states always hash alike.
 */
package org.kp.m.appts.appointmentlist.viewmodel.itemstate

import android.content.Context
import org.kp.m.appts.R
import org.kp.m.appts.appointmentlist.view.viewholders.AppointmentViewType
import org.kp.m.appts.data.model.Appointment2
import org.kp.m.appts.data.model.formatAppointment
import org.kp.m.appts.data.model.formatDayOfWeek
import org.kp.m.appts.data.model.getAppointmentTitle
import org.kp.m.appts.data.model.getDateContentDescription
import org.kp.m.appts.data.remote.responsemodel.PreVisitSmartSurvey
import org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel.SurgeryDetails

/**
 * Some default values read earlier parameters: titleStringRes uses isPhaseOneAppointment, and four
 * defaults use appointment. Those parameters must stay declared before the ones that read them, or
 * the defaults stop compiling. isQuestionnaireEnabled and canConfirmAppointmentEnabled have no
 * default, so they must always be passed. Because they follow defaulted parameters, callers must
 * pass them by name unless they supply every earlier argument.
 */
class AppointmentItemState(
    val isPhaseOneAppointment: Boolean = false,
    val viewId: String,
    val appointment: Appointment2,
    val subTitle: String = appointment.formatAppointment(),
    val proxyContentDescription: Int = R.string.talkback_proxy_string_appointment,
    val titleStringRes: Int = appointment.getAppointmentTitle(isPhaseOneAppointment),
    val dayOfWeek: String = appointment.formatDayOfWeek(true),
    val dateContentDescription: String = appointment.getDateContentDescription(true),
    override val viewType: AppointmentViewType = AppointmentViewType.APPOINTMENT,
    val isQuestionnaireEnabled: Boolean,
    val canConfirmAppointmentEnabled: Boolean,
    val isAppointmentStatusPresent: Boolean = false,
    val showAppointmentVideoVisitNowStatus: Boolean = false,
    val isPreVisitSmartSurveyEnabled: Boolean = false,
    val preVisitSmartSurvey: PreVisitSmartSurvey? = null,
    val surgeryDetailsAEMContent: SurgeryDetails? = null,
    val adaGotoDetails: Int = R.string.appt_details_header_label,

    ) : ItemState {

    /**
     * Resolves the adaGotoDetails string resource against the given context, so the text follows
     * that context's locale and configuration. The id must name an existing string resource, or
     * getString throws.
     */
    fun getAdaForAppointments(context: Context): String = context.getString(adaGotoDetails)

    /**
     * Prints every property, and nested objects such as the appointment and survey appear through
     * their own toString.
     */
    override fun toString(): String {
        return "AppointmentItemState(isPhaseOneAppointment=$isPhaseOneAppointment, viewId=$viewId, appointment=$appointment" +
                ", subTitle=$subTitle, proxyContentDescription=$proxyContentDescription, titleStringRes=$titleStringRes" +
                ", dayOfWeek=$dayOfWeek, dateContentDescription=$dateContentDescription, viewType=$viewType" +
                ", isQuestionnaireEnabled=$isQuestionnaireEnabled, canConfirmAppointmentEnabled=$canConfirmAppointmentEnabled" +
                ", isAppointmentStatusPresent=$isAppointmentStatusPresent, showAppointmentVideoVisitNowStatus=$showAppointmentVideoVisitNowStatus" +
                ", isPreVisitSmartSurveyEnabled=$isPreVisitSmartSurveyEnabled, preVisitSmartSurvey=$preVisitSmartSurvey" +
                ", surgeryDetailsAEMContent=$surgeryDetailsAEMContent, adaGotoDetails=$adaGotoDetails)"
    }


    /**
     * Folds each property into the result with the usual multiply-by-31 step, in the same order
     * that equals checks them, and Int overflow simply wraps. Booleans count as 1 or 0. For
     * example, with isPhaseOneAppointment true and a viewId whose hash is 5, the first two steps
     * give 1 and then 31 * 1 + 5 = 36.
     */
    @Suppress("ComplexMethod")
    override fun hashCode(): Int {
        // Booleans contribute 1 or 0
        var result = if (isPhaseOneAppointment) 1 else 0
        result = 31 * result + viewId.hashCode()
        result = 31 * result + appointment.hashCode()
        result = 31 * result + subTitle.hashCode()
        result = 31 * result + proxyContentDescription.hashCode()
        result = 31 * result + titleStringRes.hashCode()
        result = 31 * result + dayOfWeek.hashCode()
        result = 31 * result + dateContentDescription.hashCode()
        result = 31 * result + viewType.hashCode()
        result = 31 * result + (if (isQuestionnaireEnabled) 1 else 0)
        result = 31 * result + (if (canConfirmAppointmentEnabled) 1 else 0)
        result = 31 * result + (if (isAppointmentStatusPresent) 1 else 0)
        result = 31 * result + (if (showAppointmentVideoVisitNowStatus) 1 else 0)
        result = 31 * result + (if (isPreVisitSmartSurveyEnabled) 1 else 0)
        // A null survey or surgery content adds 0, so null mixes in the same as an object whose
        // own hash is 0; equals still tells the two apart.
        result = 31 * result + (preVisitSmartSurvey?.hashCode() ?: 0)
        result = 31 * result + (surgeryDetailsAEMContent?.hashCode() ?: 0)
        result = 31 * result + adaGotoDetails.hashCode()

        return result
    }

    /**
     * Compares every property pairwise and returns false at the first difference. Adding a
     * property to the class means adding it here and in hashCode, or states that differ only in
     * that property will compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppointmentItemState) return false
        if (isPhaseOneAppointment != other.isPhaseOneAppointment) return false
        if (viewId != other.viewId) return false
        if (appointment != other.appointment) return false
        if (subTitle != other.subTitle) return false
        if (proxyContentDescription != other.proxyContentDescription) return false
        if (titleStringRes != other.titleStringRes) return false
        if (dayOfWeek != other.dayOfWeek) return false
        if (dateContentDescription != other.dateContentDescription) return false
        if (viewType != other.viewType) return false
        if (isQuestionnaireEnabled != other.isQuestionnaireEnabled) return false
        if (canConfirmAppointmentEnabled != other.canConfirmAppointmentEnabled) return false
        if (isAppointmentStatusPresent != other.isAppointmentStatusPresent) return false
        if (showAppointmentVideoVisitNowStatus != other.showAppointmentVideoVisitNowStatus) return false
        if (isPreVisitSmartSurveyEnabled != other.isPreVisitSmartSurveyEnabled) return false
        if (preVisitSmartSurvey != other.preVisitSmartSurvey) return false
        if (surgeryDetailsAEMContent != other.surgeryDetailsAEMContent) return false
        if (adaGotoDetails != other.adaGotoDetails) return false

        return true
    }


}
