/*
 * Carries the hours and front-office details of one facility as a list item tagged EXTENDED_HOURS,
 * with two checks on which of its texts are filled.
 */
package org.kp.m.finddoctor.doctordetail.viewmodel.itemstate

import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.finddoctor.doctordetail.view.DoctorDetailsViewType

data class ExtendedHoursItemState(
    val hoursLabel: String,
    val weekDayHoursStatus: String,
    val weekendHoursStatus: String,
    val callLocationForAvailability: String,
    val facilityDetails: String,
    val shouldShowCallLocationForAvailability: Boolean,
    val frontOfficeHeading: String,
    val languages: String,
    val facilityId: String?,
    val showDivider: Boolean,
) : ViewTypeItem {
    override val viewType get() = DoctorDetailsViewType.EXTENDED_HOURS

    /**
     * True when either hours text or the languages text is non-empty, so an item with only
     * languages set still counts as having data.
     */
    fun isDataAvailable() =
        weekendHoursStatus.isNotEmpty() || weekDayHoursStatus.isNotEmpty() ||
            languages.isNotEmpty()

    /**
     * Needs both the weekday and weekend hours to be non-empty; unlike isDataAvailable, languages
     * play no part here.
     */
    fun isExtendedHoursDataAvailable() =
        weekendHoursStatus.isNotEmpty() && weekDayHoursStatus.isNotEmpty()
}
