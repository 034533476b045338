/*
 * Immutable display state for one medical-group facility row in the doctor details list, always
 * reporting the MEDICAL_GROUPS view type. Its two helper checks decide which Colorado plan line a
 * view shows.
 */
package org.kp.m.finddoctor.doctordetail.viewmodel.itemstate

import androidx.annotation.StyleRes
import org.kp.m.finddoctor.doctordetail.view.DoctorDetailsViewType
import org.kp.m.core.view.itemstate.ViewTypeItem

data class MedicalGroupsItemState(
    val facilityName: String,
    val facilityDistance: String?,
    val facilityDistanceADA: String?,
    val address: String?,
    val direction: String,
    val directionADA: String,
    val facilityDetails: String,
    val facilityId: String?,
    val facilityDetailsADA: String,
    val plansAcceptedLabel: String,
    val plansAccepted: String?,
    val contactInfoHeading: String?,
    val showDivider: Boolean,
    val primaryDepartment: String?,
    val isRegionSCAL: Boolean,
    val showPlansAcceptedForSCAL: Boolean,
    val scalPanelStatusText: String?,
    @StyleRes val textStyle: Int?,
    val plansNotAcceptedLabel: String,
    val plansNotAccepted: String?,
    val plansAvailableLabel: String,
    val plansAvailable: String?,
    val isRegionColorado: Boolean,
)  : ViewTypeItem {
    override val viewType: DoctorDetailsViewType
        get() = DoctorDetailsViewType.MEDICAL_GROUPS

    /**
     * True only for Colorado, when plansAvailable has text and plansAccepted is null or empty; for
     * example, plansAvailable "A" with plansAccepted null gives true.
     */
    fun isPlansDataAvailable() =
        !plansAvailable.isNullOrEmpty() && isRegionColorado && plansAccepted.isNullOrEmpty()

    /**
     * Requires a non-empty plansAccepted, so for the same state this and isPlansDataAvailable are
     * never both true.
     */
    fun isPlansNotAcceptedDataAvailable() =
        !plansNotAccepted.isNullOrEmpty() && isRegionColorado && !plansAccepted.isNullOrEmpty()
}
