package org.kp.mobile.core.aem

import com.google.gson.annotations.SerializedName

/**
 * ConfirmationPage
 * @param videoHeader Header for Video visit
 * @param memberTitle Member patient header
 * @param videoLabel Description for Video Visit
 * @param buttonTitle Button Title of the generic button
 * @param additionalTitle Additional Header
 * @param editReminderTitle Button Title of Edit reminder button
 * @param title Appointment Confirmation Header
 * @param subHeader Appointment Details(Date).
 * @param officeHeader Header for office time.
 * @param phoneHeader Header for phone number.
 * @param facilityName Facility name of the appointed Doctor.
 * @param reminderTitle Title for event component
 * @param booked Appointment event label
 * @param rescheduleTitle Header for reschedule
 * @param calVideoTitle Calendar title for Video appointment
 * @param calTelephoneTitle Calendar description for Telephone appointment
 * @param calDefaultTitle Calendar title for In-person appointment
 * @param calTelephoneText Calendar content for Telephone appointment
 * @param calVideoText Calendar content for Video appointment
 * @param doneButtonAda Content description for Done button
 * @param addToCalenderAda Content description for addCalendar Button
 * @param confidentialAppointmentTitle Content description for confidential Appt title
 */

data class AemConfirmationPage(

    @SerializedName("videoHeader")
    val videoHeader: String?,

    @SerializedName("memberTitle")
    val memberTitle: String?,

    @SerializedName("videoLabel")
    val videoLabel: String?,

    @SerializedName("buttonTitle")
    val buttonTitle: String?,

    @SerializedName("additionalTitle")
    val additionalTitle: String?,

    @SerializedName("editReminderTitle")
    val editReminderTitle: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("subHeader")
    private val subHeader: String?,

    @SerializedName("notifyTitle")
    private val notifyTitle: String?,

    @SerializedName("phoneLabel")
    val phoneLabel: String?,

    @SerializedName("officeLabel")
    val officeLabel: String?,

    @SerializedName("appointmentTime")
    private val appointmentTime: String?,

    @SerializedName("reminderMode")
    private val reminderMode: String?,

    @SerializedName("officeHeader")
    val officeHeader: String?,

    @SerializedName("calendarTitle")
    val calendarTitle: String?,

    @SerializedName("phoneHeader")
    val phoneHeader: String?,

    @SerializedName("facilityName")
    private val facilityName: String?,

    @SerializedName("reminderTitle")
    val reminderTitle: String?,

    @SerializedName("booked")
    private val booked: String?,

    @SerializedName("rescheduleTitle")
    val rescheduleTitle: String?,

    @SerializedName("calVideoTitle")
    val calVideoTitle: String?,

    @SerializedName("calTelephoneTitle")
    val calTelephoneTitle: String?,

    @SerializedName("calDefaultTitle")
    val calDefaultTitle: String?,

    @SerializedName("calTelephoneText")
    val calTelephoneText: String?,

    @SerializedName("calVideoText")
    val calVideoText: String?,

    @SerializedName("addToCalenderAda")
    val addToCalenderAda: String?,

    @SerializedName("doneButtonAda")
    val doneButtonAda: String?,

    @SerializedName("confidentialAppointmentTitle")
    val confidentialAppointmentTitle: String?
)
