/*
 * Immutable data for an add-to-calendar action: an optional title, string resource IDs with prefix
 * or suffix text for notes and address, begin and end times, the provider name, and all-day and
 * visibility flags.
 */
package org.kp.m.appts.appointmentdetail.epic.viewmodel.model

import androidx.annotation.StringRes
import org.kp.m.appts.data.model.AppointmentType
import org.kp.m.core.textresource.TextResource

data class EpicAppointmentAddToCalendarModel(
    val appointmentType: AppointmentType,
    val calenderTitle: TextResource?,
    @StringRes val calenderNotesResID: Int,
    @StringRes val calendarAddressResID: Int,
    val calendarNotesSuffixOrPrefixString: String,
    val calendarAddressSuffixOrPrefixString: String,
    val appointmentBeginTime: Long,
    val appointmentEndTime: Long,
    val providerName: String,
    val isAllDay: Boolean,
    val isVisible: Boolean,
)
